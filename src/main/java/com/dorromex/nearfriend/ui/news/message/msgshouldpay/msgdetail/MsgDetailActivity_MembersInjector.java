/*
 * Fills a MsgDetailActivity's injected fields: the BaseActivity members first, then a presenter
 * and a photo adapter taken from their providers. A null instance raises NullPointerException.
 * Null providers are caught by asserts only when assertions are enabled. create is a static
 * shorthand for the constructor.
 */
package com.dorromex.nearfriend.ui.news.message.msgshouldpay.msgdetail;

import com.dorromex.nearfriend.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgDetailActivity_MembersInjector implements MembersInjector<MsgDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MsgDetailPresenter> mPresenterProvider;
  private final Provider<PhotoAdapter> adapterProvider;

  public MsgDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MsgDetailPresenter> mPresenterProvider,
      Provider<PhotoAdapter> adapterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(MsgDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, and the activity's own fields are set after them.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<MsgDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MsgDetailPresenter> mPresenterProvider,
      Provider<PhotoAdapter> adapterProvider) {
    return new MsgDetailActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, adapterProvider);
  }
}
