/*
 * Connects a MoneyActionActivity to its inflated layout. bind looks up each view id in source and
 * casts it into the matching field of target. It also wires listeners: the back view and the
 * action button call target.onClick, and edits to the amount field call
 * target.afterMoneyStringChange. unbind sets the twelve bound fields back to null, so the activity
 * stops holding the views; after unbind, those fields must not be touched.
 */
package com.dorromex.nearfriend.ui.me.withdraw.topup_withdraw;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.edit_view.ClearEditView;

public class MoneyActionActivity$$ViewBinder<T extends MoneyActionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout, so every
    // id bound here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not run
        // onClick twice in a row.
        @Override
        public void doClick(View view) {
          // The back view and the action button share this one handler; the activity tells them
          // apart by view id.
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'tvAction'");
    target.tvAction = finder.castView(view, R.id.tv_action, "field 'tvAction'");
    view = finder.findRequiredView(source, R.id.user_pic, "field 'userPic'");
    target.userPic = finder.castView(view, R.id.user_pic, "field 'userPic'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name_view, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.group_item, "field 'groupItem'");
    target.groupItem = finder.castView(view, R.id.group_item, "field 'groupItem'");
    view = finder.findRequiredView(source, R.id.tip_money, "field 'tipMoney'");
    target.tipMoney = finder.castView(view, R.id.tip_money, "field 'tipMoney'");
    // The amount field gets a TextWatcher that forwards only afterTextChanged. The other two
    // callbacks stay empty, because trimming extra decimals needs only the finished Editable.
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone' and method 'afterMoneyStringChange'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterMoneyStringChange(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onClick'");
    target.btnAction = finder.castView(view, R.id.btn_action, "field 'btnAction'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tip_total, "field 'tipTotal'");
    target.tipTotal = finder.castView(view, R.id.tip_total, "field 'tipTotal'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the listeners attached in bind are left on the
    // views.
    target.tvBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.userPic = null;
    target.userName = null;
    target.tvAccount = null;
    target.nameView = null;
    target.groupItem = null;
    target.tipMoney = null;
    target.editPhone = null;
    target.btnAction = null;
    target.tipTotal = null;
  }
}
