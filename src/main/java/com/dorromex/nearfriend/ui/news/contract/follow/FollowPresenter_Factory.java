/*
 * Builds a new FollowPresenter on each get, passing the context and the MeApi taken from their
 * providers at that moment. create wraps the two providers. No members injector runs, because the
 * presenter receives everything through its constructor.
 */
package com.dorromex.nearfriend.ui.news.contract.follow;

import android.content.Context;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowPresenter_Factory implements Factory<FollowPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<MeApi> apiProvider;

  /**
   * These asserts catch null providers only when assertions are enabled.
   */
  public FollowPresenter_Factory(Provider<Context> contextProvider, Provider<MeApi> apiProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public FollowPresenter get() {
    return new FollowPresenter(contextProvider.get(), apiProvider.get());
  }

  public static Factory<FollowPresenter> create(
      Provider<Context> contextProvider, Provider<MeApi> apiProvider) {
    return new FollowPresenter_Factory(contextProvider, apiProvider);
  }
}
