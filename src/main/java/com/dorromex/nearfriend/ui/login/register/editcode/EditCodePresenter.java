/*
 * Sends the final registration request for a new user together with the verification code. regist
 * packs the user's fields and the code into a multipart form, adds the avatar file when one exists
 * on disk, and posts the parts through LoginApi, handling the reply on the main thread. A reply
 * with status 1 triggers doResult on the view, and a failed request shows a registration-failure
 * toast.
 */
package com.dorromex.nearfriend.ui.login.register.editcode;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.api.login.LoginApi;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Description：Presenter
 */

public class EditCodePresenter implements EditCodeContract.Presenter {

    /**
     * Used only to load the failure message from string resources.
     */
    Context context;
    private EditCodeContract.View mView;
    /**
     * 网络API
     */
    private LoginApi mApi;
    private MeApi meApi;

    /**
     * 最小一个Subscription
     */
    private Subscription subscriptSpan;

    /**
     * 构造函数注入
     */
    @Inject
    public EditCodePresenter(Context context, LoginApi loginApi, MeApi meApi) {
        this.context = context;
        this.mApi = loginApi;
        this.meApi = meApi;
    }

    @Override
    public void initView() {
        mView.initView();
    }

    @Override
    public void regist(User user, int phoneCode) {
        // The view must be attached first, since loading is shown before the form is built.
        mView.showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_phone", user.getUser_phone());
        builder.addFormDataPart("user_sex", user.getUser_sex());
        builder.addFormDataPart("user_nick_name", user.getUser_nick_name());
        builder.addFormDataPart("user_address", user.getUser_address());
        builder.addFormDataPart("user_birthday", user.getUser_birthday());
        builder.addFormDataPart("user_password", user.getUser_password());
        // The int code is sent as its decimal string; for example 4821 becomes the text 4821.
        builder.addFormDataPart("verification_code", String.valueOf(phoneCode));
        // The avatar is optional: an empty path or a file missing from disk leaves the logo part
        // out, and registration proceeds without it.
        if (user.getUser_logo_thumb() != null && !"".equals(user.getUser_logo_thumb())) {
            File file = new File(user.getUser_logo_thumb());
            if (file.exists()) {
                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                builder.addFormDataPart("logo", file.getName(), fileBody);
            }
        }
        // The reply is a raw string that is parsed here with fastjson rather than a typed entity.
        subscriptSpan = mApi.register(builder.build().parts())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        mView.hideLoading();
                        if (userData != null) {
                            BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                            if (baseEntity != null) {
                                // Any other status, or a null reply, only hides the loading, with
                                // no message to the user.
                                if (baseEntity.status == 1) {
                                    mView.doResult();
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.hideLoading();
                        LLog.d("错误", "" + throwable.toString());
                        // Failures of the request land here and show the registration-failure
                        // string from resources.
                        ToastUtil.showToast(context.getString(R.string.toast_failure_regist));
                    }
                });
    }


    @Override
    public void attachView(@NonNull EditCodeContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Cancels a registration still in flight so its callbacks do not run against a detached
        // view.
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        mView = null;
    }

    /**
     * Not part of the contract; doResult on the activity uses it to close the screen through the
     * view.
     */
    public void back() {
        mView.back();
    }
}
