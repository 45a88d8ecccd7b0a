/*
 * Builds PhotoAdapter instances for Dagger: get() takes an Activity from its provider, passes it
 * to the constructor and then runs the members injector on the new object, so constructor
 * arguments are set before any field injection.
 */
package com.dorromex.nearfriend.ui.news.message.msgshouldpay.msgdetail;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoAdapter_Factory implements Factory<PhotoAdapter> {
  private final MembersInjector<PhotoAdapter> membersInjector;
  private final Provider<Activity> activityProvider;

  public PhotoAdapter_Factory(MembersInjector<PhotoAdapter> membersInjector, Provider<Activity> activityProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public PhotoAdapter get() {
    // The provider is asked again on every get() call, so each adapter receives whatever Activity
    // the provider supplies at that moment.
    PhotoAdapter instance = new PhotoAdapter(activityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PhotoAdapter> create(MembersInjector<PhotoAdapter> membersInjector, Provider<Activity> activityProvider) {
    return new PhotoAdapter_Factory(membersInjector, activityProvider);
  }
}
