/*
 * Dagger Factory that constructs a new WithDrawDetailPresenter on each get call, reading Context,
 * MeApi and LoginApi from its three providers at that moment. The static create method wires the
 * providers in. The asserts reject null providers only when the JVM runs with assertions enabled.
 */
package com.dorromex.nearfriend.ui.me.withdraw.withdrawdetail;

import android.content.Context;

import com.dorromex.nearfriend.api.login.LoginApi;
import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithDrawDetailPresenter_Factory implements Factory<WithDrawDetailPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<MeApi> meApiProvider;
  private final Provider<LoginApi> loginApiProvider;

  public WithDrawDetailPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<MeApi> meApiProvider,
      Provider<LoginApi> loginApiProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;  
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
  }

  /**
   * Providers are read on every call, not at construction, so each presenter receives whatever
   * they supply at that time.
   */
  @Override
  public WithDrawDetailPresenter get() {  
    return new WithDrawDetailPresenter(contextProvider.get(), meApiProvider.get(), loginApiProvider.get());
  }

  public static Factory<WithDrawDetailPresenter> create(
      Provider<Context> contextProvider,
      Provider<MeApi> meApiProvider,
      Provider<LoginApi> loginApiProvider) {  
    return new WithDrawDetailPresenter_Factory(contextProvider, meApiProvider, loginApiProvider);
  }
}
