/*
 * Sets EditNameActivity's injected fields from a supertype injector and a presenter provider, both
 * fixed at construction. injectMembers runs the supertype injector first and then assigns
 * mPresenter, so the inherited fields are already set when the presenter is stored.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editname;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills EditNameActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class EditNameActivity_MembersInjector implements MembersInjector<EditNameActivity> {
  private final MembersInjector<? super EditNameActivity> supertypeInjector;
  private final Provider<EditNamePresenter> mPresenterProvider;

  public EditNameActivity_MembersInjector(
      MembersInjector<? super EditNameActivity> supertypeInjector,
      Provider<EditNamePresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled, and create passes its arguments straight
    // to this constructor.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(EditNameActivity instance) {
    // A null activity fails here, before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call; with the scoped provider from DaggerEditNameComponent,
    // that yields the same presenter for that component.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<EditNameActivity> create(
      MembersInjector<? super EditNameActivity> supertypeInjector,
      Provider<EditNamePresenter> mPresenterProvider) {
    return new EditNameActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
