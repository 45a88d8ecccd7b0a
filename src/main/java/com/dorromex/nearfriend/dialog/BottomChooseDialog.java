/*
 * A bottom menu with three text options and a close button. Tapping an option copies that view's
 * text into chooseStr, reports it through doAction and dismisses. The close button only dismisses.
 * The option labels come from the layout, because the code never sets them.
 */
package com.dorromex.nearfriend.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorromex.nearfriend.R;

public class BottomChooseDialog extends DialogAlarm {
    TextView one,boy,girl;
    /**
     * Last chosen label. It is updated only while a listener is set and keeps its value across
     * taps.
     */
    String chooseStr;
    private OnActionListener onActionListener;

    public BottomChooseDialog(Context context) {
        super(context, R.style.UIKit_Dialog_Fixed);
    }

    @Override
    public View getView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottome_choose, parent, true);
    }
    @Override
    public void onViewCreated(View view) {
        TextView zeroView = (TextView) view.findViewById(R.id.item_0);
        one = (TextView) view.findViewById(R.id.item_1);
        boy = (TextView) view.findViewById(R.id.item_2);
        girl = (TextView) view.findViewById(R.id.item_3);
        // The close button reports nothing to the listener.
        View actionView = view.findViewById(R.id.item_action);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, chooseStr keeps its previous value and nothing is reported,
                // but the dialog still closes.
                if (onActionListener != null) {
                    chooseStr = one.getText().toString();
                }
                if (onActionListener != null && chooseStr!=null) {
                    onActionListener.doAction(chooseStr);
                }
                dismiss();
            }
        });
        // The girl and boy handlers repeat the same capture, report and dismiss steps, each
        // reading its own view's text.
        girl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionListener != null) {
                    chooseStr = girl.getText().toString();
                }
                if (onActionListener != null && chooseStr!=null) {
                    onActionListener.doAction(chooseStr);
                }
                dismiss();
            }
        });
        boy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionListener != null) {
                    chooseStr = boy.getText().toString();
                }
                if (onActionListener != null && chooseStr!=null) {
                    onActionListener.doAction(chooseStr);
                }
                dismiss();
            }
        });

    }
    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * This dialog invokes only doAction; no path here calls cancelAction.
     */
    public interface OnActionListener {
        void cancelAction();

        void doAction(String chooseStr);
    }
}
