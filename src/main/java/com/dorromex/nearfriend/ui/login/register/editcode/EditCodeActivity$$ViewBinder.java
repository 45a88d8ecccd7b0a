/*
 * Wires EditCodeActivity's layout views into its fields and click handlers. bind looks up each
 * view by its id in the given source, casts it to the field's type and assigns it, while the back
 * label and the action button also get a listener that forwards to the activity's onClick. unbind
 * clears the same fields so the activity stops holding the views.
 */
package com.dorromex.nearfriend.ui.login.register.editcode;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.edit_view.ClearEditView;

public class EditCodeActivity$$ViewBinder<T extends com.dorromex.nearfriend.ui.login.register.editcode.EditCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, and the quoted text names the
    // field for the error message.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'tvAction'");
    target.tvAction = finder.castView(view, R.id.tv_action, "field 'tvAction'");
    view = finder.findRequiredView(source, R.id.img_action, "field 'imgAction'");
    target.imgAction = finder.castView(view, R.id.img_action, "field 'imgAction'");
    // Plain View fields such as the dividers need no cast and take the found view directly.
    view = finder.findRequiredView(source, R.id.div_view, "field 'divView'");
    target.divView = view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tip_title, "field 'tipTitle'");
    target.tipTitle = finder.castView(view, R.id.tip_title, "field 'tipTitle'");
    view = finder.findRequiredView(source, R.id.tip_titlecontent, "field 'tipTitlecontent'");
    target.tipTitlecontent = finder.castView(view, R.id.tip_titlecontent, "field 'tipTitlecontent'");
    view = finder.findRequiredView(source, R.id.tip_content, "field 'tipContent'");
    target.tipContent = finder.castView(view, R.id.tip_content, "field 'tipContent'");
    view = finder.findRequiredView(source, R.id.edit_account, "field 'editAccount'");
    target.editAccount = finder.castView(view, R.id.edit_account, "field 'editAccount'");
    view = finder.findRequiredView(source, R.id.div_line, "field 'divLine'");
    target.divLine = view;
    view = finder.findRequiredView(source, R.id.edit_pw, "field 'editPw'");
    target.editPw = finder.castView(view, R.id.edit_pw, "field 'editPw'");
    view = finder.findRequiredView(source, R.id.div_second_line, "field 'divSecondLine'");
    target.divSecondLine = view;
    // The action button shares the same onClick as the back label; the activity tells them apart
    // by view id.
    view = finder.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onClick'");
    target.btnAction = finder.castView(view, R.id.btn_action, "field 'btnAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tip_action, "field 'tipAction'");
    target.tipAction = finder.castView(view, R.id.tip_action, "field 'tipAction'");
  }

  @Override
  public void unbind(T target) {
    // All fifteen bound fields are set to null; the click listeners stay on the views themselves.
    target.tvBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.imgAction = null;
    target.divView = null;
    target.titleBar = null;
    target.tipTitle = null;
    target.tipTitlecontent = null;
    target.tipContent = null;
    target.editAccount = null;
    target.divLine = null;
    target.editPw = null;
    target.divSecondLine = null;
    target.btnAction = null;
    target.tipAction = null;
  }
}
