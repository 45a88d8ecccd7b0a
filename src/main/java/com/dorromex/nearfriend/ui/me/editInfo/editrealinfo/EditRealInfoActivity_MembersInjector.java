/*
 * Sets EditRealInfoActivity's injected fields, holding a supertype injector for BaseActivity and a
 * provider for the presenter. Each injectMembers call fills the inherited members before
 * mPresenter, so nothing set by the supertype injector can overwrite the presenter.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editrealinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills EditRealInfoActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class EditRealInfoActivity_MembersInjector implements MembersInjector<EditRealInfoActivity> {
  private final MembersInjector<? super EditRealInfoActivity> supertypeInjector;
  private final Provider<EditRealInfoPresenter> mPresenterProvider;

  public EditRealInfoActivity_MembersInjector(
      MembersInjector<? super EditRealInfoActivity> supertypeInjector,
      Provider<EditRealInfoPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled; a null argument otherwise goes unnoticed until
    // injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(EditRealInfoActivity instance) {
    // Rejects a null activity before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Taken from the scoped provider that DaggerEditRealInfoComponent passes in, so each activity
    // injected by one component gets the same presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<EditRealInfoActivity> create(
      MembersInjector<? super EditRealInfoActivity> supertypeInjector,
      Provider<EditRealInfoPresenter> mPresenterProvider) {
    return new EditRealInfoActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
