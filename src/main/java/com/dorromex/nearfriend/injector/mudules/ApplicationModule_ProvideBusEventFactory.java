/*
 * Dagger factory that gets a Bus from ApplicationModule and rejects null.
 */
package com.dorromex.nearfriend.injector.mudules;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideBusEventFactory implements Factory<Bus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBusEventFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Bus get() {
    // provideBusEvent creates a new Bus each time, so calling get() twice on this factory yields
    // two separate buses.
    Bus provided = module.provideBusEvent();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Bus> create(ApplicationModule module) {
    return new ApplicationModule_ProvideBusEventFactory(module);
  }
}
