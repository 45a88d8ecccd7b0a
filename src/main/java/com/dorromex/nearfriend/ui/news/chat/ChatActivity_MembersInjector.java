/*
 * Sets ChatActivity's injected fields. It runs the supertype injector first and then assigns
 * mPresenter from the presenter provider. Each component inject calls it once, after create has
 * built it.
 */
package com.dorromex.nearfriend.ui.news.chat;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ChatActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final MembersInjector<? super ChatActivity> supertypeInjector;
  private final Provider<ChatPresenter> mPresenterProvider;

  public ChatActivity_MembersInjector(
      MembersInjector<? super ChatActivity> supertypeInjector,
      Provider<ChatPresenter> mPresenterProvider) {
    // These asserts check the arguments only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // A null activity fails before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set before mPresenter. The provider decides whether the presenter is shared
    // or new.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ChatActivity> create(
      MembersInjector<? super ChatActivity> supertypeInjector,
      Provider<ChatPresenter> mPresenterProvider) {
    return new ChatActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
