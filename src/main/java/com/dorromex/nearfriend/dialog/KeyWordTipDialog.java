/*
 * Shows a tip dialog whose whole popup area acts as one button. Tapping it passes the stored
 * echatName to the listener's doAction and closes the dialog. It reuses the popupwindow_sex layout
 * and declares its own single-argument listener interface.
 */
package com.dorromex.nearfriend.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorromex.nearfriend.R;

/**
 * 关键词提示对话框
 */
public class KeyWordTipDialog extends DialogAlarm {
    private OnActionListener onActionListener;
    String echatName;

    public KeyWordTipDialog(Context context) {
        super(context, R.style.UIKit_Dialog_Fixed);
    }

    @Override
    public View getView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_sex, parent, true);
    }

    @Override
    public void onViewCreated(View view) {

        ViewGroup groupView = (ViewGroup) view.findViewById(R.id.ll_popup);
        // echatName is read at tap time, so setEchatName may be called before or after the view is
        // built. If it is never set, null is passed.
        groupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionListener != null) {
                    onActionListener.doAction(echatName);
                }
                dismiss();
            }
        });
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }


    public void setEchatName(String echatName) {
        this.echatName = echatName;
    }


    public interface OnActionListener {
        void doAction(String sex);

        void cancelAction();
    }
}
