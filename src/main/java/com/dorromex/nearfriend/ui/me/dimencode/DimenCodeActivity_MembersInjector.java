/*
 * Injects DimenCodeActivity in two steps: it runs the supertype injector for inherited fields,
 * then takes a presenter from the provider it was given. Whether the presenter is shared therefore
 * depends on that provider's scoping.
 */
package com.dorromex.nearfriend.ui.me.dimencode;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills DimenCodeActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class DimenCodeActivity_MembersInjector implements MembersInjector<DimenCodeActivity> {
  /**
   * Covers fields declared above DimenCodeActivity; the component passes the BaseActivity injector
   * here.
   */
  private final MembersInjector<? super DimenCodeActivity> supertypeInjector;
  private final Provider<DimenCodePresenter> mPresenterProvider;

  public DimenCodeActivity_MembersInjector(
      MembersInjector<? super DimenCodeActivity> supertypeInjector,
      Provider<DimenCodePresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument surfaces at
    // the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(DimenCodeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned after the supertype fields. Because the component passes a scoped provider,
    // repeated calls through one component yield the same presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<DimenCodeActivity> create(
      MembersInjector<? super DimenCodeActivity> supertypeInjector,
      Provider<DimenCodePresenter> mPresenterProvider) {
    return new DimenCodeActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
