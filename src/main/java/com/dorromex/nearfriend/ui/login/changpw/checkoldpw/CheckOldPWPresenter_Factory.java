/*
 * Supplies CheckOldPWPresenter instances for dependency injection; each get() pulls a Context and
 * a MeApi from the stored providers and passes them to a new presenter.
 */
package com.dorromex.nearfriend.ui.login.changpw.checkoldpw;

import android.content.Context;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckOldPWPresenter_Factory implements Factory<CheckOldPWPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<MeApi> loginApiProvider;

  /**
   * The assert checks on the providers run only when assertions are enabled.
   */
  public CheckOldPWPresenter_Factory(Provider<Context> contextProvider, Provider<MeApi> loginApiProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public CheckOldPWPresenter get() {
    return new CheckOldPWPresenter(contextProvider.get(), loginApiProvider.get());
  }

  public static Factory<CheckOldPWPresenter> create(Provider<Context> contextProvider, Provider<MeApi> loginApiProvider) {
    return new CheckOldPWPresenter_Factory(contextProvider, loginApiProvider);
  }
}
