/*
 * Binds the eight view fields of a message-board row holder from a source view by id and sends
 * clicks on the delete text to the holder's onClick. findRequiredView fails when an id is absent
 * from the layout, so each bound id must exist in the row layout. unbind clears the same eight
 * fields so the holder stops referencing the row's views.
 */
package com.dorromex.nearfriend.ui.me.msgboard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

public class MsgBoradAdaper$ViewHolder$$ViewBinder<T extends MsgBoradAdaper.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_div, "field 'divGroup'");
    target.divGroup = view;
    view = finder.findRequiredView(source, R.id.user_pic, "field 'userPic'");
    target.userPic = finder.castView(view, R.id.user_pic, "field 'userPic'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'itemTime'");
    target.itemTime = finder.castView(view, R.id.item_time, "field 'itemTime'");
    // The delete view is both stored in a field and given a click listener, which is why its
    // description names the field and the method.
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    // ButterKnife's debouncing listener drops taps that arrive right after one that has already
    // been handled, so one fast double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.group_item, "field 'groupItem'");
    target.groupItem = finder.castView(view, R.id.group_item, "field 'groupItem'");
    view = finder.findRequiredView(source, R.id.item_content, "field 'itemContent'");
    target.itemContent = finder.castView(view, R.id.item_content, "field 'itemContent'");
    view = finder.findRequiredView(source, R.id.item_lv, "field 'itemLv'");
    target.itemLv = finder.castView(view, R.id.item_lv, "field 'itemLv'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays set on the delete view itself.
    target.divGroup = null;
    target.userPic = null;
    target.userName = null;
    target.itemTime = null;
    target.tvDelete = null;
    target.groupItem = null;
    target.itemContent = null;
    target.itemLv = null;
  }
}
