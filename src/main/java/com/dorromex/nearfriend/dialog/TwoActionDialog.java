/*
 * Shows two tappable action groups and sends each tap to doOneAction or doTwoAction on the
 * listener. setType and setOneActionInfo store settings that onViewCreated applies once. With
 * SHOW_ONE the divider and second group are hidden, and the first group's text, image and color
 * may be replaced. The default SHOW_ALL keeps the layout's own content.
 */
package com.dorromex.nearfriend.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorromex.nearfriend.R;

/**
 * 带图片的双操作选择对话框
 *
 */

public class TwoActionDialog extends DialogAlarm {

    /**
     * Callback with one method for each action group.
     */
    public interface OnActionListener {
        void doOneAction();

        void doTwoAction();
    }

    /**
     * Values for type. Only SHOW_ONE is tested, so any other int behaves like SHOW_ALL.
     */
    public static final int SHOW_ALL = 0;
    public static final int SHOW_ONE = 1;
    public String oneActString;
    public int oneImgId;
    TextView oneAction;
    TextView twoAction;
    ImageView oneImg;
    View div_line;
    OnActionListener onActionListener;
    ViewGroup group_action_two;
    /**
     * Read only in onViewCreated, so setType must be called first to have any effect.
     */
    int type = SHOW_ALL;

    public TwoActionDialog(Context context) {
        super(context);

    }


    @Override
    public View getView(ViewGroup parent) {
        return (LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_two_acion, parent, true));
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onViewCreated(View view) {
        oneAction = (TextView) view.findViewById(R.id.action_one);
        oneImg = (ImageView) view.findViewById(R.id.one_img);
        twoAction = (TextView) view.findViewById(R.id.action_two);
        div_line = view.findViewById(R.id.div_line);
        group_action_two = (ViewGroup) view.findViewById(R.id.group_action_two);
        if (type == SHOW_ONE) {
            div_line.setVisibility(View.GONE);
            group_action_two.setVisibility(View.GONE);
            // The custom text, image and color are applied only in SHOW_ONE mode, and only when
            // setOneActionInfo gave a non-null text. With SHOW_ALL they are ignored.
            if (oneActString != null) {
                oneAction.setText(oneActString);
                oneImg.setImageResource(oneImgId);
                oneAction.setTextColor(ContextCompat.getColor(getContext(), R.color.text_default_letter));
            }
        }

        view.findViewById(R.id.group_action_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener a tap neither acts nor dismisses, and the dialog stays open.
                if (onActionListener != null) {
                    onActionListener.doOneAction();
                    dismiss();
                }
            }
        });

        view.findViewById(R.id.group_action_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onActionListener != null) {
                    onActionListener.doTwoAction();
                    dismiss();
                }

            }
        });
    }


    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Stores the text and drawable resource id that onViewCreated applies together in SHOW_ONE
     * mode. oneImgId stays 0 unless it is set here.
     */
    public void setOneActionInfo(String oneActString, int oneImgId) {

        this.oneActString = oneActString;
        this.oneImgId = oneImgId;
    }

}
