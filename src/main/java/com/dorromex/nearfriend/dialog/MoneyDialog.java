/*
 * Lets the user pick a commission sort order, high or low, from two items, with a tick image
 * marking the current choice. chooseStr holds the choice, and setChooseStr can preset it.
 * updateChooseImg syncs the ticks to it, defaulting to the high option when it is null. The action
 * item hands chooseStr to the listener's doAction and closes the dialog. The dialog reuses the
 * popupwindow_sex layout and hides its third item group.
 */
package com.dorromex.nearfriend.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorromex.nearfriend.R;

public class MoneyDialog extends DialogAlarm {

    private OnActionListener onActionListener;
    ViewGroup groupThird;
    TextView one;
    TextView boy;
    ImageView oneImg;
    ImageView boyImg;
    /**
     * Compared with the resource strings by exact text. A preset that matches neither option
     * leaves both tick images as the layout has them.
     */
    String chooseStr;

    public void setChooseStr(String chooseStr) {
        this.chooseStr = chooseStr;
    }

    public MoneyDialog(Context context) {
        super(context, R.style.UIKit_Dialog_Fixed);
    }

    @Override
    public View getView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_sex, parent, true);
    }

    @Override
    public void onViewCreated(View view) {

        TextView tipView = (TextView) view.findViewById(R.id.item_0);
        one = (TextView) view.findViewById(R.id.item_1);
        boy = (TextView) view.findViewById(R.id.item_2);
        groupThird = (ViewGroup) view.findViewById(R.id.group_third);
        // The layout has a third option that this two-choice dialog does not use.
        groupThird.setVisibility(View.GONE);
        oneImg = (ImageView) view.findViewById(R.id.choose_img_item1);
        boyImg = (ImageView) view.findViewById(R.id.choose_img_item2);
        tipView.setText("请选择佣金顺序");
        one.setText(getContext().getString(R.string.txt_sort_high));
        boy.setText(getContext().getString(R.string.txt_sort_low));

        TextView view1 = (TextView) view.findViewById(R.id.item_action);
        // Runs before any click, so a null choice becomes the first option, which shows as ticked.
        updateChooseImg();
        View actionView = view.findViewById(R.id.item_action);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen text is passed on whenever chooseStr is non-null, including the
                // initial default. The dialog closes in every case.
                if (onActionListener != null && chooseStr != null) {
                    onActionListener.doAction(chooseStr);
                }
                dismiss();
            }
        });
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionListener != null) {
                    // The choice changes only while a listener is set; without one, the tap just
                    // refreshes the ticks.
                    chooseStr = one.getText().toString();
                }
                updateChooseImg();
            }
        });
        boy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionListener != null) {
                    chooseStr = boy.getText().toString();
                }
                updateChooseImg();
            }
        });

    }

    /**
     * Example: chooseStr equal to txt_sort_low shows boyImg and hides oneImg. A null value is
     * first replaced with txt_sort_high, so chooseStr is non-null after this call.
     */
    private void updateChooseImg() {
        if (chooseStr != null) {
            if (chooseStr.equals(getContext().getString(R.string.txt_sort_high))) {
                oneImg.setVisibility(View.VISIBLE);
                boyImg.setVisibility(View.GONE);
            } else if (chooseStr.equals(getContext().getString(R.string.txt_sort_low))) {
                oneImg.setVisibility(View.GONE);
                boyImg.setVisibility(View.VISIBLE);
            }
        } else {
            chooseStr = getContext().getString(R.string.txt_sort_high);
            oneImg.setVisibility(View.VISIBLE);
            boyImg.setVisibility(View.GONE);
        }

    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    public interface OnActionListener {
        void doAction(String sex);

        void cancelAction();
    }
}
