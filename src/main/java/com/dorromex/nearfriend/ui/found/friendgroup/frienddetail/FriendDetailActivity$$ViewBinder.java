/*
 * Connects FriendDetailActivity's views to its fields and clicks. bind looks up img_action,
 * tv_title and detail_rv in the source and stores them in the target's fields. It sends clicks on
 * img_action and tv_back to the target's onClick through debouncing listeners. findRequiredView
 * fails with the quoted description if a view is missing, so the layout must contain all four ids.
 * unbind clears the three view fields and leaves the click listeners on the views.
 */
package com.dorromex.nearfriend.ui.found.friendgroup.frienddetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

public class FriendDetailActivity$$ViewBinder<T extends com.dorromex.nearfriend.ui.found.friendgroup.frienddetail.FriendDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_action, "field 'imgAction' and method 'onClick'");
        target.imgAction = finder.castView(view, R.id.img_action, "field 'imgAction'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                android.view.View p0
              ) {
                target.onClick(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.detail_rv, "field 'detailRv'");
        target.detailRv = finder.castView(view, R.id.detail_rv, "field 'detailRv'");
        // tv_back gets only a click listener; the activity keeps no field for it.
        view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                android.view.View p0
              ) {
                target.onClick(p0);
              }
            });
    }

    @Override public void unbind(T target) {
      target.imgAction = null;
      target.tvTitle = null;
      target.detailRv = null;
    }
  }
