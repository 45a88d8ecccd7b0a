/*
 * Dagger factory for DynamicImgAdapter. get() takes a Context from the provider and passes it to
 * the constructor. It then runs the members injector on the new instance before returning it.
 * create only wraps the two inputs in a new factory.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicImgAdapter_Factory implements Factory<DynamicImgAdapter> {
  private final MembersInjector<DynamicImgAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public DynamicImgAdapter_Factory(
      MembersInjector<DynamicImgAdapter> membersInjector, Provider<Context> contextProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null input fails
    // later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicImgAdapter get() {
    DynamicImgAdapter instance = new DynamicImgAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DynamicImgAdapter> create(
      MembersInjector<DynamicImgAdapter> membersInjector, Provider<Context> contextProvider) {
    return new DynamicImgAdapter_Factory(membersInjector, contextProvider);
  }
}
