/*
 * Connects SettingActivity to its layout: bind finds each required view by id, stores it in the
 * matching field and sends clicks on the back and keyword views to onClick through debouncing
 * listeners. unbind clears the five fields but leaves the click listeners on the views.
 */
package com.dorromex.nearfriend.ui.me.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is not in the layout, so a
    // missing view shows up when the screen is bound.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener ignores repeated taps that come in quick succession, so a double
    // tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.group_keyword, "field 'groupKeyword' and method 'onClick'");
    target.groupKeyword = finder.castView(view, R.id.group_keyword, "field 'groupKeyword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tip_action, "field 'tipAction'");
    target.tipAction = finder.castView(view, R.id.tip_action, "field 'tipAction'");
    view = finder.findRequiredView(source, R.id.tip_view, "field 'tipView'");
    target.tipView = finder.castView(view, R.id.tip_view, "field 'tipView'");
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here; views and listeners are left as they are.
    target.tvBack = null;
    target.tvTitle = null;
    target.groupKeyword = null;
    target.tipAction = null;
    target.tipView = null;
  }
}
