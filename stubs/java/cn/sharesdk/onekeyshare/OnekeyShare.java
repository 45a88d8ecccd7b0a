// Stand-in for ShareSDK's one-key share panel: collects the content, shows nothing and shares
// nothing.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class OnekeyShare {
    private final Map<String, Object> params = new HashMap<>();

    public void disableSSOWhenAuthorize() { params.put("disableSSO", true); }
    public void setTitle(String title) { params.put("title", title); }
    public void setTitleUrl(String titleUrl) { params.put("titleUrl", titleUrl); }
    public void setText(String text) { params.put("text", text); }
    public void setImageUrl(String imageUrl) { params.put("imageUrl", imageUrl); }
    public void setUrl(String url) { params.put("url", url); }
    public void setComment(String comment) { params.put("comment", comment); }
    public void setSite(String site) { params.put("site", site); }
    public void setSiteUrl(String siteUrl) { params.put("siteUrl", siteUrl); }

    /**
     * The bitmap is dropped and the listener is only stored under "logo:" plus the label, so it is
     * never called, unlike the library, whose panel shows a custom button that calls it.
     */
    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        params.put("logo:" + label, listener);
    }

    public void show(Context context) {
        Log.d("OnekeyShare", "no share panel in the stand-in: " + params.keySet());
    }
}
