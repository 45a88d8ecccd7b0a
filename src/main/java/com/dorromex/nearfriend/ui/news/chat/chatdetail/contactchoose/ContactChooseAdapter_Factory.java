/*
 * Builds a ContactChooseAdapter in two steps. It first calls the constructor with the activity
 * taken from the provider, then hands the new instance to the members injector. Each get call
 * produces a new adapter.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.contactchoose;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactChooseAdapter_Factory implements Factory<ContactChooseAdapter> {
  private final MembersInjector<ContactChooseAdapter> membersInjector;
  private final Provider<Activity> activityProvider;

  public ContactChooseAdapter_Factory(
      MembersInjector<ContactChooseAdapter> membersInjector,
      Provider<Activity> activityProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public ContactChooseAdapter get() {
    ContactChooseAdapter instance = new ContactChooseAdapter(activityProvider.get());
    // The constructor has already run at this point, so any field injection happens on a fully
    // built object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ContactChooseAdapter> create(
      MembersInjector<ContactChooseAdapter> membersInjector,
      Provider<Activity> activityProvider) {
    return new ContactChooseAdapter_Factory(membersInjector, activityProvider);
  }
}
