/*
 * Fetches a QR code string from MeApi and shows it on an attached view, either for the current
 * user or for a group. Each request is observed on the Android main thread, where the response is
 * parsed twice: first into a BaseEntity with fastjson, then its data string into an org.json
 * JSONObject whose "user_qr_code" value goes to updateView. A view must be attached through
 * attachView before any other method runs, because every method uses mView directly. detachView
 * cancels the one held subscription and clears the view. Only the user variant also saves the code
 * onto the given User and into ACache.
 */
package com.dorromex.nearfriend.ui.me.dimencode;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.utils.ACache;
import com.dorromex.nearfriend.utils.LLog;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@PerActivity
public class DimenCodePresenter implements DimenCodeContract.Presenter {
    /**
     * Used only to reach ACache when the user's code is saved.
     */
    Context context;
    MeApi meApi;
    DimenCodeContract.View mView;
    /**
     * Holds the latest request from either fetch method, so that detachView can cancel whichever
     * is pending.
     */
    private Subscription subscriptSpan;

    @Inject
    public DimenCodePresenter(Context context, MeApi meApi) {
        this.context = context;
        this.meApi = meApi;
    }

    @Override
    public void getDimenCode(User userInfo) {
        // Needs attachView to have run first; a null mView throws here.
        mView.showLoading();
        // Each call cancels and replaces the held subscription, so detachView can cancel it.
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        subscriptSpan = meApi.getDimenionCode(new HashMap<String, Object>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Loading is hidden before any check, so the indicator ends even when the
                        // body is null or cannot be parsed.
                        mView.hideLoading();
                        if (s != null) {
                            BaseEntity baseEntity = JSON.parseObject(s, BaseEntity.class);
                            if (baseEntity != null && baseEntity.getData() != null) {
                                try {
                                    // The data field is itself a JSON string; if it is malformed,
                                    // the JSONException below is caught and the view gets no
                                    // update.
                                    JSONObject jsonObject = new JSONObject(baseEntity.getData());
                                    // optString gives an empty string when the key is absent, so
                                    // the view never receives null from this line.
                                    mView.updateView(jsonObject.optString("user_qr_code"));
                                    // The code is copied onto the User, and the whole User is then
                                    // cached under "userInfo", replacing any earlier entry for
                                    // that key.
                                    userInfo.setUser_qr_code(jsonObject.optString("user_qr_code"));
                                    ACache.get(context).put("userInfo", userInfo);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures only end loading and log; the view is not told that the request
                        // failed.
                        throwable.printStackTrace();
                        mView.hideLoading();
                        LLog.d("二维码获取失败", throwable.toString() + "");
                    }
                });

    }

    /**
     * Group variant: it sends the group id and a type value of 1, shows the returned code, and
     * saves nothing to the user or the cache.
     */
    public void getGroupDimenCode(String group_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("group_emchat_id", group_id);
        params.put("tyep",1);
        mView.showLoading();
        subscriptSpan = meApi.getDimenionCode(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        mView.hideLoading();
                        if (s != null) {
                            BaseEntity baseEntity = JSON.parseObject(s, BaseEntity.class);
                            if (baseEntity != null && baseEntity.getData() != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(baseEntity.getData());
                                    mView.updateView(jsonObject.optString("user_qr_code"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.hideLoading();
                        LLog.d("二维码获取失败", throwable.toString() + "");
                    }
                });

    }

    @Override
    public void attachView(@NonNull DimenCodeContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            // Unsubscribing stops pending callbacks, which would otherwise call into mView after
            // it is set to null below.
            subscriptSpan.unsubscribe();
        }
        mView = null;
    }

    public void initView() {

        // Forwards straight to the view, so it also needs an attached view.
        mView.initView();
    }

    public void back() {
        mView.back();
    }
}
