/*
 * Builds a NearDynamicAdapter on each get: it constructs the adapter with the Activity from the
 * provider, then runs the members injector on it. create is a static shortcut for the constructor.
 */
package com.dorromex.nearfriend.ui.dynamic.dynamicfriend;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearDynamicAdapter_Factory implements Factory<NearDynamicAdapter> {
  private final MembersInjector<NearDynamicAdapter> membersInjector;

  private final Provider<Activity> activityProvider;

  public NearDynamicAdapter_Factory(
      MembersInjector<NearDynamicAdapter> membersInjector,
      Provider<Activity> activityProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public NearDynamicAdapter get() {  
    // Construction comes first and field injection second, so injected fields are still null while
    // the constructor runs.
    NearDynamicAdapter instance = new NearDynamicAdapter(activityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NearDynamicAdapter> create(
      MembersInjector<NearDynamicAdapter> membersInjector,
      Provider<Activity> activityProvider) {
    return new NearDynamicAdapter_Factory(membersInjector, activityProvider);
  }
}
