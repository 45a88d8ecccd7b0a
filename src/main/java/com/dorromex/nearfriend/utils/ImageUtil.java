/*
 * Produces smaller image files and bitmaps. compress samples a file down by powers of two and
 * rewrites it as JPEG in the cache directory, and the two getSmall methods pick its quality and
 * fall back to the original file. cropCenterSquare samples and squares an image read from a Uri,
 * while saveJpeg and getUriPath store a bitmap and resolve a Uri to a path.
 */
package com.dorromex.nearfriend.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 上传前压缩图片；头像截取、保存
 */
public class ImageUtil {
    private static final int MAX_WIDTH = 480;
    private static final int MAX_HEIGHT = 800;

    /**
     * 缩小并以 JPEG 70 压缩到缓存目录；解码失败时返回原文件
     */
    public static File getSmallBitmap(Context context, String filePath) {
        File file = compress(context, filePath, 70);
        // When compress gives null, the caller receives the unchanged original file instead.
        return file != null ? file : new File(filePath);
    }

    /**
     * 只缩小尺寸不降质量；原文件不存在返回 null
     */
    public static File getSmallNotPCompressBitmap(Context context, String filePath) {
        if (filePath == null || !new File(filePath).isFile()) {
            return null;
        }
        File file = compress(context, filePath, 100);
        return file != null ? file : new File(filePath);
    }

    private static File compress(Context context, String filePath, int quality) {
        if (filePath == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels; if the file
        // cannot be decoded they are -1, the loop never doubles and the full decode returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sample = 1;
        // Doubles only while halving keeps both sides at or above 480x800. For example, 1920x2560
        // stops at 2 because 2560/4=640 is under 800, so it decodes to 960x1280; a 4000x600
        // panorama stays at 1.
        while (options.outWidth / (sample * 2) >= MAX_WIDTH && options.outHeight / (sample * 2) >= MAX_HEIGHT) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return null;
        }
        // The name joins "small_", the time in milliseconds and the source name without its last
        // extension, e.g. "IMG_1.PNG" gives small_<ms>_IMG_1.jpg.
        File out = new File(context.getCacheDir(), "small_" + System.currentTimeMillis() + "_" + new File(filePath).getName().replaceAll("\\.\\w+$", "") + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            return out;
        } catch (IOException e) {
            LLog.e("ImageUtil", e.toString());
            return null;
        }
    }

    /**
     * 读 uri 所指图片，按 2 的幂缩小到短边的一半小于 size，再截取中间的正方形；uri 为空或解码失败返回 null
     */
    public static Bitmap cropCenterSquare(Context context, Uri uri, int size) throws IOException {
        if (uri == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = context.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        int sample = 1;
        // E.g. 3000x4000 with size 500: 1500 and 750 still reach 500, but 375 does not, so sample
        // is 4 and the decode is about 750x1000.
        while (Math.min(options.outWidth, options.outHeight) / (sample * 2) >= size) {
            sample *= 2;
        }
        // New Options, so inJustDecodeBounds is false again and the real pixels are decoded from
        // the reopened stream.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        in = context.getContentResolver().openInputStream(uri);
        Bitmap source = BitmapFactory.decodeStream(in, null, options);
        in.close();
        if (source == null) {
            return null;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        // The offsets centre the square on the longer side; for 750x1000 the side is 750 and the
        // crop starts at y=125.
        return Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
    }

    /**
     * 以 JPEG 90 存到缓存目录（有外部缓存目录时用外部的）
     */
    public static File saveJpeg(Context context, Bitmap bitmap, String name) throws IOException {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file;
    }

    /**
     * content:// 或 file:// 地址转文件路径
     */
    public static String getUriPath(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // Asks the provider for the MediaStore DATA column; an empty result or a runtime error
            // from the query gives null.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException e) {
                LLog.e("ImageUtil", e.toString());
            }
            return null;
        }
        return uri.getPath();
    }
}
