/*
 * Wires the edit-real-info screen's views into its activity and sends their clicks to the
 * activity's one onClick handler. bind looks up each required view by resource id in the source,
 * casts it to the field's declared type and stores it on the target. Six views get a listener that
 * forwards the clicked view to target.onClick: the two row groups, both photo slots, the action
 * button and the back text. unbind clears the same ten fields so the activity no longer holds view
 * references.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editrealinfo;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.R;

public class EditRealInfoActivity$$ViewBinder<T extends EditRealInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error findRequiredView raises when the id is
    // missing from the layout, so a missing view fails here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.group_name, "field 'groupName' and method 'onClick'");
    target.groupName = finder.castView(view, R.id.group_name, "field 'groupName'");
    // DebouncingOnClickListener swallows rapid repeat clicks, so a quick double tap on a row opens
    // one dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.group_number, "field 'groupNumber' and method 'onClick'");
    target.groupNumber = finder.castView(view, R.id.group_number, "field 'groupNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pic_first, "field 'picFirst' and method 'onClick'");
    target.picFirst = finder.castView(view, R.id.pic_first, "field 'picFirst'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tip_first, "field 'tipFirst'");
    target.tipFirst = finder.castView(view, R.id.tip_first, "field 'tipFirst'");
    view = finder.findRequiredView(source, R.id.pic_second, "field 'picSecond' and method 'onClick'");
    target.picSecond = finder.castView(view, R.id.pic_second, "field 'picSecond'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tip_second, "field 'tipSecond'");
    target.tipSecond = finder.castView(view, R.id.tip_second, "field 'tipSecond'");
    view = finder.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onClick'");
    target.btnAction = finder.castView(view, R.id.btn_action, "field 'btnAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_back is bound only for its click and stored in no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears all ten stored view fields; the click listeners attached in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvName = null;
    target.groupName = null;
    target.tvNumber = null;
    target.groupNumber = null;
    target.picFirst = null;
    target.tipFirst = null;
    target.picSecond = null;
    target.tipSecond = null;
    target.btnAction = null;
  }
}
