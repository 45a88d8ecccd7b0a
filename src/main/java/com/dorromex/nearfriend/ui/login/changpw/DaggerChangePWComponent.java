/*
 * Builds the injector for ChangePWActivity. builder() yields a Builder that needs both an
 * ActivityModule and an ApplicationComponent before build(). initialize then wires HomeApi into
 * the BaseActivity injector and combines the module's Activity with LoginApi in the
 * ChangePWPresenter factory. inject hands the activity to ChangePWActivity_MembersInjector, which
 * runs the BaseActivity injector and then assigns presenter.
 */
package com.dorromex.nearfriend.ui.login.changpw;

import android.app.Activity;

import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.BaseActivity_MembersInjector;
import com.dorromex.nearfriend.api.home.HomeApi;
import com.dorromex.nearfriend.api.login.LoginApi;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;
import com.dorromex.nearfriend.injector.mudules.ActivityModule_ProvideActivityFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Dagger component for ChangePWActivity. All providers are built once in initialize. Presenters and
 * adapters are unscoped, so each injection builds new ones.
 */
public final class DaggerChangePWComponent implements ChangePWComponent {
  private Provider<HomeApi> getHomeApiProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  /**
   * Scoped, so every presenter built through this component receives the same Activity instance.
   */
  private Provider<Activity> provideActivityProvider;
  private Provider<LoginApi> getLoginApiProvider;
  private Provider<ChangePWPresenter> changePWPresenterProvider;
  private MembersInjector<ChangePWActivity> changePWActivityMembersInjector;

  private DaggerChangePWComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // HomeApi is requested from the application component on every get; a null result throws
    // instead of reaching BaseActivity.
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
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), getHomeApiProvider);
    // Must be assigned before the presenter factory below, which captures this provider. The
    // module is read from the builder here, which is why build requires it.
    this.provideActivityProvider = ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Same null-checking pattern as the HomeApi provider, applied to the login API.
    this.getLoginApiProvider = new Factory<LoginApi>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public LoginApi get() {
        LoginApi provided = applicationComponent.getLoginApi();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Argument order is the Activity first, then LoginApi.
    this.changePWPresenterProvider = ChangePWPresenter_Factory.create(provideActivityProvider, getLoginApiProvider);
    // Created last, since it stores references to the two objects above.
    this.changePWActivityMembersInjector = ChangePWActivity_MembersInjector.create(baseActivityMembersInjector, changePWPresenterProvider);
  }

  @Override
  public void inject(ChangePWActivity activity_changePWActivity) {
    changePWActivityMembersInjector.injectMembers(activity_changePWActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public ChangePWComponent build() {
      // A missing part makes build throw IllegalStateException before any provider is created.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerChangePWComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Refuses null on entry and returns this, so the two setters can be chained in either order
      // before build.
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
