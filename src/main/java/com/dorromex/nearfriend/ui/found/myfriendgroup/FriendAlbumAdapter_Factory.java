/*
 * Supplies FriendAlbumAdapter instances to the dependency graph: each is constructed with the
 * Activity from its provider and then members-injected.
 */
package com.dorromex.nearfriend.ui.found.myfriendgroup;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendAlbumAdapter_Factory implements Factory<FriendAlbumAdapter> {
  private final MembersInjector<FriendAlbumAdapter> membersInjector;

  private final Provider<Activity> activityProvider;

  public FriendAlbumAdapter_Factory(
      MembersInjector<FriendAlbumAdapter> membersInjector, Provider<Activity> activityProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  /**
   * Each call builds a new adapter from the provider's current Activity and runs the members
   * injector on it before returning. Fields injected after construction are therefore set by the
   * time the caller sees the adapter.
   */
  @Override
  public FriendAlbumAdapter get() {
    FriendAlbumAdapter instance = new FriendAlbumAdapter(activityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FriendAlbumAdapter> create(
      MembersInjector<FriendAlbumAdapter> membersInjector, Provider<Activity> activityProvider) {
    return new FriendAlbumAdapter_Factory(membersInjector, activityProvider);
  }
}
