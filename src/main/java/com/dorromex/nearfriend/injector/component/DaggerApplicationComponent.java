/*
 * Implementation of ApplicationComponent. The Builder collects the two modules, then initialize
 * creates one provider per binding, and each provider is wrapped by ScopedProvider so it builds
 * its value once and caches it. Getters and inject methods only read from these providers, so
 * nothing is constructed until the first get, which then builds the whole dependency chain. Since
 * all consumers go through one component instance, they share the same context, bus, storage, HTTP
 * clients and API objects.
 */
package com.dorromex.nearfriend.injector.component;

import android.app.NotificationManager;
import android.content.Context;

import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.BaseActivity_MembersInjector;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.MyApplication_MembersInjector;
import com.dorromex.nearfriend.api.home.HomeApi;
import com.dorromex.nearfriend.api.login.LoginApi;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.api.visit.LocationApi;
import com.dorromex.nearfriend.commonviews.BannerView;
import com.dorromex.nearfriend.commonviews.BannerView_MembersInjector;
import com.dorromex.nearfriend.components.okhttp.CookieInterceptor;
import com.dorromex.nearfriend.components.okhttp.OkHttpHelper;
import com.dorromex.nearfriend.components.retrofit.RequestHelper;
import com.dorromex.nearfriend.components.storage.UserStorage;
import com.dorromex.nearfriend.injector.mudules.ApiModule;
import com.dorromex.nearfriend.injector.mudules.ApiModule_ProvideHomeApiFactory;
import com.dorromex.nearfriend.injector.mudules.ApiModule_ProvideLoginApiFactory;
import com.dorromex.nearfriend.injector.mudules.ApiModule_ProvideMeApiFactory;
import com.dorromex.nearfriend.injector.mudules.ApiModule_ProvideVisitApiFactory;
import com.dorromex.nearfriend.injector.mudules.ApplicationModule;
import com.dorromex.nearfriend.injector.mudules.ApplicationModule_ProvideApiOkHttpClientFactory;
import com.dorromex.nearfriend.injector.mudules.ApplicationModule_ProvideApplicationContextFactory;
import com.dorromex.nearfriend.injector.mudules.ApplicationModule_ProvideBusEventFactory;
import com.dorromex.nearfriend.injector.mudules.ApplicationModule_ProvideCookieInterceptorFactory;
import com.dorromex.nearfriend.injector.mudules.ApplicationModule_ProvideNotificationManagerFactory;
import com.dorromex.nearfriend.injector.mudules.ApplicationModule_ProvideOkHttpClientFactory;
import com.dorromex.nearfriend.injector.mudules.ApplicationModule_ProvideOkHttpHelperFactory;
import com.dorromex.nearfriend.injector.mudules.ApplicationModule_ProvideRequestHelperFactory;
import com.dorromex.nearfriend.injector.mudules.ApplicationModule_ProvideUserStorageFactory;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideApplicationContextProvider;
  private Provider<Bus> provideBusEventProvider;
  private Provider<UserStorage> provideUserStorageProvider;
  private Provider<RequestHelper> provideRequestHelperProvider;
  private Provider<CookieInterceptor> provideCookieInterceptorProvider;
  /**
   * Two separate OkHttpClient bindings: the API client carries the cookie interceptor, and the
   * second client is produced from the API client.
   */
  private Provider<OkHttpClient> provideApiOkHttpClientProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<LoginApi> provideLoginApiProvider;
  private Provider<MeApi> provideMeApiProvider;
  private Provider<HomeApi> provideHomeApiProvider;
  /**
   * Backs getLocationApi, although the provider and factory names say visit.
   */
  private Provider<LocationApi> provideVisitApiProvider;
  private Provider<OkHttpHelper> provideOkHttpHelperProvider;
  private Provider<NotificationManager> provideNotificationManagerProvider;
  private MembersInjector<MyApplication> myApplicationMembersInjector;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private MembersInjector<BannerView> bannerViewMembersInjector;

  /**
   * Reached only through Builder.build, which has already checked the modules; the assert fires
   * only when assertions are enabled.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Providers are assigned in dependency order: a factory given a provider field that is not yet
    // assigned would receive null. Context comes first because storage, the request helper and the
    // notification manager read it.
    this.provideApplicationContextProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideApplicationContextFactory.create(
                builder.applicationModule));
    this.provideBusEventProvider =
        ScopedProvider.create(ApplicationModule_ProvideBusEventFactory.create(builder.applicationModule));
    // User storage needs the context provider above.
    this.provideUserStorageProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideUserStorageFactory.create(
                builder.applicationModule, provideApplicationContextProvider));
    // The request helper needs both context and user storage, so it must follow them.
    this.provideRequestHelperProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideRequestHelperFactory.create(
                builder.applicationModule,
                provideApplicationContextProvider,
                provideUserStorageProvider));
    // The cookie interceptor is built from user storage, which ties HTTP cookies to whatever that
    // storage holds.
    this.provideCookieInterceptorProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideCookieInterceptorFactory.create(
                builder.applicationModule, provideUserStorageProvider));
    // The API client is built with the cookie interceptor provider, so it resolves only after that
    // interceptor exists.
    this.provideApiOkHttpClientProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideApiOkHttpClientFactory.create(
                builder.applicationModule, provideCookieInterceptorProvider));
    // The second client is derived from the API client provider rather than built independently.
    this.provideOkHttpClientProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideOkHttpClientFactory.create(
                builder.applicationModule, provideApiOkHttpClientProvider));
    // All four API providers take the same request helper and the second OkHttpClient. They do not
    // take the cookie client directly.
    this.provideLoginApiProvider =
        ScopedProvider.create(
            ApiModule_ProvideLoginApiFactory.create(
                builder.apiModule, provideRequestHelperProvider, provideOkHttpClientProvider));
    this.provideMeApiProvider =
        ScopedProvider.create(
            ApiModule_ProvideMeApiFactory.create(
                builder.apiModule, provideRequestHelperProvider, provideOkHttpClientProvider));
    this.provideHomeApiProvider =
        ScopedProvider.create(
            ApiModule_ProvideHomeApiFactory.create(
                builder.apiModule, provideRequestHelperProvider, provideOkHttpClientProvider));
    this.provideVisitApiProvider =
        ScopedProvider.create(
            ApiModule_ProvideVisitApiFactory.create(
                builder.apiModule, provideRequestHelperProvider, provideOkHttpClientProvider));
    // OkHttpHelper uses the API client directly, unlike the API providers above.
    this.provideOkHttpHelperProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideOkHttpHelperFactory.create(
                builder.applicationModule, provideApiOkHttpClientProvider));
    this.provideNotificationManagerProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideNotificationManagerFactory.create(
                builder.applicationModule, provideApplicationContextProvider));
    // The noOp supertype injectors mean no fields are injected for superclasses. MyApplication
    // receives the API client and MeApi.
    this.myApplicationMembersInjector =
        MyApplication_MembersInjector.create(
            MembersInjectors.noOp(),
            provideApiOkHttpClientProvider,
            provideMeApiProvider);
    // BaseActivity and BannerView both draw from the same scoped HomeApi provider, so every
    // activity and banner gets one shared HomeApi instance.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), provideHomeApiProvider);
    this.bannerViewMembersInjector =
        BannerView_MembersInjector.create(
            MembersInjectors.noOp(), provideHomeApiProvider);
  }

  /**
   * Each getter delegates to a scoped provider. The first call constructs the value and any
   * dependencies not yet built, and later calls return the cached instance.
   */
  @Override
  public Context getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public Bus getBus() {
    return provideBusEventProvider.get();
  }

  @Override
  public LoginApi getLoginApi() {
    return provideLoginApiProvider.get();
  }

  @Override
  public MeApi getMeApi() {
    return provideMeApiProvider.get();
  }

  @Override
  public HomeApi getHomeApi() {
    return provideHomeApiProvider.get();
  }

  @Override
  public LocationApi getLocationApi() {
    return provideVisitApiProvider.get();
  }

  @Override
  public OkHttpHelper getOkHttpHelper() {
    return provideOkHttpHelperProvider.get();
  }

  @Override
  public UserStorage getUserStorage() {
    return provideUserStorageProvider.get();
  }

  @Override
  public NotificationManager getNotificationManager() {
    return provideNotificationManagerProvider.get();
  }

  /**
   * Injecting the same object twice simply reassigns the same cached instances to its fields.
   */
  @Override
  public void inject(MyApplication mApplication) {
    myApplicationMembersInjector.injectMembers(mApplication);
  }

  @Override
  public void inject(BaseActivity mBaseActivity) {
    baseActivityMembersInjector.injectMembers(mBaseActivity);
  }

  @Override
  public void inject(BannerView bView) {
    bannerViewMembersInjector.injectMembers(bView);
  }

  /**
   * Collects the modules before build. An ApplicationModule must be supplied, while ApiModule
   * falls back to a new default instance.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
    private ApiModule apiModule;

    private Builder() {
    }

    public ApplicationComponent build() {
      // A missing applicationModule fails here with IllegalStateException rather than later as a
      // null inside a factory.
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      // The default is assigned on the builder itself, so later builds from this same builder
      // reuse that ApiModule.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Setters reject null at once with NullPointerException naming the argument and return this
     * for chaining. Calling one twice keeps the last module.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      if (apiModule == null) {
        throw new NullPointerException("apiModule");
      }
      this.apiModule = apiModule;
      return this;
    }
  }
}
