/*
 * Builds a ChatFriendListPresenter for injection. get takes a Context and a MeApi from their
 * providers and passes them to the constructor, so every call constructs a new presenter. create
 * is the static way to build the factory from its providers.
 */
package com.dorromex.nearfriend.ui.news.contract.detaillist;

import android.content.Context;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatFriendListPresenter_Factory implements Factory<ChatFriendListPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<MeApi> meApiProvider;

  public ChatFriendListPresenter_Factory(
      Provider<Context> contextProvider, Provider<MeApi> meApiProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  @Override
  public ChatFriendListPresenter get() {
    return new ChatFriendListPresenter(contextProvider.get(), meApiProvider.get());
  }

  public static Factory<ChatFriendListPresenter> create(
      Provider<Context> contextProvider, Provider<MeApi> meApiProvider) {
    return new ChatFriendListPresenter_Factory(contextProvider, meApiProvider);
  }
}
