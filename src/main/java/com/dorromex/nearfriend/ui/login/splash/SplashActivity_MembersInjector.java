/*
 * Injects a SplashActivity by running BaseActivity's injector, then setting splashPresenter from
 * its provider. DaggerSplashComponent passes an unscoped provider, so each injectMembers call
 * assigns a newly built presenter.
 */
package com.dorromex.nearfriend.ui.login.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SplashActivity's injected fields: BaseActivity's members first, then splashPresenter.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final MembersInjector<? super SplashActivity> supertypeInjector;
  private final Provider<SplashPresenter> splashPresenterProvider;

  public SplashActivity_MembersInjector(
      MembersInjector<? super SplashActivity> supertypeInjector,
      Provider<SplashPresenter> splashPresenterProvider) {
    // These asserts run only with assertions enabled. Without them, a null argument fails later,
    // inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert splashPresenterProvider != null;
    this.splashPresenterProvider = splashPresenterProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity's members are set before splashPresenter, and a null instance has already
    // thrown above.
    supertypeInjector.injectMembers(instance);
    instance.splashPresenter = splashPresenterProvider.get();
  }

  public static MembersInjector<SplashActivity> create(
      MembersInjector<? super SplashActivity> supertypeInjector,
      Provider<SplashPresenter> splashPresenterProvider) {
    return new SplashActivity_MembersInjector(supertypeInjector, splashPresenterProvider);
  }
}
