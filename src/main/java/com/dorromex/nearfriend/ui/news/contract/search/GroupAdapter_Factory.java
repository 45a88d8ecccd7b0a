/*
 * A Dagger factory that builds a GroupAdapter from the Context supplied by the provider, then runs
 * the members injector on the new instance. Any injected fields or methods are therefore filled
 * after the constructor, not before it. create wraps both dependencies into a factory without
 * building anything.
 */
package com.dorromex.nearfriend.ui.news.contract.search;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupAdapter_Factory implements Factory<GroupAdapter> {
  private final MembersInjector<GroupAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public GroupAdapter_Factory(
      MembersInjector<GroupAdapter> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GroupAdapter get() {  
    GroupAdapter instance = new GroupAdapter(contextProvider.get());
    // Member injection must follow construction, because it needs an existing instance to write
    // into.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GroupAdapter> create(MembersInjector<GroupAdapter> membersInjector, Provider<Context> contextProvider) {  
    return new GroupAdapter_Factory(membersInjector, contextProvider);
  }
}
