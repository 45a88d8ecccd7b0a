/*
 * Attaches the language row's text view to its holder: bind looks up the view with id
 * language_switching_type in the source and stores it in the holder's field, and unbind sets that
 * field back to null.
 */
package com.dorromex.nearfriend.ui.me.setting.languagechange;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorromex.nearfriend.R;

public class LanguagSwitchingAdapter$ViewHolder$$ViewBinder<T extends LanguagSwitchingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports a missing id as an error instead of returning null, so after bind
    // the holder's field is set.
    view = finder.findRequiredView(source, R.id.language_switching_type, "field 'language_switching_type'");
    target.language_switching_type = finder.castView(view, R.id.language_switching_type, "field 'language_switching_type'");
  }

  @Override
  public void unbind(T target) {
    target.language_switching_type = null;
  }
}
