/*
 * Dagger factory that builds a new EditRealInfoPresenter on each get call, taking the activity and
 * MeApi from their providers at that moment. The asserts reject null providers only when Java
 * assertions are enabled, and create is the static way to obtain the factory.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editrealinfo;

import android.app.Activity;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditRealInfoPresenter_Factory implements Factory<EditRealInfoPresenter> {
  private final Provider<Activity> contextProvider;

  private final Provider<MeApi> meApiProvider;

  public EditRealInfoPresenter_Factory(
      Provider<Activity> contextProvider, Provider<MeApi> meApiProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  @Override
  public EditRealInfoPresenter get() {
    return new EditRealInfoPresenter(contextProvider.get(), meApiProvider.get());
  }

  public static Factory<EditRealInfoPresenter> create(
      Provider<Activity> contextProvider, Provider<MeApi> meApiProvider) {
    return new EditRealInfoPresenter_Factory(contextProvider, meApiProvider);
  }
}
