/*
 * Dagger members injector that fills MyGoldCoinActivity's injected fields, first running the
 * BaseActivity injector and then setting mPresenter and mAdapter from their providers.
 */
package com.dorromex.nearfriend.ui.me.megoldcoin;

import com.dorromex.nearfriend.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyGoldCoinActivity_MembersInjector implements MembersInjector<MyGoldCoinActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MyGoldCoinPresenter> mPresenterProvider;
  private final Provider<MyGoldCoinAdapter> mAdapterProvider;

  public MyGoldCoinActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyGoldCoinPresenter> mPresenterProvider,
      Provider<MyGoldCoinAdapter> mAdapterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public void injectMembers(MyGoldCoinActivity instance) {
    // A null instance throws NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, so BaseActivity fields are filled before the subclass
    // fields are set.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
  }

  /**
   * create only wraps the three arguments; the constructor's non-null asserts are checked only
   * when assertions are enabled.
   */
  public static MembersInjector<MyGoldCoinActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyGoldCoinPresenter> mPresenterProvider,
      Provider<MyGoldCoinAdapter> mAdapterProvider) {
    return new MyGoldCoinActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, mAdapterProvider);
  }
}
