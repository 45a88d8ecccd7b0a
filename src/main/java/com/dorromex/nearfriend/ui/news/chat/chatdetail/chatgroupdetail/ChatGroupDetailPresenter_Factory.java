/*
 * Dagger factory that builds a ChatGroupDetailPresenter from a context provider and a MeApi
 * provider.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.chatgroupdetail;

import android.content.Context;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatGroupDetailPresenter_Factory implements Factory<ChatGroupDetailPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<MeApi> apiProvider;

  /**
   * The asserts check only when assertions are enabled; otherwise null providers are stored and
   * fail later in get().
   */
  public ChatGroupDetailPresenter_Factory(
     Provider<Context> contextProvider, Provider<MeApi> apiProvider) {  assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  /**
   * Each call asks both providers again and returns a new presenter.
   */
  @Override
  public ChatGroupDetailPresenter get() {  return new ChatGroupDetailPresenter(contextProvider.get(), apiProvider.get());
  }

/**
 * Static entry point that only wraps the two providers.
 */
public static Factory<ChatGroupDetailPresenter> create(Provider<Context> contextProvider, Provider<MeApi> apiProvider) {    return new ChatGroupDetailPresenter_Factory(contextProvider, apiProvider);
  }
}
