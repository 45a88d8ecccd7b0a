/*
 * Shows a centred dialog with one clearable text field and confirm and cancel buttons. Confirm
 * passes only when the trimmed text is non-empty. The dialog then closes, the listener's doAction
 * runs, and the caller reads the text back through getContentStr. Empty input shows a toast and
 * keeps the dialog open.
 */
package com.dorromex.nearfriend.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.edit_view.ClearEditView;
import com.dorromex.nearfriend.utils.ToastUtil;

public class EditPWDialog extends DialogAlarm {
    ClearEditView editView;
    OnActionListener onActionListener;
    TextView btnAction;
    TextView btnCancel;
    TextView sendBtn;


    /**
     * Uses the fixed UIKit dialog style by default; the second constructor accepts any theme.
     */
    public EditPWDialog(Context context) {
        super(context, R.style.UIKit_Dialog_Fixed);
    }

    public EditPWDialog(Context context, int theme) {
        super(context, theme);
    }


    @Override
    public View getView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_pw_center, parent, true);
    }

    @Override
    public void onViewCreated(View view) {
        // Views are looked up here, after getView has inflated the layout into the parent, so
        // getContentStr works only after this has run.
        this.editView = (ClearEditView) view.findViewById(R.id.edit_view);
        this.btnAction = (TextView) view.findViewById(R.id.btn_action);
        this.btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on confirm does nothing, not even closing the
                // dialog.
                if (onActionListener != null) {
                    if (editView.getText().toString().trim() != null && !"".equals(editView.getText().toString().trim())) {
                        dismiss();
                        onActionListener.doAction();
                    } else {
                        ToastUtil.showToast(getContext().getString(R.string.txt_pw_edit));
                    }
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public String getContentStr() {
        return editView.getText().toString().trim();
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }
}
