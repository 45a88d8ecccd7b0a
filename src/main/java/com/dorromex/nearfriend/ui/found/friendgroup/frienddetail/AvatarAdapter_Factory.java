/*
 * Produces AvatarAdapter objects for Dagger. get() constructs one with an Activity from the
 * provider, then hands it to the members injector. The injector sets any injected fields before
 * the adapter is returned.
 */
package com.dorromex.nearfriend.ui.found.friendgroup.frienddetail;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvatarAdapter_Factory implements Factory<AvatarAdapter> {
  private final MembersInjector<AvatarAdapter> membersInjector;
  private final Provider<Activity> activityProvider;

  /**
   * The asserts guard the stored providers only when assertions are enabled.
   */
  public AvatarAdapter_Factory(MembersInjector<AvatarAdapter> membersInjector, Provider<Activity> activityProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public AvatarAdapter get() {  
    // Nothing is cached here. Each get() call asks the provider for an Activity and returns a
    // separately built, separately injected adapter.
    AvatarAdapter instance = new AvatarAdapter(activityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AvatarAdapter> create(MembersInjector<AvatarAdapter> membersInjector, Provider<Activity> activityProvider) {  
    return new AvatarAdapter_Factory(membersInjector, activityProvider);
  }
}
