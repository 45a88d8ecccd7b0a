/*
 * Wires an AttentionMsgAdapter.ViewHolder to its item layout: bind looks up three required views
 * by id, casts them into the holder's fields and routes clicks on the row group to the holder's
 * onClick. unbind sets those fields back to null so the holder no longer references the views.
 */
package com.dorromex.nearfriend.ui.news.message.msgshouldpay.msglist;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

public class AttentionMsgAdapter$ViewHolder$$ViewBinder<T extends AttentionMsgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_msg_tip, "field 'itemMsgTip'");
    target.itemMsgTip = finder.castView(view, R.id.item_msg_tip, "field 'itemMsgTip'");
    view = finder.findRequiredView(source, R.id.attention_msg_view, "field 'attentionMsgView'");
    target.attentionMsgView = finder.castView(view, R.id.attention_msg_view, "field 'attentionMsgView'");
    // findRequiredView throws if the id is absent from the inflated layout, and the message names
    // both the field and the click method that depend on this view.
    view = finder.findRequiredView(source, R.id.group_attention_msg, "field 'groupAttentionMsg' and method 'onClick'");
    target.groupAttentionMsg = finder.castView(view, R.id.group_attention_msg, "field 'groupAttentionMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.itemMsgTip = null;
    target.attentionMsgView = null;
    target.groupAttentionMsg = null;
  }
}
