/*
 * Builds a ContactFavAdapter for injection: get takes an Activity from the provider, constructs
 * the adapter with it, then lets the members injector fill the new instance before returning it,
 * so each call gives a new adapter. The asserts in the constructor reject null arguments only when
 * assertions are enabled.
 */
package com.dorromex.nearfriend.ui.news.contract;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactFavAdapter_Factory implements Factory<ContactFavAdapter> {
  private final MembersInjector<ContactFavAdapter> membersInjector;
  private final Provider<Activity> activityProvider;

  public ContactFavAdapter_Factory(
      MembersInjector<ContactFavAdapter> membersInjector, Provider<Activity> activityProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public ContactFavAdapter get() {
    ContactFavAdapter instance = new ContactFavAdapter(activityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ContactFavAdapter> create(
      MembersInjector<ContactFavAdapter> membersInjector, Provider<Activity> activityProvider) {
    return new ContactFavAdapter_Factory(membersInjector, activityProvider);
  }
}
