/*
 * Connects CreateDiaryActivity's layout to its fields and handlers. bind finds each view by id in
 * source, casts it into the matching target field, and sends click and text events back to the
 * activity. Clicks on tv_action, tip_count, group_address, group_looksign, thum_video and tv_back
 * all reach the single target.onClick, which tells them apart by view id. Edits in edit_content
 * reach target.afterEdit after each change. unbind nulls the fifteen view fields; tv_back has no
 * field, so unbind clears nothing for it.
 */
package com.dorromex.nearfriend.ui.found.diary;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

public class CreateDiaryActivity$$ViewBinder<T extends com.dorromex.nearfriend.ui.found.diary.CreateDiaryActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView fails if the id is absent from source, so the layout must already be
     * inflated before bind runs. The description string names the field and method for that
     * failure message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The local view is reused for every lookup, so each listener attaches to the view found
        // just before it. A listener must stay directly after its own lookup.
        view = finder.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onClick'");
        target.tvAction = finder.castView(view, R.id.tv_action, "field 'tvAction'");
        // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click
        // is still being handled. This limits rapid double taps reaching onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(android.view.View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent' and method 'afterEdit'");
        target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
          @Override
          public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
          }

          @Override
          public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
          }

          @Override
          public void afterTextChanged(Editable p0) {
            target.afterEdit(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tip_count, "field 'tipCount' and method 'onClick'");
        target.tipCount = finder.castView(view, R.id.tip_count, "field 'tipCount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(android.view.View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.custom_gridview, "field 'customGridview'");
        target.customGridview = finder.castView(view, R.id.custom_gridview, "field 'customGridview'");
        view = finder.findRequiredView(source, R.id.tip_address, "field 'tipAddress'");
        target.tipAddress = finder.castView(view, R.id.tip_address, "field 'tipAddress'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.group_address, "field 'groupAddress' and method 'onClick'");
        target.groupAddress = finder.castView(view, R.id.group_address, "field 'groupAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(android.view.View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tip_looksign, "field 'tipLooksign'");
        target.tipLooksign = finder.castView(view, R.id.tip_looksign, "field 'tipLooksign'");
        view = finder.findRequiredView(source, R.id.tv_looksign, "field 'tvLooksign'");
        target.tvLooksign = finder.castView(view, R.id.tv_looksign, "field 'tvLooksign'");
        view = finder.findRequiredView(source, R.id.group_looksign, "field 'groupLooksign' and method 'onClick'");
        target.groupLooksign = finder.castView(view, R.id.group_looksign, "field 'groupLooksign'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(android.view.View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.btn_action, "field 'btnAction'");
        target.btnAction = finder.castView(view, R.id.btn_action, "field 'btnAction'");
        view = finder.findRequiredView(source, R.id.parent_scrollview, "field 'parentScrollview'");
        target.parentScrollview = finder.castView(view, R.id.parent_scrollview, "field 'parentScrollview'");
        view = finder.findRequiredView(source, R.id.thum_video, "field 'thumVideo' and method 'onClick'");
        target.thumVideo = finder.castView(view, R.id.thum_video, "field 'thumVideo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(android.view.View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.group_video, "field 'groupVideo'");
        target.groupVideo = finder.castView(view, R.id.group_video, "field 'groupVideo'");
        // tv_back is looked up only to attach its click handler. No field receives it, so unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(android.view.View p0) {
            target.onClick(p0);
          }
        });
      }

  /**
   * Clears the same fields bind assigned, so a destroyed activity no longer holds its views. The
   * listeners remain attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvAction = null;
    target.tvTitle = null;
    target.editContent = null;
    target.tipCount = null;
    target.customGridview = null;
    target.tipAddress = null;
    target.tvAddress = null;
    target.groupAddress = null;
    target.tipLooksign = null;
    target.tvLooksign = null;
    target.groupLooksign = null;
    target.btnAction = null;
    target.parentScrollview = null;
    target.thumVideo = null;
    target.groupVideo = null;
  }
}
