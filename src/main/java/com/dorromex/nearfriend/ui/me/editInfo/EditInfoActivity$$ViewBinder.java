/*
 * Connects the edit-profile layout to EditInfoActivity. bind looks up each view id in source
 * through the Finder and casts it into the matching target field. For the ten clickable views it
 * also attaches a listener that forwards to the single target.onClick switch. unbind later sets
 * the same 23 fields back to null, so the fields hold views only between these two calls. The ids
 * here must match both the layout and the ids that onClick switches on.
 */
package com.dorromex.nearfriend.ui.me.editInfo;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.R;

/**
 * Typed on T so a subclass of EditInfoActivity can be filled too; it assigns the fields directly,
 * so they must stay visible to this package and cannot be private.
 */
public class EditInfoActivity$$ViewBinder<T extends com.dorromex.nearfriend.ui.me.editInfo.EditInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached before view is
    // reassigned to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not start a child screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same onClick, which tells the views apart by getId, so a new
        // clickable id needs a case there as well as a listener here.
        target.onClick(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.user_pic, "field 'userPic' and method 'onClick'");
    target.userPic = finder.castView(view, R.id.user_pic, "field 'userPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.group_account, "field 'groupAccount'");
    target.groupAccount = finder.castView(view, R.id.group_account, "field 'groupAccount'");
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
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.group_sign, "field 'groupSign' and method 'onClick'");
    target.groupSign = finder.castView(view, R.id.group_sign, "field 'groupSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_boy, "field 'tvBoy'");
    target.tvBoy = finder.castView(view, R.id.tv_boy, "field 'tvBoy'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.group_birth, "field 'groupBirth' and method 'onClick'");
    target.groupBirth = finder.castView(view, R.id.group_birth, "field 'groupBirth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
    target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
    view = finder.findRequiredView(source, R.id.group_job, "field 'groupJob' and method 'onClick'");
    target.groupJob = finder.castView(view, R.id.group_job, "field 'groupJob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_school, "field 'tvSchool'");
    target.tvSchool = finder.castView(view, R.id.tv_school, "field 'tvSchool'");
    view = finder.findRequiredView(source, R.id.group_address, "field 'groupAddress' and method 'onClick'");
    target.groupAddress = finder.castView(view, R.id.group_address, "field 'groupAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName'");
    target.tvRealName = finder.castView(view, R.id.tv_real_name, "field 'tvRealName'");
    view = finder.findRequiredView(source, R.id.group_real_info, "field 'groupRealInfo' and method 'onClick'");
    target.groupRealInfo = finder.castView(view, R.id.group_real_info, "field 'groupRealInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fav, "field 'tvFav'");
    target.tvFav = finder.castView(view, R.id.tv_fav, "field 'tvFav'");
    view = finder.findRequiredView(source, R.id.group_fav, "field 'groupFav' and method 'onClick'");
    target.groupFav = finder.castView(view, R.id.group_fav, "field 'groupFav'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_save is bound as a field only, with no listener; saving from this screen goes through
    // tv_action in onClick.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
  }

  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.userPic = null;
    target.tvAccount = null;
    target.groupAccount = null;
    target.tvName = null;
    target.groupName = null;
    target.tvSign = null;
    target.groupSign = null;
    target.tvBoy = null;
    target.tvBirthday = null;
    target.groupBirth = null;
    target.textView2 = null;
    target.tvJob = null;
    target.groupJob = null;
    target.tvSchool = null;
    target.groupAddress = null;
    target.tvRealName = null;
    target.groupRealInfo = null;
    target.tvFav = null;
    target.groupFav = null;
    target.btnSave = null;
  }
}
