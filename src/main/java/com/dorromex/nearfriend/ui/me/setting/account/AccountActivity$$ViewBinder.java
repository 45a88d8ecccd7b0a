/*
 * Connects AccountActivity to its layout: bind finds each required view by id, stores six of them
 * in fields and attaches debouncing listeners that send clicks to onClick. The password and phone
 * rows get only a listener and no field. unbind clears the six fields.
 */
package com.dorromex.nearfriend.ui.me.setting.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

public class AccountActivity$$ViewBinder<T extends AccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view is both stored in a field and given a click listener, as the description
    // string shows.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // Each listener forwards to target.onClick, where the view id picks the action, so all four
    // clickable views share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tip_editpw, "field 'tipEditpw'");
    target.tipEditpw = finder.castView(view, R.id.tip_editpw, "field 'tipEditpw'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.group_email, "field 'groupEmail' and method 'onClick'");
    target.groupEmail = finder.castView(view, R.id.group_email, "field 'groupEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // group_pw and group_phone are needed only for their clicks, so they are looked up but not
    // kept.
    view = finder.findRequiredView(source, R.id.group_pw, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.group_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The password and phone rows have no fields, so nothing is cleared for them.
    target.tvBack = null;
    target.tvTitle = null;
    target.tvPhone = null;
    target.tipEditpw = null;
    target.tvEmail = null;
    target.groupEmail = null;
  }
}
