/*
 * Sets MoneyActionActivity's injected fields. It runs the supertype injector first and then
 * assigns mPresenter from its provider. The component builds one of these through create and calls
 * it once per inject.
 */
package com.dorromex.nearfriend.ui.me.withdraw.topup_withdraw;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MoneyActionActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class MoneyActionActivity_MembersInjector implements MembersInjector<MoneyActionActivity> {
  private final MembersInjector<? super MoneyActionActivity> supertypeInjector;
  private final Provider<MoneyActionPresenter> mPresenterProvider;

  public MoneyActionActivity_MembersInjector(
      MembersInjector<? super MoneyActionActivity> supertypeInjector,
      Provider<MoneyActionPresenter> mPresenterProvider) {
    // These asserts check the arguments only when assertions are enabled. With assertions off, a
    // null provider fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MoneyActionActivity instance) {
    // A null activity is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so base fields are in place before mPresenter. The provider
    // decides whether each call shares a presenter or builds a new one.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MoneyActionActivity> create(
      MembersInjector<? super MoneyActionActivity> supertypeInjector,
      Provider<MoneyActionPresenter> mPresenterProvider) {
    return new MoneyActionActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
