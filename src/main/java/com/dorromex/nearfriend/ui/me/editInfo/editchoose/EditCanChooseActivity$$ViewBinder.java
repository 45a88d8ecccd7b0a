/*
 * ButterKnife binder that looks up each view of EditCanChooseActivity by id, casts it to the
 * field's type and stores it on the activity. The back text, the address row, the school row and
 * the action button all forward their clicks to the activity's single onClick, which tells them
 * apart by view id. unbind clears the same eight fields so the activity no longer holds its views.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editchoose;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

public class EditCanChooseActivity$$ViewBinder<T extends com.dorromex.nearfriend.ui.me.editInfo.editchoose.EditCanChooseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the given description when an id is missing from the inflated
   * layout, so every id here must exist in the activity's layout. The description strings only
   * feed that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_action, "field 'tvAction'");
    target.tvAction = (TextView) finder.castView(view, R.id.tv_action, "field 'tvAction'");
    view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = (View) finder.findRequiredView(source, R.id.group_address, "field 'groupAddress' and method 'onClick'");
    target.groupAddress = (LinearLayout) finder.castView(view, R.id.group_address, "field 'groupAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_schoolname, "field 'tvSchoolname'");
    target.tvSchoolname = (TextView) finder.castView(view, R.id.tv_schoolname, "field 'tvSchoolname'");
    view = (View) finder.findRequiredView(source, R.id.group_schoolname, "field 'groupSchoolname' and method 'onClick'");
    target.groupSchoolname = (LinearLayout) finder.castView(view, R.id.group_schoolname, "field 'groupSchoolname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onClick'");
    target.btnAction = (Button) finder.castView(view, R.id.btn_action, "field 'btnAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields assigned in bind. After this, any use of the activity's view fields
   * fails with a null dereference.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.tvAddress = null;
    target.groupAddress = null;
    target.tvSchoolname = null;
    target.groupSchoolname = null;
    target.btnAction = null;
  }
}
