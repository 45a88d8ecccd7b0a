/*
 * Builds LanguagSwitchingAdapter instances for Dagger. get takes an Activity from the provider,
 * passes it to the constructor, and then runs the members injector on the new instance before
 * returning it, so constructor arguments are always in place before member injection. create is
 * the static entry point that wraps both providers in a new factory.
 */
package com.dorromex.nearfriend.ui.me.setting.languagechange;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguagSwitchingAdapter_Factory implements Factory<LanguagSwitchingAdapter> {
  private final MembersInjector<LanguagSwitchingAdapter> membersInjector;
  private final Provider<Activity> mActivityProvider;

  public LanguagSwitchingAdapter_Factory(
      MembersInjector<LanguagSwitchingAdapter> membersInjector,
      Provider<Activity> mActivityProvider) {
    // These assertions only run when Java assertions are enabled. Otherwise a null provider is
    // stored here and only shows up when get is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mActivityProvider != null;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public LanguagSwitchingAdapter get() {
    LanguagSwitchingAdapter instance =
        new LanguagSwitchingAdapter(
            mActivityProvider.get()
            );
    // Injecting members after construction means no injected field is usable inside the
    // constructor itself.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LanguagSwitchingAdapter> create(
      MembersInjector<LanguagSwitchingAdapter> membersInjector,
      Provider<Activity> mActivityProvider) {
    return new LanguagSwitchingAdapter_Factory(membersInjector, mActivityProvider);
  }
}
