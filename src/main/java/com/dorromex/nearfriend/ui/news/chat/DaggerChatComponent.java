/*
 * Builds the object graph that fills a ChatActivity's injected fields from an
 * ApplicationComponent. The Builder collects an ActivityModule and an ApplicationComponent, and
 * build checks that both are set. The private constructor then runs initialize, which turns the
 * HomeApi, Context and MeApi lookups into providers and feeds them to a BaseActivity injector and
 * a ChatPresenter factory. inject hands the activity to the resulting ChatActivity injector, so
 * every activity injected through one component instance shares one ChatPresenter.
 */
package com.dorromex.nearfriend.ui.news.chat;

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
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Dagger component for ChatActivity. All providers are built once in initialize. Those wrapped in
 * ScopedProvider hand out one instance per component; the rest create a new instance for each
 * injection.
 */
public final class DaggerChatComponent implements ChatComponent {
  private Provider<HomeApi> getHomeApiProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private Provider<Context> getContextProvider;
  private Provider<MeApi> getMeApiProvider;
  private Provider<ChatPresenter> chatPresenterProvider;
  private MembersInjector<ChatActivity> chatActivityMembersInjector;

  private DaggerChatComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.getHomeApiProvider = new Factory<HomeApi>() {
      // Copies the ApplicationComponent out of the builder when initialize runs, so later setter
      // calls on the same Builder do not reach this component.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public HomeApi get() {
        HomeApi provided = applicationComponent.getHomeApi();
        // Checked on every get, so a null from the ApplicationComponent shows up as a
        // NullPointerException at injection time, not when build runs.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // noOp means nothing is injected above BaseActivity; getHomeApiProvider must already be
    // assigned here, or the injector would be handed null.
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
    // Both providers must be assigned above this line; ScopedProvider caches the first
    // ChatPresenter it builds, so repeated inject calls on this component reuse it.
    this.chatPresenterProvider = ScopedProvider.create(ChatPresenter_Factory.create(getContextProvider, getMeApiProvider));
    this.chatActivityMembersInjector = ChatActivity_MembersInjector.create(baseActivityMembersInjector, chatPresenterProvider);
  }

  @Override
  public void inject(ChatActivity chatActivity) {
    // initialize only wires providers together without calling get, so the ApplicationComponent
    // lookups happen from here on.
    chatActivityMembersInjector.injectMembers(chatActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if either setter was skipped; each successful call returns a
     * separate component with its own cached presenter.
     */
    public ChatComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerChatComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is refused at once with NullPointerException rather than at build; calling the setter
      // again replaces the earlier value.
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
