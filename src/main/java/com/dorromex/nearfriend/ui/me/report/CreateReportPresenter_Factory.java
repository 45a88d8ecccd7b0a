/*
 * Supplies CreateReportPresenter instances to dependency injection by taking an Activity and a
 * MeApi from two providers. get builds a new presenter on every call, and create is the static way
 * to build the factory.
 */
package com.dorromex.nearfriend.ui.me.report;

import android.app.Activity;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateReportPresenter_Factory implements Factory<CreateReportPresenter> {
  private final Provider<Activity> contextProvider;

  private final Provider<MeApi> loginApiProvider;

  public CreateReportPresenter_Factory(
      Provider<Activity> contextProvider,
      Provider<MeApi> loginApiProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider fails
    // later inside get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public CreateReportPresenter get() {
    return new CreateReportPresenter(contextProvider.get(), loginApiProvider.get());
  }

  public static Factory<CreateReportPresenter> create(
      Provider<Activity> contextProvider,
      Provider<MeApi> loginApiProvider) {
    return new CreateReportPresenter_Factory(contextProvider, loginApiProvider);
  }
}
