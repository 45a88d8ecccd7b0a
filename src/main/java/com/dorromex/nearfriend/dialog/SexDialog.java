/*
 * Shows a three-row choice dialog in which each text row has its own check image, and reports the
 * chosen row's text when the action view is tapped. onViewCreated binds the views, draws the
 * current choice through updateChooseImg, then wires the clicks. Row clicks overwrite chooseStr
 * and redraw; the action click hands chooseStr to the listener and dismisses. chooseStr is the
 * only state the handlers share, and setChooseStr can preset it before the views are created.
 */
package com.dorromex.nearfriend.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorromex.nearfriend.R;

public class SexDialog extends DialogAlarm {

    /**
     * Callback for the action tap. doAction receives the stored row text; nothing in this class
     * calls cancelAction.
     */
    public interface OnActionListener {
        void doAction(String str);

        void cancelAction();
    }

    /**
     * Null until setOnActionListener is called, and the row clicks check it before they record a
     * choice.
     */
    private OnActionListener onActionListener;

    public void setChooseStr(String chooseStr) {
        this.chooseStr = chooseStr;
    }

    TextView one, boy, girl;
    ImageView oneImg, boyImg, girlImg;
    /**
     * Holds the displayed text of the chosen row rather than an index, and is matched against
     * string resources.
     */
    String chooseStr;

    public SexDialog(Context context) {
        super(context, R.style.UIKit_Dialog_Fixed);
    }

    @Override
    public View getView(ViewGroup parent) {
        return(LayoutInflater.from(getContext()).inflate(
                R.layout.popupwindow_sex, parent, true));
    }

    @Override
    public void onViewCreated(View view) {
        TextView view1 = (TextView) view.findViewById(R.id.item_0);
        one = (TextView) view.findViewById(R.id.item_1);
        boy = (TextView) view.findViewById(R.id.item_2);
        girl = (TextView) view.findViewById(R.id.item_3);
        oneImg = (ImageView) view.findViewById(R.id.choose_img_item1);
        boyImg = (ImageView) view.findViewById(R.id.choose_img_item2);
        girlImg = (ImageView) view.findViewById(R.id.choose_img_item3);
        TextView view2 = (TextView) view.findViewById(R.id.item_action);
        // This runs before any click listener is wired. A null chooseStr is therefore already an
        // empty string by the time the action view can be tapped.
        updateChooseImg();

        View actionView = view.findViewById(R.id.item_action);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Because of that earlier replacement, doAction may receive an empty string when
                // no row was picked. dismiss runs whether or not a listener exists.
                if (onActionListener != null && chooseStr != null) {
                    onActionListener.doAction(chooseStr);
                }
                dismiss();
            }
        });

        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the choice is not stored, so the redraw below shows the
                // previous selection again.
                if (onActionListener != null)
                    chooseStr = one.getText().toString();
                updateChooseImg();
            }
        });
        girl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionListener != null)
                    chooseStr = girl.getText().toString();
                updateChooseImg();
            }
        });
        boy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionListener != null)
                    chooseStr = boy.getText().toString();
                updateChooseImg();
            }
        });
    }


    /**
     * Shows exactly one check image by matching chooseStr against the txt_all, sex_boy and
     * sex_girl strings. A null value counts as the first row and is replaced with an empty string.
     * A string that matches none of the three leaves the visibilities as they were.
     */
    private void updateChooseImg() {
        if(chooseStr == null) {
            chooseStr = "";
            oneImg.setVisibility(View.VISIBLE);
            boyImg.setVisibility(View.GONE);
            girlImg.setVisibility(View.GONE);
        } else {
            if (chooseStr.equals(getContext().getString(R.string.txt_all))) {
                oneImg.setVisibility(View.VISIBLE);
                boyImg.setVisibility(View.GONE);
                girlImg.setVisibility(View.GONE);
            } else if (chooseStr
                    .equals(getContext().getString(R.string.sex_boy))) {
                oneImg.setVisibility(View.GONE);
                boyImg.setVisibility(View.VISIBLE);
                girlImg.setVisibility(View.GONE);
            } else if (chooseStr
                    .equals(getContext().getString(R.string.sex_girl))) {
                oneImg.setVisibility(View.GONE);
                boyImg.setVisibility(View.GONE);
                girlImg.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

}
