/*
 * Used by DaggerCreateMsgComponent, which passes in the BaseActivity injector and a scoped
 * presenter provider through create. injectMembers assigns mPresenter directly, so that field must
 * stay non-private and in this package.
 */
package com.dorromex.nearfriend.ui.news.message.msgshouldpay;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CreateMsgActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class CreateMsgActivity_MembersInjector implements MembersInjector<CreateMsgActivity> {
  private final MembersInjector<? super CreateMsgActivity> supertypeInjector;
  private final Provider<CreateMsgPresenter> mPresenterProvider;

  public CreateMsgActivity_MembersInjector(
      MembersInjector<? super CreateMsgActivity> supertypeInjector,
      Provider<CreateMsgPresenter> mPresenterProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null argument surfaces later
    // as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CreateMsgActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are set before mPresenter, so the presenter is the last field written.
    supertypeInjector.injectMembers(instance);
    // get is called on every injection. With the scoped provider from DaggerCreateMsgComponent, it
    // returns the same presenter each time.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CreateMsgActivity> create(
      MembersInjector<? super CreateMsgActivity> supertypeInjector,
      Provider<CreateMsgPresenter> mPresenterProvider) {
    return new CreateMsgActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
