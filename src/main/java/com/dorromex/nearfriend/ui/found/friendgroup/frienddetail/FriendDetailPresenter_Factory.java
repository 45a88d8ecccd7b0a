/*
 * Creates FriendDetailPresenter for injection: each get call pulls a Context and a MeApi from
 * their providers and builds a new presenter from them, and create wraps the two providers in a
 * new factory.
 */
package com.dorromex.nearfriend.ui.found.friendgroup.frienddetail;

import android.content.Context;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendDetailPresenter_Factory implements Factory<FriendDetailPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<MeApi> loginApiProvider;

  public FriendDetailPresenter_Factory(Provider<Context> contextProvider, Provider<MeApi> loginApiProvider) {  
    // These null checks run only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public FriendDetailPresenter get() {  
    return new FriendDetailPresenter(contextProvider.get(), loginApiProvider.get());
  }

  public static Factory<FriendDetailPresenter> create(Provider<Context> contextProvider, Provider<MeApi> loginApiProvider) {  
    return new FriendDetailPresenter_Factory(contextProvider, loginApiProvider);
  }
}
