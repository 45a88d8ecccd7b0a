/*
 * Fills the injected fields of an EditCountryActivity from Dagger providers. The constructor
 * stores one injector for BaseActivity's own fields and one provider per field. injectMembers runs
 * the BaseActivity injector first, then asks each provider for a value. create builds the same
 * object as the constructor.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editcountry;

import com.dorromex.nearfriend.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCountryActivity_MembersInjector implements MembersInjector<EditCountryActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<EditCountryPresenter> mPresenterProvider;
  private final Provider<EditAddressAdapter> mAdapterProvider;
  private final Provider<EditShoolAdapter> shoolAdapterProvider;

  public EditCountryActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<EditCountryPresenter> mPresenterProvider,
      Provider<EditAddressAdapter> mAdapterProvider,
      Provider<EditShoolAdapter> shoolAdapterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
    assert shoolAdapterProvider != null;
    this.shoolAdapterProvider = shoolAdapterProvider;
  }

  @Override
  public void injectMembers(EditCountryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before this class's presenter and adapters.
    supertypeInjector.injectMembers(instance);
    // Each get() supplies the value; whether that is a new or a shared instance depends on how the
    // provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
    instance.shoolAdapter = shoolAdapterProvider.get();
  }

  public static MembersInjector<EditCountryActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<EditCountryPresenter> mPresenterProvider,
      Provider<EditAddressAdapter> mAdapterProvider,
      Provider<EditShoolAdapter> shoolAdapterProvider) {
    return new EditCountryActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, mAdapterProvider, shoolAdapterProvider);
  }
}
