/*
 * Connects FriendGroupAdapter's header holder to its layout: bind finds and casts the avatar and
 * the post button and routes debounced clicks on the button to the holder's onClick, and unbind
 * clears both fields.
 */
package com.dorromex.nearfriend.ui.dynamic;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.R;

public class FriendGroupAdapter$HeadViewHolder$$ViewBinder<T extends FriendGroupAdapter.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'userAvatar'");
    target.userAvatar = (SimpleDraweeView) finder.castView(view, R.id.user_avatar, "field 'userAvatar'");
    // Only group_release gets a listener; the avatar view is display-only.
    view = finder.findRequiredView(source, R.id.group_release, "field 'groupRelease' and method 'onClick'");
    target.groupRelease = (LinearLayout) finder.castView(view, R.id.group_release, "field 'groupRelease'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.userAvatar = null;
    target.groupRelease = null;
  }
}
