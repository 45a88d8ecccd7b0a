/*
 * Lets the user confirm a square crop of a chosen picture. Setup reads the mode, crops the image
 * on the main thread and finishes at once if that fails. Submit writes the crop to a JPEG file. In
 * group mode it returns the file path directly. In user mode it uploads the file as multipart form
 * data, updates the cached user's logo fields on success, and then returns the same path.
 * onDestroy cancels a pending upload.
 */
package com.dorromex.nearfriend.ui.me.changephoto;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.PhotoEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.utils.ACache;
import com.dorromex.nearfriend.utils.ImageUtil;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 裁剪头像：把 "photoUrl" 的图裁成正方形。INTENT_DIF 为 2（群头像）时只把裁好的文件路径放在 INTENT_MSG 返回；
 * 否则作为用户头像上传，成功后更新缓存的用户再返回
 */
public class PickPhotoActivity extends BaseActivity {

    /**
     * Caps the side length of the crop. A 1200-pixel square becomes 480×480, and a 300-pixel
     * square stays 300.
     */
    private static final int MAX_SIZE = 480;

    MeApi meApi;
    Bitmap cropBitmap;
    int dif;
    Subscription subscription;

    @Override
    public int initContentView() {
        return R.layout.activity_pick_photo;
    }

    @Override
    public void initInjector() {
        meApi = getApplicationComponent().getMeApi();
    }

    @Override
    public void initUiAndListener() {
        // A missing extra defaults to 1, which takes the user-avatar path, because only
        // EDIT_LOGO_GROUP takes the group path.
        dif = getIntent().getIntExtra(Constants.INTENT_DIF, 1);
        ((TextView) findViewById(R.id.tv_title)).setText("裁剪");
        TextView tvAction = (TextView) findViewById(R.id.tv_action);
        tvAction.setText(getString(R.string.pickerview_submit));
        tvAction.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity(PickPhotoActivity.this);
            }
        });
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // The crop runs synchronously during setup. A null result ends the screen, and the early
        // return stops the image view from being set.
        cropBitmap = cropSquare((Uri) getIntent().getParcelableExtra("photoUrl"));
        if (cropBitmap == null) {
            ToastUtil.showToast("图片读取失败");
            AppManager.getAppManager().finishActivity(this);
            return;
        }
        ((ImageView) findViewById(R.id.img_photo)).setImageBitmap(cropBitmap);
    }

    /**
     * 取中间的正方形，边长不超过 MAX_SIZE
     */
    private Bitmap cropSquare(Uri uri) {
        try {
            Bitmap square = ImageUtil.cropCenterSquare(this, uri, MAX_SIZE);
            // This only ever scales down. A square already at or below MAX_SIZE is returned
            // unchanged.
            return square != null && square.getWidth() > MAX_SIZE ? Bitmap.createScaledBitmap(square, MAX_SIZE, MAX_SIZE, true) : square;
        } catch (Exception e) {
            return null;
        }
    }

    private void submit() {
        File file;
        try {
            // The millisecond timestamp gives each save a new file name, so a later submit does
            // not overwrite an earlier file.
            file = ImageUtil.saveJpeg(this, cropBitmap, "crop_" + System.currentTimeMillis() + ".jpg");
        } catch (Exception e) {
            ToastUtil.showToast("图片保存失败");
            return;
        }
        // Group mode skips the upload, and the caller gets only the local path.
        if (dif == Constants.EDIT_LOGO_GROUP) {
            finishWithResult(Constants.INTENT_MSG, file.getPath());
        } else {
            uploadAvatar(file);
        }
    }

    private void uploadAvatar(final File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The form carries the stored user token alongside the photo part.
        builder.addFormDataPart("token", SettingPrefUtil.getUserToken(this));
        builder.addFormDataPart("photo", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        // The subscription is kept so onDestroy can cancel the upload if the screen closes first.
        subscription = requestWithLoading(meApi.appUploadImg(builder.build().parts()), "头像上传失败", new Action1<BaseEntity>() {
            @Override
            public void call(BaseEntity baseEntity) {
                // The reply's data is parsed for the new logo URLs. These are written into the
                // cached user and into ACache so later reads see the new avatar.
                PhotoEntity photoEntity = JSON.parseObject(baseEntity.getData(), PhotoEntity.class);
                User user = MyApplication.getUser_2();
                if (user != null && photoEntity != null) {
                    user.setUser_logo(photoEntity.getUser_logo());
                    user.setUser_logo_thumb(photoEntity.getUser_logo_thumb());
                    ACache.get(PickPhotoActivity.this).put(Constants.USERINFO, user);
                }
                // The local file path is returned even when there is no cached user or the reply
                // held no photo data.
                finishWithResult(Constants.INTENT_MSG, file.getPath());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a late upload reply from updating the cache and finishing an
        // activity that is already destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        progressDialog.dismiss();
    }
}
