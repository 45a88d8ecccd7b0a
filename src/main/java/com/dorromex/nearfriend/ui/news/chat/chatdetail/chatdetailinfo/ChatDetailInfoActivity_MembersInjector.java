/*
 * Writes ChatDetailInfoActivity's injected fields. Each injectMembers call refuses a null
 * activity, runs the supertype injector so BaseActivity's fields come first, then sets mPresenter
 * from the provider.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.chatdetailinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ChatDetailInfoActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class ChatDetailInfoActivity_MembersInjector implements MembersInjector<ChatDetailInfoActivity> {
  private final MembersInjector<? super ChatDetailInfoActivity> supertypeInjector;
  private final Provider<ChatDetailInfoPresenter> mPresenterProvider;

  public ChatDetailInfoActivity_MembersInjector(
      MembersInjector<? super ChatDetailInfoActivity> supertypeInjector,
      Provider<ChatDetailInfoPresenter> mPresenterProvider) {
    // Active only with Java assertions enabled; without them a null provider is kept and fails
    // when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ChatDetailInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's own, so they are already set when
    // mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    // Direct field write: mPresenter must stay non-private and this injector must live in the
    // activity's package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ChatDetailInfoActivity> create(
      MembersInjector<? super ChatDetailInfoActivity> supertypeInjector,
      Provider<ChatDetailInfoPresenter> mPresenterProvider) {
    return new ChatDetailInfoActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
