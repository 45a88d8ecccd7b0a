/*
 * Uploads a local file with an asynchronous OkHttp PUT and hands back the object's address at
 * once. The content type comes from the key alone: a key ending in ".mp4" is sent as video/mp4,
 * and any other key, whatever its extension, as image/jpeg.
 */
package com.dorromex.nearfriend.utils.ossoperator;

import android.content.Context;

import com.dorromex.nearfriend.utils.LLog;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 把视频及其缩略图上传到媒体存储：对 MEDIA_URL + objectKey 做 HTTP PUT（动态里存的也是这个地址）
 */
public class OSSOperUtils {
    public static final String MEDIA_URL = "http://media-bucket.example/";
    private static final OkHttpClient client = new OkHttpClient();

    public static OSSOperUtils newInstance(Context context) {
        return new OSSOperUtils();
    }

    /**
     * 后台上传本地文件 filePath，返回文件的访问地址
     */
    public String putObjectMethod(String objectKey, String filePath) {
        final String url = MEDIA_URL + objectKey;
        String type = objectKey.endsWith(".mp4") ? "video/mp4" : "image/jpeg";
        Request request = new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse(type), new File(filePath))).build();
        // The method returns before the upload ends, and the outcome only reaches the log, so
        // callers get no success or failure signal.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LLog.e("上传失败", url + " " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                LLog.d("上传", url + " " + response.code());
                // Closing the unread response releases its connection back to the shared client.
                response.close();
            }
        });
        return url;
    }
}
