/*
 * A confirm dialog built on DialogAlarm: getView inflates dialog_center_action into the container,
 * and onViewCreated copies the stored texts and colour into its views. The setters only store
 * values and onViewCreated reads them once, so changes made after that don't reach the screen.
 * Each button calls its listener method if a listener is set, and then dismisses.
 */
package com.dorromex.nearfriend.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorromex.nearfriend.R;

/**
 * 居中的确认对话框: a tip, an optional smaller tip below it, and sure / cancel buttons. Set the texts
 * before show(); a null text keeps the layout's default.
 */
public class CenterActionDialog extends DialogAlarm {

    /**
     * cancelAction comes only from the cancel button; a back press or an outside tap cancels the
     * dialog without calling it.
     */
    public interface ActionLisenter {
        void sureAction();

        void cancelAction();
    }

    String tipString, sureString, cancelString, tipSmallString;
    boolean showTipSmallView;
    int tipColor;
    TextView tipView, tipSmallView, sureView, cancelView;
    ActionLisenter actionLisenter;

    public CenterActionDialog(Context context) {
        super(context, R.style.UIKit_Dialog_Fixed);
    }

    @Override
    public View getView(ViewGroup parent) {
        // With attachToRoot true, inflate returns the container itself, already holding the
        // layout, so DialogAlarm adds nothing and findViewById in onViewCreated searches the
        // container.
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_center_action, parent, true);
    }

    public void setActionString(String tip, String sure, String cancel) {
        this.tipString = tip;
        this.sureString = sure;
        this.cancelString = cancel;
    }

    public void setShowTipSmallView(boolean showTipSmallView) {
        this.showTipSmallView = showTipSmallView;
    }

    public void setTipSmallString(String tipSmallString) {
        this.tipSmallString = tipSmallString;
    }

    public void setTipColor(int tipColor) {
        this.tipColor = tipColor;
    }

    public void setActionListener(ActionLisenter actionLisenter) {
        this.actionLisenter = actionLisenter;
    }

    @Override
    public void onViewCreated(View view) {
        tipView = (TextView) view.findViewById(R.id.center_tip);
        tipSmallView = (TextView) view.findViewById(R.id.center_tip_small);
        sureView = (TextView) view.findViewById(R.id.center_sure);
        cancelView = (TextView) view.findViewById(R.id.center_cancel);
        if (tipString != null) {
            tipView.setText(tipString);
        }
        // 0 means unset and keeps the layout's colour, so fully transparent black (0) can't be
        // chosen here.
        if (tipColor != 0) {
            tipView.setTextColor(tipColor);
        }
        if (sureString != null) {
            sureView.setText(sureString);
        }
        if (cancelString != null) {
            cancelView.setText(cancelString);
        }
        // Hidden unless setShowTipSmallView(true) was called, even when a small tip text is set.
        tipSmallView.setVisibility(showTipSmallView ? View.VISIBLE : View.GONE);
        if (tipSmallString != null) {
            tipSmallView.setText(tipSmallString);
        }
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionLisenter != null) {
                    actionLisenter.sureAction();
                }
                // Dismiss runs even without a listener.
                dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionLisenter != null) {
                    actionLisenter.cancelAction();
                }
                dismiss();
            }
        });
    }
}
