/*
 * Attaches the post row's views to FriendGroupItemViewHolder's @Bind fields through ButterKnife.
 * bind looks up each id in the row view as a required view, casts it to the field's type and
 * stores it. For the six ids in the holder's @OnClick list, it also installs a debounced listener
 * that forwards to target.onClick. unbind clears all fourteen fields so the holder stops
 * referencing the views, and a field added to the holder needs a matching entry in both methods.
 */
package com.dorromex.nearfriend.ui.found.myfriendgroup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

public class UserCenterAdapter$FriendGroupItemViewHolder$$ViewBinder<T extends UserCenterAdapter.FriendGroupItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, naming the field and method
    // in its message. castView then turns the found view into the field's declared type.
    view = finder.findRequiredView(source, R.id.user_pic, "field 'userPic' and method 'onClick'");
    target.userPic = finder.castView(view, R.id.user_pic, "field 'userPic'");
    // The same onClick method serves every clickable view and tells them apart by view id. The
    // debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
      @Override
      public void doClick(View p0) {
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
      @Override
      public void doClick(View p0) {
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
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_comment, "field 'itemComment' and method 'onClick'");
    target.itemComment = finder.castView(view, R.id.item_comment, "field 'itemComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.load_gone_view, "field 'loadGoneView'");
    // The field is declared as a plain View, so no cast is needed.
    target.loadGoneView = view;
    view = finder.findRequiredView(source, R.id.layout_item, "field 'layoutItem' and method 'onClick'");
    target.layoutItem = finder.castView(view, R.id.layout_item, "field 'layoutItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Sets each field bound above back to null, in the same order, so the recycled holder keeps no
    // references to the old row's views.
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
