/*
 * Wires PushMsgDetailActivity's views. bind finds each of six required views by id in the source,
 * casts it, and stores it in the matching field. The back text also gets a click listener that
 * forwards to the activity's onClick. unbind nulls all six fields so the activity no longer holds
 * its views.
 */
package com.dorromex.nearfriend.ui.news.message.pushmsg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.recyclerview.PullLoadMoreRecyclerView;

public class PushMsgDetailActivity$$ViewBinder<T extends PushMsgDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If this id is missing from the layout, findRequiredView throws, and the message names both
    // the field and the onClick method.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // ButterKnife's debouncing listener ignores a further click that arrives before the current
    // one has been handled, so a double tap on back runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is declared final in bind so this anonymous listener can capture it.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.error_load_img, "field 'errorLoadImg'");
    target.errorLoadImg = finder.castView(view, R.id.error_load_img, "field 'errorLoadImg'");
    view = finder.findRequiredView(source, R.id.error_load_content, "field 'errorLoadContent'");
    target.errorLoadContent = finder.castView(view, R.id.error_load_content, "field 'errorLoadContent'");
    view = finder.findRequiredView(source, R.id.error_load, "field 'errorLoad'");
    target.errorLoad = finder.castView(view, R.id.error_load, "field 'errorLoad'");
  }

  /**
   * Only the fields are cleared. The listener on the back view stays attached to that view.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.recyclerview = null;
    target.errorLoadImg = null;
    target.errorLoadContent = null;
    target.errorLoad = null;
  }
}
