/*
 * Builds LoginPresenter instances for Dagger. The factory holds providers for Context, LoginApi
 * and MeApi, and each get() call pulls one value from each provider and passes them to a new
 * LoginPresenter, so no presenter is cached and every call returns a fresh object. create() and
 * the constructor take the same three providers.
 */
package com.dorromex.nearfriend.ui.login;

import android.content.Context;

import com.dorromex.nearfriend.api.login.LoginApi;
import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<LoginApi> loginApiProvider;

  private final Provider<MeApi> meApiProvider;

  public LoginPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<LoginApi> loginApiProvider,
      Provider<MeApi> meApiProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  @Override
  public LoginPresenter get() {
    return new LoginPresenter(contextProvider.get(), loginApiProvider.get(), meApiProvider.get());
  }

  public static Factory<LoginPresenter> create(
      Provider<Context> contextProvider,
      Provider<LoginApi> loginApiProvider,
      Provider<MeApi> meApiProvider) {
    return new LoginPresenter_Factory(contextProvider, loginApiProvider, meApiProvider);
  }
}
