/*
 * Holds the supertype injector and a presenter provider; each injectMembers call asks that
 * provider again, so the presenter's lifetime is set by the provider it is given.
 */
package com.dorromex.nearfriend.ui.found.diary;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CreateDiaryActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class CreateDiaryActivity_MembersInjector implements MembersInjector<CreateDiaryActivity> {
  private final MembersInjector<? super CreateDiaryActivity> supertypeInjector;
  private final Provider<CreateDiaryPresenter> mPresenterProvider;

  public CreateDiaryActivity_MembersInjector(
      MembersInjector<? super CreateDiaryActivity> supertypeInjector,
      Provider<CreateDiaryPresenter> mPresenterProvider) {
    // These checks run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CreateDiaryActivity instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // DaggerCreateDiaryComponent passes a scoped provider, so repeated injections from one
    // component get the same presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CreateDiaryActivity> create(
      MembersInjector<? super CreateDiaryActivity> supertypeInjector,
      Provider<CreateDiaryPresenter> mPresenterProvider) {
    return new CreateDiaryActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
