/*
 * Supplies CreateDiaryPresenter instances by pulling an Activity and a MeApi from their providers.
 * get() builds a new presenter on every call, reading both providers at that moment.
 */
package com.dorromex.nearfriend.ui.found.diary;

import android.app.Activity;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateDiaryPresenter_Factory implements Factory<CreateDiaryPresenter> {
  private final Provider<Activity> contextProvider;

  private final Provider<MeApi> loginApiProvider;

  public CreateDiaryPresenter_Factory(
      Provider<Activity> contextProvider, Provider<MeApi> loginApiProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public CreateDiaryPresenter get() {
    return new CreateDiaryPresenter(contextProvider.get(), loginApiProvider.get());
  }

  public static Factory<CreateDiaryPresenter> create(
      Provider<Activity> contextProvider, Provider<MeApi> loginApiProvider) {
    return new CreateDiaryPresenter_Factory(contextProvider, loginApiProvider);
  }
}
