/*
 * Sets CheckOldPWActivity's injectable fields by running the supertype injector and then storing a
 * presenter from mPresenterProvider; DaggerCheckOldPWComponent builds it with create.
 */
package com.dorromex.nearfriend.ui.login.changpw.checkoldpw;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CheckOldPWActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class CheckOldPWActivity_MembersInjector implements MembersInjector<CheckOldPWActivity> {
  private final MembersInjector<? super CheckOldPWActivity> supertypeInjector;
  private final Provider<CheckOldPWPresenter> mPresenterProvider;

  public CheckOldPWActivity_MembersInjector(
      MembersInjector<? super CheckOldPWActivity> supertypeInjector,
      Provider<CheckOldPWPresenter> mPresenterProvider) {
    // Checked only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CheckOldPWActivity instance) {
    // A null activity is refused before the supertype injector can see it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider passed in by DaggerCheckOldPWComponent is scoped, so repeated injections from
    // one component receive the same presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CheckOldPWActivity> create(
      MembersInjector<? super CheckOldPWActivity> supertypeInjector,
      Provider<CheckOldPWPresenter> mPresenterProvider) {
    return new CheckOldPWActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
