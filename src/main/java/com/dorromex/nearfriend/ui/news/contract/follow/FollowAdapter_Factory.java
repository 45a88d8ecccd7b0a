/*
 * Creates a FollowAdapter for injection. It takes the activity from its provider and passes it to
 * the constructor, then lets the members injector fill any injected fields before returning the
 * instance. create builds the factory from the two providers.
 */
package com.dorromex.nearfriend.ui.news.contract.follow;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowAdapter_Factory implements Factory<FollowAdapter> {
  private final MembersInjector<FollowAdapter> membersInjector;
  private final Provider<Activity> activityProvider;

  public FollowAdapter_Factory(
      MembersInjector<FollowAdapter> membersInjector, Provider<Activity> activityProvider) {
    // These asserts catch null providers only when assertions are enabled. Otherwise a null is
    // stored and only fails once get is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public FollowAdapter get() {
    FollowAdapter instance = new FollowAdapter(activityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FollowAdapter> create(
      MembersInjector<FollowAdapter> membersInjector, Provider<Activity> activityProvider) {
    return new FollowAdapter_Factory(membersInjector, activityProvider);
  }
}
