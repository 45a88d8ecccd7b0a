/*
 * Dagger factory for ChatDetailPresenter. Each get() reads a Context and a MeApi from the two
 * providers and builds a new presenter, and the static create() wraps those providers in a factory
 * instance.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail;

import android.content.Context;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatDetailPresenter_Factory implements Factory<ChatDetailPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<MeApi> homeApiProvider;

  public ChatDetailPresenter_Factory(
      Provider<Context> contextProvider, Provider<MeApi> homeApiProvider) {
    // The asserts only run when assertions are enabled; otherwise a null provider fails later,
    // when get() calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert homeApiProvider != null;
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public ChatDetailPresenter get() {
    // Each call reads fresh values from both providers and returns a new presenter.
    return new ChatDetailPresenter(contextProvider.get(), homeApiProvider.get());
  }

  public static Factory<ChatDetailPresenter> create(
      Provider<Context> contextProvider, Provider<MeApi> homeApiProvider) {
    return new ChatDetailPresenter_Factory(contextProvider, homeApiProvider);
  }
}
