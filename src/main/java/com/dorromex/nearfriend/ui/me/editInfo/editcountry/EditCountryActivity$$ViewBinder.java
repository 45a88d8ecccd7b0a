/*
 * Binds the edit-country screen's views to fields of an EditCountryActivity, and later detaches
 * them. bind looks up each view by id in the source, casts it to the field's type and stores it.
 * The back and action views also get a click listener that forwards to target.onClick. unbind
 * clears the same fields that bind set, so it mirrors bind's field list and belongs after it.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editcountry;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.View.SideBar;

public class EditCountryActivity$$ViewBinder<T extends com.dorromex.nearfriend.ui.me.editInfo.editcountry.EditCountryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description string in its message when the id is absent from
    // the layout, so every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'actionView' and method 'onClick'");
    target.actionView = finder.castView(view, R.id.tv_action, "field 'actionView'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
    view = finder.findRequiredView(source, R.id.sidrbar, "field 'sidrbar'");
    target.sidrbar = finder.castView(view, R.id.sidrbar, "field 'sidrbar'");
    view = finder.findRequiredView(source, R.id.content_container, "field 'contentContainer'");
    target.contentContainer = finder.castView(view, R.id.content_container, "field 'contentContainer'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the activity's references to its views once the screen is
    // torn down.
    target.tvBack = null;
    target.tvTitle = null;
    target.actionView = null;
    target.listview = null;
    target.dialog = null;
    target.sidrbar = null;
    target.contentContainer = null;
    target.noData = null;
  }
}
