/*
 * Builds DynamicNearPresenter instances for Dagger. It keeps providers for the Activity and the
 * MeApi, and each get call asks both for a value and passes them to the presenter's constructor.
 * create is a static shortcut for the constructor, whose asserts reject null providers only when
 * assertions are enabled.
 */
package com.dorromex.nearfriend.ui.dynamic.dynamicnear;

import android.app.Activity;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicNearPresenter_Factory implements Factory<DynamicNearPresenter> {
  private final Provider<Activity> contextProvider;
  private final Provider<MeApi> loginApiProvider;

  public DynamicNearPresenter_Factory(
      Provider<Activity> contextProvider, Provider<MeApi> loginApiProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public DynamicNearPresenter get() {
    return new DynamicNearPresenter(contextProvider.get(), loginApiProvider.get());
  }

  public static Factory<DynamicNearPresenter> create(
      Provider<Activity> contextProvider, Provider<MeApi> loginApiProvider) {
    return new DynamicNearPresenter_Factory(contextProvider, loginApiProvider);
  }
}
