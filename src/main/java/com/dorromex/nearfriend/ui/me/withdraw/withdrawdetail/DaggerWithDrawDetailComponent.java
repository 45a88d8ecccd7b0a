/*
 * Wires WithdrawDetailActivity from a parent ApplicationComponent. After build validates the
 * builder, initialize adapts four parent lookups (HomeApi, Context, MeApi and LoginApi). HomeApi
 * goes to the BaseActivity injector, and the other three go to a scoped presenter provider. inject
 * passes the activity to the resulting members injector, which fills the base fields and then the
 * presenter. Instances exist only through builder().
 */
package com.dorromex.nearfriend.ui.me.withdraw.withdrawdetail;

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
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Dagger component for WithdrawDetailActivity. All providers are built once in initialize. Those
 * wrapped in ScopedProvider hand out one instance per component; the rest create a new instance for
 * each injection.
 */
public final class DaggerWithDrawDetailComponent implements WithDrawDetailComponent {
  /**
   * Each field is assigned once in initialize. Only withdrawDetailActivityMembersInjector is read
   * later, by inject.
   */
  private Provider<HomeApi> getHomeApiProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private Provider<Context> getContextProvider;
  private Provider<MeApi> getMeApiProvider;
  private Provider<LoginApi> getLoginApiProvider;
  private Provider<WithDrawDetailPresenter> withDrawDetailPresenterProvider;
  private MembersInjector<WithdrawDetailActivity> withdrawDetailActivityMembersInjector;

  private DaggerWithDrawDetailComponent(Builder builder) {
    // The assert is evaluated only when assertions are enabled. build is the only caller.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every create call receives the field's value at that moment, so providers must be assigned
   * before they are passed along. A reordered line would feed null into the chain.
   */
  private void initialize(final Builder builder) {
    this.getHomeApiProvider = new Factory<HomeApi>() {
      // The parent component is captured when the factory is built, so each get goes straight to
      // it.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public HomeApi get() {
        HomeApi provided = applicationComponent.getHomeApi();
        // A null from the parent makes injection fail here with NullPointerException instead of
        // storing null.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // noOp covers the types above BaseActivity, which have nothing to inject. BaseActivity's own
    // fields come from HomeApi.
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
    // Scoped, so one presenter is created per component and shared by all its inject calls. The
    // three providers have distinct types, so passing them in the wrong order would not compile.
    this.withDrawDetailPresenterProvider = ScopedProvider.create(WithDrawDetailPresenter_Factory.create(getContextProvider, getMeApiProvider, getLoginApiProvider));
    this.withdrawDetailActivityMembersInjector = WithdrawDetailActivity_MembersInjector.create(baseActivityMembersInjector, withDrawDetailPresenterProvider);
  }

  @Override
  public void inject(WithdrawDetailActivity activity) {
    withdrawDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public WithDrawDetailComponent build() {
      // A missing input fails with IllegalStateException before initialize runs.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerWithDrawDetailComponent(this);
    }

    /**
     * Null is refused at once. A later call replaces the stored value, and the method returns this
     * for chaining.
     */
    public Builder activityModule(ActivityModule activityModule) {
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
