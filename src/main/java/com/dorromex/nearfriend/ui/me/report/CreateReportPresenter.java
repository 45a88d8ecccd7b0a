/*
 * Builds and sends a complaint report as a multipart form, then reports the outcome through the
 * attached view. attachView must run before initView, updateView, back or uploadImg, because each
 * calls mView directly. uploadImg checks the message, adds type-specific fields and any shrunk
 * photos, and posts the form parts through MeApi. The server reply is handled on the Android main
 * thread. detachView cancels any pending upload, so a late reply does not reach a cleared view.
 */
package com.dorromex.nearfriend.ui.me.report;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.ui.addpic.ImageItem;
import com.dorromex.nearfriend.utils.ImageUtil;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.dorromex.nearfriend.utils.StringUtil;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@PerActivity
public class CreateReportPresenter implements CreateReportContract.Presenter{

    private Activity mContext;
    private CreateReportContract.View mView;

    private MeApi meApi;
    /**
     * Holds the upload in flight so detachView can cancel it; each uploadImg call replaces it.
     */
    private Subscription subscriptSpan;
    @Inject
    public CreateReportPresenter(Activity context,MeApi  loginApi){
        this.mContext = context;
        this.meApi = loginApi;
    }
    @Override
    public void attachView(@NonNull CreateReportContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Unsubscribing first stops the callbacks below from using mView after it is set to null.
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        mView = null;
    }

    @Override
    public void initView() {
        mView.initView();
    }

    @Override
    public void updateView() {
        mView.updateView();
    }

    @Override
    public void back() {
        mView.back();
    }

    @Override
    public void uploadImg(List<ImageItem> pathList,String msg,String dynamicId,int type,String classify,String userId) {
        RequestBody path = null;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("token", SettingPrefUtil.getUserToken(mContext));
        // An empty message stops here with a toast asking for a text description, so nothing is
        // sent and the loading indicator never shows.
        if(StringUtil.isEmpty(msg)){
            ToastUtil.showToast("请输入文字描述");
            return;
        }else{
            builder.addFormDataPart("complaint_content", msg);
            // Type 1 sends the community id, the reported user and type "1"; type 2 sends only the
            // user and type "2"; any other type sends neither block.
            if(type == 1) {
                builder.addFormDataPart("community_id", dynamicId);
                builder.addFormDataPart("complaint_user_id", userId);
                builder.addFormDataPart("type", "1");
            }else if(type == 2){
                builder.addFormDataPart("complaint_user_id", userId);
                builder.addFormDataPart("type", "2");
            }
        }
        builder.addFormDataPart("complaint_classify", classify);
        // With a list of 3 images, this sends code "1" plus parts photo0, photo1 and photo2, each
        // a file returned by ImageUtil.getSmallBitmap. With a null or empty list, code and photo
        // parts are left out.
        if (pathList!=null && !pathList.isEmpty()) {
            builder.addFormDataPart("code", "1");
            for(int i=0;i<pathList.size();i++){
                File file =   ImageUtil.getSmallBitmap(mContext,pathList.get(i).sourcePath);
                path = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                builder.addFormDataPart("photo"+i, file.getName(), path);
            }
        }
        mView.showLoading();
        // Only the parts of the built form go to complaintUser; the form's own boundary and
        // content type are not passed.
        List<MultipartBody.Part> parts = builder.build().parts();
        subscriptSpan = meApi.complaintUser(parts)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String body) {
                        // The loading indicator is hidden and the screen closed only when a body
                        // arrives and parses to a BaseEntity; otherwise both stay as they are.
                        if (body!= null){
                            BaseEntity baseEntity  = JSON.parseObject(body, BaseEntity.class);
                            if (baseEntity!=null){
                                ToastUtil.showToast( baseEntity.getMsg());
                                mView.hideLoading();
                                mView.back() ;
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView .hideLoading();
                        LLog.d("错误",throwable.toString()+"");
                    }
                });
    }

}
