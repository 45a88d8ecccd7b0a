/*
 * Builds EditShoolAdapter instances for Dagger. get takes a Context from the provider, passes it
 * to the constructor, then runs the members injector on the new object, so each call returns a new
 * adapter.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editcountry;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditShoolAdapter_Factory implements Factory<EditShoolAdapter> {
  private final MembersInjector<EditShoolAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public EditShoolAdapter_Factory(
      MembersInjector<EditShoolAdapter> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public EditShoolAdapter get() {
    EditShoolAdapter instance = new EditShoolAdapter(contextProvider.get());
    // Member injection runs after construction, so any injected fields are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EditShoolAdapter> create(
      MembersInjector<EditShoolAdapter> membersInjector, Provider<Context> contextProvider) {
    return new EditShoolAdapter_Factory(membersInjector, contextProvider);
  }
}
