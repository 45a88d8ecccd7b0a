/*
 * Builds MsgBoradAdaper objects for Dagger: get() constructs a new adapter with the Activity from
 * the provider, then runs the members injector on it before returning it. create is the static
 * entry point that pairs the injector with the provider.
 */
package com.dorromex.nearfriend.ui.me.msgboard;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgBoradAdaper_Factory implements Factory<MsgBoradAdaper> {
  private final MembersInjector<MsgBoradAdaper> membersInjector;
  private final Provider<Activity> contextProvider;

  public MsgBoradAdaper_Factory(MembersInjector<MsgBoradAdaper> membersInjector,
      Provider<Activity> contextProvider) {
    // These checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MsgBoradAdaper get() {
    MsgBoradAdaper instance = new MsgBoradAdaper(contextProvider.get());
    // Injection runs after construction, so the constructor cannot rely on injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MsgBoradAdaper> create(MembersInjector<MsgBoradAdaper> membersInjector,
      Provider<Activity> contextProvider) {
    return new MsgBoradAdaper_Factory(membersInjector, contextProvider);
  }
}
