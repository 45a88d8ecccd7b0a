/*
 * Sets WithdrawDetailActivity's injected fields. It runs the supertype injector first and then
 * assigns mPresenter from the presenter provider. The component creates one of these via create
 * and calls it once for each inject.
 */
package com.dorromex.nearfriend.ui.me.withdraw.withdrawdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WithdrawDetailActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class WithdrawDetailActivity_MembersInjector implements MembersInjector<WithdrawDetailActivity> {
  private final MembersInjector<? super WithdrawDetailActivity> supertypeInjector;
  private final Provider<WithDrawDetailPresenter> mPresenterProvider;

  public WithdrawDetailActivity_MembersInjector(
      MembersInjector<? super WithdrawDetailActivity> supertypeInjector,
      Provider<WithDrawDetailPresenter> mPresenterProvider) {
    // These asserts run only with assertions enabled. If they are off, a null provider is detected
    // only when injectMembers dereferences it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WithdrawDetailActivity instance) {
    // A null activity fails here, so no partial injection occurs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype comes first, so base fields are set before the presenter. Whether the
    // presenter is shared or fresh depends on the provider the component supplied.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WithdrawDetailActivity> create(
      MembersInjector<? super WithdrawDetailActivity> supertypeInjector,
      Provider<WithDrawDetailPresenter> mPresenterProvider) {
    return new WithdrawDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
