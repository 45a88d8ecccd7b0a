/*
 * Supplies an OkHttpClient by taking a CookieInterceptor from its provider and passing it to
 * ApplicationModule.provideApiOkHttpClient. Only the module and the interceptor provider are
 * stored. Each get goes back to both, and a null result is turned into a NullPointerException
 * instead of being returned.
 */
package com.dorromex.nearfriend.injector.mudules;

import com.dorromex.nearfriend.components.okhttp.CookieInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideApiOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;
  private final Provider<CookieInterceptor> mCookieInterceptorProvider;

  public ApplicationModule_ProvideApiOkHttpClientFactory(
      ApplicationModule module,
      Provider<CookieInterceptor> mCookieInterceptorProvider) {
    // These asserts guard against null only when assertions are enabled; otherwise the failure is
    // deferred to get.
    assert module != null;
    this.module = module;
    assert mCookieInterceptorProvider != null;
    this.mCookieInterceptorProvider = mCookieInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is fetched inside get rather than at construction, so its provider is not
    // touched until a client is first requested.
    OkHttpClient provided = module.provideApiOkHttpClient(mCookieInterceptorProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(
      ApplicationModule module,
      Provider<CookieInterceptor> mCookieInterceptorProvider) {
    return new ApplicationModule_ProvideApiOkHttpClientFactory(module, mCookieInterceptorProvider);
  }
}
