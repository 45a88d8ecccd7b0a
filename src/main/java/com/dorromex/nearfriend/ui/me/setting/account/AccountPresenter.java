/*
 * Forwards account-screen actions to the attached view; calls are only valid between attachView
 * and detachView.
 */
package com.dorromex.nearfriend.ui.me.setting.account;

import android.support.annotation.NonNull;

import com.dorromex.nearfriend.injector.PerActivity;

import javax.inject.Inject;

@PerActivity
public class AccountPresenter implements AccountContract.Presenter {
    AccountContract.View mView;

    @Inject
    public AccountPresenter(){

    }
    @Override public void attachView(@NonNull AccountContract.View view) {
        mView = view;
    }

    @Override public void detachView() {
        mView = null;
    }
    /**
     * Both calls go to mView without a check, so they must not run after detachView.
     */
    public void showPWEdit() {mView.showPasswordEdit(); }
    public void back() {mView.back();}

}
