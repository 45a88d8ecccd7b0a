/*
 * Connects the single-image screen's layout to its activity. bind looks up the photo view and the
 * two text buttons by id and stores them in the activity's fields. It routes clicks on both
 * buttons to the activity's one onClick method, which tells them apart by view id. unbind clears
 * the same three fields.
 */
package com.dorromex.nearfriend.ui.lookbigimgsingle;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.library.PhotoView;
import com.dorromex.nearfriend.R;

public class LookBigImgSingleActivity$$ViewBinder<T extends com.dorromex.nearfriend.ui.lookbigimgsingle.LookBigImgSingleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only names the field in the error raised when the id is not found in
    // the layout.
    view = (View) finder.findRequiredView(source, R.id.sigle_photoview, "field 'siglePhotoview'");
    target.siglePhotoview = (PhotoView) finder.castView(view, R.id.sigle_photoview, "field 'siglePhotoview'");
    view = (View) finder.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = (TextView) finder.castView(view, R.id.tv_action, "field 'tvAction'");
    // The debouncing listener drops a second click fired in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields after unbind stops the activity from holding on to the old views.
    target.siglePhotoview = null;
    target.tvAction = null;
    target.tvBack = null;
  }
}
