/*
 * Binds the required view with id listview from the given source into a PhoneContactViewHolder's
 * listview field, failing if the layout lacks that view, and sets that field back to null again on
 * unbind.
 */
package com.dorromex.nearfriend.ui.news.contract.detaillist;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dorromex.nearfriend.R;

public class ApplyNewFriendAdapter$PhoneContactViewHolder$$ViewBinder<T extends ApplyNewFriendAdapter.PhoneContactViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
  }
}
