/*
 * Drives both login paths for the login view. Account login posts the phone number and password to
 * LoginApi, stores the returned token, uid and user in preferences and ACache, then logs in to the
 * Hyphenate chat client. Third-party login posts the platform profile, stores the same data,
 * uploads the downloaded avatar and then logs in to chat. Only a successful chat login calls the
 * view's toMain, and loading is hidden at each end point. attachView must come before any other
 * call, since every path uses mView.
 */
package com.dorromex.nearfriend.ui.login;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.api.login.LoginApi;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.LanguageBean;
import com.dorromex.nearfriend.entity.PhotoEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.utils.ACache;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.dorromex.nearfriend.utils.StringUtil;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LoginPresenter implements LoginContract.Presenter {
    private LoginContract.View mView;
    private Context mContext;
    private LoginApi loginApi;
    private MeApi meApi;
    /**
     * Holds only the most recent request subscription, and detachView unsubscribes this one alone.
     */
    private Subscription subscriptSpan;

    /**
     * Supplies localized toast texts for empty input in login; the activity sets it after
     * attaching.
     */
    LanguageBean languageBean;

    public void setLanguageBean(LanguageBean languageBean) {
        this.languageBean = languageBean;
    }

    @Inject
    public LoginPresenter(Context context, LoginApi loginApi, MeApi meApi) {
        this.mContext = context;
        this.loginApi = loginApi;
        this.meApi = meApi;
    }

    @Override
    public void initView() {
        mView.initView();
    }

    @Override
    public void hideResultView() {
        mView.hideResultView();
    }

    public void uploadAvatar(String filePath) {
        File file = new File(filePath);
        // A missing file sends nothing and calls no view method.
        if (file.exists()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // The form carries the saved token, plus the image as part photo under its own file
            // name.
            builder.addFormDataPart("token", SettingPrefUtil.getUserToken(mContext));
            RequestBody requestImg = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("photo", file.getName(), requestImg);
            subscriptSpan = meApi.appUploadImg(builder.build().parts())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String data) {
                            if (data != null) {
                                LLog.d("上传头像", data);
                                BaseEntity baseEntity = JSON.parseObject(data, BaseEntity.class);
                                // Status 1 means the upload worked. The new logo and thumbnail are
                                // copied into the cached user, the cache is refreshed, and chat
                                // login starts. Every other outcome falls through to
                                // loginCachedUserEmob.
                                if (baseEntity.status == 1) {
                                    PhotoEntity photoEntity = JSON.parseObject(baseEntity.getData(), PhotoEntity.class);
                                    User user = MyApplication.getUser_2();
                                    if (user != null && photoEntity != null) {
                                        user.setUser_logo(photoEntity.getUser_logo());
                                        user.setUser_logo_thumb(photoEntity.getUser_logo_thumb());
                                        ACache.get(mContext).put("userInfo", user);
                                        ACache.get(mContext).put("message_not_notify_group", (Serializable) user.getBlock_group_notice());
                                        loginEmob(user.getUser_emchat_name(), user.getUser_emchat_password());
                                        return;
                                    }
                                }
                            }
                            // Reached on a null body, a non-1 status, or no cached user, so the
                            // flow still ends in a chat login or hidden loading.
                            loginCachedUserEmob();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                            LLog.d("上传头像-错误", "" + throwable.toString());
                            // An upload failure does not stop login; it falls back to the cached
                            // user's chat account.
                            loginCachedUserEmob();
                        }
                    });
        }
    }

    @Override
    public void login(String username, final String pwd) {
        // The empty-account check runs only when a language bean has been set.
        if (TextUtils.isEmpty(username) && languageBean != null) {
            ToastUtil.showToast(languageBean.getLogin_failt1());
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showToast(languageBean.getLogin_failt3());
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("user_phone", username);
        params.put("user_password", pwd);
        // Loading stays shown until this request fails or the chat login in loginEmob finishes.
        mView.showLoading();
        subscriptSpan = loginApi.login(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                               @Override
                               public void call(String userData) {
                                   if (userData != null && !"".equals(userData)) {
                                       LLog.d("登录信息", userData);
                                       User data = JSON.parseObject(userData, User.class);
                                       // Status 0 carries a server message for a rejected login;
                                       // any other status is treated as success.
                                       if(data.getStatus() == 0) {
                                           ToastUtil.showToast(data.getMsg());
                                           mView.hideLoading();
                                       }else {
                                           // The entered password is stored into the parsed user,
                                           // because this object is what gets written to ACache.
                                           data.setUser_password(pwd);
                                           SettingPrefUtil.setisLogin(mContext, true);
                                           SettingPrefUtil.setUserToken(mContext, data.getToken());
                                           SettingPrefUtil.setLoginUid(mContext, data.getUser_id());
                                           ACache.get(mContext).put("forbid_word", (Serializable) data.getForbid_word());
                                           ACache.get(mContext).put("userInfo", data);
                                           loginEmob(data.getUser_emchat_name(), data.getUser_emchat_password());
                                           // A non-empty city cost overwrites the global
                                           // Constants.PAY_NOMAL_MSG with its integer value.
                                           if( !StringUtil.isEmpty(data.getCity_cost())){
                                               Constants.PAY_NOMAL_MSG = Integer.parseInt(data.getCity_cost());
                                           }
                                       }
                                   } else {
                                       // An empty or null body is reported as a wrong account or
                                       // password.
                                       ToastUtil.showToast("用户名或密码错误");
                                       mView.hideLoading();
                                   }
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                // Network or parse errors only hide loading and log; no tip is
                                // shown.
                                mView.hideLoading();
                                LLog.d("登录错误", "" + throwable.toString());
                            }
                        }
                );

    }

    @Override
    public void thirdRegist(final Map<String, Object> params) {
        mView.showLoading();
        subscriptSpan = loginApi.thirdPartyLogin(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                               @Override
                               public void call(BaseEntity userData) {
                                   // Status 1 saves the token, uid and user, then uploads the
                                   // avatar path the activity put under avater. Chat login follows
                                   // from uploadAvatar's callbacks.
                                   if (userData != null && userData.status == 1) {
                                       LLog.d("登录信息", userData.getData());
                                       User data = JSON.parseObject(userData.getData(), User.class);
                                       SettingPrefUtil.setisLogin(mContext, true);
                                       SettingPrefUtil.setUserToken(mContext, data.getToken());
                                       SettingPrefUtil.setLoginUid(mContext, data.getUser_id());
                                       ACache.get(mContext).put("userInfo", data);
                                       uploadAvatar((String) params.get("avater"));
                                   } else {
                                       // Any other status hides loading and shows the server
                                       // message both as a toast and in the result tip.
                                       mView.hideLoading();
                                       ToastUtil.showToast(userData.getMsg());
                                       mView.updateResultTip(userData.getMsg());
                                   }
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                mView.hideLoading();
                                LLog.d("登录错误", "" + throwable.toString());
                            }
                        }
                );
    }


    @Override
    public void attachView(@NonNull LoginContract.View view) {
        mView = view;
    }

    /**
     * Fallback chat login with the user in the application cache; with none cached, only the
     * loading dialog is closed.
     */
    private void loginCachedUserEmob() {
        User user = MyApplication.getUser_2();
        if (user != null) {
            loginEmob(user.getUser_emchat_name(), user.getUser_emchat_password());
        } else {
            mView.hideLoading();
        }
    }

    public void loginEmob(String userName, String emobPwd) {
        // The stored chat credentials carry one extra character each. The name's last character
        // and the password's first are cut, then both are trimmed, so name abcX becomes abc and
        // password Ypass becomes pass. Both strings must be non-null and non-empty, or substring
        // throws.
        String userN = userName.substring(0, userName.length() - 1).trim();
        String userPwd = emobPwd.substring(1, emobPwd.length()).trim();
        EMClient.getInstance().login(userN, userPwd, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                mView.hideLoading();
                mView.toMain();
                // Loads the chat client's groups and conversations once logged in.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                LLog.e("success", "emob-login-success-");
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                // Error code 200 means the chat layer already has this user logged in, which counts
                // as a success.
                if (code == 200) {
                    onSuccess();
                    return;
                }
                // Any other error code leaves the user on the login screen with loading hidden and
                // only a log entry.
                mView.hideLoading();
                LLog.e("error", "emob-login-error-" + code + "--msg--" + message);
            }
        });
    }

    @Override
    public void detachView() {
        // Unsubscribing drops a pending response so its callback does not reach the view after
        // detach.
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        mView = null;
    }

}
