/*
 * Needs no injection and does all of its setup in initUiAndListener. The on-screen back arrow
 * finishes through AppManager, while the system Back key first walks back through the WebView's
 * history. JavaScript is enabled, and the WebView is destroyed before the base class unregisters
 * the activity.
 */
package com.dorromex.nearfriend;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * 网页界面：标题取 extra "title"，地址取 extra "url"，页内链接仍在本界面打开
 */
public class BaseWebViewActivity extends BaseActivity {
    TextView tvBack;
    TextView tvTitle;
    WebView webView;

    @Override
    public int initContentView() {
        return R.layout.activity_base_webview;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initUiAndListener() {
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.web_view);
        String title = getIntent().getStringExtra("title");
        // A missing title shows as blank text rather than null.
        tvTitle.setText(title == null ? "" : title);
        tvTitle.setVisibility(View.VISIBLE);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity(BaseWebViewActivity.this);
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps every navigation inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }
        });
        String url = getIntent().getStringExtra("url");
        // Without a url extra the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
