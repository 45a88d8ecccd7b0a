/*
 * Injects EditCanChooseActivity by running the supertype injector and then assigning mPresenter
 * from its provider. A null instance is rejected before either step.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editchoose;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills EditCanChooseActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class EditCanChooseActivity_MembersInjector implements MembersInjector<EditCanChooseActivity> {
  private final MembersInjector<? super EditCanChooseActivity> supertypeInjector;
  private final Provider<EditCanChoosePresenter> mPresenterProvider;

  public EditCanChooseActivity_MembersInjector(
      MembersInjector<? super EditCanChooseActivity> supertypeInjector,
      Provider<EditCanChoosePresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument fails on the
    // first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(EditCanChooseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs first, so BaseActivity's fields are in place before mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    // The component passes a scoped provider, so two injectMembers calls through one component
    // assign the same presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<EditCanChooseActivity> create(
      MembersInjector<? super EditCanChooseActivity> supertypeInjector,
      Provider<EditCanChoosePresenter> mPresenterProvider) {
    return new EditCanChooseActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
