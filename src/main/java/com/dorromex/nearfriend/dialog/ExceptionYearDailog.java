/*
 * Shows a list of four tappable reason labels under a tip line. Tapping any label hands its
 * trimmed text to the listener's getContent and closes the dialog. Texts supplied through
 * setContentString are stored in fields and copied onto the views in onViewCreated, so they take
 * effect only if set before the view is built. A null text keeps the layout's own label.
 */
package com.dorromex.nearfriend.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorromex.nearfriend.R;

public class ExceptionYearDailog extends DialogAlarm {
    /**
     * Null until setOnActionListener is called; each tap checks it before calling back.
     */
    ActionListenter onActionListener;
    TextView tvGuanggao;
    TextView tvXujia;
    TextView tvSeqing;
    TextView tvSaoRao;
    TextView tvTipView;
    String tipString;
    String firstString;
    String secondString;
    String thirdString;
    String fourString;

    public ExceptionYearDailog(Context context) {
        super(context, R.style.UIKit_Dialog_Fixed);
    }


    @Override
    public View getView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_third_content, parent, true);
    }

    @Override
    public void onViewCreated(View view) {
        this.tvTipView = (TextView) view.findViewById(R.id.tip);
        this.tvGuanggao = (TextView) view.findViewById(R.id.tv_guanggao);
        this.tvXujia = (TextView) view.findViewById(R.id.tv_xujia);
        this.tvSaoRao = (TextView) view.findViewById(R.id.tv_saorao);
        this.tvSeqing = (TextView) view.findViewById(R.id.tv_seqing);
        if (tipString != null) {
            tvTipView.setText(tipString);
        }
        if (firstString != null) {
            tvSaoRao.setText(firstString);
        }
        if (secondString != null) {
            tvSeqing.setText(secondString);
        }
        if (thirdString != null) {
            tvGuanggao.setText(thirdString);
        }
        if (fourString != null) {
            tvXujia.setText(fourString);
        }

        // The four click handlers differ only in which label they read, and each closes the dialog
        // even when no listener is set.
        tvGuanggao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionListener != null) {
                    onActionListener.getContent(tvGuanggao.getText().toString().trim());
                }
                dismiss();
            }
        });
        tvXujia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionListener != null) {
                    onActionListener.getContent(tvXujia.getText().toString().trim());
                }
                dismiss();
            }
        });
        tvSeqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionListener != null) {
                    onActionListener.getContent(tvSeqing.getText().toString().trim());
                }
                dismiss();
            }
        });
        tvSaoRao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionListener != null) {
                    onActionListener.getContent(tvSaoRao.getText().toString().trim());
                }
                dismiss();
            }
        });
    }

    public void setOnActionListener(ActionListenter onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Arguments map by position: reson to the tip, firstReson to tvSaoRao, secondReson to tvSeqing
     * and thirdReson to tvGuanggao.
     */
    public void setContentString(String reson, String firstReson, String secondReson, String thirdReson) {
        this.tipString = reson;
        this.firstString = firstReson;
        this.secondString = secondReson;
        this.thirdString = thirdReson;
    }

    /**
     * Callback that receives the tapped label's trimmed text through getContent.
     */
    public interface ActionListenter {
        void getContent(String content);

        void onCancle();
    }
}
