/*
 * Builds DimenCodePresenter for Dagger. Each get() call takes a Context and a MeApi from the two
 * providers and passes them to the constructor. The factory itself caches nothing, so every call
 * returns a new presenter.
 */
package com.dorromex.nearfriend.ui.me.dimencode;

import android.content.Context;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DimenCodePresenter_Factory implements Factory<DimenCodePresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<MeApi> meApiProvider;

  public DimenCodePresenter_Factory(Provider<Context> contextProvider, Provider<MeApi> meApiProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider fails
    // later, inside get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  @Override
  public DimenCodePresenter get() {  
    return new DimenCodePresenter(contextProvider.get(), meApiProvider.get());
  }

  public static Factory<DimenCodePresenter> create(Provider<Context> contextProvider, Provider<MeApi> meApiProvider) {  
    return new DimenCodePresenter_Factory(contextProvider, meApiProvider);
  }
}
