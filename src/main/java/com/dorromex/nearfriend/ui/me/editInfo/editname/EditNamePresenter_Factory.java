/*
 * Builds an EditNamePresenter for dependency injection. On every get() call it takes a MeApi and a
 * Context from their providers and passes them in the constructor's order, MeApi first. No members
 * injector is used, because all dependencies go through the constructor; create() only wraps the
 * two providers.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editname;

import android.content.Context;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditNamePresenter_Factory implements Factory<EditNamePresenter> {
  private final Provider<MeApi> meApiProvider;

  private final Provider<Context> contextProvider;

  public EditNamePresenter_Factory(Provider<MeApi> meApiProvider, Provider<Context> contextProvider) {
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public EditNamePresenter get() {
    return new EditNamePresenter(meApiProvider.get(), contextProvider.get());
  }

  public static Factory<EditNamePresenter> create(
      Provider<MeApi> meApiProvider, Provider<Context> contextProvider) {
    return new EditNamePresenter_Factory(meApiProvider, contextProvider);
  }
}
