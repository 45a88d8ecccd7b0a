/*
 * Builds UserCenterPresenter for injection by calling its @Inject constructor with a Context and a
 * MeApi drawn from their providers.
 */
package com.dorromex.nearfriend.ui.found.myfriendgroup;

import android.content.Context;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCenterPresenter_Factory implements Factory<UserCenterPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<MeApi> apiProvider;

  public UserCenterPresenter_Factory(Provider<Context> contextProvider, Provider<MeApi> apiProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  /**
   * Unlike the adapter factories, no members-injection step follows construction, since the
   * presenter receives everything through its constructor. Each call creates a new presenter.
   */
  @Override
  public UserCenterPresenter get() {
    return new UserCenterPresenter(contextProvider.get(), apiProvider.get());
  }

  public static Factory<UserCenterPresenter> create(
      Provider<Context> contextProvider, Provider<MeApi> apiProvider) {
    return new UserCenterPresenter_Factory(contextProvider, apiProvider);
  }
}
