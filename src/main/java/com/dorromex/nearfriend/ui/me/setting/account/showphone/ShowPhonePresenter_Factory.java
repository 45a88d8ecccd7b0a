/*
 * Dagger factory that creates a ShowPhonePresenter on each get, using the LoginApi and Context
 * providers it was built with. create is the static entry point. The asserts reject null providers
 * only when the JVM runs with assertions enabled.
 */
package com.dorromex.nearfriend.ui.me.setting.account.showphone;

import android.content.Context;

import com.dorromex.nearfriend.api.login.LoginApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowPhonePresenter_Factory implements Factory<ShowPhonePresenter> {
  private final Provider<LoginApi> apiProvider;
  private final Provider<Context> contextProvider;

  public ShowPhonePresenter_Factory(Provider<LoginApi> apiProvider, Provider<Context> contextProvider) {  
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShowPhonePresenter get() {  
    // Both providers are asked again on each call, so whether the api and context instances are
    // shared depends on how those providers are scoped.
    return new ShowPhonePresenter(apiProvider.get(), contextProvider.get());
  }

  public static Factory<ShowPhonePresenter> create(Provider<LoginApi> apiProvider, Provider<Context> contextProvider) {  
    return new ShowPhonePresenter_Factory(apiProvider, contextProvider);
  }
}
