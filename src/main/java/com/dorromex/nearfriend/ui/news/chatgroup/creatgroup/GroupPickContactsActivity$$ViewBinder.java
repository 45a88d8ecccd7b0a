/*
 * Connects each view id in the pick-contacts layout to the matching field of
 * GroupPickContactsActivity, and wires listeners back into the activity. bind looks each view up
 * with findRequiredView, then castView converts it to the field's type. The back, action,
 * search-entry and cancel views all forward taps to the activity's single onClick. The edit_name
 * field forwards only afterTextChanged. unbind clears the same fields again, so bind must run
 * after the activity's content view is set, and unbind must run before the views are discarded.
 */
package com.dorromex.nearfriend.ui.news.chatgroup.creatgroup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.View.SideBar;
import com.dorromex.nearfriend.customviews.edit_view.ClearEditView;

/**
 * The type parameter lets the same binder serve the activity or any subclass of it, since every
 * field it writes is declared on GroupPickContactsActivity.
 */
public class GroupPickContactsActivity$$ViewBinder<T extends GroupPickContactsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only long enough to cast
    // it and, for some, to attach a listener.
    View view;
    // The description string names the field and the method, and ButterKnife uses it in the error
    // it raises when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views share target.onClick, which tells them apart by view id.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'actionView' and method 'onClick'");
    target.actionView = finder.castView(view, R.id.tv_action, "field 'actionView'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that need no listener are only looked up and cast, and castView fails if the view's
    // class does not fit the field's declared type.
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
    view = finder.findRequiredView(source, R.id.group_search, "field 'groupSearch' and method 'onClick'");
    target.groupSearch = finder.castView(view, R.id.group_search, "field 'groupSearch'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.group_friends, "field 'groupFriends'");
    target.groupFriends = finder.castView(view, R.id.group_friends, "field 'groupFriends'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.search_view, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName' and method 'afterTextChanged'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // The Editable is passed on, but the activity's handler re-reads editName itself to get
        // the search text.
        target.afterTextChanged(s);
      }
    });
    view = finder.findRequiredView(source, R.id.cancle_view, "field 'cancleView' and method 'onClick'");
    target.cancleView = finder.castView(view, R.id.cancle_view, "field 'cancleView'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.contacts_search_lv, "field 'contactsSearchLv'");
    target.contactsSearchLv = finder.castView(view, R.id.contacts_search_lv, "field 'contactsSearchLv'");
    view = finder.findRequiredView(source, R.id.group_search_parent, "field 'groupSearchParent'");
    target.groupSearchParent = finder.castView(view, R.id.group_search_parent, "field 'groupSearchParent'");
  }

  /**
   * Nulls all fifteen fields that bind set, so the activity stops referencing its views. Listeners
   * that bind attached stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.actionView = null;
    target.listview = null;
    target.dialog = null;
    target.sidrbar = null;
    target.contentContainer = null;
    target.noData = null;
    target.groupSearch = null;
    target.groupFriends = null;
    target.searchView = null;
    target.editName = null;
    target.cancleView = null;
    target.contactsSearchLv = null;
    target.groupSearchParent = null;
  }
}
