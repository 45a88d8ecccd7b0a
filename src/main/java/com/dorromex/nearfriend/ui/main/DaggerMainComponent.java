/*
 * Dagger component for the main screen and its fragments. The builder checks that an
 * ActivityModule, a MainModule and an ApplicationComponent were set. Then initialize wires every
 * provider and members injector once, in dependency order, from values exposed by the
 * ApplicationComponent and the Activity from ActivityModule. Each inject method hands its target
 * to the matching members injector, which sets the target's @Inject fields from those providers.
 * Providers wrapped in ScopedProvider hand out one shared instance for the life of this component;
 * the others build a new object on every request.
 */
package com.dorromex.nearfriend.ui.main;

import android.app.Activity;
import android.content.Context;

import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.BaseActivity_MembersInjector;
import com.dorromex.nearfriend.api.home.HomeApi;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;
import com.dorromex.nearfriend.injector.mudules.ActivityModule_ProvideActivityFactory;
import com.dorromex.nearfriend.ui.dynamic.DynamicFragment;
import com.dorromex.nearfriend.ui.dynamic.DynamicFragment_MembersInjector;
import com.dorromex.nearfriend.ui.dynamic.DynamicPresenter;
import com.dorromex.nearfriend.ui.dynamic.DynamicPresenter_Factory;
import com.dorromex.nearfriend.ui.dynamic.FriendGroupAdapter;
import com.dorromex.nearfriend.ui.dynamic.FriendGroupAdapter_Factory;
import com.dorromex.nearfriend.ui.dynamic.dynamicfriend.DynamicFriendFragment;
import com.dorromex.nearfriend.ui.dynamic.dynamicfriend.DynamicFriendFragment_MembersInjector;
import com.dorromex.nearfriend.ui.dynamic.dynamicfriend.DynamicFriendPresenter;
import com.dorromex.nearfriend.ui.dynamic.dynamicfriend.DynamicFriendPresenter_Factory;
import com.dorromex.nearfriend.ui.dynamic.dynamicfriend.NearDynamicAdapter;
import com.dorromex.nearfriend.ui.dynamic.dynamicfriend.NearDynamicAdapter_Factory;
import com.dorromex.nearfriend.ui.dynamic.dynamicnear.DynamicNearFragment;
import com.dorromex.nearfriend.ui.dynamic.dynamicnear.DynamicNearFragment_MembersInjector;
import com.dorromex.nearfriend.ui.dynamic.dynamicnear.DynamicNearPresenter;
import com.dorromex.nearfriend.ui.dynamic.dynamicnear.DynamicNearPresenter_Factory;
import com.dorromex.nearfriend.ui.me.MeFragment;
import com.dorromex.nearfriend.ui.me.MeFragment_MembersInjector;
import com.dorromex.nearfriend.ui.me.MePresenter;
import com.dorromex.nearfriend.ui.me.MePresenter_Factory;
import com.dorromex.nearfriend.ui.news.NewsFragment;
import com.dorromex.nearfriend.ui.news.NewsFragment_MembersInjector;
import com.dorromex.nearfriend.ui.news.NewsPresenter;
import com.dorromex.nearfriend.ui.news.NewsPresenter_Factory;
import com.dorromex.nearfriend.ui.news.contract.ContactFragment;
import com.dorromex.nearfriend.ui.news.contract.ContactFragment_MembersInjector;
import com.dorromex.nearfriend.ui.news.contract.ContactPresenter;
import com.dorromex.nearfriend.ui.news.contract.ContactPresenter_Factory;
import com.dorromex.nearfriend.ui.news.contract.follow.FollowAdapter;
import com.dorromex.nearfriend.ui.news.contract.follow.FollowAdapter_Factory;
import com.dorromex.nearfriend.ui.news.contract.follow.FollowFragment;
import com.dorromex.nearfriend.ui.news.contract.follow.FollowFragment_MembersInjector;
import com.dorromex.nearfriend.ui.news.contract.follow.FollowPresenter;
import com.dorromex.nearfriend.ui.news.contract.follow.FollowPresenter_Factory;
import com.dorromex.nearfriend.ui.news.contract.groupfriend.GroupFragment;
import com.dorromex.nearfriend.ui.news.contract.groupfriend.GroupFragment_MembersInjector;
import com.dorromex.nearfriend.ui.news.contract.groupfriend.GroupsPresenter;
import com.dorromex.nearfriend.ui.news.contract.groupfriend.GroupsPresenter_Factory;
import com.dorromex.nearfriend.ui.news.message.MessageFragment;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {
  /**
   * All providers and injectors are created in initialize and reused by every inject call on this
   * component instance.
   */
  private Provider<HomeApi> getHomeApiProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private Provider<Activity> provideActivityProvider;
  private Provider<Context> getContextProvider;
  private Provider<MePresenter> mePresenterProvider;
  private MembersInjector<MeFragment> meFragmentMembersInjector;
  private Provider<NewsPresenter> newsPresenterProvider;
  private MembersInjector<NewsFragment> newsFragmentMembersInjector;
  private Provider<Bus> getBusProvider;
  private Provider<MeApi> getMeApiProvider;
  private Provider<MainPresenter> mainPresenterProvider;
  private MembersInjector<MainActivity> mainActivityMembersInjector;
  private Provider<FollowPresenter> followPresenterProvider;
  private Provider<FollowAdapter> followAdapterProvider;
  private MembersInjector<FollowFragment> followFragmentMembersInjector;
  private Provider<GroupsPresenter> groupsPresenterProvider;
  private MembersInjector<GroupFragment> groupFragmentMembersInjector;
  private Provider<ContactPresenter> contactPresenterProvider;
  private MembersInjector<ContactFragment> contactFragmentMembersInjector;
  private Provider<DynamicPresenter> dynamicPresenterProvider;
  private MembersInjector<DynamicFragment> dynamicFragmentMembersInjector;
  private Provider<DynamicFriendPresenter> dynamicFriendPresenterProvider;
  private Provider<FriendGroupAdapter> friendGroupAdapterProvider;
  private MembersInjector<DynamicFriendFragment> dynamicFriendFragmentMembersInjector;
  private Provider<DynamicNearPresenter> dynamicNearPresenterProvider;
  private Provider<NearDynamicAdapter> nearDynamicAdapterProvider;
  private MembersInjector<DynamicNearFragment> dynamicNearFragmentMembersInjector;

  private DaggerMainComponent(Builder builder) {  
    // The assert only runs when assertions are enabled; the constructor is private and build is
    // its only caller, passing itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each of these anonymous factories keeps the ApplicationComponent from the builder and asks
    // it afresh on every get, so nothing is cached here; a null result throws NullPointerException
    // instead of being injected.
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
    // BaseActivity gets a no-op supertype injector and the HomeApi provider for its own field.
    // MainActivity's injector below is built on this one, so the BaseActivity fields are filled
    // for it too.
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), getHomeApiProvider);
    this.getBusProvider = new Factory<Bus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Bus get() {
        Bus provided = applicationComponent.getBus();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The ScopedProvider caches the first Activity the module returns, so every presenter, adapter
    // and fragment field asking for an Activity within this component gets the same object.
    this.provideActivityProvider = ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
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
    // The Bus, Activity and MeApi providers must already exist here, which fixes the order of the
    // lines above. Because this provider is scoped, MainActivity and any later request share one
    // MainPresenter.
    this.mainPresenterProvider = ScopedProvider.create(MainPresenter_Factory.create(getBusProvider, provideActivityProvider, getMeApiProvider));
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(baseActivityMembersInjector, mainPresenterProvider);
    // The Context provider is first needed from this point on, by the fragment presenters.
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
    // Not scoped: each inject(MeFragment) call receives a newly built MePresenter.
    this.mePresenterProvider = MePresenter_Factory.create(getContextProvider, getMeApiProvider);
    // Fragment injectors get a no-op supertype injector, so only the fields declared on each
    // fragment class are set.
    this.meFragmentMembersInjector = MeFragment_MembersInjector.create(MembersInjectors.<MeFragment>noOp(), provideActivityProvider, mePresenterProvider);
    this.newsPresenterProvider = NewsPresenter_Factory.create(getMeApiProvider);
    this.newsFragmentMembersInjector = NewsFragment_MembersInjector.create(MembersInjectors.<NewsFragment>noOp(), newsPresenterProvider, provideActivityProvider);
    // Scoped, unlike the adapter below. Injecting two FollowFragments gives both the same
    // FollowPresenter but a separate FollowAdapter each.
    this.followPresenterProvider = ScopedProvider.create(FollowPresenter_Factory.create(getContextProvider, getMeApiProvider));
    // The adapter factories take a no-op members injector, so no fields of the adapters are
    // injected after construction.
    this.followAdapterProvider = FollowAdapter_Factory.create(MembersInjectors.<FollowAdapter>noOp(), provideActivityProvider);
    this.followFragmentMembersInjector = FollowFragment_MembersInjector.create(MembersInjectors.noOp(), provideActivityProvider, followPresenterProvider, followAdapterProvider);
    // GroupsPresenter and ContactPresenter are scoped the same way and shared across injections.
    this.groupsPresenterProvider = ScopedProvider.create(GroupsPresenter_Factory.create(getMeApiProvider));
    this.groupFragmentMembersInjector = GroupFragment_MembersInjector.create(MembersInjectors.noOp(), groupsPresenterProvider, provideActivityProvider);
    this.contactPresenterProvider = ScopedProvider.create(ContactPresenter_Factory.create(getContextProvider, getMeApiProvider));
    this.contactFragmentMembersInjector = ContactFragment_MembersInjector.create(MembersInjectors.noOp(), provideActivityProvider, contactPresenterProvider);
    // The dynamic presenters and adapters from here down are unscoped and built anew for each
    // fragment injection.
    this.dynamicPresenterProvider = DynamicPresenter_Factory.create(getMeApiProvider);
    this.dynamicFragmentMembersInjector = DynamicFragment_MembersInjector.create(MembersInjectors.<DynamicFragment>noOp(), dynamicPresenterProvider, provideActivityProvider);
    // Both dynamic list presenters are built from the shared Activity and the MeApi provider.
    this.dynamicFriendPresenterProvider = DynamicFriendPresenter_Factory.create(provideActivityProvider, getMeApiProvider);
    this.friendGroupAdapterProvider = FriendGroupAdapter_Factory.create(MembersInjectors.<FriendGroupAdapter>noOp(), provideActivityProvider);
    // The friend fragment receives a FriendGroupAdapter while the near fragment below receives a
    // NearDynamicAdapter; both share the scoped Activity.
    this.dynamicFriendFragmentMembersInjector = DynamicFriendFragment_MembersInjector.create(MembersInjectors.noOp(), dynamicFriendPresenterProvider, friendGroupAdapterProvider, provideActivityProvider);
    this.dynamicNearPresenterProvider = DynamicNearPresenter_Factory.create(provideActivityProvider, getMeApiProvider);
    this.nearDynamicAdapterProvider = NearDynamicAdapter_Factory.create(MembersInjectors.<NearDynamicAdapter>noOp(), provideActivityProvider);
    this.dynamicNearFragmentMembersInjector = DynamicNearFragment_MembersInjector.create(MembersInjectors.noOp(), dynamicNearPresenterProvider, nearDynamicAdapterProvider, provideActivityProvider);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // Fills MainActivity's fields, including those declared in BaseActivity, through the chained
    // injector.
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(MeFragment meFragment) {
    meFragmentMembersInjector.injectMembers(meFragment);
  }

  @Override
  public void inject(NewsFragment newsFragment) {
    newsFragmentMembersInjector.injectMembers(newsFragment);
  }

  @Override
  public void inject(FollowFragment followFragment) {
    followFragmentMembersInjector.injectMembers(followFragment);
  }

  @Override
  public void inject(GroupFragment groupFragment) {
    groupFragmentMembersInjector.injectMembers(groupFragment);
  }

  @Override
  public void inject(MessageFragment messagefragment) {
    // No field of MessageFragment is injected; the no-op injector leaves the fragment unchanged.
    MembersInjectors.<MessageFragment>noOp().injectMembers(messagefragment);
  }

  @Override
  public void inject(ContactFragment contactFragment) {
    contactFragmentMembersInjector.injectMembers(contactFragment);
  }

  @Override
  public void inject(DynamicFragment dynamicFragment) {
    dynamicFragmentMembersInjector.injectMembers(dynamicFragment);
  }

  @Override
  public void inject(DynamicFriendFragment dynamicFriendFragment) {
    dynamicFriendFragmentMembersInjector.injectMembers(dynamicFriendFragment);
  }

  @Override
  public void inject(DynamicNearFragment dynamicNearFragment) {
    dynamicNearFragmentMembersInjector.injectMembers(dynamicNearFragment);
  }

  /**
   * Collects the three dependencies. Each setter rejects null at once with a NullPointerException
   * naming the argument, and build rejects any that were never set with IllegalStateException.
   * Setters may be called in any order and repeated, with the last value winning.
   */
  public static final class Builder {
    private MainModule mainModule;
    private ActivityModule activityModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Checks run in the order activityModule, mainModule, applicationComponent, so the message
     * names the first missing one. Example: a builder given only an applicationComponent fails
     * with "activityModule must be set".
     */
    public MainComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (mainModule == null) {
        throw new IllegalStateException("mainModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // The component reads the builder's fields once, in initialize, so later changes to the
      // builder do not reach a component already built.
      return new DaggerMainComponent(this);
    }

    /**
     * Returns the builder so calls can be chained before build.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder mainModule(MainModule mainModule) {
      if (mainModule == null) {
        throw new NullPointerException("mainModule");
      }
      this.mainModule = mainModule;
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
