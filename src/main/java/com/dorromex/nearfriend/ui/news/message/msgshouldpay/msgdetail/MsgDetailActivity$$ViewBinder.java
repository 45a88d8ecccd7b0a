/*
 * Binds MsgDetailActivity's layout views to its fields and sends clicks on the avatar and the back
 * button to its onClick. bind looks up each id in the source, fails when a required view is
 * missing, and casts the view to the field's type. unbind clears the fields so the activity stops
 * holding the views. Both click listeners are debounced, so a rapid repeat tap is dropped.
 */
package com.dorromex.nearfriend.ui.news.message.msgshouldpay.msgdetail;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.GridView.NotScrollGridView;

public class MsgDetailActivity$$ViewBinder<T extends com.dorromex.nearfriend.ui.news.message.msgshouldpay.msgdetail.MsgDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text passed with each lookup names the field or method that needs the view, and it
    // appears in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.user_pic, "field 'userPic' and method 'onClick'");
    target.userPic = finder.castView(view, R.id.user_pic, "field 'userPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.custom_gv, "field 'customGv'");
    target.customGv = finder.castView(view, R.id.custom_gv, "field 'customGv'");
    view = finder.findRequiredView(source, R.id.group_scroll, "field 'groupScroll'");
    target.groupScroll = finder.castView(view, R.id.group_scroll, "field 'groupScroll'");
    // The back button has no field, so only its click handler is attached.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here; the click listeners stay on the views.
    target.tvTitle = null;
    target.userPic = null;
    target.tvName = null;
    target.tvTime = null;
    target.contentView = null;
    target.customGv = null;
    target.groupScroll = null;
  }
}
