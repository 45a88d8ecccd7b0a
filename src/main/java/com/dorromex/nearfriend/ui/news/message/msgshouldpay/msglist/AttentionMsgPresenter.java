/*
 * Loads the attention message list for the view and relays UI commands to it. getMsgList builds
 * request parameters from a group id or, when there is none, the stored location, calls MeApi,
 * parses the JSON reply on the main thread and passes the result list to the attached view.
 * attachView must run before any call that reaches mView, and detachView cancels the pending
 * request and drops the view.
 */
package com.dorromex.nearfriend.ui.news.message.msgshouldpay.msglist;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.model.LatLng;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.EyeCatchingBaseEntity;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.SettingPrefUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@PerActivity
public class AttentionMsgPresenter implements AttentionMsgContract.Presenter {
    Context context;
    MeApi meApi;
    @Inject
    public AttentionMsgPresenter(Context context, MeApi meApi) {
        this.context = context;
        this.meApi = meApi;
    }

    @Override
    public void initView() {
        mView.initView();
    }

    @Override
    public void back() {
        mView.back();
    }

    @Override
    public void getMsgList(String groupId, int type) {
        // Example: getMsgList("12", 1) sends group_id=12 and type=1, while getMsgList(null, 1)
        // sends lng and lat read from SettingPrefUtil plus type=1.
        Map<String, Object> map = new HashMap<>();
        if (groupId != null) {
            map.put("group_id", groupId);
        } else {
            LatLng latLng = SettingPrefUtil.getLatlng(context);
            map.put("lng", latLng.longitude);
            map.put("lat", latLng.latitude);
        }
        map.put("type", type);
        // Only the latest request is held; a second call replaces subscriptSpan, so detachView can
        // cancel only that one.
        subscriptSpan = meApi.getAttentionMsgList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        if (userData != null) {
                            LLog.d("chat_attentionmsg", userData);
                            EyeCatchingBaseEntity baseEntity = JSON.parseObject(userData,
                                    EyeCatchingBaseEntity.class);
                            // A reply without a result list leaves the view unchanged.
                            if (baseEntity != null && baseEntity.getResult() != null) {
                                List<EyeCatchingBaseEntity.ResultBean> entityList =
                                        baseEntity.getResult();
                                if (entityList != null) {
                                    mView.updateView(entityList);
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.hideLoading();
                        LLog.d("错误", "" + throwable.toString());
                    }
                });
    }
    private Subscription subscriptSpan;
    AttentionMsgContract.View mView;

    @Override
    public void attachView(@NonNull AttentionMsgContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Unsubscribing before clearing mView stops a late reply from calling into a null view.
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        mView = null;
    }
}
