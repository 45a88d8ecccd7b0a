/*
 * Connects the chat-detail screen's layout views to the activity's fields and routes their clicks
 * to the activity. bind runs once per inflated source. It looks up each id, casts the view to its
 * field's type, stores it on the target, and wires eleven of the views to the activity's single
 * onClick handler, which dispatches on the view id. unbind clears every stored field again.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

/**
 * The generic bound lets the same binder serve ChatDetailActivity or a subclass, since every field
 * and onClick it touches is declared there.
 */
public class ChatDetailActivity$$ViewBinder<T extends ChatDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order, and each click listener is attached to the local view variable
   * right after it is cast. Moving a setOnClickListener call after a later lookup would attach it
   * to the wrong view. The quoted descriptions go into the error the finder raises when an id is
   * absent from the source or the view cannot be cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup, so it only ever refers to the view found most recently.
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener drops rapid repeat clicks before they reach doClick, so a double tap
    // on back or on the action button is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick, so adding a clickable view means
        // adding a case to that switch as well as a listener here.
        target.onClick(p0);
      }
    });
    // The title and the other views without a method in their description are only stored, with no
    // listener attached.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = finder.castView(view, R.id.tv_action, "field 'tvAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_action, "field 'imgAction'");
    target.imgAction = finder.castView(view, R.id.img_action, "field 'imgAction'");
    // The avatar is clickable; the activity opens a larger view of the image from it.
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
    view = finder.findRequiredView(source, R.id.user_nickname, "field 'userNickname'");
    target.userNickname = finder.castView(view, R.id.user_nickname, "field 'userNickname'");
    view = finder.findRequiredView(source, R.id.user_code, "field 'userCode'");
    target.userCode = finder.castView(view, R.id.user_code, "field 'userCode'");
    view = finder.findRequiredView(source, R.id.group_userinfo, "field 'groupUserinfo'");
    target.groupUserinfo = finder.castView(view, R.id.group_userinfo, "field 'groupUserinfo'");
    view = finder.findRequiredView(source, R.id.group_head_userinfo, "field 'groupHeadUserinfo'");
    target.groupHeadUserinfo = finder.castView(view, R.id.group_head_userinfo, "field 'groupHeadUserinfo'");
    view = finder.findRequiredView(source, R.id.tv_dynamic, "field 'tvDynamic'");
    target.tvDynamic = finder.castView(view, R.id.tv_dynamic, "field 'tvDynamic'");
    view = finder.findRequiredView(source, R.id.group_dynamic, "field 'groupDynamic' and method 'onClick'");
    target.groupDynamic = finder.castView(view, R.id.group_dynamic, "field 'groupDynamic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.group_name, "field 'groupName' and method 'onClick'");
    target.groupName = finder.castView(view, R.id.group_name, "field 'groupName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This run of lookups fills the profile rows (sex text, birthday, job, college, hobby). The
    // activity shows or hides them once the friend data arrives.
    view = finder.findRequiredView(source, R.id.tv_boy, "field 'tvBoy'");
    target.tvBoy = finder.castView(view, R.id.tv_boy, "field 'tvBoy'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.group_birth, "field 'groupBirth'");
    target.groupBirth = finder.castView(view, R.id.group_birth, "field 'groupBirth'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
    target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
    view = finder.findRequiredView(source, R.id.user_office, "field 'userOffice'");
    target.userOffice = finder.castView(view, R.id.user_office, "field 'userOffice'");
    view = finder.findRequiredView(source, R.id.tv_college, "field 'tvCollege'");
    target.tvCollege = finder.castView(view, R.id.tv_college, "field 'tvCollege'");
    view = finder.findRequiredView(source, R.id.user_college, "field 'userCollege'");
    target.userCollege = finder.castView(view, R.id.user_college, "field 'userCollege'");
    view = finder.findRequiredView(source, R.id.tv_fav, "field 'tvFav'");
    target.tvFav = finder.castView(view, R.id.tv_fav, "field 'tvFav'");
    view = finder.findRequiredView(source, R.id.group_fav, "field 'groupFav'");
    target.groupFav = finder.castView(view, R.id.group_fav, "field 'groupFav'");
    // The two moment-visibility toggle icons get listeners, but their surrounding rows,
    // groupMeRightDynamic and groupRightDynamic, do not.
    view = finder.findRequiredView(source, R.id.img_me_dynamic, "field 'imgMeDynamic' and method 'onClick'");
    target.imgMeDynamic = finder.castView(view, R.id.img_me_dynamic, "field 'imgMeDynamic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.group_sex, "field 'groupSex'");
    target.groupSex = finder.castView(view, R.id.group_sex, "field 'groupSex'");
    view = finder.findRequiredView(source, R.id.group_me_right_dynamic, "field 'groupMeRightDynamic'");
    target.groupMeRightDynamic = finder.castView(view, R.id.group_me_right_dynamic, "field 'groupMeRightDynamic'");
    view = finder.findRequiredView(source, R.id.img_dynamic, "field 'imgDynamic' and method 'onClick'");
    target.imgDynamic = finder.castView(view, R.id.img_dynamic, "field 'imgDynamic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.group_right_dynamic, "field 'groupRightDynamic'");
    target.groupRightDynamic = finder.castView(view, R.id.group_right_dynamic, "field 'groupRightDynamic'");
    view = finder.findRequiredView(source, R.id.group_clear, "field 'groupClear' and method 'onClick'");
    target.groupClear = finder.castView(view, R.id.group_clear, "field 'groupClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_black, "field 'imgBlack' and method 'onClick'");
    target.imgBlack = finder.castView(view, R.id.img_black, "field 'imgBlack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.group_black, "field 'groupBlack'");
    target.groupBlack = finder.castView(view, R.id.group_black, "field 'groupBlack'");
    view = finder.findRequiredView(source, R.id.group_delete, "field 'groupDelete' and method 'onClick'");
    target.groupDelete = finder.castView(view, R.id.group_delete, "field 'groupDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bottom button is the last listener wired. Its label, and what a click does, are decided
    // later from the friend state.
    view = finder.findRequiredView(source, R.id.button_action, "field 'buttonAction' and method 'onClick'");
    target.buttonAction = finder.castView(view, R.id.button_action, "field 'buttonAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets each of the 34 fields bound above back to null so the activity no longer holds the views.
   * The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.imgAction = null;
    target.userPic = null;
    target.userName = null;
    target.userSex = null;
    target.userNickname = null;
    target.userCode = null;
    target.groupUserinfo = null;
    target.groupHeadUserinfo = null;
    target.tvDynamic = null;
    target.groupDynamic = null;
    target.tvName = null;
    target.groupName = null;
    target.tvBoy = null;
    target.tvBirthday = null;
    target.groupBirth = null;
    target.tvJob = null;
    target.userOffice = null;
    target.tvCollege = null;
    target.userCollege = null;
    target.tvFav = null;
    target.groupFav = null;
    target.imgMeDynamic = null;
    target.groupSex = null;
    target.groupMeRightDynamic = null;
    target.imgDynamic = null;
    target.groupRightDynamic = null;
    target.groupClear = null;
    target.imgBlack = null;
    target.groupBlack = null;
    target.groupDelete = null;
    target.buttonAction = null;
  }
}
