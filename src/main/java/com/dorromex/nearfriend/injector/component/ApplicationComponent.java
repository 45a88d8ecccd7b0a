/*
 * Root singleton Dagger component built from ApplicationModule and ApiModule. It fills the
 * injectable fields of the application, base activities and banner views. It also exposes the
 * shared context, event bus, API clients, HTTP helper, user storage and notification manager.
 * Dependent components such as ActivityComponent and ServiceComponent can only use the bindings
 * listed here as provision methods.
 */
package com.dorromex.nearfriend.injector.component;

import android.app.NotificationManager;
import android.content.Context;

import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.api.home.HomeApi;
import com.dorromex.nearfriend.api.login.LoginApi;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.api.visit.LocationApi;
import com.dorromex.nearfriend.commonviews.BannerView;
import com.dorromex.nearfriend.components.okhttp.OkHttpHelper;
import com.dorromex.nearfriend.components.storage.UserStorage;
import com.dorromex.nearfriend.injector.mudules.ApiModule;
import com.dorromex.nearfriend.injector.mudules.ApplicationModule;
import com.squareup.otto.Bus;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, ApiModule.class})
public interface ApplicationComponent {

    // Field-injection entry points; each target must be passed in before its injected fields are
    // read.
    void inject(MyApplication mApplication);

    void inject(BaseActivity mBaseActivity);

    void inject(BannerView bView);

    Context getContext();

    Bus getBus();

    LoginApi getLoginApi();

    MeApi getMeApi();

    HomeApi getHomeApi();

    LocationApi getLocationApi();

    OkHttpHelper getOkHttpHelper();

    UserStorage getUserStorage();

    NotificationManager getNotificationManager();
}
