/*
 * Binds the fields of GroupAdapter.ViewHolder to views in the row layout by resource id and clears
 * them again in unbind. Each lookup is required. The description string passed with it names the
 * field in the error raised when the id is missing from the layout.
 */
package com.dorromex.nearfriend.ui.news.contract.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.R;

public class GroupAdapter$ViewHolder$$ViewBinder<T extends GroupAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {  
    View view;
    view = finder.findRequiredView(source, R.id.avatar_view, "field 'avatarView'");
    target.avatarView = finder.castView(view, R.id.avatar_view, "field 'avatarView'");;
    view = finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name_view, "field 'nameView'");;
    view = finder.findRequiredView(source, R.id.detail_view, "field 'detailView'");
    target.detailView = finder.castView(view, R.id.detail_view, "field 'detailView'");;
    // This description names both the field and the onClick method, since this single view serves
    // as the field and the click target.
    view = finder.findRequiredView(source, R.id.item_action_view, "field 'itemActionView' and method 'onClick'");
    target.itemActionView = finder.castView(view, R.id.item_action_view, "field 'itemActionView'");;
    // The debouncing listener drops taps that arrive before the previous click has finished being
    // handled, then forwards to the holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.group_item, "field 'groupItem'");
    target.groupItem = finder.castView(view, R.id.group_item, "field 'groupItem'");;
  }

  @Override
  public void unbind(T target) {  
    // Only the field references are cleared; the click listener set in bind stays on the view.
    target.avatarView = null;
    target.nameView = null;
    target.detailView = null;
    target.itemActionView = null;
    target.groupItem = null;
  }
}
