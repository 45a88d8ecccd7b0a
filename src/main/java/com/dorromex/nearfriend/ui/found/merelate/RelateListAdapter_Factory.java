/*
 * Builds a RelateListAdapter for Dagger by constructing it with an Activity from the provider and
 * then running member injection on it. The static create wires the injector and provider into one
 * factory.
 */
package com.dorromex.nearfriend.ui.found.merelate;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RelateListAdapter_Factory implements Factory<RelateListAdapter> {
  private final MembersInjector<RelateListAdapter> membersInjector;
  private final Provider<Activity> contextProvider;

  public RelateListAdapter_Factory(
      MembersInjector<RelateListAdapter> membersInjector, Provider<Activity> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RelateListAdapter get() {
    RelateListAdapter instance = new RelateListAdapter(contextProvider.get());
    // Member injection runs after construction, so injected fields are only set once the
    // constructor has returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RelateListAdapter> create(
      MembersInjector<RelateListAdapter> membersInjector, Provider<Activity> contextProvider) {
    return new RelateListAdapter_Factory(membersInjector, contextProvider);
  }
}
