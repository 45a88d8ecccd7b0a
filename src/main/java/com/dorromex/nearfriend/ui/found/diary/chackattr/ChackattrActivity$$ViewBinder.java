/*
 * Wires ChackattrActivity's views and click handling by resource id. bind looks up each required
 * view in source and casts it into the matching target field. It hooks tv_action, tv_check_all,
 * tv_check_friend and tv_back to target.onClick through debouncing listeners; unbind clears the
 * six view fields.
 */
package com.dorromex.nearfriend.ui.found.diary.chackattr;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

public class ChackattrActivity$$ViewBinder<T extends ChackattrActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is missing from the
    // layout, so every id here must exist.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = finder.castView(view, R.id.tv_action, "field 'tvAction'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check_all, "field 'tvCheckAll' and method 'onClick'");
    target.tvCheckAll = finder.castView(view, R.id.tv_check_all, "field 'tvCheckAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_check_all, "field 'imgCheckAll'");
    target.imgCheckAll = finder.castView(view, R.id.img_check_all, "field 'imgCheckAll'");
    view = finder.findRequiredView(source, R.id.tv_check_friend, "field 'tvCheckFriend' and method 'onClick'");
    target.tvCheckFriend = finder.castView(view, R.id.tv_check_friend, "field 'tvCheckFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_check_friend, "field 'imgCheckFriend'");
    target.imgCheckFriend = finder.castView(view, R.id.img_check_friend, "field 'imgCheckFriend'");
    // tv_back has no field on the activity; only its click is bound.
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
    // Only the fields are cleared; the click listeners stay on the views.
    target.tvTitle = null;
    target.tvAction = null;
    target.tvCheckAll = null;
    target.imgCheckAll = null;
    target.tvCheckFriend = null;
    target.imgCheckFriend = null;
  }
}
