/*
 * Connects ChatDetailInfoActivity's layout views to its fields and routes their clicks to its
 * single onClick handler, in the form ButterKnife expects. bind looks up each id in the source and
 * fails if a required view is missing. It casts each view into the matching target field and, for
 * the clickable ones, installs a debouncing listener that forwards to target.onClick. unbind later
 * clears the fields.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.chatdetailinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

public class ChatDetailInfoActivity$$ViewBinder<T extends ChatDetailInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the description string names the field, and
    // the method where there is one, in that error message.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.group_name, "field 'groupName' and method 'onClick'");
    target.groupName = finder.castView(view, R.id.group_name, "field 'groupName'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.group_recomment, "field 'groupRecomment' and method 'onClick'");
    target.groupRecomment = finder.castView(view, R.id.group_recomment, "field 'groupRecomment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_dynamic, "field 'imgDynamic' and method 'onClick'");
    target.imgDynamic = finder.castView(view, R.id.img_dynamic, "field 'imgDynamic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // groupRightDynamic and groupBlack are bound as fields only and get no click listener; the
    // clickable control inside the blacklist row is imgBlack.
    view = finder.findRequiredView(source, R.id.group_right_dynamic, "field 'groupRightDynamic'");
    target.groupRightDynamic = finder.castView(view, R.id.group_right_dynamic, "field 'groupRightDynamic'");
    view = finder.findRequiredView(source, R.id.img_black, "field 'imgBlack' and method 'onClick'");
    target.imgBlack = finder.castView(view, R.id.img_black, "field 'imgBlack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.group_black, "field 'groupBlack'");
    target.groupBlack = finder.castView(view, R.id.group_black, "field 'groupBlack'");
    view = finder.findRequiredView(source, R.id.group_complaint, "field 'groupComplaint' and method 'onClick'");
    target.groupComplaint = finder.castView(view, R.id.group_complaint, "field 'groupComplaint'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // tv_back gets a click listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared here; the listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.groupName = null;
    target.groupRecomment = null;
    target.imgDynamic = null;
    target.groupRightDynamic = null;
    target.imgBlack = null;
    target.groupBlack = null;
    target.groupComplaint = null;
  }
}
