/*
 * Dagger factory that builds an EditSignPresenter from the MeApi supplied by its provider.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editsign;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditSignPresenter_Factory implements Factory<EditSignPresenter> {
  private final Provider<MeApi> apiProvider;

  public EditSignPresenter_Factory(Provider<MeApi> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public EditSignPresenter get() {
    // Each get call constructs a fresh presenter, pulling MeApi from the provider at that moment.
    return new EditSignPresenter(apiProvider.get());
  }

  public static Factory<EditSignPresenter> create(Provider<MeApi> apiProvider) {
    return new EditSignPresenter_Factory(apiProvider);
  }
}
