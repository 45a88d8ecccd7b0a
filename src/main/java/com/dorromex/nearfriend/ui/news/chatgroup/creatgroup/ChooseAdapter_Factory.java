/*
 * Creates ChooseAdapter instances for Dagger: get builds the adapter with the provider's Activity,
 * then runs the members injector on it. Any field injection therefore happens after the
 * constructor has stored the context and read the application user.
 */
package com.dorromex.nearfriend.ui.news.chatgroup.creatgroup;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseAdapter_Factory implements Factory<ChooseAdapter> {
  private final MembersInjector<ChooseAdapter> membersInjector;

  private final Provider<Activity> contextProvider;

  public ChooseAdapter_Factory(
      MembersInjector<ChooseAdapter> membersInjector, Provider<Activity> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChooseAdapter get() {
    ChooseAdapter instance = new ChooseAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ChooseAdapter> create(
      MembersInjector<ChooseAdapter> membersInjector, Provider<Activity> contextProvider) {
    return new ChooseAdapter_Factory(membersInjector, contextProvider);
  }
}
