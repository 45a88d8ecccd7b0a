/*
 * Dagger factory that builds a new EditCountryPresenter on each get(), taking the LoginApi from
 * the stored provider at that moment; create wraps the constructor.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editcountry;

import com.dorromex.nearfriend.api.login.LoginApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditCountryPresenter_Factory implements Factory<EditCountryPresenter> {
  private final Provider<LoginApi> meApiProvider;

  public EditCountryPresenter_Factory(Provider<LoginApi> meApiProvider) {
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  @Override
  public EditCountryPresenter get() {
    return new EditCountryPresenter(meApiProvider.get());
  }

  public static Factory<EditCountryPresenter> create(Provider<LoginApi> meApiProvider) {
    return new EditCountryPresenter_Factory(meApiProvider);
  }
}
