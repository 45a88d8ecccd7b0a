/*
 * Wires ShowPhoneActivity's dependencies from the application component. HomeApi feeds
 * BaseActivity's injector, while LoginApi and Context feed a scoped ShowPhonePresenter that the
 * activity injector stores. initialize builds these providers in dependency order and inject runs
 * the resulting chain. The Builder insists on both the application component and the activity
 * module before build() creates the component.
 */
package com.dorromex.nearfriend.ui.me.setting.account.showphone;

import android.content.Context;

import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.BaseActivity_MembersInjector;
import com.dorromex.nearfriend.api.home.HomeApi;
import com.dorromex.nearfriend.api.login.LoginApi;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Dagger component for ShowPhoneActivity. All providers are built once in initialize. Those wrapped
 * in ScopedProvider hand out one instance per component; the rest create a new instance for each
 * injection.
 */
public final class DaggerShowPhoneComponent implements ShowPhoneComponent {
  private Provider<HomeApi> getHomeApiProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private Provider<LoginApi> getLoginApiProvider;
  private Provider<Context> getContextProvider;
  private Provider<ShowPhonePresenter> showPhonePresenterProvider;
  private MembersInjector<ShowPhoneActivity> showPhoneActivityMembersInjector;

  private DaggerShowPhoneComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Every bridge factory here copies the application component reference once and calls its
    // getter on each get(). A null return becomes a NullPointerException rather than a null
    // dependency.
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
    // Uses the HomeApi provider created just above; noOp means no injection runs for
    // BaseActivity's own supertype.
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), getHomeApiProvider);
    // The LoginApi and Context providers are not scoped, so each presenter creation asks the
    // application component again.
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
    // Passed as LoginApi, then Context, and both providers must already be assigned. The
    // ScopedProvider wrapper makes every lookup through this component return the same presenter.
    this.showPhonePresenterProvider = ScopedProvider.create(ShowPhonePresenter_Factory.create(getLoginApiProvider, getContextProvider));
    // Assigned last because it reads both the base injector and the presenter provider assigned
    // above.
    this.showPhoneActivityMembersInjector = ShowPhoneActivity_MembersInjector.create(baseActivityMembersInjector, showPhonePresenterProvider);
  }

  @Override
  public void inject(ShowPhoneActivity showPhoneActivity) {
    // The whole injection happens in this one call: BaseActivity's members, then mPresenter.
    showPhoneActivityMembersInjector.injectMembers(showPhoneActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public ShowPhoneComponent build() {
      // Missing parts fail fast with IllegalStateException before any provider is created.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerShowPhoneComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null arguments throw immediately; calling a setter twice keeps the last value.
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
