/*
 * Carries what is needed to fill an AccountActivity, the supertype's injector and a presenter
 * provider, and applies both in injectMembers.
 */
package com.dorromex.nearfriend.ui.me.setting.account;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills AccountActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final MembersInjector<? super AccountActivity> supertypeInjector;
  private final Provider<AccountPresenter> mPresenterProvider;

  public AccountActivity_MembersInjector(
      MembersInjector<? super AccountActivity> supertypeInjector,
      Provider<AccountPresenter> mPresenterProvider) {
    // Active only with assertions enabled; otherwise a null slips through and fails on the first
    // injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    // A null target is refused before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get() once per injection, so the scoping of the provider passed to create decides
    // whether presenters are shared.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AccountActivity> create(
      MembersInjector<? super AccountActivity> supertypeInjector,
      Provider<AccountPresenter> mPresenterProvider) {
    return new AccountActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
