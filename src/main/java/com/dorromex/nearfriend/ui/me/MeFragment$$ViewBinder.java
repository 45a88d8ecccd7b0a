/*
 * Connects the views declared in MeFragment's layout to the fragment's annotated fields and sends
 * their clicks to its single onClick method. bind walks a fixed list of ids, finds each view under
 * the source root, casts it to the field's type and assigns it. For thirteen clickable ids it also
 * installs a listener that forwards to target.onClick, so the id set here must match the
 * fragment's @OnClick list. unbind later clears every field that bind assigned.
 */
package com.dorromex.nearfriend.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

/**
 * The binder is generic over T, so a subclass of MeFragment binds through the same code. The
 * fields it writes must be visible from this package, because they are assigned directly rather
 * than through reflection.
 */
public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view that MeFragment.initUI passes to ButterKnife.bind. Every lookup is
   * required: if the layout lacks an id or has the wrong view type, binding stops there with an
   * error that carries the quoted description, and fields assigned before that point stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so each listener must be attached before
    // the next findRequiredView overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'tvAction'");
    target.tvAction = finder.castView(view, R.id.tv_action, "field 'tvAction'");
    view = finder.findRequiredView(source, R.id.img_action, "field 'imgAction'");
    target.imgAction = finder.castView(view, R.id.img_action, "field 'imgAction'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view = finder.findRequiredView(source, R.id.div_view, "field 'divView'");
    // The field is declared as a plain View, so the result needs no cast.
    target.divView = view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_sign, "field 'userSign'");
    target.userSign = finder.castView(view, R.id.user_sign, "field 'userSign'");
    view = finder.findRequiredView(source, R.id.setting_img, "field 'settingImg'");
    target.settingImg = finder.castView(view, R.id.setting_img, "field 'settingImg'");
    // The description names both the field and the click method, so a missing-view error points at
    // the onClick binding too.
    view = finder.findRequiredView(source, R.id.user_pic, "field 'userPic' and method 'onClick'");
    target.userPic = finder.castView(view, R.id.user_pic, "field 'userPic'");
    // The debouncing listener drops a rapid repeat click before forwarding. The anonymous class
    // captures the final target, so the view keeps a reference to the fragment for as long as the
    // listener stays attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Header row click, forwarded to the same onClick, which switches on the view id.
    view = finder.findRequiredView(source, R.id.group_head_userinfo, "field 'groupHeadUserinfo' and method 'onClick'");
    target.groupHeadUserinfo = finder.castView(view, R.id.group_head_userinfo, "field 'groupHeadUserinfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_usercenter, "field 'tvUsercenter'");
    target.tvUsercenter = finder.castView(view, R.id.tv_usercenter, "field 'tvUsercenter'");
    view = finder.findRequiredView(source, R.id.tv_center_num, "field 'tvCenterNum'");
    target.tvCenterNum = finder.castView(view, R.id.tv_center_num, "field 'tvCenterNum'");
    // The row container is clickable here, while tvUsercenter and tvCenterNum inside it are only
    // bound as fields.
    view = finder.findRequiredView(source, R.id.group_my_usercenter, "field 'groupMyUsercenter' and method 'onClick'");
    target.groupMyUsercenter = finder.castView(view, R.id.group_my_usercenter, "field 'groupMyUsercenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet' and method 'onClick'");
    target.tvWallet = finder.castView(view, R.id.tv_wallet, "field 'tvWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_me_special_setting, "field 'tvMeSpecialSetting' and method 'onClick'");
    target.tvMeSpecialSetting = finder.castView(view, R.id.tv_me_special_setting, "field 'tvMeSpecialSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_me_secrete_setting, "field 'tvMeSecreteSetting' and method 'onClick'");
    target.tvMeSecreteSetting = finder.castView(view, R.id.tv_me_secrete_setting, "field 'tvMeSecreteSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_me_safe_setting, "field 'tvMeSafeSetting' and method 'onClick'");
    target.tvMeSafeSetting = finder.castView(view, R.id.tv_me_safe_setting, "field 'tvMeSafeSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_me_clear, "field 'tvMeClear' and method 'onClick'");
    target.tvMeClear = finder.castView(view, R.id.tv_me_clear, "field 'tvMeClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_me_recommend_to_friend, "field 'tvMeRecommendToFriend' and method 'onClick'");
    target.tvMeRecommendToFriend = finder.castView(view, R.id.tv_me_recommend_to_friend, "field 'tvMeRecommendToFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onClick'");
    target.tvFeedback = finder.castView(view, R.id.tv_feedback, "field 'tvFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvAbout and tvNewVersion get no listener; taps on the about row are handled by groupMeAbout,
    // which is bound below.
    view = finder.findRequiredView(source, R.id.tv_about, "field 'tvAbout'");
    target.tvAbout = finder.castView(view, R.id.tv_about, "field 'tvAbout'");
    view = finder.findRequiredView(source, R.id.tv_new_version, "field 'tvNewVersion'");
    target.tvNewVersion = finder.castView(view, R.id.tv_new_version, "field 'tvNewVersion'");
    view = finder.findRequiredView(source, R.id.group_me_about, "field 'groupMeAbout' and method 'onClick'");
    target.groupMeAbout = finder.castView(view, R.id.group_me_about, "field 'groupMeAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Quit button clicks also go through onClick, which opens the logout confirmation dialog.
    view = finder.findRequiredView(source, R.id.quit_button, "field 'quitButton' and method 'onClick'");
    target.quitButton = finder.castView(view, R.id.quit_button, "field 'quitButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_push, "field 'tvPush'");
    target.tvPush = finder.castView(view, R.id.tv_push, "field 'tvPush'");
    view = finder.findRequiredView(source, R.id.tv_push_num, "field 'tvPushNum'");
    target.tvPushNum = finder.castView(view, R.id.tv_push_num, "field 'tvPushNum'");
    // Last clickable id; groupPush completes the thirteen ids that also appear in the fragment's
    // @OnClick list.
    view = finder.findRequiredView(source, R.id.group_push, "field 'groupPush' and method 'onClick'");
    target.groupPush = finder.castView(view, R.id.group_push, "field 'groupPush'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each field that bind assigned. Listeners installed in bind are not removed here, so the
   * views keep referencing the fragment through them until the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.imgAction = null;
    target.submit = null;
    target.divView = null;
    target.titleBar = null;
    target.userName = null;
    target.userSign = null;
    target.settingImg = null;
    target.userPic = null;
    target.groupHeadUserinfo = null;
    target.tvUsercenter = null;
    target.tvCenterNum = null;
    target.groupMyUsercenter = null;
    target.tvWallet = null;
    target.tvMeSpecialSetting = null;
    target.tvMeSecreteSetting = null;
    target.tvMeSafeSetting = null;
    target.tvMeClear = null;
    target.tvMeRecommendToFriend = null;
    target.tvFeedback = null;
    target.tvAbout = null;
    target.tvNewVersion = null;
    target.groupMeAbout = null;
    target.quitButton = null;
    target.tvPush = null;
    target.tvPushNum = null;
    target.groupPush = null;
  }
}
