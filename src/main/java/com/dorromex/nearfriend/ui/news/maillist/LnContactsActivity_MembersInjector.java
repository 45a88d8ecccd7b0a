/*
 * Dagger members injector for LnContactsActivity. It first runs the BaseActivity injector, then
 * fills mPresenter and mContactAdapter from their providers. create() wraps the three
 * collaborators. Whether repeated injections get the same presenter or adapter instance depends on
 * how those providers are scoped, not on this class.
 */
package com.dorromex.nearfriend.ui.news.maillist;

import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.ui.news.contract.search.PhoneContactAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LnContactsActivity_MembersInjector implements MembersInjector<LnContactsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<LnContactsPresenter> mPresenterProvider;

  private final Provider<PhoneContactAdapter> mContactAdapterProvider;

  public LnContactsActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<LnContactsPresenter> mPresenterProvider,
      Provider<PhoneContactAdapter> mContactAdapterProvider) {
    // Checked only when assertions are enabled at runtime.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mContactAdapterProvider != null;
    this.mContactAdapterProvider = mContactAdapterProvider;
  }

  @Override
  public void injectMembers(LnContactsActivity instance) {
    // Unlike the asserts, this check always runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mContactAdapter = mContactAdapterProvider.get();
  }

  public static MembersInjector<LnContactsActivity> create(MembersInjector<BaseActivity> supertypeInjector,
      Provider<LnContactsPresenter> mPresenterProvider,
      Provider<PhoneContactAdapter> mContactAdapterProvider) {
    return new LnContactsActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, mContactAdapterProvider);
  }
}
