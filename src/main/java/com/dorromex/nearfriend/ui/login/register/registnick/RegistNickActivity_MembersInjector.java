/*
 * Dagger injector that fills RegistNickActivity's fields. BaseActivity's members are set first,
 * and then registNickPresenter comes from its provider. A null instance throws
 * NullPointerException.
 */
package com.dorromex.nearfriend.ui.login.register.registnick;

import com.dorromex.nearfriend.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistNickActivity_MembersInjector
    implements MembersInjector<RegistNickActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<RegistNickPresenter> registNickPresenterProvider;

  public RegistNickActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RegistNickPresenter> registNickPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert registNickPresenterProvider != null;
    this.registNickPresenterProvider = registNickPresenterProvider;
  }

  @Override
  public void injectMembers(RegistNickActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members come first so the activity's own field is set after its superclass is ready.
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider, so scoping depends on how the provider was built.
    instance.registNickPresenter = registNickPresenterProvider.get();
  }

  public static MembersInjector<RegistNickActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RegistNickPresenter> registNickPresenterProvider) {
    return new RegistNickActivity_MembersInjector(
        supertypeInjector, registNickPresenterProvider);
  }
}
