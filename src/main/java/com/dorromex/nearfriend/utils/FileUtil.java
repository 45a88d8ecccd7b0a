/*
 * Groups static file helpers for reading an asset as UTF-8 text, building a download file name,
 * checking and writing images under SDPATH, and grabbing a video's first frame. The reading and
 * writing helpers log failures through LLog and return null rather than throwing.
 */
package com.dorromex.nearfriend.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.dorromex.nearfriend.Constants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件工具：下载的图片保存在 SDPATH 下
 */
public class FileUtil {
    /**
     * Ends with a slash, so callers pass a bare file name and concatenation yields the full path.
     */
    public static final String SDPATH = Constants.FUSSEN_PATH + "/images/";

    /**
     * 读取 assets 下的文本，失败返回 null
     */
    public static String readAssertResource(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            // Copies in 4096-byte chunks until read returns -1, then decodes all bytes at once, so
            // multi-byte characters split across chunks stay intact.
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            LLog.e("FileUtil", fileName + " " + e);
            return null;
        }
    }

    /**
     * 下载文件名：id 加上地址的最后一段，如 ("0", "http://a/b/c.jpg") 得 "0_c.jpg"
     */
    public static String getFileName(String id, String url) {
        String name = url == null ? "" : url;
        int q = name.indexOf('?');
        if (q >= 0) {
            name = name.substring(0, q);
        }
        name = name.substring(name.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "_");
        return id + "_" + name;
    }

    /**
     * fileName 为 SDPATH 下的文件名
     */
    public static boolean isFileExist(String fileName) {
        return fileName != null && new File(SDPATH + fileName).isFile();
    }

    /**
     * 取视频第一帧，失败返回 null
     */
    public static Bitmap getBitmapFromFile(Context context, String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            return retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            LLog.e("FileUtil", e.toString());
            return null;
        } finally {
            // release is guarded separately, so an exception while releasing cannot replace the
            // frame or null already chosen.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 把图片存为 SDPATH 下的 jpg，返回完整路径，失败返回 null
     */
    public static String saveBitmapPath(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The current time in milliseconds names the file, and mkdirs creates SDPATH when it is
        // missing.
        File file = new File(SDPATH + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            LLog.e("FileUtil", e.toString());
            return null;
        }
    }
}
