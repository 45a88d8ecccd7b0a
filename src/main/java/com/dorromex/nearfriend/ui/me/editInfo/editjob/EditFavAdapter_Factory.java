/*
 * Builds EditFavAdapter instances for Dagger. get takes an Activity from the provider, hands it to
 * the constructor and then injects the new object's members, so every call yields a new adapter.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editjob;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditFavAdapter_Factory implements Factory<EditFavAdapter> {
  private final MembersInjector<EditFavAdapter> membersInjector;

  private final Provider<Activity> mActivityProvider;

  public EditFavAdapter_Factory(
      MembersInjector<EditFavAdapter> membersInjector, Provider<Activity> mActivityProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mActivityProvider != null;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public EditFavAdapter get() {
    // Construction comes first and member injection second, so injected fields are unset inside
    // the constructor.
    EditFavAdapter instance = new EditFavAdapter(mActivityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EditFavAdapter> create(
      MembersInjector<EditFavAdapter> membersInjector, Provider<Activity> mActivityProvider) {
    return new EditFavAdapter_Factory(membersInjector, mActivityProvider);
  }
}
