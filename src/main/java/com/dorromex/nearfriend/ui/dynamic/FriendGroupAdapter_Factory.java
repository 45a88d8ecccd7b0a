/*
 * Dagger factory that pairs a constructor argument with a members injector for FriendGroupAdapter;
 * each get yields a new adapter with its fields already filled.
 */
package com.dorromex.nearfriend.ui.dynamic;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates the adapter with the activity through its constructor, then injects its fields. Injected
 * fields are therefore not yet set inside the constructor.
 */
public final class FriendGroupAdapter_Factory implements Factory<FriendGroupAdapter> {
  private final MembersInjector<FriendGroupAdapter> membersInjector;

  private final Provider<Activity> activityProvider;

  public FriendGroupAdapter_Factory(
      MembersInjector<FriendGroupAdapter> membersInjector,
      Provider<Activity> activityProvider) {  
    // These null checks apply only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public FriendGroupAdapter get() {  
    // The activity is fetched from its provider again on each get.
    FriendGroupAdapter instance = new FriendGroupAdapter(activityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FriendGroupAdapter> create(
      MembersInjector<FriendGroupAdapter> membersInjector,
      Provider<Activity> activityProvider) {
    return new FriendGroupAdapter_Factory(membersInjector, activityProvider);
  }
}
