/*
 * Binds the six views of LnContactsActivity from its layout by id into the activity's fields.
 * Clicks on the back and action views are routed to the activity's onClick. unbind clears the same
 * six fields.
 */
package com.dorromex.nearfriend.ui.news.maillist;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.listview.MyListView;

public class LnContactsActivity$$ViewBinder<T extends com.dorromex.nearfriend.ui.news.maillist.LnContactsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, and the description string names the field and
    // method for that error.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener filters rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = finder.castView(view, R.id.tv_action, "field 'tvAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_head, "field 'lvHead'");
    target.lvHead = finder.castView(view, R.id.lv_head, "field 'lvHead'");
    view = finder.findRequiredView(source, R.id.tip_view, "field 'tipView'");
    target.tipView = finder.castView(view, R.id.tip_view, "field 'tipView'");
    view = finder.findRequiredView(source, R.id.lv_bottom, "field 'lvBottom'");
    target.lvBottom = finder.castView(view, R.id.lv_bottom, "field 'lvBottom'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners stay attached to the views.
    target.tvBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.lvHead = null;
    target.tipView = null;
    target.lvBottom = null;
  }
}
