/*
 * Creates a NewsPresenter for each get call. Each time, it reads MeApi from the wrapped provider.
 */
package com.dorromex.nearfriend.ui.news;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
  private final Provider<MeApi> apiProvider;

  public NewsPresenter_Factory(Provider<MeApi> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public NewsPresenter get() {
    // The MeApi is fetched when get is called, not when the factory is created.
    return new NewsPresenter(apiProvider.get());
  }

  public static Factory<NewsPresenter> create(Provider<MeApi> apiProvider) {
    return new NewsPresenter_Factory(apiProvider);
  }
}
