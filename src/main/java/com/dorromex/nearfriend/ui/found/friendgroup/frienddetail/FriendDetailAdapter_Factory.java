/*
 * Builds FriendDetailAdapter instances for dependency injection: get constructs the adapter with
 * the Activity taken from activityProvider, then runs membersInjector on that same instance before
 * returning it, and create wraps both collaborators in a new factory.
 */
package com.dorromex.nearfriend.ui.found.friendgroup.frienddetail;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendDetailAdapter_Factory implements Factory<FriendDetailAdapter> {
  private final MembersInjector<FriendDetailAdapter> membersInjector;

  private final Provider<Activity> activityProvider;

  public FriendDetailAdapter_Factory(MembersInjector<FriendDetailAdapter> membersInjector, Provider<Activity> activityProvider) {  
    // These asserts reject null collaborators only when Java assertions are enabled; otherwise a
    // null is stored and fails later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public FriendDetailAdapter get() {  
    FriendDetailAdapter instance = new FriendDetailAdapter(activityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FriendDetailAdapter> create(MembersInjector<FriendDetailAdapter> membersInjector, Provider<Activity> activityProvider) {  
    return new FriendDetailAdapter_Factory(membersInjector, activityProvider);
  }
}
