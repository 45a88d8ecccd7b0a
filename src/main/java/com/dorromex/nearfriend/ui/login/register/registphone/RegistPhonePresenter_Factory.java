/*
 * Builds a RegistPhonePresenter for the injection graph. The constructor keeps a Context provider
 * and a LoginApi provider. Each get() call takes one value from each and constructs a new
 * presenter, so scoping is left to the component. The static create() wraps the two providers.
 */
package com.dorromex.nearfriend.ui.login.register.registphone;

import android.content.Context;

import com.dorromex.nearfriend.api.login.LoginApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistPhonePresenter_Factory implements Factory<RegistPhonePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<LoginApi> loginApiProvider;

  public RegistPhonePresenter_Factory(
      Provider<Context> contextProvider, Provider<LoginApi> loginApiProvider) {
    // Java asserts run only when assertions are enabled. Otherwise a null provider is stored here
    // and fails later, when get() is called.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public RegistPhonePresenter get() {
    return new RegistPhonePresenter(contextProvider.get(), loginApiProvider.get());
  }

  public static Factory<RegistPhonePresenter> create(
          javax.inject.Provider<android.content.Context> contextProvider, javax.inject.Provider<LoginApi> loginApiProvider) {
    return new RegistPhonePresenter_Factory(contextProvider, loginApiProvider);
  }
}
