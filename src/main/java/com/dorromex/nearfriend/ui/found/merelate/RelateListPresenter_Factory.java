/*
 * Supplies RelateListPresenter instances to Dagger, taking a Context and a MeApi from their
 * providers on each get call. No member injection runs here, since the presenter receives both
 * through its constructor.
 */
package com.dorromex.nearfriend.ui.found.merelate;

import android.content.Context;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RelateListPresenter_Factory implements Factory<RelateListPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<MeApi> loginApiProvider;

  public RelateListPresenter_Factory(
      Provider<Context> contextProvider, Provider<MeApi> loginApiProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public RelateListPresenter get() {
    // Each call builds a new presenter; any reuse within the activity scope has to come from the
    // component that wraps this factory.
    return new RelateListPresenter(contextProvider.get(), loginApiProvider.get());
  }

  public static Factory<RelateListPresenter> create(
      Provider<Context> contextProvider, Provider<MeApi> loginApiProvider) {
    return new RelateListPresenter_Factory(contextProvider, loginApiProvider);
  }
}
