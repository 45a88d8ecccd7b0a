/*
 * Connects the adapter's ViewHolder fields to the views inside one inflated item layout and routes
 * taps on the delete text and the row body to the holder's onClick. bind must run before any of
 * these fields is read. unbind clears the same ten fields that bind set.
 */
package com.dorromex.nearfriend.ui.found.merelate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.R;

public class RelateListAdapter$ViewHolder$$ViewBinder<T extends RelateListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // every id listed here must exist in the item layout.
    view = finder.findRequiredView(source, R.id.user_pic, "field 'userPic'");
    target.userPic = finder.castView(view, R.id.user_pic, "field 'userPic'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.time_view, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.time_view, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.pic_first, "field 'picFirst'");
    target.picFirst = finder.castView(view, R.id.pic_first, "field 'picFirst'");
    view = finder.findRequiredView(source, R.id.group_content, "field 'groupContent'");
    target.groupContent = finder.castView(view, R.id.group_content, "field 'groupContent'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    // The delete text and the row body share the holder's onClick, which tells them apart by view
    // id. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.group_item, "field 'groupItem' and method 'onClick'");
    target.groupItem = finder.castView(view, R.id.group_item, "field 'groupItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.load_gone_view, "field 'loadGoneView'");
    // Stored without a cast because the field is declared as a plain View.
    target.loadGoneView = view;
    view = finder.findRequiredView(source, R.id.old_time_view, "field 'oldTimeView'");
    target.oldTimeView = finder.castView(view, R.id.old_time_view, "field 'oldTimeView'");
  }

  @Override
  public void unbind(T target) {
    // Drops the ten view references set in bind. The click listeners stay attached to the views
    // themselves.
    target.userPic = null;
    target.userName = null;
    target.contentView = null;
    target.timeView = null;
    target.picFirst = null;
    target.groupContent = null;
    target.tvDelete = null;
    target.groupItem = null;
    target.loadGoneView = null;
    target.oldTimeView = null;
  }
}
