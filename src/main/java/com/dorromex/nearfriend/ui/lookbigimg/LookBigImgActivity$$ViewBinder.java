/*
 * Binds the image viewer's layout to LookBigImgActivity: it finds the pager, the back text and the
 * save text by id, assigns them to the activity's fields, and routes clicks on both texts to the
 * activity's onClick. unbind clears the same three fields.
 */
package com.dorromex.nearfriend.ui.lookbigimg;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

public class LookBigImgActivity$$ViewBinder<T extends com.dorromex.nearfriend.ui.lookbigimg.LookBigImgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the given field, when the id is not in the layout.
    view = finder.findRequiredView(source, R.id.vp_view, "field 'vpView'");
    target.vpView = finder.castView(view, R.id.vp_view, "field 'vpView'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing wrapper lets rapid repeated taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_action, "field 'saveImg' and method 'onClick'");
    target.saveImg = finder.castView(view, R.id.tv_action, "field 'saveImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.vpView = null;
    target.tvBack = null;
    target.saveImg = null;
  }
}
