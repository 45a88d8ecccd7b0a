/*
 * Wraps a supertype injector and a presenter provider. injectMembers checks the instance,
 * delegates, and then assigns the presenter; create is a static shortcut for the constructor.
 */
package com.dorromex.nearfriend.ui.me.editInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills EditInfoActivity's injected fields: BaseActivity's members first, then presenter.
 */
public final class EditInfoActivity_MembersInjector implements MembersInjector<EditInfoActivity> {
  private final MembersInjector<? super EditInfoActivity> supertypeInjector;
  private final Provider<EditInfoPresenter> presenterProvider;

  public EditInfoActivity_MembersInjector(
      MembersInjector<? super EditInfoActivity> supertypeInjector,
      Provider<EditInfoPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled. Without them, a null argument fails at
    // the first injectMembers call instead.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EditInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The component passes an unscoped provider, so each call here sets a newly built presenter.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<EditInfoActivity> create(
      MembersInjector<? super EditInfoActivity> supertypeInjector,
      Provider<EditInfoPresenter> presenterProvider) {
    return new EditInfoActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
