/*
 * Builds a new MainPresenter on each get() call from a Bus, an Activity and a MeApi, taken from
 * the three providers passed to the constructor, which meets Dagger's Factory contract. The static
 * create method only calls the constructor.
 */
package com.dorromex.nearfriend.ui.main;

import android.app.Activity;

import com.dorromex.nearfriend.api.me.MeApi;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<Bus> mBusProvider;

  private final Provider<Activity> mContextProvider;

  private final Provider<MeApi> meApiProvider;

  public MainPresenter_Factory(
      Provider<Bus> mBusProvider, Provider<Activity> mContextProvider, Provider<MeApi> meApiProvider) {
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // provider is stored and fails later in get().
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  @Override
  public MainPresenter get() {
    return new MainPresenter(mBusProvider.get(), mContextProvider.get(), meApiProvider.get());
  }

  public static Factory<MainPresenter> create(
      Provider<Bus> mBusProvider, Provider<Activity> mContextProvider, Provider<MeApi> meApiProvider) {
    return new MainPresenter_Factory(mBusProvider, mContextProvider, meApiProvider);
  }
}
