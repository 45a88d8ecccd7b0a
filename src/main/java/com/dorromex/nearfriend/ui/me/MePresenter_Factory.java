/*
 * Creates MePresenter instances for Dagger. Each get pulls a Context and a MeApi from their
 * providers and builds a new presenter; this factory caches nothing.
 */
package com.dorromex.nearfriend.ui.me;

import android.content.Context;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MePresenter_Factory implements Factory<MePresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<MeApi> apiProvider;

  public MePresenter_Factory(Provider<Context> contextProvider, Provider<MeApi> apiProvider) {
    // These null checks apply only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public MePresenter get() {
    // Each call returns a new presenter, and any sharing comes from wrapping this factory in a
    // scoped provider.
    return new MePresenter(contextProvider.get(), apiProvider.get());
  }

  public static Factory<MePresenter> create(
      Provider<Context> contextProvider, Provider<MeApi> apiProvider) {
    return new MePresenter_Factory(contextProvider, apiProvider);
  }
}
