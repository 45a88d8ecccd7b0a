/*
 * Dagger factory for SplashPresenter: it keeps one Provider for each constructor argument and, on
 * every get, takes a value from each provider and builds a new presenter from them.
 */
package com.dorromex.nearfriend.ui.login.splash;

import android.content.Context;

import com.dorromex.nearfriend.api.login.LoginApi;
import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<LoginApi> loginApiProvider;

  private final Provider<MeApi> meApiProvider;

  public SplashPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<LoginApi> loginApiProvider,
      Provider<MeApi> meApiProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider would fail
    // later, inside get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  @Override
  public SplashPresenter get() {
    return new SplashPresenter(
        contextProvider.get(), loginApiProvider.get(), meApiProvider.get());
  }

  /**
   * Static entry point with the same effect as calling the constructor with the same three
   * providers.
   */
  public static Factory<SplashPresenter> create(
      Provider<Context> contextProvider,
      Provider<LoginApi> loginApiProvider,
      Provider<MeApi> meApiProvider) {
    return new SplashPresenter_Factory(contextProvider, loginApiProvider, meApiProvider);
  }
}
