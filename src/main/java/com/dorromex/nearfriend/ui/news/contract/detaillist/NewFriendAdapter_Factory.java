/*
 * Builds a NewFriendAdapter for injection. get constructs it with the Activity supplied by
 * contextProvider, then membersInjector fills its injected members before it is returned. Every
 * call produces a new adapter, and create builds the factory from its two providers.
 */
package com.dorromex.nearfriend.ui.news.contract.detaillist;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewFriendAdapter_Factory implements Factory<NewFriendAdapter> {
  private final MembersInjector<NewFriendAdapter> membersInjector;
  private final Provider<Activity> contextProvider;

  public NewFriendAdapter_Factory(
      MembersInjector<NewFriendAdapter> membersInjector, Provider<Activity> contextProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewFriendAdapter get() {
    NewFriendAdapter instance = new NewFriendAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NewFriendAdapter> create(
      MembersInjector<NewFriendAdapter> membersInjector, Provider<Activity> contextProvider) {
    return new NewFriendAdapter_Factory(membersInjector, contextProvider);
  }
}
