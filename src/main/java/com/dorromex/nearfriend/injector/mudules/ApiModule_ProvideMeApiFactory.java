/*
 * Hands out a MeApi made by ApiModule.provideMeApi from a RequestHelper and an OkHttpClient. Both
 * are pulled from their providers only when get is called, not when the factory is built. Each get
 * repeats the provider calls and the module call, because no instance is kept here.
 */
package com.dorromex.nearfriend.injector.mudules;

import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.components.retrofit.RequestHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideMeApiFactory implements Factory<MeApi> {
  private final ApiModule module;
  private final Provider<RequestHelper> requestHelperProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideMeApiFactory(
      ApiModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // These asserts apply only with assertions enabled; without them, null references pass through
    // unchecked until get dereferences them.
    assert module != null;
    this.module = module;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public MeApi get() {
    MeApi provided = module.provideMeApi(requestHelperProvider.get(), okHttpClientProvider.get());
    if (provided == null) {
      // A null from provideMeApi is rejected rather than returned, so callers of get never receive
      // null.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MeApi> create(
      ApiModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideMeApiFactory(module, requestHelperProvider, okHttpClientProvider);
  }
}
