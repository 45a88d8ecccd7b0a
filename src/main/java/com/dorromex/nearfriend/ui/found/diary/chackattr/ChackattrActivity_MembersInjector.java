/*
 * Holds what create receives, the supertype injector and a presenter provider, and applies both on
 * each injectMembers call; how long a presenter lives is decided by that provider.
 */
package com.dorromex.nearfriend.ui.found.diary.chackattr;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ChackattrActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class ChackattrActivity_MembersInjector implements MembersInjector<ChackattrActivity> {
  private final MembersInjector<? super ChackattrActivity> supertypeInjector;
  private final Provider<ChackattrPresenter> mPresenterProvider;

  public ChackattrActivity_MembersInjector(
      MembersInjector<? super ChackattrActivity> supertypeInjector,
      Provider<ChackattrPresenter> mPresenterProvider) {
    // As with any Java assert, these checks are skipped unless assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ChackattrActivity instance) {
    // Rejecting null here keeps the supertype injector from seeing a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // DaggerChackattrComponent passes a scoped provider, so this yields one presenter per
    // component.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ChackattrActivity> create(
      MembersInjector<? super ChackattrActivity> supertypeInjector,
      Provider<ChackattrPresenter> mPresenterProvider) {
    return new ChackattrActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
