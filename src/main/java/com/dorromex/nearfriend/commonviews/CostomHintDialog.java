/*
 * The Builder gathers the message plus the text and listener for up to two buttons, and create
 * passes the Builder to the private constructor. getView inflates the layout into the parent, and
 * onViewCreated sets the message and binds each button. A button with no text is hidden, and a
 * button with no listener just dismisses the dialog.
 */
package com.dorromex.nearfriend.commonviews;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.dialog.DialogAlarm;

/**
 * 提示对话框 built like an AlertDialog; it can only be closed with its buttons.
 */
public class CostomHintDialog extends DialogAlarm {
    private Builder builder;

    private CostomHintDialog(Builder builder) {
        super(builder.context, R.style.UIKit_Dialog_Fixed);
        this.builder = builder;
        setCancelable(false);
    }

    @Override
    public View getView(ViewGroup parent) {
        // With attachToRoot set to true, inflate adds the layout to parent and returns parent
        // itself rather than the layout's root.
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_center_action, parent, true);
    }

    @Override
    public void onViewCreated(View view) {
        ((TextView) view.findViewById(R.id.center_tip)).setText(builder.message);
        bindButton((TextView) view.findViewById(R.id.center_sure), builder.positiveText,
                builder.positiveListener, DialogInterface.BUTTON_POSITIVE);
        bindButton((TextView) view.findViewById(R.id.center_cancel), builder.negativeText,
                builder.negativeListener, DialogInterface.BUTTON_NEGATIVE);
    }

    private void bindButton(TextView button, String text, final DialogInterface.OnClickListener listener, final int which) {
        // Only null hides the button; an empty string still shows a blank button.
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener replaces the automatic dismiss, so the dialog stays open unless the
                // listener closes it.
                if (listener != null) {
                    // which tells the listener which button was pressed, so one listener can serve
                    // both buttons.
                    listener.onClick(CostomHintDialog.this, which);
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * No setter is required: an unset button text leaves that button hidden, and an unset message
     * shows as empty text.
     */
    public static class Builder {
        private Context context;
        private String message, positiveText, negativeText;
        private DialogInterface.OnClickListener positiveListener, negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CostomHintDialog create() {
            return new CostomHintDialog(this);
        }
    }
}
