/*
 * Dagger factory that returns the Service from ServiceModule.provideContext on every get(),
 * caching nothing.
 */
package com.dorromex.nearfriend.injector.mudules;

import android.app.Service;

import dagger.internal.Factory;

public final class ServiceModule_ProvideContextFactory implements Factory<Service> {
  private final ServiceModule module;

  public ServiceModule_ProvideContextFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Service get() {
    Service provided = module.provideContext();
    // Null is refused with NullPointerException because the provides method is not marked
    // @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Service> create(ServiceModule module) {
    return new ServiceModule_ProvideContextFactory(module);
  }
}
