/*
 * Wires PWChooseActivity's views. bind looks up seven views by id in the source and stores them in
 * the activity's fields. It gives four of them (back, contact, WeChat and QQ) a debouncing click
 * listener, and each listener forwards the click to the activity's onClick. unbind sets all seven
 * fields back to null but leaves the listeners on the views.
 */
package com.dorromex.nearfriend.ui.me.setting.languagechange;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

public class PWChooseActivity$$ViewBinder<T extends PWChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One view variable is reused for every lookup, so each listener has to be attached before the
    // next lookup overwrites the variable.
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener ignores further clicks until it has re-enabled itself on the main
    // thread, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_recommendcode, "field 'tvRecommendcode'");
    target.tvRecommendcode = finder.castView(view, R.id.tv_recommendcode, "field 'tvRecommendcode'");
    view = finder.findRequiredView(source, R.id.group_recommend, "field 'groupRecommend'");
    // groupRecommend is only stored in a field. Unlike the other group views, it gets no click
    // listener.
    target.groupRecommend = finder.castView(view, R.id.group_recommend, "field 'groupRecommend'");
    view = finder.findRequiredView(source, R.id.group_contact, "field 'groupContact' and method 'onClick'");
    target.groupContact = finder.castView(view, R.id.group_contact, "field 'groupContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.group_wechat, "field 'groupWechat' and method 'onClick'");
    target.groupWechat = finder.castView(view, R.id.group_wechat, "field 'groupWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.group_qq, "field 'groupQq' and method 'onClick'");
    target.groupQq = finder.castView(view, R.id.group_qq, "field 'groupQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.tvRecommendcode = null;
    target.groupRecommend = null;
    target.groupContact = null;
    target.groupWechat = null;
    target.groupQq = null;
  }
}
