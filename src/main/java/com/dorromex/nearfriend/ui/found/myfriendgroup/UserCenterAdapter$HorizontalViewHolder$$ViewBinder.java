/*
 * Connects the profile header's views to HorizontalViewHolder's seventeen @Bind fields through
 * ButterKnife. bind finds each id in the header view as a required view, casts it to the field
 * type and stores it. The seven ids in the holder's @OnClick list get a debounced listener that
 * calls target.onClick, which dispatches on the view id. unbind nulls every field again.
 * user_avatar and group_item_center_head are bound without a listener, and any new field or click
 * target needs matching lines here and in unbind.
 */
package com.dorromex.nearfriend.ui.found.myfriendgroup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

public class UserCenterAdapter$HorizontalViewHolder$$ViewBinder<T extends UserCenterAdapter.HorizontalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // user_pic is both a field and a click target, so the same view is cast and then given a
    // listener.
    view = finder.findRequiredView(source, R.id.user_pic, "field 'userPic' and method 'onClick'");
    target.userPic = finder.castView(view, R.id.user_pic, "field 'userPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_sex, "field 'userSex'");
    target.userSex = finder.castView(view, R.id.user_sex, "field 'userSex'");
    view = finder.findRequiredView(source, R.id.group_userinfo, "field 'groupUserinfo'");
    target.groupUserinfo = finder.castView(view, R.id.group_userinfo, "field 'groupUserinfo'");
    view = finder.findRequiredView(source, R.id.tv_signture, "field 'tvSignture'");
    target.tvSignture = finder.castView(view, R.id.tv_signture, "field 'tvSignture'");
    view = finder.findRequiredView(source, R.id.tv_id_view, "field 'tvIdView'");
    target.tvIdView = finder.castView(view, R.id.tv_id_view, "field 'tvIdView'");
    view = finder.findRequiredView(source, R.id.textView5, "field 'textView5'");
    target.textView5 = finder.castView(view, R.id.textView5, "field 'textView5'");
    view = finder.findRequiredView(source, R.id.tv_birthday_view, "field 'tvBirthdayView'");
    target.tvBirthdayView = finder.castView(view, R.id.tv_birthday_view, "field 'tvBirthdayView'");
    // Every listener forwards to the single onClick, so the holder's switch needs a case for each
    // id wired here; an id without a case is clicked with no effect.
    view = finder.findRequiredView(source, R.id.tv_check_more, "field 'tvCheckMore' and method 'onClick'");
    target.tvCheckMore = finder.castView(view, R.id.tv_check_more, "field 'tvCheckMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tip_new_msg, "field 'tvTipNewMsg' and method 'onClick'");
    target.tvTipNewMsg = finder.castView(view, R.id.tv_tip_new_msg, "field 'tvTipNewMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_msg_board, "field 'tvMsgBoard' and method 'onClick'");
    target.tvMsgBoard = finder.castView(view, R.id.tv_msg_board, "field 'tvMsgBoard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_album, "field 'tvAlbum' and method 'onClick'");
    target.tvAlbum = finder.castView(view, R.id.tv_album, "field 'tvAlbum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_album_rv, "field 'itemAlbumRv'");
    target.itemAlbumRv = finder.castView(view, R.id.item_album_rv, "field 'itemAlbumRv'");
    view = finder.findRequiredView(source, R.id.tv_check_all, "field 'tvCheckAll' and method 'onClick'");
    target.tvCheckAll = finder.castView(view, R.id.tv_check_all, "field 'tvCheckAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // user_avatar shows the same avatar URI as user_pic, but it gets no click listener.
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'userAvatar'");
    target.userAvatar = finder.castView(view, R.id.user_avatar, "field 'userAvatar'");
    view = finder.findRequiredView(source, R.id.group_release, "field 'groupRelease' and method 'onClick'");
    target.groupRelease = finder.castView(view, R.id.group_release, "field 'groupRelease'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.group_item_center_head, "field 'groupItemCenterHead'");
    target.groupItemCenterHead = finder.castView(view, R.id.group_item_center_head, "field 'groupItemCenterHead'");
  }

  @Override
  public void unbind(T target) {
    // Clears all seventeen fields so the holder no longer references the header views after
    // unbinding.
    target.userPic = null;
    target.userName = null;
    target.userSex = null;
    target.groupUserinfo = null;
    target.tvSignture = null;
    target.tvIdView = null;
    target.textView5 = null;
    target.tvBirthdayView = null;
    target.tvCheckMore = null;
    target.tvTipNewMsg = null;
    target.tvMsgBoard = null;
    target.tvAlbum = null;
    target.itemAlbumRv = null;
    target.tvCheckAll = null;
    target.userAvatar = null;
    target.groupRelease = null;
    target.groupItemCenterHead = null;
  }
}
