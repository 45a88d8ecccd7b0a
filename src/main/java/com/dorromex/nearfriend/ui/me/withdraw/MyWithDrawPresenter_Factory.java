/*
 * Supplies MyWithDrawPresenter instances for Dagger. Each get call pulls a Context and a MeApi
 * from their providers and builds a new presenter with them. The asserts reject null providers
 * only when Java assertions are enabled, and create simply wraps the constructor.
 */
package com.dorromex.nearfriend.ui.me.withdraw;

import android.content.Context;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyWithDrawPresenter_Factory implements Factory<MyWithDrawPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<MeApi> loginApiProvider;

  public MyWithDrawPresenter_Factory(
      Provider<Context> contextProvider, Provider<MeApi> loginApiProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public MyWithDrawPresenter get() {
    return new MyWithDrawPresenter(contextProvider.get(), loginApiProvider.get());
  }

  public static Factory<MyWithDrawPresenter> create(
      Provider<Context> contextProvider, Provider<MeApi> loginApiProvider) {
    return new MyWithDrawPresenter_Factory(contextProvider, loginApiProvider);
  }
}
