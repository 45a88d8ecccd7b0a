/*
 * Binds the avatar image for UserAvatarAdapter's row holder. bind finds R.id.user_pic in the row,
 * casts it, and stores it in userPic. unbind clears that reference so the holder stops pointing at
 * the view.
 */
package com.dorromex.nearfriend.ui.news.message.nearchat.neardetail;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.R;

public class UserAvatarAdapter$FriendCardViewHolder$$ViewBinder<T extends UserAvatarAdapter.FriendCardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the row layout has no user_pic view; the description text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.user_pic, "field 'userPic'");
    target.userPic = finder.castView(view, R.id.user_pic, "field 'userPic'");
  }

  @Override public void unbind(T target) {
    target.userPic = null;
  }
}
