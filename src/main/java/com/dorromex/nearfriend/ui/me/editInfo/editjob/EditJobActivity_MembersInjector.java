/*
 * Fills EditJobActivity's injected fields for Dagger. injectMembers first runs the BaseActivity
 * injector, then takes the presenter and both adapters from their providers. The constructor
 * asserts that each provider is non-null, and a null activity is rejected with
 * NullPointerException before anything is injected.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editjob;

import com.dorromex.nearfriend.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditJobActivity_MembersInjector implements MembersInjector<EditJobActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<EditJobPresenter> mPresenterProvider;
  private final Provider<EditJobAdapter> jobAdapterProvider;
  private final Provider<EditFavAdapter> favAdapterProvider;

  public EditJobActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<EditJobPresenter> mPresenterProvider,
      Provider<EditJobAdapter> jobAdapterProvider,
      Provider<EditFavAdapter> favAdapterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert jobAdapterProvider != null;
    this.jobAdapterProvider = jobAdapterProvider;
    assert favAdapterProvider != null;
    this.favAdapterProvider = favAdapterProvider;
  }

  @Override
  public void injectMembers(EditJobActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so BaseActivity's fields are in place before this class's
    // own fields are set.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    // Both adapters are injected every time, even though the activity attaches only the one for
    // its mode.
    instance.jobAdapter = jobAdapterProvider.get();
    instance.favAdapter = favAdapterProvider.get();
  }

  public static MembersInjector<EditJobActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<EditJobPresenter> mPresenterProvider,
      Provider<EditJobAdapter> jobAdapterProvider,
      Provider<EditFavAdapter> favAdapterProvider) {
    return new EditJobActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, jobAdapterProvider, favAdapterProvider);
  }
}
