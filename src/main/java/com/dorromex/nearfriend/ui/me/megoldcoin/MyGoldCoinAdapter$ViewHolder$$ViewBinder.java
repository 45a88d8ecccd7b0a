/*
 * ButterKnife binder for one transaction row holder: bind finds the five required views of the row
 * layout and casts each into the matching holder field, and unbind sets every field back to null.
 */
package com.dorromex.nearfriend.ui.me.megoldcoin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorromex.nearfriend.R;

public class MyGoldCoinAdapter$ViewHolder$$ViewBinder<T extends MyGoldCoinAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, so the row layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.come_frome, "field 'comeFrome'");
    target.comeFrome = finder.castView(view, R.id.come_frome, "field 'comeFrome'");
    view = finder.findRequiredView(source, R.id.money_num, "field 'moneyNum'");
    target.moneyNum = finder.castView(view, R.id.money_num, "field 'moneyNum'");
    view = finder.findRequiredView(source, R.id.group_content, "field 'groupContent'");
    // group_content is cast to the holder's LinearLayout field, so that view must be a
    // LinearLayout in the layout.
    target.groupContent = finder.castView(view, R.id.group_content, "field 'groupContent'");
    view = finder.findRequiredView(source, R.id.tv_hour, "field 'tvHour'");
    target.tvHour = finder.castView(view, R.id.tv_hour, "field 'tvHour'");
  }

  @Override public void unbind(T target) {
    target.tvTime = null;
    target.comeFrome = null;
    target.moneyNum = null;
    target.groupContent = null;
    target.tvHour = null;
  }
}
