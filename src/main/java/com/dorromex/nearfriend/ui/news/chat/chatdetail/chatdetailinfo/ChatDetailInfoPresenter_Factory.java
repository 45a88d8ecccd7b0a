/*
 * Dagger factory that builds a ChatDetailInfoPresenter from a context provider and a MeApi
 * provider.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.chatdetailinfo;

import android.content.Context;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatDetailInfoPresenter_Factory implements Factory<ChatDetailInfoPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<MeApi> meApiProvider;

  /**
   * The asserts check only when assertions are enabled; otherwise null providers are stored and
   * fail later in get().
   */
  public ChatDetailInfoPresenter_Factory(
     Provider<Context> contextProvider, Provider<MeApi> meApiProvider) {  assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  /**
   * Each call asks both providers again and returns a new presenter.
   */
  @Override
  public ChatDetailInfoPresenter get() {  return new ChatDetailInfoPresenter(contextProvider.get(), meApiProvider.get());
  }

/**
 * Static entry point that only wraps the two providers.
 */
public static Factory<ChatDetailInfoPresenter> create(Provider<Context> contextProvider, Provider<MeApi> meApiProvider) {    return new ChatDetailInfoPresenter_Factory(contextProvider, meApiProvider);
  }
}
