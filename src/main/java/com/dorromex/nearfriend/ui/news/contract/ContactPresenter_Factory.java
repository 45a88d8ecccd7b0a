/*
 * Builds ContactPresenter for dependency injection: get creates a new presenter on every call from
 * the context and MeApi providers, and create is a static shortcut to the constructor.
 */
package com.dorromex.nearfriend.ui.news.contract;

import android.content.Context;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactPresenter_Factory implements Factory<ContactPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<MeApi> apiProvider;

  public ContactPresenter_Factory(Provider<Context> contextProvider, Provider<MeApi> apiProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ContactPresenter get() {
    // Both providers are read on every call, so each presenter gets whatever they supply at that
    // moment.
    return new ContactPresenter(contextProvider.get(), apiProvider.get());
  }

  public static Factory<ContactPresenter> create(
      Provider<Context> contextProvider, Provider<MeApi> apiProvider) {
    return new ContactPresenter_Factory(contextProvider, apiProvider);
  }
}
