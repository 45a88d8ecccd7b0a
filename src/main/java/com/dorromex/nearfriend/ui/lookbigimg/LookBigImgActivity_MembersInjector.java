/*
 * Injects a LookBigImgActivity by running the supertype injector, then assigning mPresenter from
 * its provider. DaggerLookBigImgComponent creates it through create, with BaseActivity's injector
 * and a scoped presenter provider.
 */
package com.dorromex.nearfriend.ui.lookbigimg;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LookBigImgActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class LookBigImgActivity_MembersInjector implements MembersInjector<LookBigImgActivity> {
  private final MembersInjector<? super LookBigImgActivity> supertypeInjector;
  private final Provider<LookBigImgPresenter> mPresenterProvider;

  public LookBigImgActivity_MembersInjector(
      MembersInjector<? super LookBigImgActivity> supertypeInjector,
      Provider<LookBigImgPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled. Otherwise a null argument causes a
    // NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(LookBigImgActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are filled before mPresenter, and a null instance was rejected above,
    // before either step.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<LookBigImgActivity> create(
      MembersInjector<? super LookBigImgActivity> supertypeInjector,
      Provider<LookBigImgPresenter> mPresenterProvider) {
    return new LookBigImgActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
