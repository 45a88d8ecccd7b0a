/*
 * Checks the real-info form and uploads it as one multipart request, then reports the server's
 * reply to the view. upAuthentication adds form parts in a fixed order: token, card number, real
 * name, then the two card images, each shrunk by ImageUtil.getSmallBitmap. The first failed check
 * shows a toast and returns before any request is made. The upload subscription is kept in
 * subscriptSpan and observed on the main thread; detachView cancels it and clears mView, so the
 * view must be attached before upAuthentication is called.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editrealinfo;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.utils.ImageUtil;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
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
public class EditRealInfoPresenter implements EditRealInfoContract.Presenter {
    EditRealInfoContract.View mView;

    Activity context;
    /**
     * Holds only the latest upload, so a second submit replaces it and detachView cancels just
     * that one.
     */
    private Subscription subscriptSpan;
    MeApi meApi;

    @Inject
    public EditRealInfoPresenter(Activity context, MeApi meApi) {
        this.context = context;
        this.meApi = meApi;
    }

    @Override
    public void attachView(@NonNull EditRealInfoContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        mView = null;
    }


    public void upAuthentication(String nameString, String cardNumber, String firstPath, String secondPath) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        // The token part is added before validation; when a check fails, the builder is simply
        // dropped.
        builder.addFormDataPart("token", SettingPrefUtil.getUserToken(context));
        // Checks run card number first, then name, then front photo, then back photo, so the user
        // sees one message at a time in that order.
        if (cardNumber == null || "".equals(cardNumber)) {
            ToastUtil.showToast(context.getString(R.string.tip_edit) + context.getString(R.string.real_number));
            return;
        }

        if (nameString == null || "".equals(nameString)) {
            ToastUtil.showToast(context.getString(R.string.tip_edit) + context.getString(R.string.name));
            return;
        }
        builder.addFormDataPart("card", cardNumber);
        builder.addFormDataPart("user_realname", nameString);

        if (firstPath == null || "".equals(firstPath)) {
            ToastUtil.showToast("请上传身份证正面照");
            return;
        }
        File file = ImageUtil.getSmallBitmap(context, firstPath);
        // If the shrunk file does not exist, its part is left out and the request still goes out
        // without it.
        if (file.exists()) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("card_logo", file.getName(), requestFile);
        }
        if (secondPath == null || "".equals(secondPath)) {
            ToastUtil.showToast("请上传身份证背面照");
            return;
        }
        file = ImageUtil.getSmallBitmap(context, secondPath);
        if (file.exists()) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("black_card_logo", file.getName(), requestFile);
        }
        // Reached only after all four checks pass, and mView must still be attached here.
        mView.showLoading();

        // observeOn moves both callbacks to the main thread because they touch the view and show
        // toasts.
        subscriptSpan = meApi.upAuthentication(builder.build().parts())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {

                    @Override
                    public void call(String userData) {
                        mView.hideLoading();
                        // A null body or null parse result only hides loading; status 1 closes the
                        // screen, and any other status shows the server message and leaves the
                        // screen open.
                        if (userData != null) {
                            BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                            if (baseEntity != null) {
                                ToastUtil.showToast(baseEntity.getMsg());
                                if (baseEntity.status == 1) {
                                    mView.back();
                                }

                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    // Errors hide the loading state, are logged and tell the user with a toast.
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.hideLoading();
                        LLog.d("错误", "" + throwable.toString());
                        ToastUtil.showToast("提交失败，请重试");
                    }
                });
    }
}
