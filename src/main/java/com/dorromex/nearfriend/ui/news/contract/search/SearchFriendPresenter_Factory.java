/*
 * Dagger factory that builds a new SearchFriendPresenter on every get(), taking the Context and
 * MeApi from their providers at that moment. create() just wraps the two providers.
 */
package com.dorromex.nearfriend.ui.news.contract.search;

import android.content.Context;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchFriendPresenter_Factory implements Factory<SearchFriendPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<MeApi> meApiProvider;

  public SearchFriendPresenter_Factory(
      Provider<Context> contextProvider, Provider<MeApi> meApiProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces
    // later, in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  @Override
  public SearchFriendPresenter get() {
    return new SearchFriendPresenter(contextProvider.get(), meApiProvider.get());
  }

  public static Factory<SearchFriendPresenter> create(
      Provider<Context> contextProvider, Provider<MeApi> meApiProvider) {
    return new SearchFriendPresenter_Factory(contextProvider, meApiProvider);
  }
}
