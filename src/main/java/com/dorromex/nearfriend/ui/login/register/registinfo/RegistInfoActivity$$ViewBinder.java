/*
 * Connects the profile-entry layout to RegistInfoActivity. bind looks up every required view by id
 * and casts it into the matching field. The casts take the field's declared type: EditText for the
 * nickname and CircleImageView for the avatar. Back, avatar, nickname, sex, birthday and the
 * action button also get debouncing click listeners. Each listener forwards to target.onClick,
 * which branches on the view id. unbind nulls all eleven fields but leaves the listeners in place.
 * bind must run before the activity touches these fields.
 */
package com.dorromex.nearfriend.ui.login.register.registinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegistInfoActivity$$ViewBinder<T extends RegistInfoActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Back gets both a field and a listener; a click reaches onClick with the tv_back id, which
    // asks the presenter to go back.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // Title, action, info, logo and tip views are only stored in fields; no listener is attached
    // to them.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'tvAction'");
    target.tvAction = finder.castView(view, R.id.tv_action, "field 'tvAction'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    // Tapping the avatar reaches onClick, which opens the photo source dialog.
    view = finder.findRequiredView(source, R.id.user_pic, "field 'userPic' and method 'onClick'");
    target.userPic = finder.castView(view, R.id.user_pic, "field 'userPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logo, "field 'tvLogo'");
    target.tvLogo = finder.castView(view, R.id.tv_logo, "field 'tvLogo'");
    // The nickname field is an EditText but still gets a click listener. onClick has no case for
    // its id, so the click falls to the default branch.
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onClick'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onClick'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    // The action button's click runs the submit checks in onClick before registration is
    // requested.
    view = finder.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onClick'");
    target.btnAction = finder.castView(view, R.id.btn_action, "field 'btnAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The order mirrors bind; every field bound above is cleared here.
    target.tvBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.tvInfo = null;
    target.userPic = null;
    target.tvLogo = null;
    target.tvNickname = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvTip = null;
    target.btnAction = null;
  }
}
