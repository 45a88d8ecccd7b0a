/*
 * Supplies PhotoSignAdapter objects to Dagger. get() first builds the adapter around an Activity
 * taken from the provider. Only then does the members injector fill the rest of its fields.
 */
package com.dorromex.nearfriend.ui.found.friendgroup;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoSignAdapter_Factory implements Factory<PhotoSignAdapter> {
  private final MembersInjector<PhotoSignAdapter> membersInjector;
  private final Provider<Activity> activityProvider;

  /**
   * Both null checks are plain asserts, so they do nothing unless assertions are enabled.
   */
  public PhotoSignAdapter_Factory(MembersInjector<PhotoSignAdapter> membersInjector, Provider<Activity> activityProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public PhotoSignAdapter get() {  
    // A new adapter, and a new provider lookup, on every call. The order, constructor first and
    // then injectMembers, must stay as it is.
    PhotoSignAdapter instance = new PhotoSignAdapter(activityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PhotoSignAdapter> create(MembersInjector<PhotoSignAdapter> membersInjector, Provider<Activity> activityProvider) {  
    return new PhotoSignAdapter_Factory(membersInjector, activityProvider);
  }
}
