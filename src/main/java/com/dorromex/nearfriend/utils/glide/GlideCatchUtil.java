package com.dorromex.nearfriend.utils.glide;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.dorromex.nearfriend.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.Locale;

/**
 * 图片缓存：大小显示与清理（Glide 内存/磁盘、Universal-Image-Loader）
 */
public class GlideCatchUtil {
    private static GlideCatchUtil instance;

    public static synchronized GlideCatchUtil getInstance() {
        if (instance == null) {
            instance = new GlideCatchUtil();
        }
        return instance;
    }

    /**
     * Glide 与 ImageLoader 磁盘缓存的大小，如 "1.25MB"
     */
    public String getCacheSize() {
        long size = getFolderSize(Glide.getPhotoCacheDir(MyApplication.getInstance()), true);
        if (ImageLoader.getInstance().isInited()) {
            // ImageLoader 的文件平放在其目录下，该目录可能就是整个缓存目录
            size += getFolderSize(ImageLoader.getInstance().getDiskCache().getDirectory(), false);
        }
        return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
    }

    /**
     * 清理内存缓存（主线程），并在后台清理磁盘缓存
     */
    public void clearCacheMemory() {
        Runnable clearMemory = new Runnable() {
            @Override
            public void run() {
                Glide.get(MyApplication.getInstance()).clearMemory();
                if (ImageLoader.getInstance().isInited()) {
                    ImageLoader.getInstance().clearMemoryCache();
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            clearMemory.run();
        } else {
            new Handler(Looper.getMainLooper()).post(clearMemory);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(MyApplication.getInstance()).clearDiskCache();
                if (ImageLoader.getInstance().isInited()) {
                    ImageLoader.getInstance().clearDiskCache();
                }
            }
        }).start();
    }

    private long getFolderSize(File file, boolean deep) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                if (deep || f.isFile()) {
                    size += getFolderSize(f, deep);
                }
            }
        }
        return size;
    }
}
