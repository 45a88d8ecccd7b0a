/*
 * Validates password input, sends it through LoginApi and reports back through an attached
 * ChangePWContract.View. attachView must come before any other call, since every path dereferences
 * mView, and detachView cancels the latest request and drops the view. changePassWord sends a
 * token with the old, new and confirm passwords and closes the view on status 1. setNewPassword
 * builds a form map whose fields depend on type, parses the string reply as a BaseEntity and calls
 * doResult on status 1. Only the most recent subscription is kept.
 */
package com.dorromex.nearfriend.ui.login.changpw;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.api.login.LoginApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.LanguageBean;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.utils.ACache;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 修改密码页面的Presenter层
 */

public class ChangePWPresenter implements ChangePWContract.Presenter {
    /**
     * Set by the activity right after attachView, and read only by changePassWord for its toast
     * texts.
     */
    LanguageBean languageBean;

    public void setLanguageBean(LanguageBean languageBean) {
        this.languageBean = languageBean;
    }
    private ChangePWContract.View mView;

    private Activity mContext;

    private LoginApi loginApi;
    /**
     * Holds only the latest request so detachView can cancel it. Starting another request replaces
     * this reference.
     */
    private Subscription subscriptSpan;

    @Inject
    public ChangePWPresenter(Activity context, LoginApi loginApi) {
        mContext = context;
        this.loginApi = loginApi;
    }


    @Override
    public void back() {
        mView.back();
    }

    @Override
    public void showFindPWActivity() {
        mView.showFindPWActivity();
    }


    @Override
    public void changePassWord(String oldpw, String newpw, String conpw) {
        // Input checks only run when language texts are available
        if (oldpw == null || oldpw.length() == 0) {
            if(languageBean!=null){
                ToastUtil.showToast(languageBean.getLogin_failt3());
                return;
            }

        }
        if (newpw == null || newpw.length() == 0) {
            if(languageBean!=null) {
                ToastUtil.showToast(languageBean.getMine_change_new_password());
                return;
            }
        }
        if (conpw == null || "".equals(conpw)) {
            if(languageBean!=null) {
                ToastUtil.showToast(languageBean.getLogin_password_empty());
                return;
            }
        }
        // When languageBean is present the new password must be 6 to 20 characters inclusive:
        // "12345" (5) is rejected, "123456" (6) passes.
        if(newpw.length()<6&&languageBean!=null) {
            ToastUtil.showToast(languageBean.getLogin_failt4());
            return;
        }
        if(newpw.length()>20&&languageBean!=null) {
            ToastUtil.showToast(languageBean.getLogin_password_greater());
            return;
        }
        if(!newpw.equals(conpw)&&languageBean!=null) {
            ToastUtil.showToast(languageBean.getLong_enter_password_fail());
            return;
        }
        Map<String, String> map = new HashMap<>();
        // key carries the user token stored in preferences.
        map.put("key", SettingPrefUtil.getUserToken(mContext));
        map.put("oldpassword", oldpw);
        map.put("newpassword", newpw);
        map.put("conpassword", conpw);
        mView.showLoading();
        subscriptSpan = loginApi.modifyLoginPassword(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity userData) {
                        // Status 1 counts as success and closes the screen without hiding the
                        // loader here. Any other status hides the loader and shows the server's
                        // message.
                        if (userData != null && userData.status == 1) {
                            LLog.d("修改密码", userData.getData());
                            mView.back();
                        } else {
                            mView.hideLoading();
                            ToastUtil.showToast(userData.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On a network or parsing error the loader is hidden and the error logged,
                        // but no toast is shown.
                        throwable.printStackTrace();
                        mView.hideLoading();
                        LLog.d("修改密码错误", "" + throwable.toString());
                    }
                });

    }
    @Override
    public void setNewPassword(String code, String newPassword, String conPassword, int type, String phone) {
        // These checks always run and build their messages from string resources, for example
        // tip_edit followed by tip_new_pw.
        if (newPassword == null || newPassword.length() == 0) {
            ToastUtil.showToast(mContext.getString(R.string.tip_edit) + mContext.getString(R.string.tip_new_pw));
            return;
        }
        if (conPassword == null || "".equals(conPassword)) {
            ToastUtil.showToast(mContext.getString(R.string.tip_edit) + mContext.getString(R.string.tip_sure_pw));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Type 2 requires exactly six characters (only the length is checked) and sends code as
        // verification_code. Type 1 sends it as oldpwd, type 3 as verification_code, and any other
        // type sends no code field.
        if (type == 2) {
            if(newPassword.length()!=6){
                ToastUtil.showToast("请设置6位数字的支付密码");
                return;
            }
            map.put("verification_code", code);
        } else if (type == 1) {
            map.put("oldpwd", code);
        }else if(type == 3){
            map.put("verification_code", code);
        }
        // The match check runs after the type branch, so for type 2 a five-character entry shows
        // the length message even when the two entries differ.
        if (!newPassword.equals(conPassword)) {
            ToastUtil.showToast(mContext.getString(R.string.tip_div));
            return;
        }
        map.put("user_password", newPassword);
        map.put("user_repassword", conPassword);
        // type is stored as an Integer, which is why the map holds Object values.
        map.put("type", type);
        // The user is read before the request so the success callback can update the cached copy
        // for type 2.
        final User user = MyApplication.getUser_2();
        map.put("user_phone",phone);
        mView.showLoading();
        subscriptSpan = loginApi.setNewPassword(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        // The loader is hidden before the reply is inspected, so it closes for
                        // every response, whether it succeeds or fails.
                        mView.hideLoading();
                        if (userData != null) {
                            // The reply arrives as raw JSON text and is parsed with fastjson. Its
                            // message is toasted for every parsed reply, not only failures.
                            BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                            if (baseEntity != null) {
                                ToastUtil.showToast(baseEntity.getMsg());
                                if (baseEntity.status == 1) {
                                    if (type == 2&&user!=null) {
                                        user.setHas_pay_pwd("1");
                                        // Marks the user as having a pay password and writes the
                                        // user back to ACache under "userInfo", so later reads of
                                        // the cache see the change.
                                        ACache.get(mContext).put("userInfo",user);
                                    }
                                    mView.doResult();
                                }
                            }
                        } else {
                            ToastUtil.showToast(mContext.getString(R.string.tip_failure_pw));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.hideLoading();
                        LLog.d("重置新密码错误", "" + throwable.toString());
                    }
                });
    }


    @Override
    public void initView() {
        mView.initView();
    }

    @Override
    public void attachView(@NonNull ChangePWContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // The isUnsubscribed check skips a request that has already finished or been cancelled.
        // Clearing mView afterwards stops the presenter from holding the activity.
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        mView = null;
    }

}
