/*
 * Injects a NearChatActivity in two steps: the supertype injector fills the inherited fields, then
 * the presenter provider supplies mPresenter.
 */
package com.dorromex.nearfriend.ui.news.message.nearchat;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills NearChatActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class NearChatActivity_MembersInjector implements MembersInjector<NearChatActivity> {
  private final MembersInjector<? super NearChatActivity> supertypeInjector;
  private final Provider<NearChatPresenter> mPresenterProvider;

  public NearChatActivity_MembersInjector(
      MembersInjector<? super NearChatActivity> supertypeInjector,
      Provider<NearChatPresenter> mPresenterProvider) {
    // The asserts check only when assertions are enabled; otherwise a null argument shows up later
    // as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NearChatActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set before mPresenter, and the provider is asked again on every call;
    // in DaggerNearChatComponent that provider is scoped.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NearChatActivity> create(
      MembersInjector<? super NearChatActivity> supertypeInjector,
      Provider<NearChatPresenter> mPresenterProvider) {
    return new NearChatActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
