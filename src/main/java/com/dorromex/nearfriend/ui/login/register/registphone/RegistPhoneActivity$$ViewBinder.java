/*
 * Puts the views of RegistPhoneActivity's layout into its fields and routes their clicks. bind()
 * looks up each required view by id, casts it to the field's type and assigns it. The back label
 * and the action button also get a listener that forwards to target.onClick. unbind() clears the
 * same six fields, so the activity no longer holds the views.
 */
package com.dorromex.nearfriend.ui.login.register.registphone;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.edit_view.ClearEditView;

public class RegistPhoneActivity$$ViewBinder<T extends RegistPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener ignores further clicks until it resets, so a rapid double tap on
    // the back label reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and info labels and both password fields get no listener. findRequiredView fails
    // with the given description string if an id is absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.edit_pw, "field 'editPw'");
    target.editPw = finder.castView(view, R.id.edit_pw, "field 'editPw'");
    view = finder.findRequiredView(source, R.id.edit_pw_sure, "field 'editPwSure'");
    target.editPwSure = finder.castView(view, R.id.edit_pw_sure, "field 'editPwSure'");
    view = finder.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onClick'");
    target.btnAction = finder.castView(view, R.id.btn_action, "field 'btnAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the six fields that bind() set, so a view added to bind() needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.editPw = null;
    target.editPwSure = null;
    target.btnAction = null;
  }
}
