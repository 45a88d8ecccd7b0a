/*
 * Builds a ChatFriendListAdapter for injection. get takes an Activity from contextProvider, passes
 * it to the constructor, and runs membersInjector on the new instance before returning it, so
 * every call produces a new adapter. create is the static way to build the factory from its two
 * providers.
 */
package com.dorromex.nearfriend.ui.news.contract.detaillist;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatFriendListAdapter_Factory implements Factory<ChatFriendListAdapter> {
  private final MembersInjector<ChatFriendListAdapter> membersInjector;
  private final Provider<Activity> contextProvider;

  public ChatFriendListAdapter_Factory(
      MembersInjector<ChatFriendListAdapter> membersInjector,
      Provider<Activity> contextProvider) {
    // These asserts run only when assertions are enabled; with them off, a null provider shows up
    // later as a NullPointerException in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatFriendListAdapter get() {
    ChatFriendListAdapter instance = new ChatFriendListAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ChatFriendListAdapter> create(
      MembersInjector<ChatFriendListAdapter> membersInjector,
      Provider<Activity> contextProvider) {
    return new ChatFriendListAdapter_Factory(membersInjector, contextProvider);
  }
}
