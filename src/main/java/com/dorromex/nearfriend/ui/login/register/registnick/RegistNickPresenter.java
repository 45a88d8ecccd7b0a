/*
 * Checks the phone number and SMS code, then asks LoginApi to verify them or to send a code, and
 * reports results to the view. Both requests are observed on the main thread, and a parsed status
 * of 1 means success. After a code send, failures re-enable the send button and success keeps it
 * disabled. A successful verification opens the next registration screen. attachView must come
 * first, and detachView cancels both requests before dropping the view.
 */
package com.dorromex.nearfriend.ui.login.register.registnick;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.api.login.LoginApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.LanguageBean;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.StringUtil;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class RegistNickPresenter implements RegistNickContract.Presenter {
    /**
     * Holds only the latest SMS request. A new call replaces the reference, so detachView cancels only
     * the newest one. The code verification request is held in subscriptCheck.
     */
    private Subscription subscriptSpan;
    private Subscription subscriptCheck;
    private LoginApi mApi;
    Context context;
    LanguageBean languageBean;

    public void setLanguageBean(LanguageBean languageBean) {
        this.languageBean = languageBean;
    }

    @Inject
    public RegistNickPresenter(Context context, LoginApi loginApi) {
        this.context = context;
        mApi = loginApi;
    }

    @Override
    public void initView() {
        mView.initView();
    }

    @Override
    public void attachView(@NonNull RegistNickContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {

        // Both requests are cancelled before mView is nulled, so no callback reaches a null view.
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        if (subscriptCheck != null && !subscriptCheck.isUnsubscribed()) {
            subscriptCheck.unsubscribe();
        }
        mView = null;
    }

    private RegistNickContract.View mView;


    /**
     * Checks run in order phone, code, recommend code. A failed check shows its hint as a toast
     * and returns before any request or loading dialog. Example: phone "" shows the hint_phone
     * toast and nothing is sent.
     */
    public void checkCode(String phonenumber,String codeString,String recommendCode) {
        Map<String, Object> fields = new HashMap<>();
        // Hint text counts as empty, so a field still showing its placeholder fails validation.
        if(phonenumber==null || "".equals(phonenumber) || context.getString(R.string.hint_phone).equals(phonenumber)){
            ToastUtil.showToast(context.getString(R.string.hint_phone));
            return;
        } else {

            fields.put("user_phone", phonenumber);
        }

        if(codeString==null || "".equals(codeString)|| context.getString(R.string.hint_code).equals(codeString)){
            ToastUtil.showToast(context.getString(R.string.hint_code));
            return;
        } else {

            fields.put("verification_code", codeString);
        }

        // The recommend code is optional and is added only when StringUtil reports content.
        if(!StringUtil.isEmpty(recommendCode)){
            fields.put("user_recommend_code", recommendCode);
        }
        // Loading is shown only after both required checks pass, so the early returns never leave
        // a dialog up.
        mView.showLoading();

        subscriptCheck = mApi.verifyPhoneNumber(fields)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        mView.hideLoading();
                        // A null reply or unparseable JSON shows the fixed error toast; status
                        // other than 1 shows the server's message.
                        if (userData == null) {
                            ToastUtil.showToast("验证码验证有误");
                        } else {
                            BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                            if (baseEntity == null) {
                                ToastUtil.showToast("验证码验证有误");
                            }else if (baseEntity.status !=1){
                                ToastUtil.showToast(baseEntity.getMsg());
                            }else {

                                // On success the server's message is shown, then the view opens
                                // the next screen with the entered fields.
                                ToastUtil.showToast(baseEntity.getMsg());
                                mView.showRegistPwActivity();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.hideLoading();
                        ToastUtil.showToast("验证码验证有误");
                        LLog.d("错误",""+throwable.toString());
                    }
                });
    }

    @Override
    public void sendMessageToRegist(String userPhone) {
        Map<String, Object> fields = new HashMap<>();
        // The phone is sent as given; the activity has already rejected empty and hint values.
        fields.put("user_phone", userPhone);

        subscriptSpan = mApi.sendMsgToRegister(fields)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {

                        if (userData == null) {
                            // Failure paths re-enable the button, which stops the countdown and
                            // lets the user retry at once.
                            mView.showCheckCodeEnable(true);
                            ToastUtil.showToast(RegistNickPresenter.this.context.getString(R.string.tip_failure_get_checkcode));
                        } else {
                            BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                            if (baseEntity == null) {
                                mView.showCheckCodeEnable(true);
                                ToastUtil.showToast(RegistNickPresenter.this.context.getString(R.string.tip_failure_get_checkcode));
                            }else if (baseEntity.status !=1){
                                mView.showCheckCodeEnable(true);
                                ToastUtil.showToast(baseEntity.getMsg());
                            }else {
                                // Success calls the disable path again, which restarts the
                                // countdown at 60. Example: a reply at "(57s)" resets the label to
                                // count from 60.
                                mView.showCheckCodeEnable(false);
                                ToastUtil.showToast(baseEntity.getMsg());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // The send button is left disabled here; the running countdown re-enables
                        // it when it reaches 0.
                        mView.hideLoading();
                        LLog.d("错误",""+throwable.toString());
                    }
                });
    }

    /**
     * Delegates to the view, which hides the keyboard and finishes the activity.
     */
    public void back(){
        mView.back();
    }
}
