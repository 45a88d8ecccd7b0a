/*
 * Fills BannerView's injected mHomeApi field. injectMembers runs the FrameLayout supertype
 * injector first and then assigns a HomeApi taken from the provider.
 */
package com.dorromex.nearfriend.commonviews;

import android.widget.FrameLayout;

import com.dorromex.nearfriend.api.home.HomeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BannerView_MembersInjector implements MembersInjector<BannerView> {
  private final MembersInjector<FrameLayout> supertypeInjector;
  private final Provider<HomeApi> mHomeApiProvider;

  public BannerView_MembersInjector(
      MembersInjector<FrameLayout> supertypeInjector,
      Provider<HomeApi> mHomeApiProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null argument is stored
    // and fails on first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mHomeApiProvider != null;
    this.mHomeApiProvider = mHomeApiProvider;
  }

  @Override
  public void injectMembers(BannerView instance) {
    // A null instance fails at once with a message, before any injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called on every injection, so whether BannerViews share one HomeApi depends on how
    // the provider is bound.
    instance.mHomeApi = mHomeApiProvider.get();
  }

  public static MembersInjector<BannerView> create(
      MembersInjector<FrameLayout> supertypeInjector,
      Provider<HomeApi> mHomeApiProvider) {
    return new BannerView_MembersInjector(supertypeInjector, mHomeApiProvider);
  }
}
