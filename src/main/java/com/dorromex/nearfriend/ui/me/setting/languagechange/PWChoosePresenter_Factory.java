/*
 * Dagger factory for PWChoosePresenter. Each get call takes a LoginApi and a Context from the two
 * providers and builds a new presenter with them. Unlike the adapter factory, it applies no
 * members injection, because the presenter has only constructor dependencies.
 */
package com.dorromex.nearfriend.ui.me.setting.languagechange;

import android.content.Context;

import com.dorromex.nearfriend.api.login.LoginApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PWChoosePresenter_Factory implements Factory<PWChoosePresenter> {
  private final Provider<LoginApi> apiProvider;
  private final Provider<Context> contextProvider;

  public PWChoosePresenter_Factory(
      Provider<LoginApi> apiProvider,
      Provider<Context> contextProvider) {
    // The assertions only take effect when Java assertions are enabled; otherwise a null provider
    // fails only once get is called.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PWChoosePresenter get() {
    return new PWChoosePresenter(
        apiProvider.get(), contextProvider.get());
  }

  public static Factory<PWChoosePresenter> create(
      Provider<LoginApi> apiProvider,
      Provider<Context> contextProvider) {
    return new PWChoosePresenter_Factory(apiProvider, contextProvider);
  }
}
