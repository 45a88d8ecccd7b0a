/*
 * Dagger factory that builds a new EditAddressAdapter on each get. It passes in the provided
 * Context, then runs the members injector on the finished instance.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editcountry;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditAddressAdapter_Factory implements Factory<EditAddressAdapter> {
  private final MembersInjector<EditAddressAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public EditAddressAdapter_Factory(
      MembersInjector<EditAddressAdapter> membersInjector, Provider<Context> contextProvider) {
    // The two null checks run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public EditAddressAdapter get() {
    // Constructor injection comes first and field injection second, so injected fields are not yet
    // set while the constructor runs.
    EditAddressAdapter instance = new EditAddressAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EditAddressAdapter> create(
      MembersInjector<EditAddressAdapter> membersInjector, Provider<Context> contextProvider) {
    return new EditAddressAdapter_Factory(membersInjector, contextProvider);
  }
}
