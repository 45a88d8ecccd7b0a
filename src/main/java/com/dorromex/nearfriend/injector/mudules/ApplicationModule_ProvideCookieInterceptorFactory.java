/*
 * Creates a CookieInterceptor by passing a UserStorage, taken from its provider, to
 * ApplicationModule.provideCookieInterceptor. Construction stores only the module and the storage
 * provider. Every get call fetches storage anew and rebuilds through the module, rejecting a null
 * result.
 */
package com.dorromex.nearfriend.injector.mudules;

import com.dorromex.nearfriend.components.okhttp.CookieInterceptor;
import com.dorromex.nearfriend.components.storage.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCookieInterceptorFactory implements Factory<CookieInterceptor> {
  private final ApplicationModule module;
  private final Provider<UserStorage> mUserStorageProvider;

  public ApplicationModule_ProvideCookieInterceptorFactory(
      ApplicationModule module,
      Provider<UserStorage> mUserStorageProvider) {
    assert module != null;
    this.module = module;
    // Like the other asserts here, this check runs only with assertions enabled, so a null
    // provider otherwise surfaces in get.
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public CookieInterceptor get() {
    // UserStorage is requested lazily, here, so building this factory does not require storage to
    // be available yet.
    CookieInterceptor provided = module.provideCookieInterceptor(mUserStorageProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CookieInterceptor> create(
      ApplicationModule module,
      Provider<UserStorage> mUserStorageProvider) {
    return new ApplicationModule_ProvideCookieInterceptorFactory(module, mUserStorageProvider);
  }
}
