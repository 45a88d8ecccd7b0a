/*
 * Binds RegistNickActivity's views by resource id and routes their clicks to the activity. bind
 * looks up each view in source, casts it and stores it in the matching field. Five views get
 * listeners that all call the same target.onClick, which then switches on the view id. unbind
 * clears the fields but leaves the listeners on the views.
 */
package com.dorromex.nearfriend.ui.login.register.registnick;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.edit_view.ClearEditView;

public class RegistNickActivity$$ViewBinder<T extends com.dorromex.nearfriend.ui.login.register.registnick.RegistNickActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text names the field and method and appears in the error raised when the
    // layout lacks this id.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener ignores a click that comes right after another one, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'tvAction'");
    target.tvAction = (TextView) finder.castView(view, R.id.tv_action, "field 'tvAction'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = (TextView) finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.edit_recommend_code, "field 'editRecommendCode'");
    target.editRecommendCode = (ClearEditView) finder.castView(view, R.id.edit_recommend_code, "field 'editRecommendCode'");
    view = finder.findRequiredView(source, R.id.edit_account, "field 'editAccount'");
    target.editAccount = (ClearEditView) finder.castView(view, R.id.edit_account, "field 'editAccount'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = (ClearEditView) finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.action_send_code, "field 'actionSendCode' and method 'onClick'");
    target.actionSendCode = (TextView) finder.castView(view, R.id.action_send_code, "field 'actionSendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onClick'");
    target.btnAction = (Button) finder.castView(view, R.id.btn_action, "field 'btnAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_tip, "field 'loginTip'");
    target.loginTip = (TextView) finder.castView(view, R.id.login_tip, "field 'loginTip'");
    view = finder.findRequiredView(source, R.id.login_action, "field 'loginAction' and method 'onClick'");
    target.loginAction = (TextView) finder.castView(view, R.id.login_action, "field 'loginAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no field; it is looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.tip_regist_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; listeners set in bind still hold the target until the views are
   * gone.
   */
  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.tvInfo = null;
    target.editRecommendCode = null;
    target.editAccount = null;
    target.editCode = null;
    target.actionSendCode = null;
    target.btnAction = null;
    target.loginTip = null;
    target.loginAction = null;
  }
}
