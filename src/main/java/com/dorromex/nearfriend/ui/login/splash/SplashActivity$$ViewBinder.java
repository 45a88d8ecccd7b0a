/*
 * Binds SplashActivity's welcome image and its enclosing layout into the activity's two fields by
 * id, with no click listeners. unbind() sets both fields back to null. Both lookups use
 * findRequiredView, so a layout lacking either id fails during binding.
 */
package com.dorromex.nearfriend.ui.login.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dorromex.nearfriend.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.welocome_image, "field 'welocomeImage'");
    target.welocomeImage = finder.castView(view, R.id.welocome_image, "field 'welocomeImage'");
    view = finder.findRequiredView(source, R.id.welcome, "field 'welcome'");
    target.welcome = finder.castView(view, R.id.welcome, "field 'welcome'");
  }

  @Override public void unbind(T target) {
    target.welocomeImage = null;
    target.welcome = null;
  }
}
