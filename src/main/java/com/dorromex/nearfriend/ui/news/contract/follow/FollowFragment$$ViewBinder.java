/*
 * Looks up the pull-to-refresh list by its id in the fragment's root view, casts it into the
 * listview field, and clears that field again on unbind.
 */
package com.dorromex.nearfriend.ui.news.contract.follow;

import android.view.View;

import butterknife.ButterKnife;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.recyclerview.PullLoadMoreRecyclerView;

public class FollowFragment$$ViewBinder<T extends FollowFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    //noinspection unchecked
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
  }
}
