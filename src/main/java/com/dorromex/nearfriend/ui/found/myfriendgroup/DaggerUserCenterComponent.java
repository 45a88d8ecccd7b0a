/*
 * Wires the dependencies injected into a UserCenterActivity. Callers chain builder(),
 * applicationComponent, activityModule and build(), as UserCenterActivity.initInjector does, and
 * then call inject. HomeApi from the ApplicationComponent goes to the BaseActivity injector,
 * Context and MeApi go to the presenter factory, and the ActivityModule's Activity goes to the
 * adapter factory. Unlike the presenter provider, the Activity provider is scoped, so every object
 * built through this component shares one Activity.
 */
package com.dorromex.nearfriend.ui.found.myfriendgroup;

import android.app.Activity;
import android.content.Context;

import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.BaseActivity_MembersInjector;
import com.dorromex.nearfriend.api.home.HomeApi;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;
import com.dorromex.nearfriend.injector.mudules.ActivityModule_ProvideActivityFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Dagger component for UserCenterActivity. All providers are built once in initialize. Those
 * wrapped in ScopedProvider hand out one instance per component; the rest create a new instance for
 * each injection.
 */
public final class DaggerUserCenterComponent implements UserCenterComponent {
  private Provider<HomeApi> getHomeApiProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private Provider<Context> getContextProvider;
  private Provider<MeApi> getMeApiProvider;
  /**
   * Not scoped, so each get constructs a new UserCenterPresenter from the current Context and
   * MeApi.
   */
  private Provider<UserCenterPresenter> userCenterPresenterProvider;
  private Provider<Activity> provideActivityProvider;
  private Provider<UserCenterAdapter> userCenterAdapterProvider;
  private MembersInjector<UserCenterActivity> userCenterActivityMembersInjector;

  private DaggerUserCenterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Looks up HomeApi on every get and throws rather than pass a null into the activity.
    this.getHomeApiProvider = new Factory<HomeApi>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public HomeApi get() {
        HomeApi provided = applicationComponent.getHomeApi();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Follows the HomeApi assignment because create keeps the provider reference it receives.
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
    this.userCenterPresenterProvider = UserCenterPresenter_Factory.create(getContextProvider, getMeApiProvider);
    // One Activity per component. The adapter provider below depends on this being assigned first.
    this.provideActivityProvider = ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Builds a new adapter on each get, using the shared Activity; the no-op injector adds no
    // field injection after construction.
    this.userCenterAdapterProvider = UserCenterAdapter_Factory.create(MembersInjectors.<UserCenterAdapter>noOp(), provideActivityProvider);
    // Assigned last so that every provider it captures is already set.
    this.userCenterActivityMembersInjector = UserCenterActivity_MembersInjector.create(baseActivityMembersInjector, userCenterPresenterProvider, userCenterAdapterProvider);
  }

  @Override
  public void inject(UserCenterActivity activity) {
    // Fills the activity's injected fields; presenter and mAdapter in UserCenterActivity stay null
    // until this returns.
    userCenterActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public UserCenterComponent build() {
      // Fails with IllegalStateException if either part was never supplied.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerUserCenterComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is refused on entry, so in build a non-null field means the setter was called.
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
