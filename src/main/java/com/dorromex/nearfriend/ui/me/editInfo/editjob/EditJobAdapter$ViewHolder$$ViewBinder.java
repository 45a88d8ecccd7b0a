/*
 * Ties each job group row's title text and nested list view to the fields of
 * EditJobAdapter.ViewHolder, and routes taps on the title to the holder's onClick.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editjob;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.listview.MyListView;

public class EditJobAdapter$ViewHolder$$ViewBinder<T extends EditJobAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_tv, "field 'itemTv' and method 'onClick'");
    target.itemTv = finder.castView(view, R.id.item_tv, "field 'itemTv'");
    // Only the title gets a click binding here. Taps on entries inside the nested list go through
    // the item click listener that the adapter sets on each bind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_listview, "field 'itemListview'");
    target.itemListview = finder.castView(view, R.id.item_listview, "field 'itemListview'");
  }

  /**
   * Clears just the two field references; the title's click listener is left on the view.
   */
  @Override public void unbind(T target) {
    target.itemTv = null;
    target.itemListview = null;
  }
}
