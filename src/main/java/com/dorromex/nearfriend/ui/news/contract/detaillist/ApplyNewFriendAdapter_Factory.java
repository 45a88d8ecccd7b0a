/*
 * Builds an ApplyNewFriendAdapter for Dagger by passing the Activity from its provider to the
 * constructor, then running the members injector on the new instance before returning it. The
 * asserts reject null arguments only when Java assertions are enabled.
 */
package com.dorromex.nearfriend.ui.news.contract.detaillist;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyNewFriendAdapter_Factory implements Factory<ApplyNewFriendAdapter> {
  private final MembersInjector<ApplyNewFriendAdapter> membersInjector;
  private final Provider<Activity> activityProvider;

  public ApplyNewFriendAdapter_Factory(
      MembersInjector<ApplyNewFriendAdapter> membersInjector,
      Provider<Activity> activityProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public ApplyNewFriendAdapter get() {
    ApplyNewFriendAdapter instance =
        new ApplyNewFriendAdapter(activityProvider.get());
    // Injection runs after construction, so injected members are not yet set while the constructor
    // runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ApplyNewFriendAdapter> create(
      MembersInjector<ApplyNewFriendAdapter> membersInjector,
      Provider<Activity> activityProvider) {
    return new ApplyNewFriendAdapter_Factory(membersInjector, activityProvider);
  }
}
