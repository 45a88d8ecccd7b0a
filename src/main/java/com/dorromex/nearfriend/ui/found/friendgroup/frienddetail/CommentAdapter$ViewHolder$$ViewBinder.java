/*
 * Connects a CommentAdapter.ViewHolder to its row layout. bind looks up each of five views by id
 * in the source and casts it into the matching holder field. For the avatar it also attaches a
 * click listener that forwards to the holder's onClick. unbind nulls the same five fields. The
 * descriptive strings name the field and method in the error raised when a required view is absent
 * from the layout.
 */
package com.dorromex.nearfriend.ui.found.friendgroup.frienddetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.R;

public class CommentAdapter$ViewHolder$$ViewBinder<T extends CommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar view is kept in the local variable after the cast, so the listener can be
    // attached to it below.
    view = finder.findRequiredView(source, R.id.user_pic, "field 'userPic' and method 'onClick'");
    target.userPic = finder.castView(view, R.id.user_pic, "field 'userPic'");
    // DebouncingOnClickListener ignores clicks that follow one another too quickly. A fast double
    // tap on the avatar therefore calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'itemTime'");
    target.itemTime = finder.castView(view, R.id.item_time, "field 'itemTime'");
    view = finder.findRequiredView(source, R.id.item_content, "field 'itemContent'");
    target.itemContent = finder.castView(view, R.id.item_content, "field 'itemContent'");
    view = finder.findRequiredView(source, R.id.group_item, "field 'groupItem'");
    target.groupItem = finder.castView(view, R.id.group_item, "field 'groupItem'");
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared. The holder's commentEntity keeps whatever getView last
    // assigned.
    target.userPic = null;
    target.userName = null;
    target.itemTime = null;
    target.itemContent = null;
    target.groupItem = null;
  }
}
