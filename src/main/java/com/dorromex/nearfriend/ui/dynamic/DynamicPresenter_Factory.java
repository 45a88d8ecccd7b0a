/*
 * Dagger factory for DynamicPresenter: each get asks the provider for a MeApi and builds a new
 * presenter, so sharing one presenter needs a scoping wrapper around this factory.
 */
package com.dorromex.nearfriend.ui.dynamic;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicPresenter_Factory implements Factory<DynamicPresenter> {
  private final Provider<MeApi> apiProvider;

  public DynamicPresenter_Factory(Provider<MeApi> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public DynamicPresenter get() {
    return new DynamicPresenter(apiProvider.get());
  }

  public static Factory<DynamicPresenter> create(Provider<MeApi> apiProvider) {
    return new DynamicPresenter_Factory(apiProvider);
  }
}
