/*
 * Sets an ExitGroupActivity's injected fields by combining a supertype injector with a presenter
 * provider. DaggerExitGroupComponent builds it through create and calls injectMembers from inject.
 */
package com.dorromex.nearfriend.ui.news.chatgroup.editgroupinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ExitGroupActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class ExitGroupActivity_MembersInjector implements MembersInjector<ExitGroupActivity> {
  private final MembersInjector<? super ExitGroupActivity> supertypeInjector;
  private final Provider<ExitGroupPresenter> mPresenterProvider;

  public ExitGroupActivity_MembersInjector(
      MembersInjector<? super ExitGroupActivity> supertypeInjector,
      Provider<ExitGroupPresenter> mPresenterProvider) {
    // Checked only when Java assertions are on. With them off, a null argument fails only when
    // injectMembers runs.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ExitGroupActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so BaseActivity's fields are set before the activity's
    // own.
    supertypeInjector.injectMembers(instance);
    // Written straight into the field, so mPresenter needs at least package visibility. A scoped
    // provider returns the same presenter each time.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ExitGroupActivity> create(
      MembersInjector<? super ExitGroupActivity> supertypeInjector,
      Provider<ExitGroupPresenter> mPresenterProvider) {
    return new ExitGroupActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
