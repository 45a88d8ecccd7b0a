/*
 * Fills a push-message row holder's five view fields by id. Clicks on the whole row group go
 * through a debouncing listener to the holder's onClick, which passes the holder's stored position
 * to the adapter's item listener. unbind clears the five fields.
 */
package com.dorromex.nearfriend.ui.news.message.pushmsg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.R;

public class PushMsgDetailAdapter$ViewHolder$$ViewBinder<T extends PushMsgDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.timestamp, "field 'timestamp'");
    target.timestamp = finder.castView(view, R.id.timestamp, "field 'timestamp'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_chatcontent, "field 'tvChatcontent'");
    target.tvChatcontent = finder.castView(view, R.id.tv_chatcontent, "field 'tvChatcontent'");
    // item_group is both a field and the click target, so the whole row responds to taps, not just
    // its text.
    view = finder.findRequiredView(source, R.id.item_group, "field 'itemGroup' and method 'onClick'");
    target.itemGroup = finder.castView(view, R.id.item_group, "field 'itemGroup'");
    // Rapid repeat taps on the row collapse into one onClick, so a detail page is not opened
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.timestamp = null;
    target.img = null;
    target.tvTitle = null;
    target.tvChatcontent = null;
    target.itemGroup = null;
  }
}
