/*
 * A Dagger factory that constructs a PhoneContactAdapter from the Activity supplied by the
 * provider, then applies the members injector to the new instance. Any field or method injection
 * therefore runs after the constructor, on the finished object. create simply wraps both
 * dependencies into a factory, and each get call returns a separate adapter.
 */
package com.dorromex.nearfriend.ui.news.contract.search;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneContactAdapter_Factory implements Factory<PhoneContactAdapter> {
  private final MembersInjector<PhoneContactAdapter> membersInjector;
  private final Provider<Activity> contextProvider;

  public PhoneContactAdapter_Factory(
      MembersInjector<PhoneContactAdapter> membersInjector, Provider<Activity> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhoneContactAdapter get() {  
    PhoneContactAdapter instance = new PhoneContactAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PhoneContactAdapter> create(MembersInjector<PhoneContactAdapter> membersInjector, Provider<Activity> contextProvider) {  
    return new PhoneContactAdapter_Factory(membersInjector, contextProvider);
  }
}
