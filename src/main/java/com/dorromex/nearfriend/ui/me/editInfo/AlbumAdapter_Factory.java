/*
 * Builds AlbumAdapter for Dagger in two steps: it constructs the adapter with a Context from the
 * provider, then passes the instance to the MembersInjector so its injected members are filled.
 * Members set by injection are therefore still unset while the constructor runs.
 */
package com.dorromex.nearfriend.ui.me.editInfo;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumAdapter_Factory implements Factory<AlbumAdapter> {
  private final MembersInjector<AlbumAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public AlbumAdapter_Factory(MembersInjector<AlbumAdapter> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlbumAdapter get() {  
    AlbumAdapter instance = new AlbumAdapter(contextProvider.get());
    // Injection must follow construction, since it needs the finished instance; any members it
    // sets become usable only after this call.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that pairs a given injector and context provider in a new factory.
   */
  public static Factory<AlbumAdapter> create(MembersInjector<AlbumAdapter> membersInjector, Provider<Context> contextProvider) {  
    return new AlbumAdapter_Factory(membersInjector, contextProvider);
  }
}
