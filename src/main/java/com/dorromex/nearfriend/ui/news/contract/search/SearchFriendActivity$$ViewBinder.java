/*
 * Connects SearchFriendActivity's fields to the views in its layout: bind looks up each id in
 * source, casts the view to the field's type and stores it on target, and unbind sets the same
 * twelve fields back to null. Four of the views (back, friend tab, group tab and cancleView) also
 * get click listeners that all forward to target.onClick, which tells them apart by view id. bind
 * must run before any of these fields is read.
 */
package com.dorromex.nearfriend.ui.news.contract.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.edit_view.ClearEditView;
import com.dorromex.nearfriend.customviews.recyclerview.PullLoadMoreRecyclerView;

public class SearchFriendActivity$$ViewBinder<T extends SearchFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from source, and the quoted text names the field
    // and method so that failure points at what needed the view.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap reaches onClick once; p0 is the clicked view, which onClick uses to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_search_friend, "field 'tvSearchFriend' and method 'onClick'");
    target.tvSearchFriend = finder.castView(view, R.id.tv_search_friend, "field 'tvSearchFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.div_search_friend, "field 'divSearchFriend'");
    // The two divider views are stored as plain View, so no cast is needed; onClick only changes
    // their background colour.
    target.divSearchFriend = view;
    view = finder.findRequiredView(source, R.id.group_search_friend, "field 'groupSearchFriend'");
    target.groupSearchFriend = finder.castView(view, R.id.group_search_friend, "field 'groupSearchFriend'");
    view = finder.findRequiredView(source, R.id.tv_search_group, "field 'tvSearchGroup' and method 'onClick'");
    target.tvSearchGroup = finder.castView(view, R.id.tv_search_group, "field 'tvSearchGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.div_search_group, "field 'divSearchGroup'");
    target.divSearchGroup = view;
    view = finder.findRequiredView(source, R.id.group_search_group, "field 'groupSearchGroup'");
    target.groupSearchGroup = finder.castView(view, R.id.group_search_group, "field 'groupSearchGroup'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.search_view, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.cancle_view, "field 'cancleView' and method 'onClick'");
    target.cancleView = finder.castView(view, R.id.cancle_view, "field 'cancleView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field lets the views go with the activity; after this the fields are
    // null and must not be read.
    target.tvBack = null;
    target.tvTitle = null;
    target.tvSearchFriend = null;
    target.divSearchFriend = null;
    target.groupSearchFriend = null;
    target.tvSearchGroup = null;
    target.divSearchGroup = null;
    target.groupSearchGroup = null;
    target.searchView = null;
    target.editName = null;
    target.cancleView = null;
    target.recyclerview = null;
  }
}
