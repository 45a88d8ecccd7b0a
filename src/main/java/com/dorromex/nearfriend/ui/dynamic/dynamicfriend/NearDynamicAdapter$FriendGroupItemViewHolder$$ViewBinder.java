/*
 * Connects a FriendGroupItemViewHolder to its post layout. bind looks up each view by id, casts it
 * to the type of the holder field and stores it there. It also gives the six clickable views a
 * click handler, and every handler forwards to the holder's single onClick, which branches on the
 * view id. unbind clears the same fourteen fields, so the holder no longer points at the views.
 */
package com.dorromex.nearfriend.ui.dynamic.dynamicfriend;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

public class NearDynamicAdapter$FriendGroupItemViewHolder$$ViewBinder<T extends NearDynamicAdapter.FriendGroupItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and its description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.user_pic, "field 'userPic' and method 'onClick'");
    // castView also throws, naming the field, when the found view is not of the field's declared
    // type.
    target.userPic = finder.castView(view, R.id.user_pic, "field 'userPic'");
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'itemTime'");
    target.itemTime = finder.castView(view, R.id.item_time, "field 'itemTime'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.group_item, "field 'groupItem'");
    target.groupItem = finder.castView(view, R.id.group_item, "field 'groupItem'");
    view = finder.findRequiredView(source, R.id.view_content, "field 'viewContent'");
    target.viewContent = finder.castView(view, R.id.view_content, "field 'viewContent'");
    view = finder.findRequiredView(source, R.id.item_video_thum, "field 'itemVideoThum'");
    target.itemVideoThum = finder.castView(view, R.id.item_video_thum, "field 'itemVideoThum'");
    view = finder.findRequiredView(source, R.id.item_group_video, "field 'itemGroupVideo' and method 'onClick'");
    target.itemGroupVideo = finder.castView(view, R.id.item_group_video, "field 'itemGroupVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_gridview, "field 'customGridview'");
    target.customGridview = finder.castView(view, R.id.custom_gridview, "field 'customGridview'");
    view = finder.findRequiredView(source, R.id.item_address, "field 'itemAddress'");
    target.itemAddress = finder.castView(view, R.id.item_address, "field 'itemAddress'");
    view = finder.findRequiredView(source, R.id.item_good, "field 'itemGood' and method 'onClick'");
    target.itemGood = finder.castView(view, R.id.item_good, "field 'itemGood'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_comment, "field 'itemComment' and method 'onClick'");
    target.itemComment = finder.castView(view, R.id.item_comment, "field 'itemComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // loadGoneView is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.load_gone_view, "field 'loadGoneView'");
    target.loadGoneView = view;
    view = finder.findRequiredView(source, R.id.layout_item, "field 'layoutItem' and method 'onClick'");
    target.layoutItem = finder.castView(view, R.id.layout_item, "field 'layoutItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. The click listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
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
