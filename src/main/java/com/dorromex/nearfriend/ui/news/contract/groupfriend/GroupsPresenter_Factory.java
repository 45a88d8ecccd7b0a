/*
 * A Dagger factory that builds a new GroupsPresenter on every get call, passing the MeApi
 * currently supplied by the provider; create just wraps that provider in a factory.
 */
package com.dorromex.nearfriend.ui.news.contract.groupfriend;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupsPresenter_Factory implements Factory<GroupsPresenter> {
  private final Provider<MeApi> apiProvider;

  public GroupsPresenter_Factory(Provider<MeApi> apiProvider) {  
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public GroupsPresenter get() {  
    return new GroupsPresenter(apiProvider.get());
  }

  public static Factory<GroupsPresenter> create(Provider<MeApi> apiProvider) {  
    return new GroupsPresenter_Factory(apiProvider);
  }
}
