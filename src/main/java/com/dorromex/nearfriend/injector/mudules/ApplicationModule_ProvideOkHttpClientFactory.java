/*
 * Dagger factory for the unqualified OkHttpClient. It takes the client from the given provider and
 * passes it through ApplicationModule.provideOkHttpClient, which returns it unchanged.
 */
package com.dorromex.nearfriend.injector.mudules;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;
  private final Provider<OkHttpClient> mOkHttpClientProvider;

  public ApplicationModule_ProvideOkHttpClientFactory(
      ApplicationModule module,
      Provider<OkHttpClient> mOkHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert mOkHttpClientProvider != null;
    this.mOkHttpClientProvider = mOkHttpClientProvider;
  }

  @Override
  public OkHttpClient get() {
    // Caches nothing itself; two get() calls return the same client only if the provider does.
    OkHttpClient provided = module.provideOkHttpClient(mOkHttpClientProvider.get());
    // Null is rejected because the provides method carries no @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(
      ApplicationModule module,
      Provider<OkHttpClient> mOkHttpClientProvider) {
    return new ApplicationModule_ProvideOkHttpClientFactory(module, mOkHttpClientProvider);
  }
}
