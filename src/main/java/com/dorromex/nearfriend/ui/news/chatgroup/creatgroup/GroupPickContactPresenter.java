/*
 * Presenter for the group member picker: it forwards view commands and sends a group-creation
 * request, closing the screen when the server reports success. attachView must come before any
 * other call; detachView cancels the last request and drops the view.
 */
package com.dorromex.nearfriend.ui.news.chatgroup.creatgroup;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@PerActivity
public class GroupPickContactPresenter implements GroupPickContract.Presenter {
    GroupPickContract.View mView;
    MeApi mApi;
    private Subscription subscriptSpan;
    @Inject
    public GroupPickContactPresenter(MeApi mApi) {
        this.mApi = mApi;
    }


    @Override
    public void attachView(@NonNull GroupPickContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        this.mView = null;
    }


    public void initView() {
        mView.initView();
    }
    /**
     * Delegates straight to the view's back.
     */
    public void bakc(){
        mView.back();
    }
    public void doResult(){
        mView.doResult();
    }

    /**
     * Posts the caller's map to createGroup. Only status 1 hides loading and goes back, so any
     * other status leaves the screen and the loading indicator unchanged.
     */
    @Override
    public void createGroup(Map<String, Object> stringObjectMap) {
        subscriptSpan = mApi.createGroup(stringObjectMap).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String baseEntity) {
                        if (baseEntity != null) {
                            BaseEntity baseEntity1 = JSON.parseObject(baseEntity, BaseEntity.class);
                            if(baseEntity1.status==1){
                                mView.hideLoading();
                                mView.back();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the presenter logs, hides loading and shows the
                        // failed-to-create toast.
                        throwable.printStackTrace();
                        LLog.d("创建群组", throwable.toString());
                        mView.hideLoading();
                        ToastUtil.showToast(R.string.Failed_to_create_groups);
                    }
                });
    }
}
