/*
 * Creates a ContactChoosePresenter purely through its constructor, passing a Context and a MeApi
 * from their providers. There is no members injector here, so no fields are set after
 * construction, and every get call returns a new presenter.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.contactchoose;

import android.content.Context;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactChoosePresenter_Factory implements Factory<ContactChoosePresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<MeApi> apiProvider;

  public ContactChoosePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<MeApi> apiProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ContactChoosePresenter get() {
    return new ContactChoosePresenter(contextProvider.get(), apiProvider.get());
  }

  public static Factory<ContactChoosePresenter> create(
      Provider<Context> contextProvider,
      Provider<MeApi> apiProvider) {
    return new ContactChoosePresenter_Factory(contextProvider, apiProvider);
  }
}
