/*
 * Dagger module building four API clients (login, me, home, location) as singletons. Each is
 * constructed from the same injected RequestHelper and OkHttpClient.
 */
package com.dorromex.nearfriend.injector.mudules;

import com.dorromex.nearfriend.api.home.HomeApi;
import com.dorromex.nearfriend.api.login.LoginApi;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.api.visit.LocationApi;
import com.dorromex.nearfriend.components.retrofit.RequestHelper;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;

@Module
public class ApiModule {

    /**
     * The unqualified OkHttpClient comes from ApplicationModule.provideOkHttpClient, which returns
     * its cookie-intercepted "api" client.
     */
    @Provides @Singleton public LoginApi provideLoginApi(RequestHelper requestHelper, OkHttpClient okHttpClient) {
        return new LoginApi(requestHelper, okHttpClient);
    }

    @Provides @Singleton public MeApi provideMeApi(RequestHelper requestHelper, OkHttpClient okHttpClient) {
        return new MeApi(requestHelper, okHttpClient);
    }

    @Provides @Singleton public HomeApi provideHomeApi(RequestHelper requestHelper, OkHttpClient okHttpClient) {
        return new HomeApi(requestHelper, okHttpClient);
    }

    /**
     * Named provideVisitApi but returns LocationApi. Dagger matches bindings by return type, so
     * the method name has no effect on injection.
     */
    @Provides @Singleton public LocationApi provideVisitApi(RequestHelper requestHelper, OkHttpClient okHttpClient) {
        return new LocationApi(requestHelper, okHttpClient);
    }
}
