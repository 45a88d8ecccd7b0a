/*
 * Binds the fragment's recyclerview field to the view with id recyclerview in the given source,
 * and clears it again on unbind.
 */
package com.dorromex.nearfriend.ui.dynamic.dynamicfriend;

import android.view.View;

import butterknife.ButterKnife;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.recyclerview.PullLoadMoreRecyclerView;

public class DynamicFriendFragment$$ViewBinder<T extends DynamicFriendFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the given field text if the layout has no such
    // id, so the field is never left null after bind.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
  }
}
