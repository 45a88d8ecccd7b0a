/*
 * Dagger factory that builds a PushMsgDetailPresenter from a Context provider and a MeApi
 * provider.
 */
package com.dorromex.nearfriend.ui.news.message.pushmsg;

import android.content.Context;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushMsgDetailPresenter_Factory implements Factory<PushMsgDetailPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<MeApi> apiProvider;

  public PushMsgDetailPresenter_Factory(Provider<Context> contextProvider, Provider<MeApi> apiProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public PushMsgDetailPresenter get() {  
    // Each call asks both providers for a value and constructs a new presenter.
    return new PushMsgDetailPresenter(contextProvider.get(), apiProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<PushMsgDetailPresenter> create(Provider<Context> contextProvider, Provider<MeApi> apiProvider) {  
    return new PushMsgDetailPresenter_Factory(contextProvider, apiProvider);
  }
}
