/*
 * Confirms sending something to a friend and shows the friend's name and avatar. The dif mode
 * picks the wording: SHARE shows a share label and hides the money line, while CARD, the default,
 * shows a send label and the card text. Setters store the friend, card text and mode for
 * onViewCreated to apply, so they must be called before the view is built. Confirm calls doAction
 * if a listener is set and always closes; cancel only closes.
 */
package com.dorromex.nearfriend.dialog;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.utils.BeanUtils;

public class InvitDialog extends DialogAlarm {
    public  static   final  int  SHARE=1;
    public  static   final  int CARD=2;
    SimpleDraweeView userPhoto;
    TextView userName;

    OnActionListener onActionListener;
    TextView btnAction;
    TextView btnCancel;
    TextView tvMoney;
    TextView tvAction;
    FriendEntity friendEntity;
    String cardString;
/**
 * A null card string leaves tvMoney with its layout text.
 */
public   void  setCardString(String  string){
    this.cardString=string;
}
    //默认2 ,1为分享,2为名片
    int dif=CARD;
    public void setDif(int dif) {
        this.dif = dif;
    }

    public InvitDialog(Context context) {
        super(context, R.style.UIKit_Dialog_Fixed);
    }

    public InvitDialog(Context context, int theme) {
        super(context, theme);
    }
    public   void  setFriendEntity(FriendEntity friendEntity){
        this.friendEntity=friendEntity;
    }

    @Override
    public View getView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_invite_friend, parent, true);
    }

    @Override
    public void onViewCreated(View view) {
        this.userName = (TextView) view.findViewById(R.id.user_name);
        this.userPhoto = (SimpleDraweeView) view.findViewById(R.id.user_pic);
        this.tvMoney = (TextView) view.findViewById(R.id.tv_money);
        this.tvAction = (TextView) view.findViewById(R.id.tv_action);
        this.btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        tvMoney.setVisibility(View.VISIBLE);

        this.btnAction = (TextView) view.findViewById(R.id.btn_action);
        //用户信息设置
        if (friendEntity != null) {
            userName.setText(BeanUtils.getInstance().getFriendName(friendEntity));
            userPhoto.setImageURI(Uri.parse(BeanUtils.getInstance().getFriendAvatar(friendEntity)));
        }
        if (dif == 1) {
            tvMoney.setVisibility(View.GONE);
            tvAction.setText("分享给 :");
        }
        else  if (dif == 2) {
            tvAction.setText("发送给 :");
            if (cardString != null) {
                // The card text is appended after a fixed prefix.
                tvMoney.setText("名片 : " + cardString);
            }
            tvMoney.setVisibility(View.VISIBLE);
        }

      btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionListener != null) {
                    onActionListener.doAction();
                }
                dismiss();

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }
}
