// Stand-in for ShareSDK's Platform: no client app (WeChat, QQ) is reachable, so no account is
// ever authorized and nothing is shared; a share is logged and each request is answered at once with onCancel.
package cn.sharesdk.framework;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform() {
    }

    /** True once an account is authorized; the stand-in never authorizes one. */
    public boolean isValid() {
        return db.getUserId() != null;
    }

    public void removeAccount() {
        db.clear();
    }

    /** Single sign-on needs the client app, which is absent: the switch has no effect. */
    public void SSOSetting(boolean disabled) {
    }

    public boolean isClientValid() {
        return false;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        if (listener != null) listener.onCancel(this, ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        Log.d("ShareSDK", "no client app, not shared: " + params.params);
        if (listener != null) listener.onCancel(this, ACTION_SHARE);
    }

    public PlatformDb getDb() {
        return db;
    }

    public static class ShareParams {
        private final Map<String, Object> params = new HashMap<>();

        public void setTitle(String title) { params.put("title", title); }
        public void setText(String text) { params.put("text", text); }
        public void setImageUrl(String imageUrl) { params.put("imageUrl", imageUrl); }
        public void setUrl(String url) { params.put("url", url); }
        public void setTitleUrl(String titleUrl) { params.put("titleUrl", titleUrl); }
        public void setShareType(int shareType) { params.put("shareType", shareType); }
    }
}
