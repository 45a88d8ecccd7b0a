/*
 * Injects a RegistPhoneActivity by running BaseActivity's injector and then setting mPresenter
 * from the presenter provider. DaggerRegistPhoneComponent creates it through create, passing a
 * scoped provider, so mPresenter comes from that component's cached presenter.
 */
package com.dorromex.nearfriend.ui.login.register.registphone;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RegistPhoneActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class RegistPhoneActivity_MembersInjector implements MembersInjector<RegistPhoneActivity> {
  private final MembersInjector<? super RegistPhoneActivity> supertypeInjector;
  private final Provider<RegistPhonePresenter> mPresenterProvider;

  public RegistPhoneActivity_MembersInjector(
      MembersInjector<? super RegistPhoneActivity> supertypeInjector,
      Provider<RegistPhonePresenter> mPresenterProvider) {
    // Checked only when assertions are enabled. Otherwise a null argument shows up later, as a
    // NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(RegistPhoneActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity's members are filled before mPresenter, and a null instance has already been
    // rejected above.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<RegistPhoneActivity> create(
      MembersInjector<? super RegistPhoneActivity> supertypeInjector,
      Provider<RegistPhonePresenter> mPresenterProvider) {
    return new RegistPhoneActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
