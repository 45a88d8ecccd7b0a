/*
 * Makes a new MsgDetailPresenter on every get, reading a Context and a MeApi from their providers
 * at call time. create is a static shorthand for the constructor. The asserts reject null
 * providers only when Java assertions are enabled.
 */
package com.dorromex.nearfriend.ui.news.message.msgshouldpay.msgdetail;

import android.content.Context;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgDetailPresenter_Factory implements Factory<MsgDetailPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<MeApi> loginApiProvider;

  public MsgDetailPresenter_Factory(
      Provider<Context> contextProvider, Provider<MeApi> loginApiProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public MsgDetailPresenter get() {
    return new MsgDetailPresenter(contextProvider.get(), loginApiProvider.get());
  }

  public static Factory<MsgDetailPresenter> create(
      Provider<Context> contextProvider, Provider<MeApi> loginApiProvider) {
    return new MsgDetailPresenter_Factory(contextProvider, loginApiProvider);
  }
}
