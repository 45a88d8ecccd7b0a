/*
 * Wires the item holder's fields to the views of one detail row by resource id, and sends clicks
 * on four of those views to the holder's onClick. bind finds each required view in the source,
 * casts it to the field's type and stores it. unbind sets the same nineteen fields back to null so
 * the holder lets go of its views. bind must run before any field is read, and unbind undoes it.
 */
package com.dorromex.nearfriend.ui.found.friendgroup.frienddetail;

import android.support.v7.widget.RecyclerView;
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
import com.dorromex.nearfriend.customviews.listview.MyListView;

public class FriendDetailAdapter$FriendGroupItemViewHolder$$ViewBinder<T extends FriendDetailAdapter.FriendGroupItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the id is missing from the layout. castView
    // throws when the view is not the field's declared type. So a layout change that drops or
    // retypes one of these ids breaks bind at once rather than at first use.
    view = finder.findRequiredView(source, R.id.user_pic, "field 'userPic' and method 'onClick'");
    target.userPic = finder.castView(view, R.id.user_pic, "field 'userPic'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap on the avatar starts one screen, not two.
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
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.group_item, "field 'groupItem'");
    target.groupItem = finder.castView(view, R.id.group_item, "field 'groupItem'");
    view = finder.findRequiredView(source, R.id.view_content, "field 'viewContent'");
    target.viewContent = finder.castView(view, R.id.view_content, "field 'viewContent'");
    view = finder.findRequiredView(source, R.id.item_video_thum, "field 'itemVideoThum'");
    target.itemVideoThum = finder.castView(view, R.id.item_video_thum, "field 'itemVideoThum'");
    // The video container, like the avatar, like and comment views, goes to the holder's single
    // onClick, which branches on the clicked view's id.
    view = finder.findRequiredView(source, R.id.item_group_video, "field 'itemGroupVideo' and method 'onClick'");
    target.itemGroupVideo = finder.castView(view, R.id.item_group_video, "field 'itemGroupVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grid and list fields are custom view types, so the cast fails if the layout uses a plain
    // GridView or ListView for these ids.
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
    // The field is typed as a plain View, so the found view is stored without a cast.
    target.loadGoneView = view;
    view = finder.findRequiredView(source, R.id.layout_item, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layout_item, "field 'layoutItem'");
    view = finder.findRequiredView(source, R.id.item_praise_avatar_rv, "field 'itemPraiseAvatarRv'");
    target.itemPraiseAvatarRv = finder.castView(view, R.id.item_praise_avatar_rv, "field 'itemPraiseAvatarRv'");
    view = finder.findRequiredView(source, R.id.item_praise_go_next, "field 'itemPraiseGoNext'");
    target.itemPraiseGoNext = finder.castView(view, R.id.item_praise_go_next, "field 'itemPraiseGoNext'");
    view = finder.findRequiredView(source, R.id.group_avatar_praise, "field 'groupAvatarPraise'");
    target.groupAvatarPraise = finder.castView(view, R.id.group_avatar_praise, "field 'groupAvatarPraise'");
    view = finder.findRequiredView(source, R.id.item_listview, "field 'itemListview'");
    target.itemListview = finder.castView(view, R.id.item_listview, "field 'itemListview'");
    view = finder.findRequiredView(source, R.id.group_parent, "field 'groupParent'");
    target.groupParent = finder.castView(view, R.id.group_parent, "field 'groupParent'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the row's views be collected. Any field read after unbind gives
    // null until bind runs again.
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
    target.itemPraiseAvatarRv = null;
    target.itemPraiseGoNext = null;
    target.groupAvatarPraise = null;
    target.itemListview = null;
    target.groupParent = null;
  }
}
