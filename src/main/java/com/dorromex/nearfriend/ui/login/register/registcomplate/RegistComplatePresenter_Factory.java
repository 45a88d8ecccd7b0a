/*
 * Dagger factory that builds a new RegistComplatePresenter on each get(), taking the Context from
 * the supplied provider. The component decides per-activity scoping; the factory itself does not
 * cache.
 */
package com.dorromex.nearfriend.ui.login.register.registcomplate;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistComplatePresenter_Factory implements Factory<RegistComplatePresenter> {
  private final Provider<Context> contextProvider;

  public RegistComplatePresenter_Factory(Provider<Context> contextProvider) {  
    // This check runs only when JVM assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RegistComplatePresenter get() {  
    return new RegistComplatePresenter(contextProvider.get());
  }

  public static Factory<RegistComplatePresenter> create(Provider<Context> contextProvider) {  
    return new RegistComplatePresenter_Factory(contextProvider);
  }
}
