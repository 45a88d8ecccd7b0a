/*
 * Provides UserCenterAdapter instances to injection: each comes from the Activity-taking
 * constructor and is then passed through the adapter's members injector.
 */
package com.dorromex.nearfriend.ui.found.myfriendgroup;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCenterAdapter_Factory implements Factory<UserCenterAdapter> {
  private final MembersInjector<UserCenterAdapter> membersInjector;

  private final Provider<Activity> activityProvider;

  public UserCenterAdapter_Factory(
      MembersInjector<UserCenterAdapter> membersInjector, Provider<Activity> activityProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  /**
   * Returns a new adapter per call. Members are injected only after the constructor has received
   * the provider's Activity, so the constructor cannot rely on injected fields.
   */
  @Override
  public UserCenterAdapter get() {
    UserCenterAdapter instance = new UserCenterAdapter(activityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserCenterAdapter> create(
      MembersInjector<UserCenterAdapter> membersInjector, Provider<Activity> activityProvider) {
    return new UserCenterAdapter_Factory(membersInjector, activityProvider);
  }
}
