/*
 * Creates a new MoneyActionPresenter on every get(), pulling a Context and a MeApi from the two
 * stored providers at that moment. create is a static shortcut for the constructor.
 */
package com.dorromex.nearfriend.ui.me.withdraw.topup_withdraw;

import android.content.Context;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoneyActionPresenter_Factory implements Factory<MoneyActionPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<MeApi> loginApiProvider;

  public MoneyActionPresenter_Factory(
      Provider<Context> contextProvider, Provider<MeApi> loginApiProvider) {
    // The null checks use assert, so they take effect only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public MoneyActionPresenter get() {
    return new MoneyActionPresenter(contextProvider.get(), loginApiProvider.get());
  }

  public static Factory<MoneyActionPresenter> create(
      Provider<Context> contextProvider, Provider<MeApi> loginApiProvider) {
    return new MoneyActionPresenter_Factory(contextProvider, loginApiProvider);
  }
}
