/*
 * Sets an EditGroupNameActivity's injected fields by chaining a supertype injector with a
 * presenter provider. DaggerEditGroupNameComponent creates it through create and calls
 * injectMembers from its inject method.
 */
package com.dorromex.nearfriend.ui.news.chatgroup.editgroupinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills EditGroupNameActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class EditGroupNameActivity_MembersInjector implements MembersInjector<EditGroupNameActivity> {
  private final MembersInjector<? super EditGroupNameActivity> supertypeInjector;
  private final Provider<EditGroupNamePresenter> mPresenterProvider;

  public EditGroupNameActivity_MembersInjector(
      MembersInjector<? super EditGroupNameActivity> supertypeInjector,
      Provider<EditGroupNamePresenter> mPresenterProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null argument is stored
    // and fails later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(EditGroupNameActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before mPresenter is set, so the inherited fields are ready first. What they are is
    // decided by the supertype injector.
    supertypeInjector.injectMembers(instance);
    // A direct field write, so mPresenter must not be private. With the scoped provider, the same
    // presenter comes back on each call.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<EditGroupNameActivity> create(
      MembersInjector<? super EditGroupNameActivity> supertypeInjector,
      Provider<EditGroupNamePresenter> mPresenterProvider) {
    return new EditGroupNameActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
