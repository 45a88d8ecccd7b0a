/*
 * Holds a supertype injector and a presenter provider and applies both to a ChangePWActivity in
 * injectMembers; the component obtains it through the static create.
 */
package com.dorromex.nearfriend.ui.login.changpw;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ChangePWActivity's injected fields: BaseActivity's members first, then presenter.
 */
public final class ChangePWActivity_MembersInjector implements MembersInjector<ChangePWActivity> {
  private final MembersInjector<? super ChangePWActivity> supertypeInjector;
  private final Provider<ChangePWPresenter> presenterProvider;

  public ChangePWActivity_MembersInjector(
      MembersInjector<? super ChangePWActivity> supertypeInjector,
      Provider<ChangePWPresenter> presenterProvider) {
    // Java assertions run only when enabled. Otherwise a null passes here and surfaces in
    // injectMembers as a NullPointerException.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChangePWActivity instance) {
    // Checked before any field is touched, so a call with null injects nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // presenterProvider.get runs on every injection; whether that yields a new or a shared
    // presenter depends on how the provider was wrapped.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ChangePWActivity> create(
      MembersInjector<? super ChangePWActivity> supertypeInjector,
      Provider<ChangePWPresenter> presenterProvider) {
    return new ChangePWActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
