/*
 * Connects the registration-complete layout to RegistComplateActivity. bind finds each required
 * view by id, casts it into the matching field, and gives the action and back views debouncing
 * click listeners that forward to the activity's onClick. unbind nulls the three fields. bind must
 * run before the activity reads any of these fields.
 */
package com.dorromex.nearfriend.ui.login.register.registcomplate;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

public class RegistComplateActivity$$ViewBinder<T extends com.dorromex.nearfriend.ui.login.register.registcomplate.RegistComplateActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tip_view, "field 'tipView'");
    target.tipView = finder.castView(view, R.id.tip_view, "field 'tipView'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    // The action button fills a field and also takes a click listener, so the same view is reused
    // for both steps.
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
    // The back view has no field; it is looked up only so a click listener can be attached.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners stay set on the views.
    target.tipView = null;
    target.tvCode = null;
    target.btnAction = null;
  }
}
