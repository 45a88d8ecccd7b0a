/*
 * Builds a RegistNickPresenter for the injection graph. The constructor keeps a Context provider
 * and a LoginApi provider. Each get() call takes one value from each provider and passes both to a
 * new presenter. The static create() wraps the two providers in this factory.
 */
package com.dorromex.nearfriend.ui.login.register.registnick;

import android.content.Context;

import com.dorromex.nearfriend.api.login.LoginApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistNickPresenter_Factory implements Factory<RegistNickPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<LoginApi> loginApiProvider;

  public RegistNickPresenter_Factory(
      Provider<Context> contextProvider, Provider<LoginApi> loginApiProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public RegistNickPresenter get() {
    return new RegistNickPresenter(contextProvider.get(), loginApiProvider.get());
  }

  public static Factory<RegistNickPresenter> create(
          javax.inject.Provider<android.content.Context> contextProvider, javax.inject.Provider<LoginApi> loginApiProvider) {
    return new RegistNickPresenter_Factory(contextProvider, loginApiProvider);
  }
}
