/*
 * Dagger factory for GridAvatarAdapter. Each get() call builds a new adapter from the Activity
 * that contextProvider supplies, runs membersInjector on it, and returns it. create() is the
 * static entry that builds the factory.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.chatgroupdetail;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GridAvatarAdapter_Factory implements Factory<GridAvatarAdapter> {
  private final MembersInjector<GridAvatarAdapter> membersInjector;
  private final Provider<Activity> contextProvider;

  public GridAvatarAdapter_Factory(
      MembersInjector<GridAvatarAdapter> membersInjector,
      Provider<Activity> contextProvider) {
    // These checks run only when Java assertions are turned on.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GridAvatarAdapter get() {
    // The constructor runs first, so member injection always works on an object that is fully
    // built.
    GridAvatarAdapter instance = new GridAvatarAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GridAvatarAdapter> create(
      MembersInjector<GridAvatarAdapter> membersInjector,
      Provider<Activity> contextProvider) {
    return new GridAvatarAdapter_Factory(membersInjector, contextProvider);
  }
}
