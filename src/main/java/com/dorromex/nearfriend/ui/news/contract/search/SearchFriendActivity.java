/*
 * Runs a screen that searches friends or groups by typed text and uses local phone contacts who
 * are registered users, plus invite options, as the list's empty view. initInjector fills the
 * presenter and three adapters; initUiAndListener then binds views, attaches this activity and
 * asks the presenter to set up the view. Searches go to the presenter, and results return through
 * updateList, updateGroupList or updateContactList. The difData field, shared by tab clicks,
 * search triggers and pull callbacks, picks both the presenter call and the adapter shown. Each
 * onResume re-reads contacts and asks for their status.
 */
package com.dorromex.nearfriend.ui.news.contract.search;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.hyphenate.easeui.model.EMGroupEntity;
import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.edit_view.ClearEditView;
import com.dorromex.nearfriend.customviews.listview.MyListView;
import com.dorromex.nearfriend.customviews.recyclerview.PullLoadMoreRecyclerView;
import com.dorromex.nearfriend.entity.CellPhoneContact;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.ChatDetailActivity;
import com.dorromex.nearfriend.ui.news.contract.detaillist.ChatFriendListAdapter;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.dorromex.nearfriend.utils.GetContactsInfo;
import com.dorromex.nearfriend.utils.ToastUtil;
import com.dorromex.nearfriend.utils.share.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SearchFriendActivity extends BaseActivity implements SearchFriendContract.View,
        ChatFriendListAdapter.IonSlidingViewClickListener, PlatformActionListener {
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_search_friend)
    TextView tvSearchFriend;
    @Bind(R.id.div_search_friend)
    View divSearchFriend;
    @Bind(R.id.group_search_friend)
    LinearLayout groupSearchFriend;
    @Bind(R.id.tv_search_group)
    TextView tvSearchGroup;
    @Bind(R.id.div_search_group)
    View divSearchGroup;
    @Bind(R.id.group_search_group)
    LinearLayout groupSearchGroup;
    @Bind(R.id.search_view)
    ImageView searchView;
    @Bind(R.id.edit_name)
    ClearEditView editName;
    @Bind(R.id.cancle_view)
    TextView cancleView;
    @Inject
    ChatFriendListAdapter mFriendAdapter;
    @Inject
    SearchFriendPresenter mPresenter;

    @Bind(R.id.recyclerview)
    PullLoadMoreRecyclerView recyclerview;
    @Inject
    PhoneContactAdapter mContactAdapter;
    /**
     * Filled by initData and walked by analysisJson, so it must be set before a contact result
     * arrives; that holds because initData only sends the request when the list is non-empty.
     */
    List<CellPhoneContact> contactsList;

    @Inject
    GroupAdapter groupAdapter;

    /**
     * Only 6 and 7 are acted on; initView reads it for the hint and initRecyclerView for the first
     * adapter, so both see the starting friend mode.
     */
    int difData = 6;//6为联系人  7为群组

    /**
     * Read once at setup; when it is null, the invite buttons show a login toast instead of
     * sharing.
     */
    User user;
    List<FriendEntity> friendEntityList;
    List<FriendEntity> contactFriendList;

    @Override
    public int initContentView() {
        return R.layout.activity_search;
    }

    @Override
    public void initInjector() {
        DaggerSearchFriendComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build().inject(this);
    }

    @Override
    public void initUiAndListener() {
        // Views are bound and the view attached before the presenter is asked to set the screen
        // up, so the bound fields are ready by then.
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        user=MyApplication.getUser_2();
        mPresenter.initView();
    }

    /**
     * Builds one comma-joined string of every contact's phone with spaces removed, the format
     * getContactList requires: phones "138 1111" and "139 2222" become "1381111,1392222". With no
     * contacts, nothing is sent and the contact list keeps its last data.
     */
    public void initData() {
        //获取本地联系人数据
        GetContactsInfo getContactsInfo = new GetContactsInfo(this);
        contactsList = getContactsInfo.getAllContactsEntitys();
        StringBuffer stringBuffer = null;
        if (contactsList != null && !contactsList.isEmpty()) {
            for (int i = 0; i < contactsList.size(); i++) {
                if (stringBuffer == null) {
                    stringBuffer = new StringBuffer(contactsList.get(i).getPhone().replace(" ", ""));
                } else {
                    stringBuffer.append("," + contactsList.get(i).getPhone().replace(" ", ""));
                }
            }
        }

        if (stringBuffer != null)
            mPresenter.getContactList(stringBuffer.toString());
    }

    private void initRecyclerView() {
        editName.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A search runs only on key down, so the matching key up does not search a second
                // time; returning false leaves the key to the default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    searchAction();
                }
                return false;
            }

        });
        recyclerview.setRefreshing(false);
        recyclerview.setPushRefreshEnable(true);
        recyclerview.setFooterViewText("loading");
        recyclerview.setFooterViewTextColor(R.color.text_85);
        recyclerview.setFooterViewBackgroundColor(R.color.white);
        recyclerview.setLinearLayout();
        recyclerview.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh restarts from page 0 in either mode, while onLoadMore below
                // leaves page untouched so the presenter's current value is used.
                mPresenter.page = 0;
                if (difData == 6)
                    mPresenter.selectFriendList(editName.getText().toString().trim());
                else if (difData == 7) {
                    mPresenter.getGroupsList(editName.getText().toString().trim());
                }
            }

            @Override
            public void onLoadMore() {
                if (difData == 6)
                    mPresenter.selectFriendList(editName.getText().toString().trim());
                else if (difData == 7) {
                    mPresenter.getGroupsList(editName.getText().toString().trim());
                }
            }
        });
        mFriendAdapter.setmIDeleteBtnClickListener(this);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        // The empty view is set only when initEmptyView could inflate both layouts; a null result
        // leaves the list without one.
        if (initEmptyView() != null) {
            recyclerview.setEmptyView(initEmptyView());
        }
        // Picks the starting adapter from the current mode; onClick repeats this choice when the
        // tab changes.
        if (7 == difData) {
            recyclerview.setAdapter(groupAdapter);
        } else {
            recyclerview.setAdapter(mFriendAdapter);
        }
    }

    /**
     * Inflates a list layout, adds the invite row as its header above mContactAdapter's matched
     * contacts, and returns the list's root, or null if either layout fails to inflate.
     */
    public View initEmptyView() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.view_add_search_friend, null);
        if (rootView == null) return null;
        View view = LayoutInflater.from(this).inflate(R.layout.view_invite_third, null);
        if (view == null) return null;
        view.findViewById(R.id.group_invite_wechat_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing sends the user's own recommend code, so without a logged-in user a toast
                // asks for login and nothing is shared; passing this activity as listener sends
                // the outcome to onComplete, onError or onCancel.
                if (user == null) {
                    ToastUtil.showToast("请先登录");
                    return;
                }
                ShareUtils.getInstence().shareToWeChat(SearchFriendActivity.this, user.getUser_self_recommend_code(), SearchFriendActivity.this);
            }
        });
        view.findViewById(R.id.group_invite_qq_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user == null) {
                    ToastUtil.showToast("请先登录");
                    return;
                }
                ShareUtils.getInstence().shareToQQ(user.getUser_self_recommend_code(), SearchFriendActivity.this);
            }
        });
        MyListView listview = ((MyListView) rootView.findViewById(R.id.listview));
        listview.addHeaderView(view);
        mContactAdapter.setShowTipView(true);
        listview.setAdapter(mContactAdapter);
        return rootView;
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // Besides hiding the dialog, this ends any pull refresh or load-more in progress on the
        // list.
        recyclerview.setPullLoadMoreCompleted();
        recyclerview.setIsRefresh(false);
        progressDialog.hide();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Contacts are re-read on every resume, so numbers added while away appear without
        // reopening the screen.
        initData();
    }

    @Override
    public void back() {
        hiddenInput(this);
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void initView() {
        tvTitle.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.add));
        cancleView.setText(getString(R.string.search));
        if (difData == 6)
            editName.setHint(getString(R.string.hint_search_friend));
        else
            editName.setHint(getString(R.string.hint_search_group));
        initRecyclerView();
        editName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String editString = editName.getText().toString().trim();
                    // Text equal to either hint string counts as empty, just like blank input, and
                    // gets the toast instead of a search; because of the trim, spaces alone are
                    // rejected too.
                    if (editString != null && !"".equals(editString) && !getString(R.string.hint_search_friend).equals(editString)
                            && !getString(R.string.hint_search_group).equals(editString)) {
                        // Only a friend search resets mPresenter.page to 0; the group path leaves
                        // it as it is.
                        if (6 == difData) {
                            mPresenter.page = 0;
                            mPresenter.selectFriendList(editString);
                        } else if (7 == difData) {
                            mPresenter.getGroupsList(editString);
                        }
                        hiddenInput(SearchFriendActivity.this);
                    } else {
                        ToastUtil.showToast("搜索内容不能为空");
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void updateList(List<FriendEntity> friendEntities) {
        // A null result keeps the previous list, which is handed to the adapter again and redrawn.
        if (friendEntities != null) {
            friendEntityList = friendEntities;
        }
        mFriendAdapter.setFriendEntityList(friendEntityList);
        mFriendAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateGroupList(List<EMGroupEntity> groupEntities) {
        // A null result leaves the group adapter untouched and not redrawn.
        if (groupEntities != null) {
            groupAdapter.setGroups(groupEntities);
            groupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateContactList(List<FriendEntity> friendEntities) {
        analysisJson(friendEntities);
    }

    /**
     * Turns the server's registered-user list into rows for mContactAdapter: each local contact
     * whose phone, with spaces removed, equals a server user_phone gets that user's avatar, nick
     * name, id, chat name and friend state. For local "138 1111" and a server user_phone
     * "1381111", the row is added; contacts with no match are left out. A contact that matches
     * several server entries is added once per match. A null server list gives an empty adapter.
     */
    private void analysisJson(List<FriendEntity> contactsArrary) {
        List<CellPhoneContact> onLineFriend = new ArrayList<>();
        for (int j = 0; j < contactsList.size(); j++) {
            CellPhoneContact cellElement = new CellPhoneContact();
            cellElement.setName(contactsList.get(j).getName());
            cellElement.setPhone(contactsList.get(j).getPhone());
            cellElement.setUserAddState("haha");
            if (contactsArrary != null) {
                for (int i = 0; i < contactsArrary.size(); i++) {
                    if (contactsList.get(j).getPhone().replace(" ", "").equals(contactsArrary.get(i).getUser_phone())) {
                        cellElement.setUserLogo(BeanUtils.getInstance().getFriendAvatar(contactsArrary.get(i)));
                        cellElement.setUserNickName(contactsArrary.get(i).getUser_nick_name());
                        cellElement.setUserId(contactsArrary.get(i).getUser_id());
                        cellElement.setEchatName(contactsArrary.get(i).getUser_emchat_name());
                        cellElement.setUserAddState(contactsArrary.get(i).getFriend_state());
                        onLineFriend.add(cellElement);
                    }
                }
            }
        }
        mContactAdapter.setmData(onLineFriend);
        mContactAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Failures in detachView are swallowed so the dialog is still dismissed and the views
        // unbound.
        try {
            mPresenter.detachView();
        } catch (Exception e) {
            //ignore
        }
        progressDialog.dismiss();
        ButterKnife.unbind(this);
    }

    public String getUserName(FriendEntity friendEntity) {
        return BeanUtils.getInstance().getFriendName(friendEntity);
    }

    public void searchAction() {
        String editString = editName.getText().toString().trim();
        // Reached from the Enter key and from cancleView; it applies the same check and dispatch
        // as the keyboard search action, so all three triggers accept the same text.
        if (editString != null && !"".equals(editString) && !getString(R.string.hint_search_friend).equals(editString)
                && !getString(R.string.hint_search_group).equals(editString)) {
            if (6 == difData) {
                mPresenter.page = 0;
                mPresenter.selectFriendList(editString);
            } else if (7 == difData) {
                mPresenter.getGroupsList(editString);
            }
            hiddenInput(this);
        } else {
            ToastUtil.showToast("搜索内容不能为空");
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_search_friend, R.id.tv_search_group, R.id.cancle_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                back();
                break;
            case R.id.tv_search_friend:

                // The mode is set first, so the adapter check below sees 6 and shows
                // mFriendAdapter. The enabled states flip so the chosen tab cannot be clicked
                // again, and the highlight moves to the friend divider.
                difData = 6;
                tvSearchFriend.setEnabled(false);
                tvSearchGroup.setEnabled(true);
                divSearchFriend.setBackgroundResource(R.color.text_default_action);
                divSearchGroup.setBackgroundResource(R.color.white);
                if (7 == difData) {
                    recyclerview.setAdapter(groupAdapter);
                } else {
                    recyclerview.setAdapter(mFriendAdapter);
                }
                editName.setHint(getString(R.string.hint_search_friend));
                // Clearing the text keeps the old query from carrying into the other mode; the
                // adapter's rows are left as they were.
                editName.setText("");
                break;
            case R.id.tv_search_group:
                // Group mode mirrors the friend branch: the check below now sees 7 and shows
                // groupAdapter, and the group tab is disabled and highlighted.
                difData = 7;
                tvSearchFriend.setEnabled(true);
                tvSearchGroup.setEnabled(false);
                divSearchFriend.setBackgroundResource(R.color.white);
                divSearchGroup.setBackgroundResource(R.color.text_default_action);
                if (7 == difData) {
                    recyclerview.setAdapter(groupAdapter);
                } else {
                    recyclerview.setAdapter(mFriendAdapter);
                }
                editName.setHint(getString(R.string.hint_search_group));
                editName.setText("");
                break;
            case R.id.cancle_view:
                searchAction();
                break;
        }
    }

    /**
     * item click
     *
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(View view, int position) {
        // Positions outside the stored friend list are ignored, and nothing opens in group mode;
        // in friend mode the chat detail screen starts with INTENT_DIF 1 and the friend's user id.
        if (friendEntityList == null || position >= friendEntityList.size()) return;
        FriendEntity friendEntity = friendEntityList.get(position);
        if (6 == difData) {
            Intent intent = new Intent(this, ChatDetailActivity.class);
            intent.putExtra(Constants.INTENT_DIF, 1);
            intent.putExtra(Constants.INTENT_ID, friendEntity.getUser_id());
            startActivity(intent);
        }
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
    }

    /*************************************分享回调************************************/


    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // Every share outcome, whether success, error or cancel, posts the same empty message so
        // the handler hides the loading state.
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        handler.sendEmptyMessage(0);
    }

    /**
     * Created on the main thread when the activity is built, so handleMessage, and with it
     * hideLoading touching views, runs there no matter which thread the share callback came from.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
        }
    };
}
