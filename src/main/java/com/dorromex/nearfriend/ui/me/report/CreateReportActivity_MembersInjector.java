/*
 * Injects a CreateReportActivity by delegating to the supertype injector and then storing one
 * presenter from mPresenterProvider into the activity's mPresenter field.
 */
package com.dorromex.nearfriend.ui.me.report;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CreateReportActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class CreateReportActivity_MembersInjector implements MembersInjector<CreateReportActivity> {
  private final MembersInjector<? super CreateReportActivity> supertypeInjector;
  private final Provider<CreateReportPresenter> mPresenterProvider;

  public CreateReportActivity_MembersInjector(
      MembersInjector<? super CreateReportActivity> supertypeInjector,
      Provider<CreateReportPresenter> mPresenterProvider) {
    // Checked only with assertions enabled; with them off a null is stored and surfaces as a
    // NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CreateReportActivity instance) {
    // Rejects a null activity before either injector step runs, so nothing is half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // One get() per injection; the provider passed to create decides whether the presenter is new
    // or shared.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CreateReportActivity> create(
      MembersInjector<? super CreateReportActivity> supertypeInjector,
      Provider<CreateReportPresenter> mPresenterProvider) {
    return new CreateReportActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
