/*
 * Backs a one-to-one chat info screen. Most methods hand a click straight to the attached view.
 * dynamicAllow, addFriendAlia and actionBlack each build or take a parameter map, show loading and
 * send it through the injected API. They handle the reply on the Android main thread by parsing it
 * into a BaseEntity and toasting its message. attachView must run before any of these. detachView
 * cancels the latest request and drops the view, after which every reply callback returns at once.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.chatdetailinfo;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Marked with the PerActivity scope, so a component of that scope reuses one instance for its
 * lifetime.
 */
@PerActivity
public class ChatDetailInfoPresenter implements ChatDetailInfoContract.Presenter {

    /**
     * Source of every network call here; set once in the constructor.
     */
    MeApi homeApi;

    /**
     * Holds only the newest request; each call overwrites it, so detachView can cancel just the
     * last one started.
     */
    private Subscription subscriptSpan;
    /**
     * Null before attachView and after detachView; every reply callback checks it before use.
     */
    public ChatDetailInfoContract.View mView;
    public Context context;

    /**
     * Dagger supplies both arguments; the view is not known yet and must be set through
     * attachView.
     */
    @Inject
    public ChatDetailInfoPresenter(Context context, MeApi api) {
        homeApi = api;
        this.context = context;
    }

    /**
     * Like initData, back, doResult, editAli, recommentTo, dynamicSet, blackSet and complaint(),
     * only forwards to the view.
     */
    @Override
    public void initView() {
        mView.initView();
    }

    @Override
    public void initData() {
        mView.initData();
    }

    @Override
    public void back(){
        mView.back();
    }

    @Override
    public void doResult(){
        mView.doResult();
    }

    @Override
    public void editAli(){
        mView.editAli();
    }

    @Override
    public void recommentTo(){
        mView.recommentTo();
    }

    @Override
    public void dynamicSet(){
        mView.dynamicSet();
    }

    @Override
    public void blackSet(){
        mView.blackSet();
    }

    /**设置动态可见权限*/
    public void dynamicAllow(String friendHashCode,int type){
        // Example: dynamicAllow("f1", 2) sends {user_friend_id: "f1", type: 2}.
        Map<String,Object> map=new HashMap<>();
        map.put("user_friend_id",friendHashCode);
        map.put("type",type);
        // Loading is shown before the request and hidden in both callbacks, success or error.
        mView.showLoading();
        subscriptSpan= homeApi.setDynamicAllow(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        if (s!=null){
                            BaseEntity baseEntity=JSON.parseObject(s,BaseEntity.class);
                            // Only status 1 refreshes the view and shows the server message; any
                            // other status just closes the loading with no feedback.
                            if (baseEntity!=null&&baseEntity.getStatus()==1){
                                mView.updateDynamicAllow();
                                ToastUtil.showToast(baseEntity.getMsg());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mView == null) {
                            return;
                        }
                        // Errors are printed and logged only; the user sees no message.
                        throwable.printStackTrace();
                        mView.hideLoading();
                        LLog.d("修改备注",throwable.toString());
                    }
                });
    }

    /**添加好友备注*/
    public void addFriendAlia(String hashcode,String alia){
        Map<String,Object> map=new HashMap<>();
        // A null friend id sends nothing and shows no loading; a null alias leaves out
        // friend_alias and the request is still sent.
        if (hashcode!=null){
            map.put("user_friend_id",hashcode);
            if (alia!=null){
                map.put("friend_alias",alia);
            }
            mView.showLoading();
            subscriptSpan= homeApi.addAlias(map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            if (mView == null) {
                                return;
                            }
                            mView.hideLoading();
                            if (s!=null){
                                BaseEntity baseEntity=JSON.parseObject(s,BaseEntity.class);
                                // The server message is toasted whatever the status, so failures
                                // are shown too.
                                if (baseEntity!=null){
                                    ToastUtil.showToast(baseEntity.getMsg());
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (mView == null) {
                                return;
                            }
                            throwable.printStackTrace();
                            mView.hideLoading();
                            LLog.d("修改备注",throwable.toString());
                        }
                    });
        }
    }

    /**
     * 黑名单相关操作，type 为 1 且成功时返回结果
     * */
    @Override
    public void actionBlack(final Map<String,Object> map){
        // The caller's map is sent unchanged to delBlackList and is read again in the reply.
        mView.showLoading();
        subscriptSpan=homeApi.delBlackList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();

                        if (s!=null){
                            BaseEntity baseEntity=JSON.parseObject(s,BaseEntity.class);
                            if (baseEntity!=null){
                                ToastUtil.showToast(baseEntity.getMsg());
                                // The map must hold an Integer under type, since it is cast and
                                // unboxed here. Example: status 1 with type 1 calls doResult;
                                // status 1 with type 0 only toasts.
                                if (baseEntity.getStatus()==1&&(int)map.get("type")==1){
                                    mView.doResult();
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mView == null) {
                            return;
                        }
                        throwable.printStackTrace();
                        mView.hideLoading();
                        LLog.d("移除黑名单错误",throwable.toString());
                    }
                });
    }

    @Override
    public void complaint(String echatName,String content){

    }

    @Override
    public void complaint(){
        mView.complaint();
    }

    @Override
    public void attachView(@NonNull ChatDetailInfoContract.View view) {
        mView=view;
    }

    @Override
    public void detachView() {
        // Unsubscribing an active request stops its callbacks; a finished one is left alone.
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()){
            subscriptSpan.unsubscribe();
        }
        // Any reply still arriving afterwards sees null and returns.
        mView = null;
    }
}
