/*
 * Binds the detail screen's title, list, input and send button fields by id and sends clicks on
 * the send button and the back view to the activity's onClick. Each lookup is required, so every
 * id must exist in the layout.
 */
package com.dorromex.nearfriend.ui.me.msgboard.msgdetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

public class MsgBoradDetailActivity$$ViewBinder<T extends MsgBoradDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    // The send button is both a field and a click source, which is why its description names both.
    view = finder.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onClick'");
    target.sendBtn = finder.castView(view, R.id.send_btn, "field 'sendBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view gets only a click listener and no field, so unbind has nothing to clear for
    // it.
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
    // Only the four fields are cleared; the click listeners stay set on their views.
    target.tvTitle = null;
    target.recyclerview = null;
    target.editName = null;
    target.sendBtn = null;
  }
}
