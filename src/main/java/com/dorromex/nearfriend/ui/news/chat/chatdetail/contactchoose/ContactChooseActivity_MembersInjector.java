/*
 * Fills a ContactChooseActivity's injectable fields, first through the injector for its
 * BaseActivity supertype and then with its presenter and contact adapter. The static create method
 * builds the injector from three providers, and injectMembers applies them to one instance. The
 * asserts in the constructor only check the arguments when the JVM runs with assertions enabled.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.contactchoose;

import com.dorromex.nearfriend.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactChooseActivity_MembersInjector
    implements MembersInjector<ContactChooseActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ContactChoosePresenter> mPresenterProvider;
  private final Provider<ContactChooseAdapter> lnContactsAdapterProvider;

  public ContactChooseActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ContactChoosePresenter> mPresenterProvider,
      Provider<ContactChooseAdapter> lnContactsAdapterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert lnContactsAdapterProvider != null;
    this.lnContactsAdapterProvider = lnContactsAdapterProvider;
  }

  @Override
  public void injectMembers(ContactChooseActivity instance) {
    if (instance == null) {
      // A null activity fails fast here, before any provider is queried.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are set before the subclass fields, so BaseActivity's dependencies are in
    // place first.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so whether the activity gets a shared or a new presenter
    // depends on that provider's scope.
    instance.mPresenter = mPresenterProvider.get();
    instance.lnContactsAdapter = lnContactsAdapterProvider.get();
  }

  public static MembersInjector<ContactChooseActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ContactChoosePresenter> mPresenterProvider,
      Provider<ContactChooseAdapter> lnContactsAdapterProvider) {
    return new ContactChooseActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, lnContactsAdapterProvider);
  }
}
