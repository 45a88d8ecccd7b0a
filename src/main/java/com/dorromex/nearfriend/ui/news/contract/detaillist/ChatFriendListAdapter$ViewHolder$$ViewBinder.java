/*
 * Connects a ChatFriendListAdapter.ViewHolder to the views in its row layout. bind finds each of
 * the five views by id in the source, casts it to the type of its field, stores it on the target,
 * and attaches click listeners to two of them. unbind clears the same fields. ButterKnife's
 * findRequiredView fails when an id is missing, so a layout without any one of these ids cannot be
 * bound.
 */
package com.dorromex.nearfriend.ui.news.contract.detaillist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.R;

public class ChatFriendListAdapter$ViewHolder$$ViewBinder<T extends ChatFriendListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar_view, "field 'avatarView'");
    target.avatarView = finder.castView(view, R.id.avatar_view, "field 'avatarView'");
    view = finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name_view, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.detail_view, "field 'detailView'");
    target.detailView = finder.castView(view, R.id.detail_view, "field 'detailView'");
    view = finder.findRequiredView(source, R.id.item_action_view, "field 'itemActionView' and method 'onClick'");
    target.itemActionView = finder.castView(view, R.id.item_action_view, "field 'itemActionView'");
    // The action button and the whole row both send taps to the same target.onClick, which tells
    // them apart by view id. The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.group_item, "field 'groupItem' and method 'onClick'");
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
    // After unbind the fields are null, and onClick reads itemActionView, so no tap may reach the
    // holder once it has been unbound.
    target.avatarView = null;
    target.nameView = null;
    target.detailView = null;
    target.itemActionView = null;
    target.groupItem = null;
  }
}
