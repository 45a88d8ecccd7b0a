/*
 * Crops the image whose Uri arrives in the "photoUrl" extra to a centred 300-pixel square and
 * shows it. On confirm it writes the square as a JPEG and finishes with that file's absolute path
 * under "registephoto". initUiAndListener does the crop and keeps the result in photo, which
 * savePhoto later reads. A failed crop shows a toast and goes back instead.
 */
package com.dorromex.nearfriend.ui.login.register.registephoto;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.utils.ImageUtil;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.io.File;
import java.io.IOException;

/**
 * 注册头像截取：取 extra "photoUrl" 所指图片的中间正方形，确定后存成文件，路径以 "registephoto" 带回
 */
public class RegistePhotoActivity extends BaseActivity {
    /**
     * Edge length in pixels. It is given to the cropper and used again for the final scale, so
     * both sides end at 300.
     */
    private static final int SIZE = 300;
    TextView tvBack;
    TextView tvTitle;
    TextView tvAction;
    ImageView imgPhoto;
    /**
     * Set once in initUiAndListener and read by savePhoto; it is null when the crop failed.
     */
    Bitmap photo;

    @Override
    public int initContentView() {
        return R.layout.activity_registe_photo;
    }

    @Override
    public void initInjector() {
        DaggerRegistePhotoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvAction = (TextView) findViewById(R.id.tv_action);
        imgPhoto = (ImageView) findViewById(R.id.user_pic);
        tvTitle.setText("截取头像");
        tvTitle.setVisibility(View.VISIBLE);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only tvBack and tvAction get this listener, so any id other than tv_action is
                // the back button.
                if (v.getId() == R.id.tv_action) {
                    savePhoto();
                } else {
                    back();
                }
            }
        };
        tvBack.setOnClickListener(listener);
        tvAction.setOnClickListener(listener);
        photo = cropPhoto((Uri) getIntent().getParcelableExtra("photoUrl"));
        // Null covers a missing square as well as an IOException or SecurityException caught in
        // cropPhoto. The early return keeps the ImageView empty.
        if (photo == null) {
            ToastUtil.showToast("图片读取失败");
            back();
            return;
        }
        imgPhoto.setImageBitmap(photo);
    }

    /**
     * 按需缩小后截取中间的正方形，再缩放到 SIZE
     */
    private Bitmap cropPhoto(Uri uri) {
        try {
            Bitmap square = ImageUtil.cropCenterSquare(this, uri, SIZE);
            // A null square passes through as null. Otherwise it is scaled with filtering to
            // exactly SIZE by SIZE, here 300 by 300.
            return square == null ? null : Bitmap.createScaledBitmap(square, SIZE, SIZE, true);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void savePhoto() {
        File file;
        try {
            file = ImageUtil.saveJpeg(this, photo, "registephoto.jpg");
        } catch (IOException e) {
            ToastUtil.showToast("头像保存失败");
            return;
        }
        finishWithResult("registephoto", file.getAbsolutePath());
    }
}
