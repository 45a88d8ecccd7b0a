/*
 * Supplies GroupPickContactPresenter for Dagger, creating a new presenter from the provider's
 * current MeApi on each get. A null provider trips the assert when assertions are enabled.
 */
package com.dorromex.nearfriend.ui.news.chatgroup.creatgroup;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupPickContactPresenter_Factory implements Factory<GroupPickContactPresenter> {
  private final Provider<MeApi> apiProvider;

  public GroupPickContactPresenter_Factory(Provider<MeApi> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public GroupPickContactPresenter get() {
    return new GroupPickContactPresenter(apiProvider.get());
  }

  public static Factory<GroupPickContactPresenter> create(Provider<MeApi> apiProvider) {
    return new GroupPickContactPresenter_Factory(apiProvider);
  }
}
