/*
 * ButterKnife binder for the wallet list's header holder: bind looks up the required
 * tv_total_coming view and stores it in tvTotalComing, and unbind clears that field.
 */
package com.dorromex.nearfriend.ui.me.megoldcoin;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorromex.nearfriend.R;

public class MyGoldCoinAdapter$HeadViewHolder$$ViewBinder<T extends MyGoldCoinAdapter.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_total_coming, "field 'tvTotalComing'");
    target.tvTotalComing = finder.castView(view, R.id.tv_total_coming, "field 'tvTotalComing'");
  }

  @Override public void unbind(T target) {
    target.tvTotalComing = null;
  }
}
