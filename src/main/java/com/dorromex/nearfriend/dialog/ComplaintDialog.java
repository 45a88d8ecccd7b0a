/*
 * A bottom sheet of four complaint reasons and a cancel button. Text from setContentString is
 * applied in onViewCreated, and any null argument keeps the layout's default text. Tapping a
 * reason sends that view's trimmed text to getContent and dismisses. Cancel only dismisses.
 */
package com.dorromex.nearfriend.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorromex.nearfriend.R;

public class ComplaintDialog extends DialogAlarm {
    TextView tvGuanggao,tvXujia,tvSaoRao,tvSeqing,tvTipView;
    ActionListenter onActionListener;
    String tipString,firstString,secondString,thirdString,fourString;

    public ComplaintDialog(Context context) {
        super(context, R.style.UIKit_Dialog_Fixed);
    }

    @Override
    public View getView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_tip, parent, true);
    }
    @Override
    public void onViewCreated(View view) {
        tvTipView= (TextView) view.findViewById(R.id.tip);
        tvGuanggao= (TextView) view.findViewById(R.id.tv_guanggao);
        tvXujia= (TextView) view.findViewById(R.id.tv_xujia);
        tvSaoRao= (TextView) view.findViewById(R.id.tv_saorao);
        tvSeqing= (TextView) view.findViewById(R.id.tv_seqing);
        if (tipString!=null){
            tvTipView.setText(tipString);
        }
        // Arguments map to views as follows: first to tv_saorao, second to tv_seqing, third to
        // tv_guanggao and four to tv_xujia. Callers must pass the labels in that order.
        if (firstString!=null){
            tvSaoRao.setText(firstString);
        }
        if (secondString!=null){
            tvSeqing.setText(secondString);
        }
        if (thirdString!=null){
            tvGuanggao.setText(thirdString);
        }
        if (fourString!=null){
            tvXujia.setText(fourString);
        }
        // Cancel dismisses without calling onCancle.
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvGuanggao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionListener!=null){
                    // The value sent is whatever text the view displays, from setContentString or
                    // from the layout, with surrounding spaces trimmed.
                    onActionListener.getContent(tvGuanggao.getText().toString().trim());
                }
                dismiss();
            }
        });
        tvXujia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionListener!=null){
                    onActionListener.getContent(tvXujia.getText().toString().trim());
                }
                dismiss();
            }
        });
        tvSeqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionListener!=null){
                    onActionListener.getContent(tvSeqing.getText().toString().trim());
                }
                dismiss();
            }
        });
        tvSaoRao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionListener!=null){
                    onActionListener.getContent(tvSaoRao.getText().toString().trim());
                }
                dismiss();
            }
        });
    }
    public void setOnActionListener(ActionListenter onActionListener){
        this.onActionListener=onActionListener;
    }
    /**
     * Only stores the strings. They reach the views solely in onViewCreated, so a call made after
     * creation does not change views that already exist.
     */
    public void setContentString(String tip,String first,String second,String third,String four){
        this.tipString=tip;
        this.firstString=first;
        this.secondString=second;
        this.thirdString=third;
        this.fourString=four;
    }
    public interface ActionListenter{
        void getContent(String cotent);
        void onCancle();
    }
}
