/*
 * Connects WithdrawDetailActivity's fields to views in its inflated layout and routes clicks to
 * its onClick. bind looks up each id with findRequiredView, which throws when the id is absent,
 * and casts the view to the field's type. For tv_back, tv_action, tv_get_code and btn_action it
 * also attaches a DebouncingOnClickListener that forwards the clicked view, suppressing rapid
 * repeat clicks. unbind nulls every field bind set, so the activity no longer holds the views
 * after teardown.
 */
package com.dorromex.nearfriend.ui.me.withdraw.withdrawdetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

public class WithdrawDetailActivity$$ViewBinder<T extends com.dorromex.nearfriend.ui.me.withdraw.withdrawdetail.WithdrawDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup, so each click listener has to be attached right after its own
    // lookup, before view is reassigned.
    View view;
    // The description string only appears in the exception message if tv_back is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The listener captures the final target and calls onClick with the clicked view, so onClick's
    // switch on the view id tells the four buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = finder.castView(view, R.id.tv_action, "field 'tvAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tip_phone, "field 'tvTipPhone'");
    target.tvTipPhone = finder.castView(view, R.id.tv_tip_phone, "field 'tvTipPhone'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.radio_zhifubao, "field 'radioZhifubao'");
    target.radioZhifubao = finder.castView(view, R.id.radio_zhifubao, "field 'radioZhifubao'");
    view = finder.findRequiredView(source, R.id.radio_wechat, "field 'radioWechat'");
    target.radioWechat = finder.castView(view, R.id.radio_wechat, "field 'radioWechat'");
    view = finder.findRequiredView(source, R.id.edit_pay_account, "field 'editPayAccount'");
    target.editPayAccount = finder.castView(view, R.id.edit_pay_account, "field 'editPayAccount'");
    view = finder.findRequiredView(source, R.id.edit_account, "field 'editAccount'");
    target.editAccount = finder.castView(view, R.id.edit_account, "field 'editAccount'");
    view = finder.findRequiredView(source, R.id.tip_account, "field 'tipAccount'");
    target.tipAccount = finder.castView(view, R.id.tip_account, "field 'tipAccount'");
    view = finder.findRequiredView(source, R.id.radiogroup_v, "field 'radioGroupV'");
    target.radioGroupV = finder.castView(view, R.id.radiogroup_v, "field 'radioGroupV'");
    view = finder.findRequiredView(source, R.id.img_action, "field 'imgAction'");
    target.imgAction = finder.castView(view, R.id.img_action, "field 'imgAction'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    // divView is declared as plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.div_view, "field 'divView'");
    target.divView = view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onClick'");
    target.btnAction = finder.castView(view, R.id.btn_action, "field 'btnAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.tvTipPhone = null;
    target.editPhone = null;
    target.radioZhifubao = null;
    target.radioWechat = null;
    target.editPayAccount = null;
    target.editAccount = null;
    target.tipAccount = null;
    target.radioGroupV = null;
    target.imgAction = null;
    target.submit = null;
    target.divView = null;
    target.titleBar = null;
    target.tvGetCode = null;
    target.btnAction = null;
  }
}
