/*
 * Shows a message and one action button whose texts come from setString. A tap on the button calls
 * the listener's no-argument doAction, then dismisses. Texts and listener sit in fields and are
 * read only when the views are built or clicked.
 */
package com.dorromex.nearfriend.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorromex.nearfriend.R;

/**
 * 只提示信息，并有一个二次操作按钮
 */

public class TipDialog extends DialogAlarm {

    String tipString;
    String actionString;
    TextView tipView;
    TextView actionView;
    OnActionListener onActionListener;

    public TipDialog(Context context) {
        super(context);
    }
    /**
     * Passes a theme resource id on to DialogAlarm; the one-argument form passes only the context.
     */
    public TipDialog(Context context, int themeId)
    {
        super(context, themeId);
    }

    @Override
    public View getView(ViewGroup parent) {
        return(LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_tip, parent, true));
    }

    /**
     * Only stores the two texts. onViewCreated copies them into the views once, so call this
     * before the views are created.
     */
    public void setString(String tipString,String actionString){
        this.tipString = tipString;
        this.actionString = actionString;

    }

    @Override
    public void onViewCreated(View view) {
        tipView = (TextView) view.findViewById(R.id.tip);
        actionView = (TextView) view.findViewById(R.id.ok);
        tipView.setText(tipString);
        actionView.setText(actionString);

        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss runs even when no listener is set.
                if (onActionListener != null)
                    onActionListener.doAction();
                dismiss();
            }
        });
    }


    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }
}
