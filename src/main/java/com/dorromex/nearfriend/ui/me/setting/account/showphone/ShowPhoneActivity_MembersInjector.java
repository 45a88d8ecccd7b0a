/*
 * Fills a ShowPhoneActivity by running the injector given for its supertype and then assigning a
 * presenter obtained from the provider.
 */
package com.dorromex.nearfriend.ui.me.setting.account.showphone;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ShowPhoneActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class ShowPhoneActivity_MembersInjector implements MembersInjector<ShowPhoneActivity> {
  private final MembersInjector<? super ShowPhoneActivity> supertypeInjector;
  private final Provider<ShowPhonePresenter> mPresenterProvider;

  public ShowPhoneActivity_MembersInjector(
      MembersInjector<? super ShowPhoneActivity> supertypeInjector,
      Provider<ShowPhonePresenter> mPresenterProvider) {
    // These checks fire only with assertions enabled; without them a null argument is stored and
    // breaks the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ShowPhoneActivity instance) {
    // Throws before either step, so a null activity never reaches the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A single get() per call; with the scoped provider from DaggerShowPhoneComponent, that is the
    // component's one presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ShowPhoneActivity> create(
      MembersInjector<? super ShowPhoneActivity> supertypeInjector,
      Provider<ShowPhonePresenter> mPresenterProvider) {
    return new ShowPhoneActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
