/*
 * Builds PhotoSignAdapter objects for the injection graph, creating each with the provider's
 * Activity and then filling its injected members.
 */
package com.dorromex.nearfriend.ui.found.myfriendgroup;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoSignAdapter_Factory implements Factory<PhotoSignAdapter> {
  private final MembersInjector<PhotoSignAdapter> membersInjector;

  private final Provider<Activity> activityProvider;

  public PhotoSignAdapter_Factory(
      MembersInjector<PhotoSignAdapter> membersInjector, Provider<Activity> activityProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  /**
   * Construction comes before injectMembers because the injector needs an existing instance. A new
   * adapter is returned on every call, with no caching in this class.
   */
  @Override
  public PhotoSignAdapter get() {
    PhotoSignAdapter instance = new PhotoSignAdapter(activityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point the graph uses to wrap both providers into a factory.
   */
  public static Factory<PhotoSignAdapter> create(
      MembersInjector<PhotoSignAdapter> membersInjector, Provider<Activity> activityProvider) {
    return new PhotoSignAdapter_Factory(membersInjector, activityProvider);
  }
}
