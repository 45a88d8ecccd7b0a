/*
 * Clears cached images of both image loaders in one call: the memory caches on the main thread and
 * the disk caches on a new background thread. The object has no fields, so the lazily created
 * singleton only hands every caller the same instance.
 */
package com.dorromex.nearfriend.utils.glide;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.dorromex.nearfriend.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 图片缓存清理（Glide 内存/磁盘、Universal-Image-Loader）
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
     * 清理内存缓存（主线程），并在后台清理磁盘缓存
     */
    public void clearCacheMemory() {
        Runnable clearMemory = new Runnable() {
            @Override
            public void run() {
                Glide.get(MyApplication.getInstance()).clearMemory();
                // Universal-Image-Loader is skipped when it was never initialised.
                if (ImageLoader.getInstance().isInited()) {
                    ImageLoader.getInstance().clearMemoryCache();
                }
            }
        };
        // Glide needs clearMemory on the main thread and clearDiskCache off it; the disk thread
        // starts right away, so the two clears run in no fixed order.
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
}
