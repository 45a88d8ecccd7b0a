/*
 * Dagger module for app-wide singletons built around the Application passed in. The context feeds
 * UserStorage and the NotificationManager lookup, and UserStorage in turn feeds RequestHelper and
 * CookieInterceptor. The interceptor is attached to the "api" OkHttpClient, which both the plain
 * OkHttpClient binding and OkHttpHelper reuse.
 */
package com.dorromex.nearfriend.injector.mudules;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.dorromex.nearfriend.components.okhttp.CookieInterceptor;
import com.dorromex.nearfriend.components.okhttp.OkHttpHelper;
import com.dorromex.nearfriend.components.retrofit.RequestHelper;
import com.dorromex.nearfriend.components.storage.UserStorage;
import com.squareup.otto.Bus;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;

@Module
public class ApplicationModule {

    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides @Singleton public Context provideApplicationContext() {
        return mApplication;
    }

    /**
     * The singleton scope gives one Bus per graph. Without it, each injection site would get its
     * own bus, and posted events would not reach subscribers registered on another one.
     */
    @Provides @Singleton public Bus provideBusEvent() {
        return new Bus();
    }

    @Provides @Singleton public UserStorage provideUserStorage(Context mContext) {
        return new UserStorage(mContext);
    }

    @Provides @Singleton public RequestHelper provideRequestHelper(Context mContext, UserStorage mUserStorage) {
        return new RequestHelper(mContext, mUserStorage);
    }

    @Provides @Singleton public CookieInterceptor provideCookieInterceptor(UserStorage mUserStorage) {
        return new CookieInterceptor(mUserStorage);
    }

    /**
     * 接口用的客户端：带 Cookie 拦截器
     */
    @Provides @Singleton @Named("api") public OkHttpClient provideApiOkHttpClient(CookieInterceptor mCookieInterceptor) {
        // Connecting may take up to 15 s and each read or write up to 30 s. The application
        // interceptor runs on every call made through this client.
        return new OkHttpClient.Builder()
                .addInterceptor(mCookieInterceptor)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Aliases the unqualified OkHttpClient to the named one, so injecting either yields the same
     * instance.
     */
    @Provides @Singleton public OkHttpClient provideOkHttpClient(@Named("api") OkHttpClient mOkHttpClient) {
        return mOkHttpClient;
    }

    @Provides @Singleton public OkHttpHelper provideOkHttpHelper(@Named("api") OkHttpClient mOkHttpClient) {
        return new OkHttpHelper(mOkHttpClient);
    }

    @Provides @Singleton public NotificationManager provideNotificationManager(Context mContext) {
        // A null result from getSystemService makes the generated factory throw
        // NullPointerException.
        return (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
