/*
 * Supplies PhotoAdapter instances for dependency injection, pairing the Activity-taking
 * constructor with a members injector.
 */
package com.dorromex.nearfriend.ui.found.myfriendgroup;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoAdapter_Factory implements Factory<PhotoAdapter> {
  private final MembersInjector<PhotoAdapter> membersInjector;

  private final Provider<Activity> activityProvider;

  /**
   * The asserts reject null arguments only when JVM assertions are enabled; otherwise a null is
   * stored and fails at the first get().
   */
  public PhotoAdapter_Factory(
      MembersInjector<PhotoAdapter> membersInjector, Provider<Activity> activityProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  /**
   * Creates a new adapter on every call and injects its members right after construction.
   */
  @Override
  public PhotoAdapter get() {
    PhotoAdapter instance = new PhotoAdapter(activityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PhotoAdapter> create(
      MembersInjector<PhotoAdapter> membersInjector, Provider<Activity> activityProvider) {
    return new PhotoAdapter_Factory(membersInjector, activityProvider);
  }
}
