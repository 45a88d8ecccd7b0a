/*
 * Injects a PushMsgDetailActivity by first running the supertype injector on it and then setting
 * mPresenter from the presenter provider.
 */
package com.dorromex.nearfriend.ui.news.message.pushmsg;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills PushMsgDetailActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class PushMsgDetailActivity_MembersInjector implements MembersInjector<PushMsgDetailActivity> {
  private final MembersInjector<? super PushMsgDetailActivity> supertypeInjector;
  private final Provider<PushMsgDetailPresenter> mPresenterProvider;

  public PushMsgDetailActivity_MembersInjector(
      MembersInjector<? super PushMsgDetailActivity> supertypeInjector,
      Provider<PushMsgDetailPresenter> mPresenterProvider) {
    // These asserts check only when assertions are enabled; otherwise a null argument shows up
    // later as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PushMsgDetailActivity instance) {
    // A null instance is refused before either injector runs, so nothing is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled before mPresenter, and the provider is asked on each call.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PushMsgDetailActivity> create(
      MembersInjector<? super PushMsgDetailActivity> supertypeInjector,
      Provider<PushMsgDetailPresenter> mPresenterProvider) {
    return new PushMsgDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
