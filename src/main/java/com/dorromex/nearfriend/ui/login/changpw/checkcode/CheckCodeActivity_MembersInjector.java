/*
 * Sets CheckCodeActivity's injectable fields by running the supertype injector and then storing a
 * presenter from a provider; a component builds it with create.
 */
package com.dorromex.nearfriend.ui.login.changpw.checkcode;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CheckCodeActivity's injected fields: BaseActivity's members first, then presenter.
 */
public final class CheckCodeActivity_MembersInjector implements MembersInjector<CheckCodeActivity> {
  private final MembersInjector<? super CheckCodeActivity> supertypeInjector;
  private final Provider<CheckCodePresenter> presenterProvider;

  public CheckCodeActivity_MembersInjector(
      MembersInjector<? super CheckCodeActivity> supertypeInjector,
      Provider<CheckCodePresenter> presenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CheckCodeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Writes the field directly, so presenter has to stay visible inside this package; the
    // provider is asked again on every call.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<CheckCodeActivity> create(
      MembersInjector<? super CheckCodeActivity> supertypeInjector,
      Provider<CheckCodePresenter> presenterProvider) {
    return new CheckCodeActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
