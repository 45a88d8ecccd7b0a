/*
 * Dagger factory that builds an OkHttpHelper by passing the client from its provider into
 * ApplicationModule.provideOkHttpHelper.
 */
package com.dorromex.nearfriend.injector.mudules;

import com.dorromex.nearfriend.components.okhttp.OkHttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideOkHttpHelperFactory implements Factory<OkHttpHelper> {
  private final ApplicationModule module;
  private final Provider<OkHttpClient> mOkHttpClientProvider;

  public ApplicationModule_ProvideOkHttpHelperFactory(
      ApplicationModule module,
      Provider<OkHttpClient> mOkHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert mOkHttpClientProvider != null;
    this.mOkHttpClientProvider = mOkHttpClientProvider;
  }

  @Override
  public OkHttpHelper get() {
    // Each get() calls the module again, and provideOkHttpHelper constructs a new helper every
    // time. Sharing one helper therefore depends on how this factory is wrapped.
    OkHttpHelper provided = module.provideOkHttpHelper(mOkHttpClientProvider.get());
    // A null helper would throw here, because non-@Nullable provides methods may not return null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpHelper> create(
      ApplicationModule module,
      Provider<OkHttpClient> mOkHttpClientProvider) {
    return new ApplicationModule_ProvideOkHttpHelperFactory(module, mOkHttpClientProvider);
  }
}
