/*
 * Binds the near-chat screen's views into a NearChatActivity. bind looks up each required view by
 * resource id, casts it to the declared field type and stores it on the target. For the back,
 * action, refresh and attention-message views it also attaches a debounced listener that forwards
 * clicks to target.onClick. unbind clears the same eight fields, so bind must have run before any
 * of those fields is read.
 */
package com.dorromex.nearfriend.ui.news.message.nearchat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

public class NearChatActivity$$ViewBinder<T extends NearChatActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup. findRequiredView fails with the quoted field description when
        // an id is absent from the inflated layout, so every id below must exist in that layout.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_back, "field \'tvBack\' and method \'onClick\'");
        target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field \'tvBack\'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title, fragment container, line and message group are bound as fields only; they get
        // no click listener.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field \'tvTitle\'");
        view = (View) finder.findRequiredView(source, R.id.img_action, "field \'imgAction\' and method \'onClick\'");
        target.imgAction = (ImageView) finder.castView(view, R.id.img_action, "field \'imgAction\'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.group_fragment, "field \'groupFragment\'");
        target.groupFragment = (LinearLayout) finder.castView(view, R.id.group_fragment, "field \'groupFragment\'");
        view = (View) finder.findRequiredView(source, R.id.img_refresh, "field \'imgRefresh\' and method \'onClick\'");
        target.imgRefresh = (ImageView) finder.castView(view, R.id.img_refresh, "field \'imgRefresh\'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // line1 is an ImageView whose layout params the activity stretches and resets during the
        // pull-to-refresh gesture.
        view = (View) finder.findRequiredView(source, R.id.line1, "field \'line1\'");
        target.line1 = (ImageView) finder.castView(view, R.id.line1, "field \'line1\'");
        view = (View) finder.findRequiredView(source, R.id.attention_msg_view, "field \'attentionMsgView\' and method \'onClick\'");
        target.attentionMsgView = (TextView) finder.castView(view, R.id.attention_msg_view, "field \'attentionMsgView\'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.group_attention_msg, "field \'groupAttentionMsg\'");
        target.groupAttentionMsg = (LinearLayout) finder.castView(view, R.id.group_attention_msg, "field \'groupAttentionMsg\'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped here; the click listeners stay attached to the
        // views themselves.
        target.tvBack = null;
        target.tvTitle = null;
        target.imgAction = null;
        target.groupFragment = null;
        target.imgRefresh = null;
        target.line1 = null;
        target.attentionMsgView = null;
        target.groupAttentionMsg = null;
    }
}
