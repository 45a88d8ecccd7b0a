/*
 * A single-field input dialog. A hint is applied on creation when one is given. The send button
 * calls doAction, which can read the trimmed input through getContentStr. The dialog closes on
 * send only when a listener is set.
 */
package com.dorromex.nearfriend.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.edit_view.ClearEditView;
import com.dorromex.nearfriend.utils.StringUtil;

public class EditDialog extends DialogAlarm {
    /**
     * Public, so callers can reach the field directly; it is null until onViewCreated.
     */
    public ClearEditView editView;
    TextView sendBtn;
    OnActionListener onActionListener;
    String hintString;

    public void setHintString(String hintString) {
        this.hintString = hintString;
    }

    public EditDialog(Context context) {
        super(context, R.style.UIKit_Dialog_Fixed);
    }

    public EditDialog(Context context, int themeId) {
        super(context, themeId);
    }

    @Override
    public View getView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit, parent, true);
    }

    @Override
    public void onViewCreated(View view) {
        editView = (ClearEditView) view.findViewById(R.id.edit_name);
        sendBtn = (TextView) view.findViewById(R.id.send_btn);
        if (!StringUtil.isEmpty(hintString)) {
            editView.setHint(hintString);
        }
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss follows doAction, so getContentStr called inside doAction still reads
                // the field. Without a listener, send does nothing and the dialog stays open.
                if (onActionListener != null) {
                    onActionListener.doAction();
                    dismiss();
                }
            }
        });
    }

    /**
     * Requires onViewCreated to have run, because editView is assigned only there.
     */
    public String getContentStr() {
        return editView.getText().toString().trim();
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }
}
