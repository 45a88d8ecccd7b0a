/*
 * Shows a payment dialog for the current user, where the amount is either a random preset shown as
 * text or a value typed into an edit field. A toggle link swaps which of the two is visible. The
 * confirm button copies the amount from the visible one into moneyString, which getContentStr
 * returns. Confirm then compares the amount with the user's balance string: a larger amount calls
 * cancelAction and keeps the dialog open, otherwise doAction runs and the dialog closes. A missing
 * user or empty balance only shows a toast.
 */
package com.dorromex.nearfriend.dialog;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.dorromex.nearfriend.utils.ToastUtil;

public class ExceptionDialog extends DialogAlarm {
    SimpleDraweeView userPhoto;
    TextView userName;
    EditText editView;
    ImageView closeView;
    OnActionListener onActionListener;
    TextView btnAction;
    TextView tvAction;
    TextView tvMoney;
    TextView moneyTV;
    String moneyString = "";
    User user;

    public ExceptionDialog(Context context) {
        super(context, R.style.UIKit_Dialog_Fixed);
    }

    public ExceptionDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public View getView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_exception, parent, true);
    }

    @Override
    public void onViewCreated(View view) {
        // The user is fetched once, when the view is built. A null user leaves the name and avatar
        // unset and makes every confirm tap show the low-balance toast.
        user = MyApplication.getUser_2();
        this.closeView = (ImageView) view.findViewById(R.id.tv_back);
        this.userName = (TextView) view.findViewById(R.id.user_name);
        this.userPhoto = (SimpleDraweeView) view.findViewById(R.id.user_pic);
        this.editView = (EditText) view.findViewById(R.id.edit_tv);
        this.tvMoney = (TextView) view.findViewById(R.id.tv_money);
        this.tvAction = (TextView) view.findViewById(R.id.tv_action);
        editView.setVisibility(View.GONE);
        tvMoney.setVisibility(View.VISIBLE);
        //设置随机打钱金额
        String money = String.format(Locale.US, "%.2f", Math.random());
        tvMoney.setText(money);
        this.btnAction = (TextView) view.findViewById(R.id.btn_action);

        if (user != null) {
            userName.setText(BeanUtils.getInstance().getUserName(user, 0));
            userPhoto.setImageURI(Uri.parse(BeanUtils.getInstance().getUserAvatar(user)));
        }
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visible view decides the source, so an amount that was typed and then hidden
                // by the toggle is ignored.
                if (tvMoney.getVisibility() == View.VISIBLE) {
                    moneyString = tvMoney.getText().toString().trim();
                } else if (editView.getVisibility() == View.VISIBLE) {
                    moneyString = editView.getText().toString().trim();
                }
                if (user == null || user.getBalance() == null || "".equals(user.getBalance())) {
                    ToastUtil.showToast(getContext().getString(R.string.tip_money_is_not_enoght));
                } else {
                    double amount;
                    try {
                        amount = Double.parseDouble(moneyString);
                    } catch (NumberFormatException e) {
                        // Text that is not a number, such as an empty edit field, ends the tap
                        // silently with the dialog still open.
                        return;
                    }
                    // Example: an amount of 0.46 against a balance of 0.30 is larger, so
                    // cancelAction runs; against 1.00 it is not, so doAction runs and the dialog
                    // closes.
                    if (amount > Double.parseDouble(user.getBalance())) {
                        if (onActionListener != null) {
                            onActionListener.cancelAction();
                        }
                    } else {
                        //可以打钱
                        if (onActionListener != null) {
                            onActionListener.doAction();
                        }
                        dismiss();
                    }
                }

            }
        });
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击自定义打钱金额
                if (tvAction.getText().equals(getContext().getString(R.string.edit_money))) {
                    tvAction.setText(getContext().getString(R.string.pickerview_cancel));
                    tvMoney.setVisibility(View.GONE);
                    editView.setVisibility(View.VISIBLE);
                } else {
                    tvAction.setText(getContext().getString(R.string.edit_money));
                    tvMoney.setVisibility(View.VISIBLE);
                    editView.setVisibility(View.GONE);
                }

            }
        });
    }

    public String getContentStr() {
        return moneyString;
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }
}
