/*
 * Wires a MyWithDrawAdapter.ViewHolder to its row layout: bind looks up each required view by id
 * in the source, casts it into the matching holder field, and gives the row body and the delete
 * label debounced click listeners. Both listeners forward to the holder's single onClick. unbind
 * clears the same six fields so the holder drops its view references. bind must run before any
 * field is read, and a missing id makes findRequiredView fail with the description passed
 * alongside it.
 */
package com.dorromex.nearfriend.ui.me.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

public class MyWithDrawAdapter$ViewHolder$$ViewBinder<T extends MyWithDrawAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_pic, "field 'userPic'");
    target.userPic = finder.castView(view, R.id.user_pic, "field 'userPic'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.account_view, "field 'accountView'");
    target.accountView = finder.castView(view, R.id.account_view, "field 'accountView'");
    view = finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name_view, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.group_item, "field 'groupItem' and method 'onClick'");
    target.groupItem = finder.castView(view, R.id.group_item, "field 'groupItem'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap on the row body
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    // This listener calls the same onClick as the row body, which tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.userPic = null;
    target.userName = null;
    target.accountView = null;
    target.nameView = null;
    target.groupItem = null;
    target.tvDelete = null;
  }
}
