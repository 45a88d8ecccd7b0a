/*
 * Connects RelateListActivity's view fields to its layout: bind looks up each required id through
 * the finder, casts the view to the field's type and stores it on the target, and unbind clears
 * the same seven fields. The back and action text views also get click listeners that forward to
 * target.onClick, so the activity's switch on view id handles both.
 */
package com.dorromex.nearfriend.ui.found.merelate;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.recyclerview.PullLoadMoreRecyclerView;

public class RelateListActivity$$ViewBinder<T extends com.dorromex.nearfriend.ui.found.merelate.RelateListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout; the quoted description names
    // the field and method in that error.
    view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = (TextView) finder.castView(view, R.id.tv_action, "field 'tvAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (PullLoadMoreRecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = (View) finder.findRequiredView(source, R.id.img_empty, "field 'imgEmpty'");
    target.imgEmpty = (ImageView) finder.castView(view, R.id.img_empty, "field 'imgEmpty'");
    view = (View) finder.findRequiredView(source, R.id.tip_empty, "field 'tipEmpty'");
    target.tipEmpty = (TextView) finder.castView(view, R.id.tip_empty, "field 'tipEmpty'");
    view = (View) finder.findRequiredView(source, R.id.group_empty, "field 'groupEmpty'");
    target.groupEmpty = (RelativeLayout) finder.castView(view, R.id.group_empty, "field 'groupEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields once the activity is torn down keeps it from holding on to the released
    // views.
    target.tvBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.recyclerview = null;
    target.imgEmpty = null;
    target.tipEmpty = null;
    target.groupEmpty = null;
  }
}
