/*
 * Dagger factory that first resolves the Context provider, then asks ApplicationModule for the
 * NotificationManager obtained from that context.
 */
package com.dorromex.nearfriend.injector.mudules;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final ApplicationModule module;
  private final Provider<Context> mContextProvider;

  public ApplicationModule_ProvideNotificationManagerFactory(
      ApplicationModule module,
      Provider<Context> mContextProvider) {
    // Both asserts run only when assertions are enabled. Otherwise a null argument surfaces as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public NotificationManager get() {
    // The Context is fetched from its provider on every call, before the module method runs. A
    // null system service triggers the exception below.
    NotificationManager provided = module.provideNotificationManager(mContextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NotificationManager> create(
      ApplicationModule module,
      Provider<Context> mContextProvider) {
    return new ApplicationModule_ProvideNotificationManagerFactory(module, mContextProvider);
  }
}
