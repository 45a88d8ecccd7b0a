/*
 * Wires the views of the chat settings screen into the activity's fields, and sends taps on five
 * of them to the activity's one onClick handler. bind looks up each view by resource id in the
 * source, casts it to the field's type and stores it on the target. unbind later clears the same
 * sixteen fields. bind has to run before any of these fields is read.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.nearchatdetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.widget.EaseSwitchButton;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.GridView.MyGridView;

/**
 * The type bound is NearChatDetailActivity or a subclass of it, so the same binder fills fields
 * that are declared there.
 */
public class NearChatDetailActivity$$ViewBinder<T extends NearChatDetailActivity> implements ButterKnife.ViewBinder<T> {
  
  /**
   * Each required lookup passes a description of the field it is for, so that if the layout lacks
   * the id, the failure names the field at bind time instead of showing up later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // One local is reused for every lookup, because each view is only needed until it has been
    // stored and, if it takes clicks, given a listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View view) {
        // The tapped view is passed through unchanged, because onClick picks its action by
        // switching on the view's id.
        target.onClick(view);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");

    view = (View) finder.findRequiredView(source, R.id.tv_action, "field 'tvAction'");
    target.tvAction = (TextView) finder.castView(view, R.id.tv_action, "field 'tvAction'");

    view = (View) finder.findRequiredView(source, R.id.img_action, "field 'imgAction'");
    target.imgAction = (ImageView) finder.castView(view, R.id.img_action, "field 'imgAction'");

    view = (View) finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    // The cast only succeeds if the layout really declares a MyGridView under this id, because
    // castView checks the type.
    target.gridview = (MyGridView) finder.castView(view, R.id.gridview, "field 'gridview'");

    view = (View) finder.findRequiredView(source, R.id.goto_next, "field 'gotoNext' and method 'onClick'");
    target.gotoNext = (ImageView) finder.castView(view, R.id.goto_next, "field 'gotoNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View view) {
        target.onClick(view);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.tv_group_owner, "field 'tvGroupOwner'");
    target.tvGroupOwner = (TextView) finder.castView(view, R.id.tv_group_owner, "field 'tvGroupOwner'");

    view = (View) finder.findRequiredView(source, R.id.tv_group_owner_value, "field 'tvGroupOwnerValue'");
    target.tvGroupOwnerValue = (TextView) finder.castView(view, R.id.tv_group_owner_value, "field 'tvGroupOwnerValue'");

    view = (View) finder.findRequiredView(source, R.id.rl_group_owner, "field 'rlGroupOwner'");
    target.rlGroupOwner = (RelativeLayout) finder.castView(view, R.id.rl_group_owner, "field 'rlGroupOwner'");

    view = (View) finder.findRequiredView(source, R.id.group_user, "field 'groupUser'");
    target.groupUser = (ViewGroup) finder.castView(view, R.id.group_user, "field 'groupUser'");

    view = (View) finder.findRequiredView(source, R.id.tv_close_msg_accept, "field 'tvCloseMsgAccept'");
    target.tvCloseMsgAccept = (TextView) finder.castView(view, R.id.tv_close_msg_accept, "field 'tvCloseMsgAccept'");

    view = (View) finder.findRequiredView(source, R.id.switch_btn, "field 'switchBtn'");
    // The switch itself gets no listener here; taps on its surrounding row,
    // rl_switch_block_groupmsg, are the ones routed to onClick.
    target.switchBtn = (EaseSwitchButton) finder.castView(view, R.id.switch_btn, "field 'switchBtn'");

    view = (View) finder.findRequiredView(source, R.id.rl_switch_block_groupmsg, "field 'rlSwitchBlockGroupmsg' and method 'onClick'");
    target.rlSwitchBlockGroupmsg = (RelativeLayout) finder.castView(view, R.id.rl_switch_block_groupmsg, "field 'rlSwitchBlockGroupmsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View view) {
        target.onClick(view);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.group_clear, "field 'groupClear' and method 'onClick'");
    target.groupClear = (RelativeLayout) finder.castView(view, R.id.group_clear, "field 'groupClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View view) {
        target.onClick(view);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.tv_eyeattentionmsg, "field 'tvEyeattentionmsg'");
    target.tvEyeattentionmsg = (TextView) finder.castView(view, R.id.tv_eyeattentionmsg, "field 'tvEyeattentionmsg'");

    view = (View) finder.findRequiredView(source, R.id.rl_group_eyeattentionmsg, "field 'rlGroupEyeattentionmsg' and method 'onClick'");
    target.rlGroupEyeattentionmsg = (RelativeLayout) finder.castView(view, R.id.rl_group_eyeattentionmsg, "field 'rlGroupEyeattentionmsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.imgAction = null;
    target.gridview = null;
    target.gotoNext = null;
    target.tvGroupOwner = null;
    target.tvGroupOwnerValue = null;
    target.rlGroupOwner = null;
    target.groupUser = null;
    target.tvCloseMsgAccept = null;
    target.switchBtn = null;
    target.rlSwitchBlockGroupmsg = null;
    target.groupClear = null;
    target.tvEyeattentionmsg = null;
    target.rlGroupEyeattentionmsg = null;
  }
}
