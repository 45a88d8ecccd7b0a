/*
 * Connects ChatActivity's fields to the views in its layout and wires the clicks. bind looks up
 * each required view by id and stores it in the matching field of the target. For the back text,
 * the action image and the attention-message text, it also installs a listener that forwards the
 * click to target.onClick. unbind clears the same five fields.
 */
package com.dorromex.nearfriend.ui.news.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

public class ChatActivity$$ViewBinder<T extends com.dorromex.nearfriend.ui.news.chat.ChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails binding with this description if the id is missing from the inflated
    // layout. A missing view therefore stops the screen at bind time rather than leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_action, "field 'imgAction' and method 'onClick'");
    target.imgAction = finder.castView(view, R.id.img_action, "field 'imgAction'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.attention_msg_view, "field 'attentionMsgView' and method 'onClick'");
    target.attentionMsgView = finder.castView(view, R.id.attention_msg_view, "field 'attentionMsgView'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.group_attention_msg, "field 'groupAttentionMsg'");
    target.groupAttentionMsg = finder.castView(view, R.id.group_attention_msg, "field 'groupAttentionMsg'");
  }

  /**
   * Nulling the fields after unbind keeps the activity from holding on to destroyed views. Code
   * that runs later, such as the handler, must check for null.
   */
  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.imgAction = null;
    target.attentionMsgView = null;
    target.groupAttentionMsg = null;
  }
}
