/*
 * Validates the two password entries for the registration step and drives navigation on the
 * attached view. The activity attaches itself first, then calls checkPW on submit and back on
 * exit. Each of these forwards to mView. detachView cancels any active subscription and clears
 * mView, so attachView must come before any of the forwarding calls.
 */
package com.dorromex.nearfriend.ui.login.register.registphone;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.api.login.LoginApi;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.utils.ToastUtil;

import javax.inject.Inject;

import rx.Subscription;

@PerActivity
public class RegistPhonePresenter implements RegistPhoneContract.Presenter {

    private LoginApi mApi;
    private RegistPhoneContract.View mView;
    /**
     * Only detachView reads this subscription, unsubscribing it there if it is still active.
     */
    private Subscription subscriptSpan;
    public Context mContext;

    @Inject
    public RegistPhonePresenter(Context mContext, LoginApi mApi) {
        this.mApi = mApi;
        this.mContext = mContext;
    }

    @Override
    public void attachView(@NonNull RegistPhoneContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        mView = null;
    }

    public void back() {
        mView.back();
    }

    public void initTitleView() {
        mView.initTitleView();
    }

    public void initView() {
        mView.initView();
    }

    // Both passwords must be 6-16 characters and identical
    public void checkPW(String pw, String pwSure) {
        // The checks stop at the first failure, so each submit shows at most one toast. For
        // example, pw "abc" (3 characters) gives the length toast, and pwSure is never examined.
        if (pw.length() < 6 || pw.length() > 16) {
            ToastUtil.showToast(mContext.getString(R.string.toast_pw_lenght));
            return;
        }
        if (pwSure.length() < 6 || pwSure.length() > 16) {
            ToastUtil.showToast(mContext.getString(R.string.toast_pw_lenght));
        } else {

            // Equality is compared only after both lengths are in range. For example, "abcdef" and
            // "abcdeg" both pass the length checks and end at the tip_div toast.
            if (!pw.equals(pwSure)) {
                ToastUtil.showToast(mContext.getString(R.string.tip_div));
            } else {
                mView.showRegistInfoActivity();
            }
        }
    }

    /**
     * Goes straight to the info step without running checkPW's validation.
     */
    @Override
    public void showRegistInfoActivity() {
        mView.showRegistInfoActivity();
    }
}
