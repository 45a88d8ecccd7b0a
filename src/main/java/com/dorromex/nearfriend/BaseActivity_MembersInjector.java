/*
 * Members injector for BaseActivity: it runs the supertype's injector first, then sets mHomeApi
 * from its provider. The constructor asserts that both dependencies are non-null, and injecting
 * into null throws a NullPointerException before any field is touched.
 */
package com.dorromex.nearfriend;

import com.dorromex.nearfriend.api.home.HomeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final MembersInjector<? super BaseActivity> supertypeInjector;
  private final Provider<HomeApi> mHomeApiProvider;

  public BaseActivity_MembersInjector(
      MembersInjector<? super BaseActivity> supertypeInjector,
      Provider<HomeApi> mHomeApiProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mHomeApiProvider != null;
    this.mHomeApiProvider = mHomeApiProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected first, so this class's own field is set last.
    supertypeInjector.injectMembers(instance);
    instance.mHomeApi = mHomeApiProvider.get();
  }

  public static MembersInjector<BaseActivity> create(
      MembersInjector<? super BaseActivity> supertypeInjector,
      Provider<HomeApi> mHomeApiProvider) {
    return new BaseActivity_MembersInjector(supertypeInjector, mHomeApiProvider);
  }
}
