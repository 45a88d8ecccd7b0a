/*
 * Dagger members injector that fills an EditSignActivity after it is constructed. It first runs
 * the supertype injector for the inherited fields, then writes the presenter provider's value
 * straight into the package-visible mPresenter field. Instances come from create, and
 * injectMembers is called with the activity to fill.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editsign;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills EditSignActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class EditSignActivity_MembersInjector implements MembersInjector<EditSignActivity> {
  private final MembersInjector<? super EditSignActivity> supertypeInjector;
  private final Provider<EditSignPresenter> mPresenterProvider;

  public EditSignActivity_MembersInjector(
      MembersInjector<? super EditSignActivity> supertypeInjector,
      Provider<EditSignPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(EditSignActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before mPresenter, so whatever the parent injector sets is
    // already in place when the subclass field is assigned; a null activity is rejected before
    // either step runs.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<EditSignActivity> create(
      MembersInjector<? super EditSignActivity> supertypeInjector,
      Provider<EditSignPresenter> mPresenterProvider) {
    return new EditSignActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
