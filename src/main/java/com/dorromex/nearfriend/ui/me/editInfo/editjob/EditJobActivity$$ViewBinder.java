/*
 * Binds EditJobActivity's action text, title text and pull-load recycler view to its fields. Taps
 * on the action view and the back view both go to the activity's single onClick, which tells them
 * apart by view id.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editjob;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.recyclerview.PullLoadMoreRecyclerView;

public class EditJobActivity$$ViewBinder<T extends EditJobActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = finder.castView(view, R.id.tv_action, "field 'tvAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // The back view gets only a click binding and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the three fields are released; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvAction = null;
    target.tvTitle = null;
    target.recyclerview = null;
  }
}
