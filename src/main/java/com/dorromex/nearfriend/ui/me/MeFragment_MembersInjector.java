/*
 * Fills the injected fields of MeFragment. It runs the supertype injector, then sets the hosting
 * Activity and the MePresenter from their providers. create is the factory the component uses.
 */
package com.dorromex.nearfriend.ui.me;

import android.app.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
  private final MembersInjector<? super MeFragment> supertypeInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<MePresenter> mePresenterProvider;

  public MeFragment_MembersInjector(
      MembersInjector<? super MeFragment> supertypeInjector,
      Provider<Activity> activityProvider,
      Provider<MePresenter> mePresenterProvider) {
    // These asserts are checked only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert mePresenterProvider != null;
    this.mePresenterProvider = mePresenterProvider;
  }

  @Override
  public void injectMembers(MeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, then activity, then mePresenter. Each call pulls fresh from the
    // providers, which decide whether instances are shared.
    supertypeInjector.injectMembers(instance);
    instance.activity = activityProvider.get();
    instance.mePresenter = mePresenterProvider.get();
  }

  public static MembersInjector<MeFragment> create(
      MembersInjector<? super MeFragment> supertypeInjector,
      Provider<Activity> activityProvider,
      Provider<MePresenter> mePresenterProvider) {
    return new MeFragment_MembersInjector(supertypeInjector, activityProvider, mePresenterProvider);
  }
}
