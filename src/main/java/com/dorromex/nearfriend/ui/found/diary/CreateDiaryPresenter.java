/*
 * Builds and sends a new community post from the create-diary screen as a multipart request, and
 * drives the view through it. uploadImg checks the FriendGroupEntity and adds token, visibility,
 * content, address and location fields. It then adds numbered photo parts, video fields or
 * neither, and tags the post with a community_type. The request runs through MeApi and its result
 * is handled on the Android main thread: success clears the stored temp images and closes the
 * screen, and every failure re-enables publishing. The other presenter methods forward straight to
 * the attached view, so attachView must come first, and detachView cancels a pending upload.
 */
package com.dorromex.nearfriend.ui.found.diary;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.model.LatLng;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.FriendGroupEntity;
import com.dorromex.nearfriend.entity.LanguageBean;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.ui.addpic.ImageItem;
import com.dorromex.nearfriend.utils.ImageUtil;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.dorromex.nearfriend.utils.StringUtil;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@PerActivity
public class CreateDiaryPresenter implements CreateDiaryContract.Presenter {

    /**
     * Holds the in-flight upload so detachView can cancel it; each uploadImg call that reaches the
     * request replaces it.
     */
    private Subscription subscriptSpan;
    private MeApi meApi;
    private List<String> imgs = new ArrayList<>();
    /**
     * Used for the user token, the stored location, string resources and SharedPreferences.
     */
    private Activity mContext;
    private CreateDiaryContract.View mView;
    LanguageBean languageBean;

    public void setLanguageBean(LanguageBean languageBean) {
        this.languageBean = languageBean;
    }

    @Inject
    public CreateDiaryPresenter(Activity context, MeApi loginApi) {
        this.mContext = context;
        this.meApi = loginApi;


    }

    /**
     * Must be called before any other method, since each of them dereferences mView.
     */
    @Override
    public void attachView(@NonNull CreateDiaryContract.View view) {
        mView = view;
    }

    /**
     * Unsubscribes before clearing mView, so the upload callbacks, which call mView, stop being
     * delivered once the view is gone.
     */
    @Override
    public void detachView() {
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        this.mView = null;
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


    /**
     * Every path that does not send the request calls isAllowToPublish(true) so the user can try
     * again; pathList may be null or empty.
     */
    @Override
    public void uploadImg(List<ImageItem> pathList, final FriendGroupEntity groupEntity) {
        // A null entity re-enables publishing and returns without any toast.
        if (groupEntity == null) {
            mView.isAllowToPublish(true);
            return;
        } else if (groupEntity.getCommunity_content() == null && !"".equals(groupEntity.getCommunity_content())) {
            ToastUtil.showToast("请输入动态内容");
            mView.isAllowToPublish(true);
        } else {
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            // The token part is always added first, read from settings on each call.
            builder.addFormDataPart("token", SettingPrefUtil.getUserToken(mContext));
            builder.addFormDataPart("community_look_state", groupEntity.getCommunity_look_state());
            if (groupEntity.getCommunity_content() != null && !"".equals(groupEntity.getCommunity_content())) {
                if (groupEntity.getCommunity_address() != null && !"".equals(groupEntity.getCommunity_address())) {
                    builder.addFormDataPart("community_content", groupEntity.getCommunity_content());

                    if (!StringUtil.isEmpty(groupEntity.getCommunity_address())) {

                        builder.addFormDataPart("community_address", groupEntity.getCommunity_address());
                    }

                    // Coordinates come from the stored location, not from the entity, and are sent
                    // as decimal strings through String.valueOf.
                    LatLng latLng = SettingPrefUtil.getLatlng(mContext);

                    builder.addFormDataPart("lng", String.valueOf(latLng.longitude));
                    builder.addFormDataPart("lat", String.valueOf(latLng.latitude));
                    // Loading is shown only once all checks have passed; both subscriber callbacks
                    // hide it again.
                    mView.showLoading();
                    // Images take precedence over video: a non-empty pathList makes this an image
                    // post even if video fields are set.
                    if (pathList != null && !pathList.isEmpty()) {
                        for (int i = 0; i < pathList.size(); i++) {
                            // The suffix check lowercases the path first, so "a.GIF" is also sent
                            // as its original file.
                            if (pathList.get(i).sourcePath.toLowerCase().endsWith(".gif")) {
                                File file = new File(pathList.get(i).sourcePath);
                                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                // Parts are named by list index, so three images give photo0,
                                // photo1 and photo2, each carrying the file's own name.
                                builder.addFormDataPart("photo" + i, file.getName(), imageBody);
                            } else {
                                // Non-GIF images are sent as the File that
                                // ImageUtil.getSmallBitmap returns for the source path, not as the
                                // source file itself.
                                File file = ImageUtil.getSmallBitmap(mContext, pathList.get(i).sourcePath);
                                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                builder.addFormDataPart("photo" + i, file.getName(), imageBody);
                            }
                        }
                        builder.addFormDataPart("community_type", "1");
                    } else if (groupEntity.getCommunity_video_url() != null && groupEntity.getCommunity_video_thumb() != null) {
                        builder.addFormDataPart("community_video_thumb", groupEntity.getCommunity_video_thumb());
                        builder.addFormDataPart("community_video_url", groupEntity.getCommunity_video_url());
                        builder.addFormDataPart("community_type", "2");
                    } else {
                        builder.addFormDataPart("community_type", "0");
                    }
                    // The MultipartBody is built only to pull out its parts, which MeApi takes as
                    // a list.
                    List<MultipartBody.Part> parts = builder.build().parts();
                    subscriptSpan = meApi.addCommunityMsg(parts)

                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<String>() {
                                @Override
                                public void call(String userData) {
                                    mView.hideLoading();
                                    // A null body and a body that parses to null both end with the
                                    // failure toast and publishing re-enabled.
                                    if (userData == null) {
                                        ToastUtil.showToast(mContext.getString(R.string.tip_failure_release));
                                        mView.isAllowToPublish(true);
                                        return;
                                    }
                                    BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                                    if (baseEntity == null) {
                                        ToastUtil.showToast(mContext.getString(R.string.tip_failure_release));
                                        mView.isAllowToPublish(true);
                                        return;
                                    }
                                    // Only status 1 closes the screen. Any other status shows the
                                    // failure toast and re-enables publishing.
                                    if (baseEntity.status == 1) {
                                        // Clears the "pref_temp_images" entry in the "myApp"
                                        // preferences with a synchronous commit before closing the
                                        // screen.
                                        SharedPreferences sp = mContext.getSharedPreferences("myApp", Context.MODE_PRIVATE);
                                        sp.edit().putString("pref_temp_images", "").commit();
                                        mView.back();
                                    } else {
                                        ToastUtil.showToast(mContext.getString(R.string.tip_failure_release));
                                        mView.isAllowToPublish(true);
                                    }
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // Errors from the request land here: publishing is re-enabled
                                    // and the loading dialog hidden, with no toast shown.
                                    mView.isAllowToPublish(true);
                                    throwable.printStackTrace();
                                    mView.hideLoading();
                                    LLog.d("发布信息错误", throwable.toString() + "");

                                }
                            });
                } else {
                    // Address is null or empty: no request is sent.
                    ToastUtil.showToast("请输入所在位置");
                    mView.isAllowToPublish(true);
                }
            } else {
                ToastUtil.showToast("请输入动态内容");
                mView.isAllowToPublish(true);
            }
        }
    }

    @Override
    public void showAddressEdit() {
        mView.showAddressEdit();
    }
}
