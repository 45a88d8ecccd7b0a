/*
 * Fills the injected fields of MainActivity. It delegates to the BaseActivity-level injector first
 * and then sets mainPresenter from the provider. create is the factory the component uses.
 */
package com.dorromex.nearfriend.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<? super MainActivity> supertypeInjector;
  private final Provider<MainPresenter> mainPresenterProvider;

  public MainActivity_MembersInjector(
      MembersInjector<? super MainActivity> supertypeInjector,
      Provider<MainPresenter> mainPresenterProvider) {
    // These asserts are active only with assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mainPresenterProvider != null;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype fields are set before the presenter. Each call takes a presenter from the
    // provider, which decides whether it is shared.
    supertypeInjector.injectMembers(instance);
    instance.mainPresenter = mainPresenterProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      MembersInjector<? super MainActivity> supertypeInjector,
      Provider<MainPresenter> mainPresenterProvider) {
    return new MainActivity_MembersInjector(supertypeInjector, mainPresenterProvider);
  }
}
