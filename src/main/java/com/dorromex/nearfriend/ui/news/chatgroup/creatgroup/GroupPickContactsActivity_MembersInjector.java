/*
 * Fills the injectable fields of GroupPickContactsActivity. It first runs the BaseActivity
 * injector, then sets chooseAdapter and mPresenter from their providers, so superclass fields are
 * ready before the subclass fields are assigned.
 */
package com.dorromex.nearfriend.ui.news.chatgroup.creatgroup;

import com.dorromex.nearfriend.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupPickContactsActivity_MembersInjector implements MembersInjector<GroupPickContactsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<ChooseAdapter> chooseAdapterProvider;

  private final Provider<GroupPickContactPresenter> mPresenterProvider;

  public GroupPickContactsActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ChooseAdapter> chooseAdapterProvider,
      Provider<GroupPickContactPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert chooseAdapterProvider != null;
    this.chooseAdapterProvider = chooseAdapterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(GroupPickContactsActivity instance) {
    // A null activity fails at once with a NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injectMembers call asks the providers again, so injecting twice may replace the adapter
    // and presenter.
    instance.chooseAdapter = chooseAdapterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<GroupPickContactsActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ChooseAdapter> chooseAdapterProvider,
      Provider<GroupPickContactPresenter> mPresenterProvider) {
    return new GroupPickContactsActivity_MembersInjector(
        supertypeInjector, chooseAdapterProvider, mPresenterProvider);
  }
}
