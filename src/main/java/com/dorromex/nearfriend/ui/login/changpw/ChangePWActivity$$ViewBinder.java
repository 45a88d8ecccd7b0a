/*
 * Binds the views of a ChangePWActivity into its fields and wires its two click targets through
 * ButterKnife. bind() finds each required view by resource id in the source, casts it into the
 * matching target field, and attaches a click listener to btn_action and tv_back that forwards to
 * target.onClick. unbind() clears the five view fields so the activity no longer holds references
 * to them.
 */
package com.dorromex.nearfriend.ui.login.changpw;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.edit_view.ClearEditView;

public class ChangePWActivity$$ViewBinder<T extends ChangePWActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is absent from the layout, so
    // every id looked up here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.edit_new_pw, "field 'editNewPw'");
    target.editNewPw = finder.castView(view, R.id.edit_new_pw, "field 'editNewPw'");
    view = finder.findRequiredView(source, R.id.edit_sure_pw, "field 'editSurePw'");
    target.editSurePw = finder.castView(view, R.id.edit_sure_pw, "field 'editSurePw'");
    view = finder.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onClick'");
    target.btnAction = finder.castView(view, R.id.btn_action, "field 'btnAction'");
    // DebouncingOnClickListener ignores clicks that come too soon after the previous one, so a
    // quick double tap on the action button does not start two password requests.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // tv_back is bound only for its click listener and has no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvAccount = null;
    target.editNewPw = null;
    target.editSurePw = null;
    target.btnAction = null;
  }
}
