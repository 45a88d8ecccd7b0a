/*
 * Injects a RegistInfoActivity by running the supertype injector, then assigning mPresenter from
 * its provider. DaggerRegistInfoComponent builds it through create, with BaseActivity's injector
 * and a scoped presenter provider.
 */
package com.dorromex.nearfriend.ui.login.register.registinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RegistInfoActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class RegistInfoActivity_MembersInjector implements MembersInjector<RegistInfoActivity> {
  private final MembersInjector<? super RegistInfoActivity> supertypeInjector;
  private final Provider<RegistInfoPresenter> mPresenterProvider;

  public RegistInfoActivity_MembersInjector(
      MembersInjector<? super RegistInfoActivity> supertypeInjector,
      Provider<RegistInfoPresenter> mPresenterProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null argument surfaces on
    // the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(RegistInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first, so BaseActivity's fields are set before the subclass field. A
    // null instance is rejected above, before either step runs.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<RegistInfoActivity> create(
      MembersInjector<? super RegistInfoActivity> supertypeInjector,
      Provider<RegistInfoPresenter> mPresenterProvider) {
    return new RegistInfoActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
