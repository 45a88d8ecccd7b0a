/*
 * Sets PWChooseActivity's injected fields. It first runs the supertype injector and then assigns
 * mPresenter from its provider. The component creates it through create, and each inject call
 * invokes it once.
 */
package com.dorromex.nearfriend.ui.me.setting.languagechange;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills PWChooseActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class PWChooseActivity_MembersInjector implements MembersInjector<PWChooseActivity> {
  private final MembersInjector<? super PWChooseActivity> supertypeInjector;
  private final Provider<PWChoosePresenter> mPresenterProvider;

  public PWChooseActivity_MembersInjector(
      MembersInjector<? super PWChooseActivity> supertypeInjector,
      Provider<PWChoosePresenter> mPresenterProvider) {
    // These asserts catch null arguments only when assertions are enabled. Otherwise a null
    // provider would surface later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PWChooseActivity instance) {
    // A null activity fails here before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Running the supertype first means the base fields are already set when mPresenter is
    // assigned. Whether get returns a shared or a fresh presenter depends on the provider the
    // component passed in.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PWChooseActivity> create(
      MembersInjector<? super PWChooseActivity> supertypeInjector,
      Provider<PWChoosePresenter> mPresenterProvider) {
    return new PWChooseActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
