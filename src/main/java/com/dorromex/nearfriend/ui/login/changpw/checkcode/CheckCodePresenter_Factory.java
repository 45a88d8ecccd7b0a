/*
 * Builds CheckCodePresenter instances for dependency injection: three providers are held, and each
 * get() call asks every provider for a value and passes the Activity, LoginApi and MeApi to a new
 * presenter in that order.
 */
package com.dorromex.nearfriend.ui.login.changpw.checkcode;

import android.app.Activity;

import com.dorromex.nearfriend.api.login.LoginApi;
import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckCodePresenter_Factory implements Factory<CheckCodePresenter> {
  private final Provider<Activity> contextProvider;
  private final Provider<LoginApi> loginApiProvider;
  private final Provider<MeApi> meApiProvider;

  public CheckCodePresenter_Factory(Provider<Activity> contextProvider,
      Provider<LoginApi> loginApiProvider,
      Provider<MeApi> meApiProvider) {  
    // The assert checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  @Override
  public CheckCodePresenter get() {  
    return new CheckCodePresenter(contextProvider.get(), loginApiProvider.get(), meApiProvider.get());
  }

  /**
   * Static entry point that simply wraps the constructor.
   */
  public static Factory<CheckCodePresenter> create(Provider<Activity> contextProvider,
      Provider<LoginApi> loginApiProvider,
      Provider<MeApi> meApiProvider) {  
    return new CheckCodePresenter_Factory(contextProvider, loginApiProvider, meApiProvider);
  }
}
