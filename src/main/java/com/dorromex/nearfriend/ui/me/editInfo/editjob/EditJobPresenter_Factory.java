/*
 * Builds an EditJobPresenter for dependency injection. On each get() call it takes a Context and a
 * MeApi from their providers and passes them to the @Inject constructor. No members injector is
 * involved, because the presenter gets everything through its constructor; create() only wraps the
 * providers.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editjob;

import android.content.Context;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditJobPresenter_Factory implements Factory<EditJobPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<MeApi> meApiProvider;

  public EditJobPresenter_Factory(Provider<Context> contextProvider, Provider<MeApi> meApiProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  @Override
  public EditJobPresenter get() {
    return new EditJobPresenter(contextProvider.get(), meApiProvider.get());
  }

  public static Factory<EditJobPresenter> create(
      Provider<Context> contextProvider, Provider<MeApi> meApiProvider) {
    return new EditJobPresenter_Factory(contextProvider, meApiProvider);
  }
}
