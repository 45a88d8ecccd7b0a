/*
 * Supplies NearChatDetailPresenter instances for Dagger: get builds a new presenter from the
 * current Context and MeApi values of its two providers. The asserts reject null providers only
 * when Java assertions are enabled.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.nearchatdetail;

import android.content.Context;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearChatDetailPresenter_Factory implements Factory<NearChatDetailPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<MeApi> apiProvider;

  public NearChatDetailPresenter_Factory(
      Provider<Context> contextProvider, Provider<MeApi> apiProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public NearChatDetailPresenter get() {
    // Both providers are queried again on every call.
    return new NearChatDetailPresenter(contextProvider.get(), apiProvider.get());
  }

  public static Factory<NearChatDetailPresenter> create(
      Provider<Context> contextProvider, Provider<MeApi> apiProvider) {
    return new NearChatDetailPresenter_Factory(contextProvider, apiProvider);
  }
}
