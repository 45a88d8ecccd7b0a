// Stand-in for the Hyphenate EaseUI kit's EaseAlertDialog: a confirm dialog reporting OK/cancel to AlertDialogUser.
package com.hyphenate.easeui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.easeui.R;

/**
 * Shows a confirm dialog whose OK and optional cancel buttons dismiss it, then pass the choice and
 * the given Bundle to the callback; a null title is hidden, and an outside tap closes without
 * callback.
 */
public class EaseAlertDialog extends Dialog {
    private final String title;
    private final String msg;
    private final Bundle user;
    private final AlertDialogUser callback;
    private final boolean showCancel;

    public EaseAlertDialog(Context context, String title, String msg, Bundle user, AlertDialogUser callback, boolean showCancel) {
        super(context);
        this.title = title;
        this.msg = msg;
        this.user = user;
        this.callback = callback;
        this.showCancel = showCancel;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ease_alert_dialog);
        TextView titleView = (TextView) findViewById(R.id.ease_alert_title);
        titleView.setText(title);
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.ease_alert_message)).setText(msg);
        View cancel = findViewById(R.id.ease_alert_cancel);
        cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResult(false);
            }
        });
        findViewById(R.id.ease_alert_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResult(true);
            }
        });
    }

    private void onResult(boolean confirmed) {
        dismiss();
        if (callback != null) {
            callback.onResult(confirmed, user);
        }
    }

    public interface AlertDialogUser {
        void onResult(boolean confirmed, Bundle bundle);
    }
}
