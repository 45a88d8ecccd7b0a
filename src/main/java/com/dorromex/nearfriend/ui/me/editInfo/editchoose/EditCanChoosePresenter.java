/*
 * Presenter whose methods pass each call straight to the attached view, so the activity drives
 * itself through it. The view reference is set by attachView and cleared by detachView.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editchoose;

import android.support.annotation.NonNull;

import com.dorromex.nearfriend.api.login.LoginApi;
import com.dorromex.nearfriend.injector.PerActivity;

import javax.inject.Inject;

import rx.Subscription;

@PerActivity
public class EditCanChoosePresenter implements EditCanChooseContract.Presenter {
    Subscription mSubscription;
    EditCanChooseContract.View mView;
    private LoginApi mApi;


    @Inject
    public EditCanChoosePresenter(LoginApi api) {
        mApi = api;
    }

    @Override
    public void attachView(@NonNull EditCanChooseContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * Forwarding methods only work between attachView and detachView. Outside that window mView is
     * null.
     */
    public void back() {
        mView.back();
    }


    public void initView() {
        mView.initView();
    }

    public void initTitleView() {
        mView.initTitleView();
    }

    public void doResult(){mView.doResult();}

}
