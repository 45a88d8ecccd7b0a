/*
 * Fills RelateListActivity's injected fields: injectMembers rejects a null instance, lets the
 * BaseActivity injector fill the inherited fields first, then sets mPresenter and mAdapter from
 * their providers, and create builds the injector from those three collaborators.
 */
package com.dorromex.nearfriend.ui.found.merelate;

import com.dorromex.nearfriend.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelateListActivity_MembersInjector
    implements MembersInjector<RelateListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<RelateListPresenter> mPresenterProvider;

  private final Provider<RelateListAdapter> mAdapterProvider;

  public RelateListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RelateListPresenter> mPresenterProvider,
      Provider<RelateListAdapter> mAdapterProvider) {
    // Null collaborators are caught here only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public void injectMembers(RelateListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Running the supertype injector first fills the inherited fields before this class's own.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
  }

  public static MembersInjector<RelateListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RelateListPresenter> mPresenterProvider,
      Provider<RelateListAdapter> mAdapterProvider) {
    return new RelateListActivity_MembersInjector(supertypeInjector, mPresenterProvider, mAdapterProvider);
  }
}
