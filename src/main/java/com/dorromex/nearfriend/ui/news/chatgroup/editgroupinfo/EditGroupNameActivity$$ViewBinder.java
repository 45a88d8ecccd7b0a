/*
 * Binds the edit-name screen's four views into fields of an EditGroupNameActivity. It sends clicks
 * on the back and action views to the activity's onClick through debouncing listeners. bind looks
 * up each view by id as required and casts it to the field's type. It attaches the listener right
 * after binding each clickable view. unbind clears the same four fields, so the activity holds no
 * view references once it is torn down.
 */
package com.dorromex.nearfriend.ui.news.chatgroup.editgroupinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

public class EditGroupNameActivity$$ViewBinder<T extends EditGroupNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The view with id tv_action is stored in field tv_sava. It shares one onClick with the back
    // view, and onClick tells them apart by id.
    view = finder.findRequiredView(source, R.id.tv_action, "field 'tv_sava' and method 'onClick'");
    target.tv_sava = finder.castView(view, R.id.tv_action, "field 'tv_sava'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
  }

  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.tv_sava = null;
    target.editName = null;
  }
}
