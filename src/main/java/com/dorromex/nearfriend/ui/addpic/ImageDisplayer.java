/*
 * Shows a local picture in an ImageView through one shared instance, choosing an existing
 * thumbnail file over the source path and falling back to the default picture when no path is
 * left.
 */
package com.dorromex.nearfriend.ui.addpic;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorromex.nearfriend.R;

import java.io.File;

/**
 * 显示本地图片：有缩略图用缩略图，否则用原图
 */
public class ImageDisplayer {
    private static ImageDisplayer instance;
    private Context mContext;

    private ImageDisplayer(Context context) {
        // The shared instance outlives any one screen, so it keeps the application context instead
        // of the caller's.
        mContext = context.getApplicationContext();
    }

    public static synchronized ImageDisplayer getInstance(Context context) {
        if (instance == null) {
            instance = new ImageDisplayer(context);
        }
        return instance;
    }

    public void displayBmp(ImageView imageView, String thumbPath, String sourcePath) {
        // A thumbnail path that is empty or names no existing file falls back to the source path.
        String path = !TextUtils.isEmpty(thumbPath) && new File(thumbPath).exists() ? thumbPath : sourcePath;
        if (TextUtils.isEmpty(path)) {
            imageView.setImageResource(R.mipmap.default_pic);
            return;
        }
        Glide.with(mContext).load(new File(path)).error(R.mipmap.default_pic).into(imageView);
    }
}
