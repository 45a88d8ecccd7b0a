/*
 * Shows the user's chat groups in a swipeable list with a name search, and lets the user open a
 * group chat or leave or dissolve a group. refreshDataOnTime reads the groups the EMClient group
 * manager knows locally, gives the presenter their count and asks for each group's info.
 * refreshData then fetches joined groups from the server on a worker thread and posts message 1,
 * which repeats those requests. The presenter answers through updateGroupList, which sets
 * grouplist, the unfiltered source for the search. Resume, becoming visible, and GroupEvent or
 * LocationEvent posts all start a refresh.
 */
package com.dorromex.nearfriend.ui.news.contract.groupfriend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.model.EMGroupEntity;
import com.hyphenate.exceptions.HyphenateException;
import com.dorromex.nearfriend.BaseFragment;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.edit_view.ClearEditView;
import com.dorromex.nearfriend.dialog.CenterActionDialog;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.meventbus.GroupEvent;
import com.dorromex.nearfriend.meventbus.LocationEvent;
import com.dorromex.nearfriend.ui.main.MainActivity;
import com.dorromex.nearfriend.ui.main.MainComponent;
import com.dorromex.nearfriend.ui.news.chat.ChatActivity;
import com.dorromex.nearfriend.ui.news.chatgroup.creatgroup.GroupPickContactsActivity;
import com.dorromex.nearfriend.utils.AppHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GroupFragment extends BaseFragment implements GroupsContract.View {
    @Bind(R.id.listview)
    SwipeMenuListView listview;
    @Bind(R.id.search_view)
    ImageView searchView;
    @Bind(R.id.edit_name)
    ClearEditView editName;
    @Bind(R.id.cancle_view)
    TextView cancleView;
    GroupAdapter groupAdapter;
    /**
     * Full list from the presenter; while search text is entered, the adapter may hold a filtered
     * subset instead.
     */
    List<EMGroupEntity> grouplist;
    InputMethodManager inputMethodManager;
    EventBus eventBus;
    /**
     * Filled by Dagger in initInjector and null before it, which is why the visibility and event
     * handlers check mPresenter.
     */
    @Inject
    GroupsPresenter mPresenter;
    @Inject
    Activity activity;

    @Override
    public void initInjector() {
        getComponent(MainComponent.class).inject(this);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_groups;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e("visiable", "group----fragment---visiable--" + isVisibleToUser);
        // Refreshes only when the fragment becomes visible, the activity is injected,
        // MainActivity's contactFragment exists and its isHidden is false, and the presenter is
        // set. Any exception from the refresh or from getLocation is swallowed.
        if (isVisibleToUser && activity != null && ((MainActivity) activity).contactFragment != null && ((MainActivity) activity).contactFragment.isHidden == false && mPresenter != null) {

            try {
                refreshDataOnTime();
                ((MainActivity)getActivity()).getLocation();
            } catch (Exception e) {
            }

        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void initUI(View view) {
        // Views are bound before the presenter calls so that the bound fields are set if the
        // presenter calls back into this view.
        ButterKnife.bind(this, view);
        mPresenter.attachView(this);
        showContent(true);
        // getDefault is static, so this registers with the default bus whatever the eventBus field
        // holds; onDestroy unregisters from the same bus.
        eventBus.getDefault().register(this);
        // Starts empty so a search typed before the first update loops over nothing instead of a
        // null list.
        grouplist = new ArrayList<>();
        mPresenter.initView();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("visiable","group----fragment---resume--"+isResumed());
        // Every resume starts a full local and server refresh.
        refreshDataOnTime();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("visiable","group----fragment---hidden--"+hidden);
    }

    @Override
    public void initView() {
        groupAdapter = new GroupAdapter(getActivity(),1);
        inputMethodManager = (InputMethodManager)getActivity() .getSystemService(Context.INPUT_METHOD_SERVICE);
        listview.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        // Each row gets a single red delete item, 90dp wide, shown by swiping left.
        listview.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFF, 0x55, 0x55)));
                deleteItem.setWidth(AppHolder.dip2px(getActivity(), 90));
                deleteItem.setTitle(getString(R.string.delete));
                menu.addMenuItem(deleteItem);
            }
        });
        listview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // position indexes the adapter's current list, which may be the filtered one. The
                // owner is offered to dissolve the group and any other member to leave it. A group
                // unknown to the local group manager gets no dialog.
                EMGroup group = EMClient.getInstance().groupManager().getGroup(groupAdapter.getItem(position).getGroup_emchat_id());
                if (group != null) {
                    if (EMClient.getInstance().getCurrentUser().equals(group.getOwner())) {
                        showTipDialog(getString(R.string.echat_dissolve_group), group.getGroupId(), group);
                    } else {
                        showTipDialog(getString(R.string.echat_exit_group), group.getGroupId(), group);
                    }
                }
                // Runs at once, before the dialog is answered; a confirmed action starts its own
                // refreshDataOnTime when it finishes.
                refreshData();
                // Returning false lets the swipe menu close after the click.
                return false;
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.showChatActivity(position);
            }
        });
        listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the list hides the keyboard unless the window's soft input mode is
                // the hidden state. Returning false still passes the touch to the list for
                // scrolling and item clicks.
                if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                    if (getActivity().getCurrentFocus() != null)
                        inputMethodManager.hideSoftInputFromWindow(getActivity()
                                        .getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        listview.setAdapter(groupAdapter);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNewGroupActivity() {
        Intent intent = new Intent(getActivity(), GroupPickContactsActivity.class);
        startActivity(intent);
    }

    @Override
    public void showChatActivity(int position) {
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        // it is a group chat
        intent.putExtra("chatType", 2);
        // The group's chat id selects the conversation, and position is read from the adapter's
        // current, possibly filtered, list.
        intent.putExtra("userId", groupAdapter.getItem(position).getGroup_emchat_id());
        startActivityForResult(intent, 0);
    }

    @Override
    public void back() {

    }

    @Override
    public void updateGroupList(List<EMGroupEntity> groupEntityList) {
        // The new list becomes the search source and is shown unfiltered, even if the search field
        // still holds text.
        grouplist = groupEntityList;
        groupAdapter.setGroups(grouplist);
        groupAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }

    private GoogleApiClient client;

    /**
     * Bound to the thread that creates the fragment, so refresh runs there and not on the worker.
     * Only what 1 triggers a refresh; the 2 sent on failure reaches default and does nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    refresh();
                    break;
                default:
                    break;
            }

        }
    };


    private void refresh() {
        // Makes the same per-group requests as refreshDataOnTime, but an empty result leaves the
        // shown list unchanged.
        List<EMGroup> grouplist = EMClient.getInstance().groupManager().getAllGroups();
        if (grouplist != null && !grouplist.isEmpty()) {
            mPresenter.setTotalGroupNum(grouplist.size());
            for (EMGroup element : grouplist) {
                mPresenter.getGroupInfo(element.getGroupId(), element);
            }
        }
    }

    public void refreshData() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // getJoinedGroupsFromServer blocks on the network, so it runs on a new thread,
                    // and the handler carries the outcome back.
                    EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                    handler.sendEmptyMessage(1);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(2);
                }
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregister and detachView share one try, so a failure in unregister also skips
        // detachView, but the unbind after it still runs.
        try {
            EventBus.getDefault().unregister(this);
            mPresenter.detachView();
        } catch (Exception e) {

        }
        ButterKnife.unbind(this);
    }

    /**
     * With 3 local groups, setTotalGroupNum(3) and three getGroupInfo calls run now, and after a
     * successful server fetch the handler repeats them for whatever list the manager then holds.
     * With none, the adapter is cleared at once. In both cases the server fetch follows.
     */
    public void refreshDataOnTime() {
        List<EMGroup> grouplist = EMClient.getInstance().groupManager().getAllGroups();
        if (grouplist != null && !grouplist.isEmpty()) {
            mPresenter.setTotalGroupNum(grouplist.size());
            for (EMGroup element : grouplist) {
                mPresenter.getGroupInfo(element.getGroupId(), element);
            }
        } else {
            updateGroupList(new ArrayList<EMGroupEntity>());
        }
        refreshData();
    }


    public void showTipDialog(String tipString, final String groupId, final EMGroup group) {
        // No dialog appears when languageBean is null, because the button texts come from it.
        if (languageBean != null) {
            CenterActionDialog dialog = new CenterActionDialog(getActivity());
            dialog.setActionString(tipString, languageBean.getMain_done(),
                    languageBean.getMessage_cancel());
            dialog.setActionListener(new CenterActionDialog.ActionLisenter() {
                @Override
                public void sureAction() {
                    // Ownership is checked again on confirmation: the owner dissolves the group,
                    // and anyone else leaves it.
                    if (EMClient.getInstance().getCurrentUser().equals(group.getOwner())) {
                        deleteGrop(groupId);
                    } else {
                        exitGrop(groupId);
                    }
                }

                @Override
                public void cancelAction() {
                }
            });
            dialog.show();
        }
    }

    public void exitGrop(final String groupId) {
        // The failure text is read on the calling thread before the worker starts, and is later
        // shown together with the exception message.
        final String st1 = getResources().getString(R.string.Exit_the_group_chat_failure);
        final Activity act = getActivity();
        // leaveGroup blocks, so it runs off the main thread. Results go back through
        // runOnUiThread on the activity captured before the thread starts.
        new Thread(new Runnable() {
            public void run() {
                try {
                    EMClient.getInstance().groupManager().leaveGroup(groupId);
                    act.runOnUiThread(new Runnable() {
                        public void run() {
                            refreshDataOnTime();
                        }
                    });
                } catch (final Exception e) {
                    act.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(act.getApplicationContext(), st1 + " " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();
    }

    public void deleteGrop(final String groupId) {
        // Works like exitGrop but calls destroyGroup. On success, if a user is logged in, it also
        // sends the presenter the group's chat id and that user's chat name before refreshing.
        final String st3 = getResources().getString(R.string.Dissolve_group_chat_tofail);
        final Activity act = getActivity();
        new Thread(new Runnable() {
            public void run() {
                try {
                    EMClient.getInstance().groupManager().destroyGroup(groupId);
                    act.runOnUiThread(new Runnable() {
                        public void run() {
                            User user = MyApplication.getUser_2();
                            if (user != null) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("group_emchat_id", groupId);
                                map.put("username", user.getUser_emchat_name());
                                mPresenter.releaseGroup(map);
                            }
                            refreshDataOnTime();
                        }
                    });
                } catch (final Exception e) {
                    act.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(act.getApplicationContext(), st3 + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views along with the view hierarchy; the bus registration and the
        // presenter link remain until onDestroy.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.cancle_view)
    public void onClick() {
        // Clearing the text fires the after-change watcher, which puts the full list back.
        editName.setText("");
    }

    @OnTextChanged(value = R.id.edit_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChanged() {
        // Matches the trimmed input as a case-sensitive substring of the group name, always
        // searching the full grouplist. For example, input " ab " keeps "Tab" and "abc" but not
        // "AB". Empty input restores grouplist.
        List<EMGroupEntity> mSearchDatas = new ArrayList<>();
        String searchString = editName.getText().toString().trim();
        if (searchString != null && !"".equals(searchString)) {
            for (EMGroupEntity element : grouplist) {
                if (element.getGroup_name().contains(searchString)) {
                    mSearchDatas.add(element);
                }
            }
            groupAdapter.setGroups(mSearchDatas);
            groupAdapter.notifyDataSetChanged();
        } else {
            groupAdapter.setGroups(grouplist);
            groupAdapter.notifyDataSetChanged();
        }


    }

    @Subscribe
    public void onMessageEvent(GroupEvent event) {
        // Only events with toRefresh set start a refresh, and only after the presenter is
        // injected.
        boolean difRefresh = event.toRefresh;
        if (difRefresh && mPresenter != null) {
            refreshDataOnTime();
        }
    }

    @Subscribe
    public void onMessageEvent(LocationEvent event) {
        // Uses the same rule for location changes, keyed on toChanged.
        boolean difRefresh = event.toChanged;
        if (difRefresh && mPresenter != null) {
            refreshDataOnTime();
        }
    }
}
