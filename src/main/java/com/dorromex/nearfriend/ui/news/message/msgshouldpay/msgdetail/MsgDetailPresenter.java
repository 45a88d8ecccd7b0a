/*
 * Loads a single message by id through MeApi and hands it to the attached view. The reply string
 * is parsed twice: first into BaseEntity, then its result field into
 * EyeCatchingBaseEntity.ResultBean. Loading is shown before the request and hidden on both
 * outcomes. attachView must come before getMsgInfo, and detachView cancels the request and drops
 * the view.
 */
package com.dorromex.nearfriend.ui.news.message.msgshouldpay.msgdetail;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.EyeCatchingBaseEntity;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.utils.LLog;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@PerActivity
public class MsgDetailPresenter implements MsgDetailContract.Presenter {

    private Context mContext;
    private MsgDetailContract.View mView;
    private MeApi meApi;

    @Inject
    public MsgDetailPresenter(Context context, MeApi loginApi) {
        this.mContext = context;
        this.meApi = loginApi;
    }

    /**
     * The pending load. Each getMsgInfo call overwrites it, so detachView can only cancel the
     * latest one.
     */
    private Subscription subscriptSpan;

    @Override
    public void attachView(@NonNull MsgDetailContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        mView = null;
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
    public void getMsgInfo(int id) {
        mView.showLoading();
        Map<String, java.lang.Object> objectMap = new HashMap<>();
        // The id is sent as an Integer under the key id.
        objectMap.put("id", id);


        subscriptSpan = meApi.getAttentionMsg(objectMap)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String baseString) {
                        mView.hideLoading();
                       // A null reply, entity, result or parsed bean ends quietly, with loading
                       // hidden and the view unchanged.
                       if (baseString!=null){
                           BaseEntity baseEntity= JSON.parseObject(baseString,BaseEntity.class);
                           if (baseEntity!=null){
                               if (baseEntity.getResult()!=null){
                                   EyeCatchingBaseEntity.ResultBean boradEntity=JSON.parseObject(baseEntity.getResult(), EyeCatchingBaseEntity.ResultBean.class);
                                   if (boradEntity!=null) {
                                       mView.updateView(boradEntity);
                                   }

                               }
                           }
                       }


                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only logged, and the view keeps whatever it showed before.
                        throwable.printStackTrace();
                        mView.hideLoading();
                        LLog.d("错误", throwable.toString() + "");

                    }
                });
    }


}
