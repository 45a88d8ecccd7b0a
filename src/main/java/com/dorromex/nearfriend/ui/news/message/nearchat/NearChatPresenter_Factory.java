/*
 * Factory that builds a new NearChatPresenter on every get call, taking the Activity and MeApi
 * from their providers at that moment.
 */
package com.dorromex.nearfriend.ui.news.message.nearchat;

import android.app.Activity;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearChatPresenter_Factory implements Factory<NearChatPresenter> {
  private final Provider<Activity> activityProvider;

  private final Provider<MeApi> meApiProvider;

  public NearChatPresenter_Factory(
      Provider<Activity> activityProvider, Provider<MeApi> meApiProvider) {
    // These checks reject null providers only when Java assertions are enabled; otherwise a null
    // provider is stored and fails later in get.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  @Override
  public NearChatPresenter get() {
    return new NearChatPresenter(activityProvider.get(), meApiProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<NearChatPresenter> create(
      Provider<Activity> activityProvider, Provider<MeApi> meApiProvider) {
    return new NearChatPresenter_Factory(activityProvider, meApiProvider);
  }
}
