/*
 * Dagger factory for ChatPresenter. Each get() pulls a Context and a MeApi from its two providers
 * and builds a new presenter, and the static create() wraps those providers in a factory instance.
 */
package com.dorromex.nearfriend.ui.news.chat;

import android.content.Context;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<MeApi> meApiProvider;

  public ChatPresenter_Factory(Provider<Context> contextProvider, Provider<MeApi> meApiProvider) {
    // The asserts only run when assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  @Override
  public ChatPresenter get() {
    // Each call reads fresh values from both providers and returns a new presenter.
    return new ChatPresenter(contextProvider.get(), meApiProvider.get());
  }

  public static Factory<ChatPresenter> create(
      Provider<Context> contextProvider, Provider<MeApi> meApiProvider) {
    return new ChatPresenter_Factory(contextProvider, meApiProvider);
  }
}
