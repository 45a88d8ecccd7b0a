/*
 * Looks up the five views of a contact row by resource id in the row's root view and casts each
 * into the matching FriendViewHolder field. It then routes clicks on the action label and on the
 * whole row to the holder's single onClick. bind must run before refreshData touches these fields,
 * and unbind clears them so the holder stops referencing the views.
 */
package com.dorromex.nearfriend.ui.news.contract.follow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.R;

public class FollowAdapter$FriendViewHolder$$ViewBinder<T extends FollowAdapter.FriendViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    //noinspection unchecked
    view = (View) finder.findRequiredView(source, R.id.avatar_view, "field 'avatarView'");
    target.avatarView = finder.castView(view, R.id.avatar_view, "field 'avatarView'");
    //noinspection unchecked
    view = (View) finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name_view, "field 'nameView'");
    //noinspection unchecked
    view = (View) finder.findRequiredView(source, R.id.detail_view, "field 'detailView'");
    target.detailView = finder.castView(view, R.id.detail_view, "field 'detailView'");
    //noinspection unchecked
    view = (View) finder.findRequiredView(source, R.id.item_action_view, "field 'itemActionView' and method 'onClick'");
    target.itemActionView = finder.castView(view, R.id.item_action_view, "field 'itemActionView'");
    // A debouncing listener ignores a click that follows another too closely, so a double tap
    // starts only one screen. Both views share one target method, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    //noinspection unchecked
    view = (View) finder.findRequiredView(source, R.id.group_item, "field 'groupItem' and method 'onClick'");
    target.groupItem = finder.castView(view, R.id.group_item, "field 'groupItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay on the views.
    target.avatarView = null;
    target.nameView = null;
    target.detailView = null;
    target.itemActionView = null;
    target.groupItem = null;
  }
}
