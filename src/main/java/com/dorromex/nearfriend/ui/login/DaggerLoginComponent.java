/*
 * Produces the injector for LoginActivity. After builder() receives an ActivityModule and an
 * ApplicationComponent, build() constructs the component, and initialize wires four
 * application-level providers. HomeApi goes to the BaseActivity injector, while Context, LoginApi
 * and MeApi go to the LoginPresenter factory. No ScopedProvider is used, so each get creates or
 * fetches its object anew. inject passes the activity to a members injector that combines the
 * BaseActivity injector with the presenter provider.
 */
package com.dorromex.nearfriend.ui.login;

import android.content.Context;

import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.BaseActivity_MembersInjector;
import com.dorromex.nearfriend.api.home.HomeApi;
import com.dorromex.nearfriend.api.login.LoginApi;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger component for LoginActivity. All providers are built once in initialize. Presenters and
 * adapters are unscoped, so each injection builds new ones.
 */
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Pulls HomeApi from the application component on demand; it feeds only the BaseActivity
   * injector.
   */
  private Provider<HomeApi> getHomeApiProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private Provider<Context> getContextProvider;
  private Provider<LoginApi> getLoginApiProvider;
  private Provider<MeApi> getMeApiProvider;
  /**
   * Built from Context, LoginApi and MeApi, passed in that argument order.
   */
  private Provider<LoginPresenter> loginPresenterProvider;
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Every application-level factory checks for null, so a misconfigured ApplicationComponent
    // fails at injection with a clear message.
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
    // Created after its HomeApi provider exists, because it stores the provider reference it is
    // given.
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
    // Only the presenter needs LoginApi.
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
    // The three providers above must be assigned before this line, which captures them.
    this.loginPresenterProvider = LoginPresenter_Factory.create(getContextProvider, getLoginApiProvider, getMeApiProvider);
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(baseActivityMembersInjector, loginPresenterProvider);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public LoginComponent build() {
      // Both checks run at build time, so a half-configured Builder never yields a component.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Throws NullPointerException naming the parameter; otherwise stores it and returns the same
      // Builder for chaining.
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
