/*
 * Handles download requests one at a time on the IntentService worker thread, which keeps the
 * blocking OkHttp execute and the file copy off the main thread. Each request either copies a
 * local file or fetches a URL into the SD path. Only a finished file is announced by broadcast,
 * while failures are logged and announce nothing.
 */
package com.dorromex.nearfriend.utils.service;

import android.app.IntentService;
import android.content.Intent;

import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.api.ApiUtils;
import com.dorromex.nearfriend.entity.FileInfo;
import com.dorromex.nearfriend.utils.FileUtil;
import com.dorromex.nearfriend.utils.LLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载服务：ACTION_START 带 FileInfo，把 url 保存为 FileUtil.SDPATH + fileName，
 * 完成后发 ACTION_UPDATE 广播（DOWN_PROGRESS 100、DOWN_URL、DOWN_FILENAME）。
 * 相对地址按图片服务器（设置了 nearfriend.baseUrl 时为该服务器）补全，本地路径直接复制。
 */
public class MService extends IntentService {
    public static final String ACTION_START = "ACTION_START";
    public static final String ACTION_UPDATE = "ACTION_UPDATE";
    private static final String IMG_HOST = "http://images.example/";
    private static final OkHttpClient client = new OkHttpClient();

    public MService() {
        super("MService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents with another action, and requests without a FileInfo or URL, are dropped with no
        // broadcast.
        if (intent == null || !ACTION_START.equals(intent.getAction())) {
            return;
        }
        FileInfo fileInfo = (FileInfo) intent.getSerializableExtra(Constants.INTENT_MSG);
        if (fileInfo == null || fileInfo.getUrl() == null) {
            return;
        }
        String url = fileInfo.getUrl();
        File target = new File(FileUtil.SDPATH + fileInfo.getFileName());
        // Creates any missing folders of the target, including a subfolder carried in the file
        // name.
        target.getParentFile().mkdirs();
        try {
            // A URL not starting with "http" that names an existing file is copied; one starting
            // with "http" (https too) is fetched as is; any other is appended to the host prefix,
            // e.g. "uploads/a.png" becomes that prefix followed by uploads/a.png.
            if (!url.startsWith("http") && new File(url).isFile()) {
                copy(new FileInputStream(url), target);
            } else {
                Request request = new Request.Builder().url(url.startsWith("http") ? url : System.getProperty(ApiUtils.BASE_URL_PROPERTY, IMG_HOST) + url).build();
                try (Response response = client.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        LLog.e("下载失败", url + " " + response.code());
                        // A non-2xx reply returns before the target file is opened, so nothing
                        // partial is left.
                        return;
                    }
                    copy(response.body().byteStream(), target);
                }
            }
        } catch (Exception e) {
            LLog.e("下载失败", url + " " + e);
            // Removes a partly written file so that a failed download never looks complete.
            target.delete();
            return;
        }
        Intent update = new Intent(ACTION_UPDATE);
        // setPackage keeps the broadcast inside this app.
        update.setPackage(getPackageName());
        update.putExtra(Constants.DOWN_PROGRESS, 100);
        // The original, unprefixed URL goes back, so receivers can match it against what they
        // asked for.
        update.putExtra(Constants.DOWN_URL, url);
        update.putExtra(Constants.DOWN_FILENAME, fileInfo.getFileName());
        sendBroadcast(update);
    }

    private static void copy(InputStream in, File target) throws Exception {
        // Both streams are closed by try-with-resources even when a read or write throws,
        // including the FileInputStream a caller opened.
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = input.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        }
    }
}
