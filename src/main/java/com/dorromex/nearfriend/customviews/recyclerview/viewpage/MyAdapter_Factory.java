/*
 * Builds MyAdapter instances for Dagger. get() takes an Activity from the provider and passes it
 * to the MyAdapter constructor, then runs the members injector on the new object, so field
 * injection always happens after construction. create() is a static shortcut to the constructor.
 */
package com.dorromex.nearfriend.customviews.recyclerview.viewpage;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAdapter_Factory implements Factory<MyAdapter> {
  private final MembersInjector<MyAdapter> membersInjector;
  private final Provider<Activity> mActivityProvider;

  public MyAdapter_Factory(MembersInjector<MyAdapter> membersInjector, Provider<Activity> mActivityProvider) {  
    // These asserts check for null only when Java assertions are enabled; otherwise a null
    // argument is stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mActivityProvider != null;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public MyAdapter get() {  
    MyAdapter instance = new MyAdapter(mActivityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyAdapter> create(MembersInjector<MyAdapter> membersInjector, Provider<Activity> mActivityProvider) {  
    return new MyAdapter_Factory(membersInjector, mActivityProvider);
  }
}
