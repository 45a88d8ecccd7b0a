package com.dorromex.nearfriend.ui.me.changephoto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 裁剪头像：把 "photoUrl" 的图裁成正方形。INTENT_DIF 为 2（群头像）时只把裁好的文件路径放在 INTENT_MSG 返回；
 * 否则作为用户头像上传，成功后更新缓存的用户再返回
 */
public class PickPhotoActivity extends BaseActivity {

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
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sample = 1;
            while (Math.min(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIZE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            if (bitmap == null) {
                return null;
            }
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
            return side > MAX_SIZE ? Bitmap.createScaledBitmap(square, MAX_SIZE, MAX_SIZE, true) : square;
        } catch (Exception e) {
            return null;
        }
    }

    private void submit() {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File file = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            cropBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (Exception e) {
            ToastUtil.showToast("图片保存失败");
            return;
        }
        if (dif == 2) {
            finishWithPath(file.getPath());
        } else {
            uploadAvatar(file);
        }
    }

    private void finishWithPath(String path) {
        Intent intent = new Intent();
        intent.putExtra(Constants.INTENT_MSG, path);
        setResult(RESULT_OK, intent);
        AppManager.getAppManager().finishActivity(this);
    }

    private void uploadAvatar(final File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("token", SettingPrefUtil.getUserToken(this));
        builder.addFormDataPart("photo", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        progressDialog.show();
        subscription = meApi.appUploadImg(builder.build().parts())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String data) {
                        progressDialog.dismiss();
                        BaseEntity baseEntity = data == null ? null : JSON.parseObject(data, BaseEntity.class);
                        if (baseEntity == null || baseEntity.status != 1) {
                            ToastUtil.showToast(baseEntity != null && baseEntity.getMsg() != null ? baseEntity.getMsg() : "头像上传失败");
                            return;
                        }
                        PhotoEntity photoEntity = JSON.parseObject(baseEntity.getData(), PhotoEntity.class);
                        User user = MyApplication.getUser_2();
                        if (user != null && photoEntity != null) {
                            user.setUser_logo(photoEntity.getUser_logo());
                            user.setUser_logo_thumb(photoEntity.getUser_logo_thumb());
                            ACache.get(PickPhotoActivity.this).put(Constants.USERINFO, user);
                        }
                        finishWithPath(file.getPath());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        progressDialog.dismiss();
                        ToastUtil.showToast("头像上传失败");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        progressDialog.dismiss();
    }
}
