/*
 * Fills a KeyWordListActivity by running its supertype's injector and then writing one presenter
 * from mPresenterProvider into mPresenter.
 */
package com.dorromex.nearfriend.ui.me.setting.editkeyword;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills KeyWordListActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class KeyWordListActivity_MembersInjector implements MembersInjector<KeyWordListActivity> {
  private final MembersInjector<? super KeyWordListActivity> supertypeInjector;
  private final Provider<KeyWordListPresenter> mPresenterProvider;

  public KeyWordListActivity_MembersInjector(
      MembersInjector<? super KeyWordListActivity> supertypeInjector,
      Provider<KeyWordListPresenter> mPresenterProvider) {
    // Enforced only when assertions are enabled; otherwise a null provider is kept and fails when
    // injectMembers first runs.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(KeyWordListActivity instance) {
    // A null activity is rejected before any injection step, so the supertype injector never sees
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Exactly one get() per call; with the unscoped factory from DaggerKeyWordListComponent, every
    // call builds a new presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<KeyWordListActivity> create(
      MembersInjector<? super KeyWordListActivity> supertypeInjector,
      Provider<KeyWordListPresenter> mPresenterProvider) {
    return new KeyWordListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
