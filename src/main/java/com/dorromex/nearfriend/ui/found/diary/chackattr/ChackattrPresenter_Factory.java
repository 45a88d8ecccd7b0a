/*
 * Supplies ChackattrPresenter instances by pulling a Context and a LocationApi from their
 * providers. get() builds a new presenter on every call, reading both providers at that moment.
 */
package com.dorromex.nearfriend.ui.found.diary.chackattr;

import android.content.Context;

import com.dorromex.nearfriend.api.visit.LocationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChackattrPresenter_Factory implements Factory<ChackattrPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<LocationApi> mApiProvider;

  public ChackattrPresenter_Factory(
      Provider<Context> mContextProvider, Provider<LocationApi> mApiProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled.
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert mApiProvider != null;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public ChackattrPresenter get() {
    return new ChackattrPresenter(mContextProvider.get(), mApiProvider.get());
  }

  public static Factory<ChackattrPresenter> create(
      Provider<Context> mContextProvider, Provider<LocationApi> mApiProvider) {
    return new ChackattrPresenter_Factory(mContextProvider, mApiProvider);
  }
}
