/*
 * Base for every screen: onCreate registers the activity with AppManager, loads the language bean
 * and builds one shared loading dialog. It then calls the subclass hooks for layout, injection and
 * UI, in that fixed order. It also supplies default MVP view callbacks, a loading-dialog wrapper
 * for string requests whose JSON reply carries a status, and a one-shot location lookup.
 * getLocation feeds onLocation, which stores the coordinates, reverse-geocodes them off the main
 * thread and then calls refreshLngLatData on the main thread. onDestroy cancels any pending
 * location update and geocode and unregisters from AppManager.
 */
package com.dorromex.nearfriend;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.model.LatLng;
import com.dorromex.nearfriend.api.home.HomeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.LanguageBean;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 所有界面的基类：布局、注入、界面初始化依次进行；提供加载框、语言、隐藏键盘和定位
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set by BaseActivity_MembersInjector from its HomeApi provider, and null until that injector
     * runs.
     */
    @Inject
    HomeApi mHomeApi;

    /**
     * Created in onCreate with a fixed message, and touches outside it do not close it;
     * showLoading, hideLoading and requestWithLoading all share this one instance.
     */
    public ProgressDialog progressDialog;
    public LanguageBean languageBean;
    /**
     * 最近一次定位，refreshLngLatData 回调前更新
     */
    public LatLng mLatLng;
    /**
     * 最近一次定位的地址与城市，系统无法解析时为 null
     */
    public String addressString;
    public String cityString;
    protected BaseActivity baseActivity = this;
    /**
     * Taken when the activity object is built and not refreshed afterwards.
     */
    protected Calendar calendar = Calendar.getInstance();

    /**
     * Set on the first getLocation call; onDestroy treats null as "no updates were ever
     * requested".
     */
    private LocationManager mLocationManager;
    /**
     * Only the latest geocode is kept, so onDestroy can cancel only that one.
     */
    private Subscription geocodeSubscription;
    private LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Removing this listener drops it from every provider, so only the first provider to
            // answer is used, even though getLocation asked each enabled provider.
            mLocationManager.removeUpdates(this);
            onLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public abstract int initContentView();

    public abstract void initInjector();

    public abstract void initUiAndListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        languageBean = MyApplication.getLanguageBeen(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中...");
        progressDialog.setCanceledOnTouchOutside(false);
        // Layout comes first so initUiAndListener can find views, and injection runs before UI
        // setup so injected fields are already set when it runs.
        setContentView(initContentView());
        initInjector();
        initUiAndListener();
    }

    public ApplicationComponent getApplicationComponent() {
        return ((MyApplication) getApplication()).getApplicationComponent();
    }

    /**
     * Each call returns a new module bound to this activity.
     */
    public ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    /**
     * MVP 界面的默认实现：加载框、关闭本界面；空数据与网络错误不处理
     */
    public void showLoading() {
        progressDialog.show();
    }

    public void hideLoading() {
        progressDialog.dismiss();
    }

    public void back() {
        // Going through AppManager takes the activity off the stack before it finishes.
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * Does nothing by default; a subclass overrides it to show its own empty or error state.
     */
    public void onEmpty() {
    }

    public void onNetError() {
    }

    /**
     * 带一个字符串结果（RESULT_OK）关闭本界面
     */
    public void finishWithResult(String key, String value) {
        // The result intent carries only this one extra, and back() then finishes through
        // AppManager.
        setResult(RESULT_OK, new Intent().putExtra(key, value));
        back();
    }

    /**
     * 显示加载框发请求：status 为 1 时交给 onSuccess，否则提示服务器信息，没有则提示 failTip
     */
    protected Subscription requestWithLoading(Observable<String> observable, final String failTip, final Action1<BaseEntity> onSuccess) {
        // The dialog is shown on the calling thread; which thread the request runs on is left to
        // the caller's Observable, and only the callbacks are moved to the main thread.
        progressDialog.show();
        return observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        progressDialog.dismiss();
                        // A null body becomes a null entity and falls through to the failure
                        // toast. Example: status 1 goes to onSuccess, status 0 with a message
                        // toasts that message, and status 0 without one toasts failTip.
                        BaseEntity baseEntity = s == null ? null : JSON.parseObject(s, BaseEntity.class);
                        if (baseEntity != null && baseEntity.status == 1) {
                            onSuccess.call(baseEntity);
                        } else {
                            ToastUtil.showToast(baseEntity != null && baseEntity.getMsg() != null ? baseEntity.getMsg() : failTip);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        progressDialog.dismiss();
                        // Errors have no server message to show, so only failTip is toasted.
                        ToastUtil.showToast(failTip);
                    }
                });
    }

    public void hiddenInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 定位：先取系统最近一次位置，没有则向各可用定位源请求一次更新；无可用定位或无权限时回调 locationError
     */
    public void getLocation() {
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // true limits the list to providers that are currently enabled.
            List<String> providers = mLocationManager.getProviders(true);
            // The first cached fix found, in provider-list order, wins, and no fresh update is
            // requested.
            for (String provider : providers) {
                Location location = mLocationManager.getLastKnownLocation(provider);
                if (location != null) {
                    onLocation(location);
                    return;
                }
            }
            // With no cached fix, each enabled provider gets a one-shot request on the main
            // looper; the listener keeps only the first answer.
            for (String provider : providers) {
                mLocationManager.requestSingleUpdate(provider, mLocationListener, Looper.getMainLooper());
            }
            // Requests were placed, so the result comes later through the listener. locationError
            // is reached only when no provider is enabled or a SecurityException is thrown for a
            // missing permission.
            if (!providers.isEmpty()) {
                return;
            }
        } catch (SecurityException e) {
        }
        locationError();
    }

    private void onLocation(final Location location) {
        mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        // The coordinates are saved to preferences before geocoding, so they persist even if
        // geocoding fails.
        SettingPrefUtil.setLatlng(this, mLatLng);
        // Cleared first so that an empty or failed lookup leaves null rather than the text for the
        // previous place.
        addressString = null;
        cityString = null;
        // The reverse-geocode lookup may go over the network, so it runs off the main thread.
        geocodeSubscription = Observable.fromCallable(new Callable<List<Address>>() {
            @Override
            public List<Address> call() throws Exception {
                // Locale.CHINA asks for Chinese place names, and at most one result is requested.
                return new Geocoder(BaseActivity.this, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<Address>>() {
            @Override
            public void call(List<Address> addresses) {
                // Only the first result is used: its first address line and its locality.
                if (addresses != null && !addresses.isEmpty()) {
                    addressString = addresses.get(0).getAddressLine(0);
                    cityString = addresses.get(0).getLocality();
                }
                refreshLngLatData();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Even when geocoding fails, subscribers still get the new coordinates, with
                // address and city left null.
                refreshLngLatData();
            }
        });
    }

    /**
     * 定位成功回调，mLatLng 已更新
     */
    public void refreshLngLatData() {
    }

    /**
     * 定位失败回调
     */
    public void locationError() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when getLocation was never called.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
        if (geocodeSubscription != null) {
            geocodeSubscription.unsubscribe();
        }
        // Only takes the activity off the stack, since it is already finishing.
        AppManager.getAppManager().removeActivity(this);
    }
}
