/*
 * Builds a ContactAdapter for injection: get asks the activity provider for an Activity, passes it
 * to the constructor, then runs the members injector on the new instance before returning it, so
 * every call yields a separate adapter. The constructor's asserts reject null arguments only when
 * assertions are enabled.
 */
package com.dorromex.nearfriend.ui.news.contract;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactAdapter_Factory implements Factory<ContactAdapter> {
  private final MembersInjector<ContactAdapter> membersInjector;
  private final Provider<Activity> activityProvider;

  public ContactAdapter_Factory(
      MembersInjector<ContactAdapter> membersInjector, Provider<Activity> activityProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public ContactAdapter get() {
    ContactAdapter instance = new ContactAdapter(activityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ContactAdapter> create(
      MembersInjector<ContactAdapter> membersInjector, Provider<Activity> activityProvider) {
    return new ContactAdapter_Factory(membersInjector, activityProvider);
  }
}
