/*
 * Dagger factory that builds a RegistInfoPresenter from a Context provider and a LoginApi
 * provider.
 */
package com.dorromex.nearfriend.ui.login.register.registinfo;

import android.content.Context;

import com.dorromex.nearfriend.api.login.LoginApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistInfoPresenter_Factory implements Factory<RegistInfoPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<LoginApi> apiProvider;

  public RegistInfoPresenter_Factory(
      Provider<Context> contextProvider, Provider<LoginApi> apiProvider) {
    // These asserts only check when JVM assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public RegistInfoPresenter get() {
    // Each get call resolves both providers at that moment and builds a new presenter.
    return new RegistInfoPresenter(contextProvider.get(), apiProvider.get());
  }

  public static Factory<RegistInfoPresenter> create(
      Provider<Context> contextProvider, Provider<LoginApi> apiProvider) {
    return new RegistInfoPresenter_Factory(contextProvider, apiProvider);
  }
}
