/*
 * Sets RegistComplateActivity's injectable fields by handing the instance to the supertype
 * injector and then storing a presenter from mPresenterProvider; DaggerRegistComplateComponent
 * creates it through create.
 */
package com.dorromex.nearfriend.ui.login.register.registcomplate;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RegistComplateActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class RegistComplateActivity_MembersInjector implements MembersInjector<RegistComplateActivity> {
  private final MembersInjector<? super RegistComplateActivity> supertypeInjector;
  private final Provider<RegistComplatePresenter> mPresenterProvider;

  public RegistComplateActivity_MembersInjector(
      MembersInjector<? super RegistComplateActivity> supertypeInjector,
      Provider<RegistComplatePresenter> mPresenterProvider) {
    // Only checked when Java assertions are enabled; otherwise a null shows up later as a
    // NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(RegistComplateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // mPresenter is written directly, so it must stay visible within this package; the provider
    // supplied by DaggerRegistComplateComponent returns one cached presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<RegistComplateActivity> create(
      MembersInjector<? super RegistComplateActivity> supertypeInjector,
      Provider<RegistComplatePresenter> mPresenterProvider) {
    return new RegistComplateActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
