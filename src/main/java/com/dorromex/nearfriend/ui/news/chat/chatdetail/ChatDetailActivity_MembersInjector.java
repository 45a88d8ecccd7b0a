/*
 * Writes ChatDetailActivity's injected fields. injectMembers first runs the supertype injector, so
 * BaseActivity's fields are filled before mPresenter, then assigns mPresenter from the provider on
 * every call.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ChatDetailActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class ChatDetailActivity_MembersInjector implements MembersInjector<ChatDetailActivity> {
  private final MembersInjector<? super ChatDetailActivity> supertypeInjector;
  private final Provider<ChatDetailPresenter> mPresenterProvider;

  public ChatDetailActivity_MembersInjector(
      MembersInjector<? super ChatDetailActivity> supertypeInjector,
      Provider<ChatDetailPresenter> mPresenterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ChatDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype first, so base-class fields are in place before the presenter is assigned.
    supertypeInjector.injectMembers(instance);
    // mPresenter is written directly, so the field must stay non-private and this class must stay
    // in the activity's package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ChatDetailActivity> create(
      MembersInjector<? super ChatDetailActivity> supertypeInjector,
      Provider<ChatDetailPresenter> mPresenterProvider) {
    return new ChatDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
