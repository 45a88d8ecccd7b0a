/*
 * Creates PhotoAdapter objects for Dagger. Each get() call takes an Activity from the provider,
 * passes it to the constructor, then runs the members injector on the new adapter before returning
 * it.
 */
package com.dorromex.nearfriend.ui.found.friendgroup;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoAdapter_Factory implements Factory<PhotoAdapter> {
  private final MembersInjector<PhotoAdapter> membersInjector;
  private final Provider<Activity> activityProvider;

  /**
   * The asserts run only when the JVM has assertions enabled. Without them, a null argument is
   * stored here and fails later, inside get().
   */
  public PhotoAdapter_Factory(MembersInjector<PhotoAdapter> membersInjector, Provider<Activity> activityProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public PhotoAdapter get() {  
    // Constructor injection happens before field injection, so injectMembers works on a fully
    // built adapter. Every call returns a new instance.
    PhotoAdapter instance = new PhotoAdapter(activityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PhotoAdapter> create(MembersInjector<PhotoAdapter> membersInjector, Provider<Activity> activityProvider) {  
    return new PhotoAdapter_Factory(membersInjector, activityProvider);
  }
}
