/*
 * Presenter for the phone screen; it holds the view between attachView and detachView. onLoad
 * shows loading and requests the language index from LoginApi. On a successful response it passes
 * the parsed list to the view and caches the raw JSON under "language_index"; on an error it only
 * hides loading and logs. detachView cancels a pending request, so its callbacks never reach the
 * cleared view.
 */
package com.dorromex.nearfriend.ui.me.setting.account.showphone;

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
public class ShowPhonePresenter implements ShowPhoneContract.Presenter {

    public LoginApi mApi;

    private ShowPhoneContract.View mView;

    Subscription mSubscription;

    private Context mContext;

    String errorMessage;

    @Inject
    public ShowPhonePresenter(LoginApi api, Context context) {
        this.mContext = context;
        this.mApi = api;
    }

    @Override
    public void attachView(@NonNull ShowPhoneContract.View view) {
        this.mView = view;

    }

    @Override
    public void detachView() {
        // Unsubscribing first stops the Rx callbacks, which call mView, from running after mView
        // is set to null below.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        this.mView = null;
        this.errorMessage = null;
    }

    @Override
    public void onLoad() {

        // Needs an attached view, because mView is read here without a null check.
        mView.showLoading();

        mSubscription = mApi.getLangIndex()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity data) {
                        mView.hideLoading();

                        // A status of 1 marks success. Any other status, or a null entity, leaves
                        // loading hidden with nothing shown or cached.
                        if (data != null && data.status == 1) {
                            List<LanguageIndex> languageIndexList = JSON.parseArray(data.getData(), LanguageIndex.class);
                            // If parsing yields null the view is not updated, but the raw data
                            // string is still cached below.
                            if (languageIndexList != null) {
                                mView.updateLV(languageIndexList);
                            }
                            ACache.get(mContext).put("language_index", data.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.hideLoading();
                        LLog.d("省", "" + throwable.toString());
                    }
                });
    }


    public void back() {
        // The null check makes a call after detachView do nothing.
        if (mView != null) {
            mView.back();
        }
    }
}
