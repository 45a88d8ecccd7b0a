/*
 * Connects the fragment's recyclerview field to the layout view with id recyclerview. bind finds
 * the view through the Finder, which requires it to exist, and casts it to
 * PullLoadMoreRecyclerView. unbind sets the field back to null.
 */
package com.dorromex.nearfriend.ui.dynamic.dynamicnear;

import android.view.View;

import butterknife.ButterKnife;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.recyclerview.PullLoadMoreRecyclerView;

public class DynamicNearFragment$$ViewBinder<T extends com.dorromex.nearfriend.ui.dynamic.dynamicnear.DynamicNearFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (PullLoadMoreRecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
  }
}
