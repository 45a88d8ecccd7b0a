/*
 * Dagger factory for ChangePWPresenter. It keeps providers for the Activity and LoginApi, and on
 * each get() pulls one value from each and constructs a new presenter, so nothing is cached
 * between calls. create() is a static entry point wrapping the same constructor.
 */
package com.dorromex.nearfriend.ui.login.changpw;

import android.app.Activity;

import com.dorromex.nearfriend.api.login.LoginApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePWPresenter_Factory implements Factory<ChangePWPresenter> {
  private final Provider<Activity> contextProvider;

  private final Provider<LoginApi> loginApiProvider;

  public ChangePWPresenter_Factory(
      Provider<Activity> contextProvider, Provider<LoginApi> loginApiProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public ChangePWPresenter get() {
    return new ChangePWPresenter(contextProvider.get(), loginApiProvider.get());
  }

  public static Factory<ChangePWPresenter> create(
      Provider<Activity> contextProvider, Provider<LoginApi> loginApiProvider) {
    return new ChangePWPresenter_Factory(contextProvider, loginApiProvider);
  }
}
