/*
 * Drives the "me" page. Most methods forward a menu action straight to the attached view, so they
 * need attachView to have run and fail after detachView. The two unread counts share one request
 * path. That path parses the reply as a BaseEntity and hands the view either the data string or
 * null. Every request is tracked in one CompositeSubscription, and detachView clears it. Any reply
 * that still arrives after detach is dropped by a null-view check.
 */
package com.dorromex.nearfriend.ui.me;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 我的：菜单动作交给界面，未读个数（与我相关、推送）向服务器查询，data 为个数
 */
public class MePresenter implements MeContract.Presenter {

    private Context mContext;

    private MeApi meApi;

    private MeContract.View mView;

    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * A shared error handler logs the failure and nothing else. On failure the view is not called,
     * so the shown counts stay as they were.
     */
    private Action1<Throwable> onError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            LLog.d("错误", "" + throwable.toString());
        }
    };

    @Inject
    public MePresenter(Context context, MeApi meApi) {
        this.mContext = context;
        this.meApi = meApi;
    }

    @Override
    public void attachView(@NonNull MeContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // clear unsubscribes every pending request but leaves the composite usable, so the
        // presenter can be attached again later.
        subscriptions.clear();
        mView = null;
    }

    @Override
    public void initHeadView() {
        mView.initHeadView();
    }

    public void myInfo() {
        mView.myInfo();
    }

    public void myWallet() {
        mView.myWallet();
    }

    public void myRecommend() {
        mView.myRecommend();
    }

    @Override
    public void mySettingSpecial() {
        mView.mySettingSpecial();
    }

    @Override
    public void mySettingSecrete() {
        mView.mySettingSecrete();
    }

    @Override
    public void mySettingSafe() {
        mView.mySettingSafe();
    }

    @Override
    public void myFeedBack() {
        mView.myFeedBack();
    }

    @Override
    public void myClearAll() {
        mView.myClearAll();
    }

    @Override
    public void myAbout() {
        mView.myAbout();
    }

    @Override
    public void myLoginOut() {
        mView.myLoginOut();
    }

    @Override
    public void myUserCenter() {
        mView.myUserCenter();
    }

    @Override
    public void changeEdition(Activity activity) {
        // Only tells the view to refresh its version display.
        mView.updateNewVersionView();
    }

    @Override
    public void getRelatedList() {
        // 与我相关的未读个数由 getNewsCount 取得
    }

    /**
     * 与我相关未读个数
     */
    public void getNewsCount() {
        // Sends an empty parameter map. The reply goes to updateUserCenterCount.
        count(meApi.getNewsCount(new HashMap<String, Object>()), true);
    }

    /**
     * 推送消息未读个数
     */
    public void getPushCount() {
        count(meApi.getPushCount(new HashMap<String, Object>()), false);
    }

    /**
     * userCenter selects the view callback: true for related-to-me, false for push.
     */
    private void count(Observable<String> observable, final boolean userCenter) {
        // No subscribeOn is applied here. The request runs on whatever scheduler the MeApi
        // observable already uses, and only the reply moves to the main thread.
        subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String data) {
                        BaseEntity baseEntity = data == null ? null : JSON.parseObject(data, BaseEntity.class);
                        // For example, status 1 with data "3" passes "3". Any other status, a null
                        // reply or an unparsable body passes null.
                        String count = baseEntity != null && baseEntity.status == 1 ? baseEntity.getData() : null;
                        // This check drops a reply that arrives after detachView, when there is no
                        // view to update.
                        if (mView == null) {
                            return;
                        }
                        if (userCenter) {
                            mView.updateUserCenterCount(count);
                        } else {
                            mView.updatePushCount(count);
                        }
                    }
                }, onError));
    }

    @Override
    public void changeVagueStatus(User infoBean, int balance_switch_id) {
        // The switch id is the only parameter sent.
        Map<String, Object> map = new HashMap<>();
        map.put("balance_switch_id", balance_switch_id);
        subscriptions.add(meApi.changeVagueStatue(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity baseEntity) {
                        // The server's message is shown whatever its status, so both success and
                        // refusal text reach the user.
                        if (baseEntity != null) {
                            ToastUtil.showToast(baseEntity.getMsg());
                        }
                    }
                }, onError));
    }
}
