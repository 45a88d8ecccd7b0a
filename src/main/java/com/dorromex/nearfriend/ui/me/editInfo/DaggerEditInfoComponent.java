/*
 * Assembles injection for the profile-edit screen. The Builder supplies the application component,
 * whose HomeApi, Context and MeApi getters back three factories. HomeApi goes to the BaseActivity
 * injector, while Context and MeApi go to the presenter factory. Both injectors are chained, so
 * inject fills the inherited field before the presenter. Every provider is created once in
 * initialize and shared by all later inject calls on this component.
 */
package com.dorromex.nearfriend.ui.me.editInfo;

import android.content.Context;

import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.BaseActivity_MembersInjector;
import com.dorromex.nearfriend.api.home.HomeApi;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger component for EditInfoActivity. All providers are built once in initialize. Presenters and
 * adapters are unscoped, so each injection builds new ones.
 */
public final class DaggerEditInfoComponent implements EditInfoComponent {
  private Provider<HomeApi> getHomeApiProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private Provider<Context> getContextProvider;
  private Provider<MeApi> getMeApiProvider;
  private Provider<EditInfoPresenter> editInfoPresenterProvider;
  private MembersInjector<EditInfoActivity> editInfoActivityMembersInjector;

  private DaggerEditInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call captures the provider field as it stands. The presenter
   * factory must follow the Context and MeApi providers, and the activity injector must come last.
   */
  private void initialize(final Builder builder) {
    this.getHomeApiProvider = new Factory<HomeApi>() {
      // Kept in a field, so the provider keeps working after the builder is discarded.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public HomeApi get() {
        HomeApi provided = applicationComponent.getHomeApi();
        // A null from the application component becomes a NullPointerException at injection time.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Uses a no-op supertype injector, so only BaseActivity's own field, fed by HomeApi, is
    // injected at this level.
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), getHomeApiProvider);
    this.getContextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
        Context provided = applicationComponent.getContext();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getMeApiProvider = new Factory<MeApi>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MeApi get() {
        MeApi provided = applicationComponent.getMeApi();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Not wrapped in ScopedProvider, so each get runs the factory and asks the application
    // component again for Context and MeApi.
    this.editInfoPresenterProvider = EditInfoPresenter_Factory.create(getContextProvider, getMeApiProvider);
    this.editInfoActivityMembersInjector = EditInfoActivity_MembersInjector.create(baseActivityMembersInjector, editInfoPresenterProvider);
  }

  @Override
  public void inject(EditInfoActivity activity) {
    // The chained injector rejects a null activity with NullPointerException.
    editInfoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Both values must be set before build. activityModule is checked first, so when both are
     * missing the exception reports activityModule.
     */
    public EditInfoComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerEditInfoComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Null is refused here, so build's IllegalStateException fires only when this setter was never
     * called.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
