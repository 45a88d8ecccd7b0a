/*
 * Looks up the avatar, name, detail, action and group views of a BlackListAdapter row by id and
 * stores them in the holder's fields, failing if any of them is absent. Unbind sets those five
 * fields back to null.
 */
package com.dorromex.nearfriend.ui.news.contract.detaillist;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

public class BlackListAdapter$ViewHolder$$ViewBinder<T extends BlackListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar_view, "field 'avatarView'");
    target.avatarView = finder.castView(view, R.id.avatar_view, "field 'avatarView'");
    view = finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name_view, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.detail_view, "field 'detailView'");
    target.detailView = finder.castView(view, R.id.detail_view, "field 'detailView'");
    view = finder.findRequiredView(source, R.id.item_action_view, "field 'itemActionView' and method 'onClick'");
    target.itemActionView = finder.castView(view, R.id.item_action_view, "field 'itemActionView'");
    // Clicks on the action view go through a debouncing listener to the holder's onClick, which
    // opens the prompt to take that row's friend off the black list. The debounce ignores repeated
    // clicks until the main thread has handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.group_item, "field 'groupItem'");
    target.groupItem = finder.castView(view, R.id.group_item, "field 'groupItem'");
  }

  @Override public void unbind(T target) {
    target.avatarView = null;
    target.nameView = null;
    target.detailView = null;
    target.itemActionView = null;
    target.groupItem = null;
  }
}
