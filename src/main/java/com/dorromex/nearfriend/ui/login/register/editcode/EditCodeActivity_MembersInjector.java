/*
 * Fills EditCodeActivity's injected fields: injectMembers first lets the BaseActivity injector set
 * the inherited fields, then assigns a presenter obtained from the provider.
 */
package com.dorromex.nearfriend.ui.login.register.editcode;

import com.dorromex.nearfriend.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCodeActivity_MembersInjector implements MembersInjector<EditCodeActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<EditCodePresenter> editCodePresenterProvider;

  public EditCodeActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<EditCodePresenter> editCodePresenterProvider) {  
    // The asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert editCodePresenterProvider != null;
    this.editCodePresenterProvider = editCodePresenterProvider;
  }

  @Override
  public void injectMembers(EditCodeActivity instance) {  
    // A null activity is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again, so whether the presenter is shared depends on how
    // the provider is built.
    instance.editCodePresenter = editCodePresenterProvider.get();
  }

  public static MembersInjector<EditCodeActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<EditCodePresenter> editCodePresenterProvider) {  
    return new EditCodeActivity_MembersInjector(supertypeInjector, editCodePresenterProvider);
  }
}
