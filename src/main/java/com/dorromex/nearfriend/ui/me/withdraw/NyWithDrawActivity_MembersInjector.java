/*
 * Fills NyWithDrawActivity's injected fields: it runs the BaseActivity injector first, then sets
 * mPresenter and mAdapter from their providers. Instances come from create, and the provider null
 * checks are asserts, so they run only when assertions are enabled.
 */
package com.dorromex.nearfriend.ui.me.withdraw;

import com.dorromex.nearfriend.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NyWithDrawActivity_MembersInjector implements MembersInjector<NyWithDrawActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MyWithDrawPresenter> mPresenterProvider;
  private final Provider<MyWithDrawAdapter> mAdapterProvider;

  public NyWithDrawActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyWithDrawPresenter> mPresenterProvider,
      Provider<MyWithDrawAdapter> mAdapterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * A null activity fails at once with NullPointerException. Superclass fields are filled before
   * the presenter and the adapter, each taken from its own provider.
   */
  @Override
  public void injectMembers(NyWithDrawActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
  }

  public static MembersInjector<NyWithDrawActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyWithDrawPresenter> mPresenterProvider,
      Provider<MyWithDrawAdapter> mAdapterProvider) {
    return new NyWithDrawActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, mAdapterProvider);
  }
}
