/*
 * Hands Dagger MsgBoradDetailPresenter instances by reading a Context and a MeApi from its two
 * providers and passing them to the presenter's constructor.
 */
package com.dorromex.nearfriend.ui.me.msgboard.msgdetail;

import android.content.Context;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new MsgBoradDetailPresenter on each get(); sharing is decided by the component's scope.
 */
public final class MsgBoradDetailPresenter_Factory implements Factory<MsgBoradDetailPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<MeApi> meApiProvider;

  public MsgBoradDetailPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<MeApi> meApiProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later inside get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  @Override
  public MsgBoradDetailPresenter get() {
    // Each call asks both providers again, in constructor-argument order.
    return new MsgBoradDetailPresenter(contextProvider.get(), meApiProvider.get());
  }

  public static Factory<MsgBoradDetailPresenter> create(
      Provider<Context> contextProvider,
      Provider<MeApi> meApiProvider) {
    return new MsgBoradDetailPresenter_Factory(contextProvider, meApiProvider);
  }
}
