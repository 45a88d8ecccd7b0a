/*
 * A confirm sheet with a tip, a delete action and a cancel action, all labelled from setString.
 * Delete calls doAction and cancel calls cancelAction when a listener is set, and both then
 * dismiss.
 */
package com.dorromex.nearfriend.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorromex.nearfriend.R;

public class DeleteBottomeDialog extends DialogAlarm {
    String tipString, deletString, cancleString;
    TextView tipView, deleteView, cancleView;
    OnActionListener onActionListener;

    public DeleteBottomeDialog(Context context) {
        super(context, R.style.UIKit_Dialog_Fixed);
    }

    public DeleteBottomeDialog(Context context, int themeId) {
        super(context, themeId);
    }

    @Override
    public View getView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete_bottom, parent, true);
    }

    /**
     * Call this before the view is created; the strings are copied into the views only in
     * onViewCreated.
     */
    public void setString(String tip, String delete, String cancle) {
        this.tipString = tip;
        this.deletString = delete;
        this.cancleString = cancle;
    }

    @Override
    public void onViewCreated(View view) {
        tipView = (TextView) view.findViewById(R.id.tip_view);
        deleteView = (TextView) view.findViewById(R.id.delete_view);
        cancleView = (TextView) view.findViewById(R.id.cancel_view);
        // These setText calls have no null guard, so a string left unset shows as empty text
        // rather than the layout's default.
        tipView.setText(tipString);
        deleteView.setText(deletString);
        cancleView.setText(cancleString);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, the dialog still closes.
                if (onActionListener != null) {
                    onActionListener.doAction();
                }
                dismiss();
            }
        });
        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionListener != null) {
                    onActionListener.cancelAction();
                }
                dismiss();
            }
        });
    }
    public void setOnActionListener(OnActionListener onActionListener){
        this.onActionListener=onActionListener;
    }

}
