/*
 * Dagger factory that builds a new EditCanChoosePresenter on each get, taking its LoginApi from
 * the provider.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editchoose;

import com.dorromex.nearfriend.api.login.LoginApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditCanChoosePresenter_Factory implements Factory<EditCanChoosePresenter> {
  private final Provider<LoginApi> mApiProvider;

  public EditCanChoosePresenter_Factory(Provider<LoginApi> mApiProvider) {
    // The null check runs only when assertions are enabled. Otherwise a null provider fails later,
    // inside get.
    assert mApiProvider != null;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public EditCanChoosePresenter get() {
    return new EditCanChoosePresenter(mApiProvider.get());
  }

  public static Factory<EditCanChoosePresenter> create(Provider<LoginApi> mApiProvider) {
    return new EditCanChoosePresenter_Factory(mApiProvider);
  }
}
