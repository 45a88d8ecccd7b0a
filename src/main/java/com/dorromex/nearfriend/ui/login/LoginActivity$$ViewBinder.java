/*
 * Connects LoginActivity's layout to its fields and its click handler. bind looks up each view by
 * id in source and casts it into the matching field on target. For the five clickable ids it also
 * installs a listener that passes the view on to target.onClick. findRequiredView throws an
 * exception naming the field or method when an id is missing, so the layout must contain every id
 * used here. unbind clears the same fields, so the activity stops holding view references once it
 * is torn down.
 */
package com.dorromex.nearfriend.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.edit_view.ClearEditView;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tip_account, "field 'tipAccount'");
    target.tipAccount = finder.castView(view, R.id.tip_account, "field 'tipAccount'");
    view = finder.findRequiredView(source, R.id.edit_account, "field 'editAccount'");
    target.editAccount = finder.castView(view, R.id.edit_account, "field 'editAccount'");
    view = finder.findRequiredView(source, R.id.tip_password, "field 'tipPassword'");
    target.tipPassword = finder.castView(view, R.id.tip_password, "field 'tipPassword'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'editPassword'");
    target.editPassword = finder.castView(view, R.id.edit_password, "field 'editPassword'");
    view = finder.findRequiredView(source, R.id.tip_login_result, "field 'tipLoginResult'");
    target.tipLoginResult = finder.castView(view, R.id.tip_login_result, "field 'tipLoginResult'");
    // The login button is both a field and a click source, so one lookup feeds both the cast and
    // the listener. The description string names both, so a missing-view error shows which binding
    // failed.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap does not send two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_find_pwd, "field 'tvFindPwd' and method 'onClick'");
    target.tvFindPwd = finder.castView(view, R.id.tv_find_pwd, "field 'tvFindPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_regist_tip, "field 'tvRegistTip' and method 'onClick'");
    target.tvRegistTip = finder.castView(view, R.id.tv_regist_tip, "field 'tvRegistTip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_registe, "field 'tvRegiste' and method 'onClick'");
    target.tvRegiste = finder.castView(view, R.id.tv_registe, "field 'tvRegiste'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is bound only for clicks and has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay on the views and still reference target.
   */
  @Override public void unbind(T target) {
    target.tipAccount = null;
    target.editAccount = null;
    target.tipPassword = null;
    target.editPassword = null;
    target.tipLoginResult = null;
    target.btnLogin = null;
    target.tvFindPwd = null;
    target.tvRegistTip = null;
    target.tvRegiste = null;
  }
}
