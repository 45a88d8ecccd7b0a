/*
 * Builds the final registration request from a User, posts it through LoginApi and sends the reply
 * back to the attached view. Dagger creates the presenter with a Context and a LoginApi.
 * attachView must run before any other call, because every method uses mView. The JSON reply is
 * parsed into a BaseEntity, and status 1 counts as success. Then the entity's data goes to the
 * completion screen, while any other outcome ends in a toast. detachView cancels the pending
 * request and drops the view and message fields.
 */
package com.dorromex.nearfriend.ui.login.register.registinfo;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.api.login.LoginApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.injector.PerActivity;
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

@PerActivity
public class RegistInfoPresenter implements RegistInfoContract.Presenter {

    /**
     * Used only to look up the failure toast string on the reply paths.
     */
    public Context mContext;

    public void back() {
        mView.back();
    }

    public void initTitleView() {
        mView.initTitleView();
    }

    public void initView() {
        mView.initView();
    }

    private LoginApi mApi;

    /**
     * Holds the register request so detachView can cancel it; a second regist call replaces the
     * reference.
     */
    Subscription mSubscription;  //订阅
    String successMessage;  //请求成功的消息
    String errorMessage;  //请求失败的消息
    private RegistInfoContract.View mView;

    /**
     * Presenter的构造函数，持有一个Model的引用，必要的时候自动被Dagger创建
     */
    @Inject
    public RegistInfoPresenter(Context context,LoginApi loginApi) {
        this.mContext = context;
        this.mApi = loginApi;
    }

    @Override
    public void attachView(@NonNull RegistInfoContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        //解绑清空引用
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mView = null;
        successMessage = null;
        errorMessage = null;
    }

    @Override
    public void showLoginActivity() {
        mView.showLoading();

    }



    @Override
    public void regist(User user) {
        // The dialog shown here is hidden by both the success and the error callback.
        mView.showLoading();

        // FORM makes the body multipart/form-data, so text fields and the logo file travel in one
        // request.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        builder.addFormDataPart("user_phone", user.getUser_phone());
        builder.addFormDataPart("user_sex", user.getUser_sex());
        builder.addFormDataPart("user_nick_name", user.getUser_nick_name());
        builder.addFormDataPart("user_birthday", user.getUser_birthday());
        builder.addFormDataPart("user_password", user.getUser_password());
        // The recommend code is optional and is sent only when it has content, so an empty code
        // adds no part.
        if(user.getUser_recommend_code()!=null && !"".equals(user.getUser_recommend_code())){
            builder.addFormDataPart("user_recommend_code", user.getUser_recommend_code());
        }

        // The thumb value is used as a local file path; the logo part is added only when that file
        // exists, otherwise the request goes without a logo.
        if(user.getUser_logo_thumb()!=null && !"".equals(user.getUser_logo_thumb())) {
            File file = new File(user.getUser_logo_thumb());
            if (file.exists()) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                builder.addFormDataPart("logo",file.getName(), requestBody);
            }
        }

        MultipartBody multipartBody = builder.build();
        // Only the parts list is passed to the API; observeOn moves both callbacks to the main
        // thread so they can touch the view.
        mSubscription = mApi.register(multipartBody.parts())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        mView.hideLoading();
                        // Three outcomes: a null reply or unparseable JSON shows the generic
                        // failure toast, status other than 1 shows the server's message, and
                        // status 1 opens the completion screen.
                        if (userData == null) {
                            ToastUtil.showToast(mContext.getString(R.string.toast_failure_regist));
                        } else {
                            BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                            if (baseEntity == null){
                                ToastUtil.showToast(mContext.getString(R.string.toast_failure_regist));
                            }else if(baseEntity.status!=1){
                                ToastUtil.showToast(baseEntity.getMsg());
                            }else {
                                // The entity's data field is what the completion screen receives.
                                mView.showComplteActivity(baseEntity.getData());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network errors hide the loading dialog, log and show the failure toast.
                        throwable.printStackTrace();
                        mView.hideLoading();
                        LLog.d("错误",""+throwable.toString());
                        ToastUtil.showToast(mContext.getString(R.string.toast_failure_regist));
                    }
                });

    }

}
