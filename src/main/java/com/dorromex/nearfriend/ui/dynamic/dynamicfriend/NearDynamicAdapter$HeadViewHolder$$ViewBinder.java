/*
 * Finds the header avatar and the release button in the header layout and stores them on
 * HeadViewHolder. It forwards release-button clicks to the holder's onClick through a debouncing
 * listener, and unbind nulls both fields.
 */
package com.dorromex.nearfriend.ui.dynamic.dynamicfriend;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

public class NearDynamicAdapter$HeadViewHolder$$ViewBinder<T extends NearDynamicAdapter.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar is required in the layout but gets no click handler.
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'userAvatar'");
    target.userAvatar = finder.castView(view, R.id.user_avatar, "field 'userAvatar'");
    view = finder.findRequiredView(source, R.id.group_release, "field 'groupRelease' and method 'onClick'");
    target.groupRelease = finder.castView(view, R.id.group_release, "field 'groupRelease'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.userAvatar = null;
    target.groupRelease = null;
  }
}
