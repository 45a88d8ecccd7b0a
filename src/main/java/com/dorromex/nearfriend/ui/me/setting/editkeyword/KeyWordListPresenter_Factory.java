/*
 * Dagger factory that builds a new KeyWordListPresenter on each get from its Context and MeApi
 * providers, passed in the constructor's order. create is the static entry point. The asserts
 * check for null providers only when assertions are enabled.
 */
package com.dorromex.nearfriend.ui.me.setting.editkeyword;

import android.content.Context;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyWordListPresenter_Factory implements Factory<KeyWordListPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<MeApi> apiProvider;

  public KeyWordListPresenter_Factory(Provider<Context> contextProvider, Provider<MeApi> apiProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public KeyWordListPresenter get() {  
    // The providers are queried on every call, so whether the context and api are shared depends
    // on their own scoping.
    return new KeyWordListPresenter(contextProvider.get(), apiProvider.get());
  }

  public static Factory<KeyWordListPresenter> create(Provider<Context> contextProvider, Provider<MeApi> apiProvider) {  
    return new KeyWordListPresenter_Factory(contextProvider, apiProvider);
  }
}
