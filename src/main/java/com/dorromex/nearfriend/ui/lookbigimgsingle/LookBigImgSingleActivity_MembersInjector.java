/*
 * Fills the injected fields of LookBigImgSingleActivity for the component. The supertype injector
 * runs first, so BaseActivity's fields are set before mPresenter. create is the static entry point
 * the component uses to build this object.
 */
package com.dorromex.nearfriend.ui.lookbigimgsingle;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LookBigImgSingleActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class LookBigImgSingleActivity_MembersInjector implements MembersInjector<LookBigImgSingleActivity> {
  private final MembersInjector<? super LookBigImgSingleActivity> supertypeInjector;
  private final Provider<LookBigImgSinglePresenter> mPresenterProvider;

  public LookBigImgSingleActivity_MembersInjector(
      MembersInjector<? super LookBigImgSingleActivity> supertypeInjector,
      Provider<LookBigImgSinglePresenter> mPresenterProvider) {
    // These asserts only fire when assertions are enabled. Otherwise a null argument surfaces
    // later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(LookBigImgSingleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype first, so the presenter is assigned only after BaseActivity's fields are in place.
    supertypeInjector.injectMembers(instance);
    // get is called on every injection. Whether the same presenter comes back depends on the
    // provider, and the component passes a scoped one.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<LookBigImgSingleActivity> create(
      MembersInjector<? super LookBigImgSingleActivity> supertypeInjector,
      Provider<LookBigImgSinglePresenter> mPresenterProvider) {
    return new LookBigImgSingleActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
