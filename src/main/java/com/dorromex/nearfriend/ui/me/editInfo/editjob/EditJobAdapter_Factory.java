/*
 * Builds an EditJobAdapter for dependency injection. get() takes an Activity from the provider and
 * passes it to the constructor, then lets the members injector fill the adapter's injected fields
 * before returning it. Each get() call makes a new adapter, and create() only wraps the two
 * providers.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editjob;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditJobAdapter_Factory implements Factory<EditJobAdapter> {
  private final MembersInjector<EditJobAdapter> membersInjector;

  private final Provider<Activity> mActivityProvider;

  public EditJobAdapter_Factory(
      MembersInjector<EditJobAdapter> membersInjector, Provider<Activity> mActivityProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider is stored
    // and get() throws a NullPointerException when it calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mActivityProvider != null;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public EditJobAdapter get() {
    EditJobAdapter instance = new EditJobAdapter(mActivityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EditJobAdapter> create(
      MembersInjector<EditJobAdapter> membersInjector, Provider<Activity> mActivityProvider) {
    return new EditJobAdapter_Factory(membersInjector, mActivityProvider);
  }
}
