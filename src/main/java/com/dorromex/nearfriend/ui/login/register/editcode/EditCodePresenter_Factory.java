/*
 * Produces EditCodePresenter instances for dependency injection; get() reads a Context, a LoginApi
 * and a MeApi from the stored providers and passes them, in that order, to a new presenter each
 * time.
 */
package com.dorromex.nearfriend.ui.login.register.editcode;

import android.content.Context;

import com.dorromex.nearfriend.api.login.LoginApi;
import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditCodePresenter_Factory implements Factory<EditCodePresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<LoginApi> loginApiProvider;
  private final Provider<MeApi> meApiProvider;

  public EditCodePresenter_Factory(Provider<Context> contextProvider,
      Provider<LoginApi> loginApiProvider,
      Provider<MeApi> meApiProvider) {  
    // These asserts run only when Java assertions are enabled, so otherwise a null provider
    // surfaces at the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  @Override
  public EditCodePresenter get() {  
    return new EditCodePresenter(contextProvider.get(), loginApiProvider.get(), meApiProvider.get());
  }

  /**
   * Static entry point that wraps the constructor.
   */
  public static Factory<EditCodePresenter> create(Provider<Context> contextProvider,
      Provider<LoginApi> loginApiProvider,
      Provider<MeApi> meApiProvider) {  
    return new EditCodePresenter_Factory(contextProvider, loginApiProvider, meApiProvider);
  }
}
