/*
 * Presenter for PWChooseActivity. onLoad requests the language index through LoginApi and handles
 * results on the Android main thread. On success it passes the parsed LanguageIndex list to the
 * view and stores the raw data in ACache under language_index. detachView unsubscribes from a
 * pending request and drops the view, and back forwards to the view only while a view is attached.
 * onLoad uses mView at once, so it must follow attachView.
 */
package com.dorromex.nearfriend.ui.me.setting.languagechange;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.api.login.LoginApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.LanguageIndex;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.utils.ACache;
import com.dorromex.nearfriend.utils.LLog;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@PerActivity
public class PWChoosePresenter implements PWChooseContract.Presenter {
    // Subscription
    Subscription mSubscription;

    //error
    String errorMessage;

    private PWChooseContract.View mView;
    private Context mContext;
    public LoginApi mApi;

    @Inject
    public PWChoosePresenter(LoginApi api, Context context) {
        mContext = context;
        mApi = api;
    }

    @Override
    public void attachView(@NonNull PWChooseContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Unsubscribing stops the success and error callbacks, which use mView without a null
        // check, from running after the view is dropped.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mView = null;
        errorMessage = null;
    }

    @Override
    public void onLoad() {
        // loading
        mView.showLoading();
        // The subscription is kept so that detachView can cancel it.
        mSubscription = mApi
                .getLangIndex()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity data) {
                        // loading
                        mView.hideLoading();
                        // Only status 1 counts as success. A null entity or any other status only
                        // hides the dialog and leaves the view's list unchanged.
                        if (data != null && data.status == 1) {

                            // 语言列表
                            List<LanguageIndex> languageIndexList = JSON.parseArray(data.getData(), LanguageIndex.class);
                            // If parsing yields null, the view is not updated, but the raw data is
                            // still written to the cache below.
                            if (languageIndexList != null) {
                                mView.updateLV(languageIndexList);
                            }

                            ACache mCache = ACache.get(mContext);
                            // The raw data string is cached, not the parsed list, so readers of
                            // language_index must parse it again.
                            mCache.put("language_index", data.getData());

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors only hide the dialog and log; the view gets no onNetError call.
                        throwable.printStackTrace();
                        // loading
                        mView.hideLoading();
                        LLog.d("省", "" + throwable.toString());

                    }
                });

    }

    public void back() {
        // The null check covers back presses that arrive after detachView.
        if (mView != null) {
            mView.back();
        }
    }
}
