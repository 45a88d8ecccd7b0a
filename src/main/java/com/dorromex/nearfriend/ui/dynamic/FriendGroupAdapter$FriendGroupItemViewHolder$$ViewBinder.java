/*
 * Connects a FriendGroupAdapter post-row holder to its layout through ButterKnife. bind looks up
 * fourteen views by id in source, casts each to its field type and stores it on target. It also
 * attaches a debounced click listener to six of those views, and each listener forwards to the
 * holder's single onClick. unbind clears the same fourteen fields, so the holder no longer
 * references the row's views. bind has to run before refreshData or onClick read any of these
 * fields.
 */
package com.dorromex.nearfriend.ui.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.GridView.NotScrollGridView;

public class FriendGroupAdapter$FriendGroupItemViewHolder$$ViewBinder<T extends FriendGroupAdapter.FriendGroupItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before the next
    // findRequiredView overwrites it.
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.user_pic, "field 'userPic' and method 'onClick'");
    target.userPic = (SimpleDraweeView) finder.castView(view, R.id.user_pic, "field 'userPic'");
    // DebouncingOnClickListener ignores repeat taps that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = (TextView) finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'itemTime'");
    target.itemTime = (TextView) finder.castView(view, R.id.item_time, "field 'itemTime'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = (TextView) finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.group_item, "field 'groupItem'");
    target.groupItem = (LinearLayout) finder.castView(view, R.id.group_item, "field 'groupItem'");
    view = finder.findRequiredView(source, R.id.view_content, "field 'viewContent'");
    target.viewContent = (TextView) finder.castView(view, R.id.view_content, "field 'viewContent'");
    view = finder.findRequiredView(source, R.id.item_video_thum, "field 'itemVideoThum'");
    target.itemVideoThum = (ImageView) finder.castView(view, R.id.item_video_thum, "field 'itemVideoThum'");
    view = finder.findRequiredView(source, R.id.item_group_video, "field 'itemGroupVideo' and method 'onClick'");
    target.itemGroupVideo = (RelativeLayout) finder.castView(view, R.id.item_group_video, "field 'itemGroupVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_gridview, "field 'customGridview'");
    target.customGridview = (NotScrollGridView) finder.castView(view, R.id.custom_gridview, "field 'customGridview'");
    view = finder.findRequiredView(source, R.id.item_address, "field 'itemAddress'");
    target.itemAddress = (TextView) finder.castView(view, R.id.item_address, "field 'itemAddress'");
    view = finder.findRequiredView(source, R.id.item_good, "field 'itemGood' and method 'onClick'");
    target.itemGood = (TextView) finder.castView(view, R.id.item_good, "field 'itemGood'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_comment, "field 'itemComment' and method 'onClick'");
    target.itemComment = (TextView) finder.castView(view, R.id.item_comment, "field 'itemComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.load_gone_view, "field 'loadGoneView'");
    // No cast is needed because the field is declared as a plain View.
    target.loadGoneView = view;
    view = finder.findRequiredView(source, R.id.layout_item, "field 'layoutItem' and method 'onClick'");
    target.layoutItem = (LinearLayout) finder.castView(view, R.id.layout_item, "field 'layoutItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.userPic = null;
    target.userName = null;
    target.itemTime = null;
    target.tvDelete = null;
    target.groupItem = null;
    target.viewContent = null;
    target.itemVideoThum = null;
    target.itemGroupVideo = null;
    target.customGridview = null;
    target.itemAddress = null;
    target.itemGood = null;
    target.itemComment = null;
    target.loadGoneView = null;
    target.layoutItem = null;
  }
}
