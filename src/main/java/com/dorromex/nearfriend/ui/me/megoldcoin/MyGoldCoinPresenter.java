/*
 * Loads pages of wallet payment records for the gold-coin screen and passes the accumulated list
 * to the attached view. attachView must run first. Each getRelatedList call raises the page
 * counter before the request. The success handler runs on the main thread: it clears totalList for
 * page 1 and appends the parsed PayEntity items. When the status is not 1 or the request errors,
 * the counter is stepped back, so the next call asks for the same page again.
 */
package com.dorromex.nearfriend.ui.me.megoldcoin;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.PayEntity;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.utils.LLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@PerActivity
public class MyGoldCoinPresenter implements MyGoldCoinContract.Presenter {

    private Context mContext;
    private MeApi meApi;
    /**
     * Holds only the most recent request, since each getRelatedList call overwrites it, so
     * detachView can cancel only that one.
     */
    private Subscription subscriptSpan;
    private MyGoldCoinContract.View mView;

    /**
     * Grows across pages, and the same list instance is handed to the view on every update.
     */
    List<PayEntity> totalList;
    /**
     * Last page requested; it starts at 0, so the first call asks for page 1.
     */
    int page;

    @Inject
    public MyGoldCoinPresenter(Context context, MeApi loginApi) {
        mContext = context;
        meApi = loginApi;
        totalList = new ArrayList<>();
    }

    @Override
    public void attachView(@NonNull MyGoldCoinContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed())
            subscriptSpan.unsubscribe();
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
    public void getRelatedList() {

        // Raised before the request, e.g. from 0 to 1 on the first call; the handlers below lower
        // it again when that page is not accepted.
        page++;
        Map<String, Object> map = new HashMap<>();
        map.put("p", page);

        subscriptSpan = meApi.mywollat(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        mView.hideLoading();
                        if (userData != null) {
                            if (totalList == null) {
                                totalList = new ArrayList<>();
                            }
                            // Page 1 is a fresh load, so earlier records are dropped before the
                            // new ones are appended.
                            if (page == 1) {
                                totalList.clear();
                            }
                            BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                            if (baseEntity != null && baseEntity.status == 1) {
                                // A successful response with no result still refreshes the view;
                                // on page 1 that is an empty list.
                                if (baseEntity.getResult() == null) {
                                    mView.updateView(totalList);
                                    return;
                                }
                                List<PayEntity> entityList = JSON.parseArray(baseEntity.getResult(), PayEntity.class);
                                if (entityList != null) {
                                    totalList.addAll(entityList);
                                    mView.updateView(totalList);
                                }
                            } else {
                                // Roll back so the next call requests this page number again.
                                page--;
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // The error path rolls back the page too, so a failed page is retried
                        // rather than skipped.
                        page--;
                        mView.hideLoading();
                        LLog.d("据获取错误", "" + throwable.toString());
                    }
                })
        ;
    }
}
