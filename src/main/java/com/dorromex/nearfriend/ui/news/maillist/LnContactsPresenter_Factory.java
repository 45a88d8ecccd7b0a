/*
 * Factory that builds a new LnContactsPresenter on every get() call, taking a MeApi from the
 * supplied provider each time.
 */
package com.dorromex.nearfriend.ui.news.maillist;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LnContactsPresenter_Factory implements Factory<LnContactsPresenter> {
  private final Provider<MeApi> meApiProvider;

  public LnContactsPresenter_Factory(Provider<MeApi> meApiProvider) {
    // This null check runs only when Java assertions are enabled.
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  @Override
  public LnContactsPresenter get() {
    return new LnContactsPresenter(meApiProvider.get());
  }

  public static Factory<LnContactsPresenter> create(Provider<MeApi> meApiProvider) {
    return new LnContactsPresenter_Factory(meApiProvider);
  }
}
