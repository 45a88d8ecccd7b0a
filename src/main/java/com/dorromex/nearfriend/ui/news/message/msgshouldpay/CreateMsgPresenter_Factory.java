/*
 * Makes a new CreateMsgPresenter on every get, pulling an Activity and a MeApi from their
 * providers at that moment. create is a static shorthand for the constructor. The asserts reject
 * null providers only when Java assertions are enabled.
 */
package com.dorromex.nearfriend.ui.news.message.msgshouldpay;

import android.app.Activity;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateMsgPresenter_Factory implements Factory<CreateMsgPresenter> {
  private final Provider<Activity> contextProvider;
  private final Provider<MeApi> loginApiProvider;

  public CreateMsgPresenter_Factory(
      Provider<Activity> contextProvider, Provider<MeApi> loginApiProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public CreateMsgPresenter get() {
    return new CreateMsgPresenter(contextProvider.get(), loginApiProvider.get());
  }

  public static Factory<CreateMsgPresenter> create(
      Provider<Activity> contextProvider, Provider<MeApi> loginApiProvider) {
    return new CreateMsgPresenter_Factory(contextProvider, loginApiProvider);
  }
}
