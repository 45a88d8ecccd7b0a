/*
 * Binds ContactChooseActivity's views. bind() looks up each required view by id in source, casts
 * it to the field's type and assigns it to target; tv_back also gets a click listener that
 * forwards to target.onClick. unbind() clears the same twelve fields. bind must run before the
 * activity touches any of these fields, and after unbind they are null again.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.contactchoose;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.View.SideBar;

public class ContactChooseActivity$$ViewBinder<T extends com.dorromex.nearfriend.ui.news.chat.chatdetail.contactchoose.ContactChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source. The description string names the
    // field and method for that error message.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener drops clicks that arrive right after another one, so a double tap
    // on back calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'tvAction'");
    target.tvAction = (TextView) finder.castView(view, R.id.tv_action, "field 'tvAction'");
    view = finder.findRequiredView(source, R.id.img_action, "field 'imgAction'");
    target.imgAction = (ImageView) finder.castView(view, R.id.img_action, "field 'imgAction'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = (TextView) finder.castView(view, R.id.submit, "field 'submit'");
    view = finder.findRequiredView(source, R.id.div_view, "field 'divView'");
    // divView is typed as a plain View, so no cast is needed.
    target.divView = view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = (RelativeLayout) finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    // The cast is checked by castView, which fails with the field name if the view's type does not
    // match.
    target.listview = (SwipeMenuListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = (TextView) finder.castView(view, R.id.dialog, "field 'dialog'");
    view = finder.findRequiredView(source, R.id.sidrbar, "field 'sidrbar'");
    target.sidrbar = (SideBar) finder.castView(view, R.id.sidrbar, "field 'sidrbar'");
    view = finder.findRequiredView(source, R.id.content_container, "field 'contentContainer'");
    target.contentContainer = (FrameLayout) finder.castView(view, R.id.content_container, "field 'contentContainer'");
    view = finder.findRequiredView(source, R.id.group_friends, "field 'groupFriends'");
    target.groupFriends = (LinearLayout) finder.castView(view, R.id.group_friends, "field 'groupFriends'");
  }

  /**
   * Nulls every field that bind set, so the activity holds no view references after unbinding.
   * ContactChooseActivity.onDestroy reaches this through ButterKnife.unbind.
   */
  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.imgAction = null;
    target.submit = null;
    target.divView = null;
    target.titleBar = null;
    target.listview = null;
    target.dialog = null;
    target.sidrbar = null;
    target.contentContainer = null;
    target.groupFriends = null;
  }
}
