/*
 * Shows one of two lists on one screen: the blacklist, or incoming friend requests plus phone
 * contacts who have accounts. It serves as the view for ChatFriendListPresenter. initUiAndListener
 * attaches it and asks for data, and the presenter answers through updateView and
 * updateContactList, which feed the injected adapters and toggle the empty view. In request mode
 * the address book is read, its numbers go to the presenter, and the returned accounts are matched
 * back onto the contacts by phone number. Accept and ignore taps become reviewFriend calls.
 */
package com.dorromex.nearfriend.ui.news.contract.detaillist;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.dialog.DeleteBottomeDialog;
import com.dorromex.nearfriend.dialog.OnActionListener;
import com.dorromex.nearfriend.entity.CellPhoneContact;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.dorromex.nearfriend.utils.GetContactsInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * INTENT_DIF 2: 新的朋友(好友申请 + 通讯录中已注册的人);INTENT_DIF 10: 黑名单。
 */
public class ChatFriendListActivity extends BaseActivity implements ChatFriendListContract.View, NewFriendAdapter.IonSlidingViewClickListener {
    @Inject
    ChatFriendListPresenter mPresenter;
    @Inject
    BlackListAdapter blackListAdapter;
    @Inject
    ApplyNewFriendAdapter newFriendAdapter;
    RecyclerView recyclerView;
    View emptyView;
    int difData;
    /**
     * The last request list given to updateView. The click callbacks index into it by position.
     */
    List<FriendEntity> friendEntityList;
    /**
     * Contacts read from the device in loadContacts. They are kept so updateContactList can match
     * server results to them.
     */
    List<CellPhoneContact> contactsList;

    @Override
    public int initContentView() {
        return R.layout.activity_chat_friend_list;
    }

    @Override
    public void initInjector() {
        // Must run before initUiAndListener, which uses mPresenter and the adapters injected here.
        DaggerChatFriendListComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    @Override
    public void initUiAndListener() {
        // Attached before any request so the presenter has a view to answer.
        mPresenter.attachView(this);
        // A missing extra defaults to 2. Any value other than Constants.BLACKFRIEND selects
        // request mode.
        difData = getIntent().getIntExtra(Constants.INTENT_DIF, 2);
        // difData is already set here, because initView picks the title and adapter from it.
        mPresenter.initView();
        if (difData == Constants.BLACKFRIEND) {
            mPresenter.getBlackList();
        } else {
            // The request list and the phone contact matches load separately, and each answer
            // arrives through its own update method.
            mPresenter.getNewFriendList();
            loadContacts();
        }
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        emptyView = findViewById(R.id.empty_view);
        // Without a layout manager the RecyclerView lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((TextView) findViewById(R.id.tv_title)).setText(difData == Constants.BLACKFRIEND ? R.string.me_black : R.string.title_new_friend);
        if (difData == Constants.BLACKFRIEND) {
            recyclerView.setAdapter(blackListAdapter);
        } else {
            // Registers this activity as the request adapter's click listener.
            newFriendAdapter.setNewFriendListenter(this);
            recyclerView.setAdapter(newFriendAdapter);
        }
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.back();
            }
        });
    }

    /**
     * 读取本机通讯录并上传,匹配结果在 updateContactList 返回
     */
    private void loadContacts() {
        // Phone numbers are joined with commas after removing spaces. For example, "12 34" and "56
        // 78" give "1234,5678".
        contactsList = new GetContactsInfo(this).getAllContactsEntitys();
        StringBuilder phones = new StringBuilder();
        if (contactsList != null) {
            for (CellPhoneContact contact : contactsList) {
                if (phones.length() > 0) phones.append(",");
                phones.append(contact.getPhone().replace(" ", ""));
            }
        }
        // Nothing is sent when the address book is empty or returned null, so updateContactList is
        // not called in that case.
        if (phones.length() > 0) {
            mPresenter.getPhoneFriendList(phones.toString());
        }
    }

    @Override
    public void updateView(List<FriendEntity> list) {
        if (difData == Constants.BLACKFRIEND) {
            blackListAdapter.setFriendEntityList(list);
            blackListAdapter.notifyDataSetChanged();
        } else {
            // Stored so the accept and ignore callbacks can map a row position back to its
            // request.
            friendEntityList = list;
            newFriendAdapter.setFriendEntities(list);
            newFriendAdapter.notifyDataSetChanged();
        }
        updateEmptyView();
    }

    @Override
    public void updateContactList(List<FriendEntity> list) {
        // Collects only contacts whose number matches a returned account, so unmatched contacts
        // are left out.
        List<CellPhoneContact> onLineFriend = new ArrayList<>();
        // If either list is null, the adapter gets an empty list, which clears any earlier
        // matches.
        if (list != null && contactsList != null) {
            for (CellPhoneContact contact : contactsList) {
                for (FriendEntity entity : list) {
                    // Spaces are removed the same way as in loadContacts, so "12 34" matches a
                    // user_phone of "1234". The break means the first matching account wins. The
                    // work grows as contacts times accounts.
                    if (contact.getPhone().replace(" ", "").equals(entity.getUser_phone())) {
                        // The contact objects from contactsList are changed in place, so the
                        // copied account data stays on them.
                        contact.setUserLogo(BeanUtils.getInstance().getFriendAvatar(entity));
                        contact.setUserNickName(BeanUtils.getInstance().getFriendName(entity));
                        contact.setUserId(entity.getUser_id());
                        contact.setEchatName(entity.getUser_emchat_name());
                        contact.setUserAddState(entity.getFriend_state());
                        onLineFriend.add(contact);
                        break;
                    }
                }
            }
        }
        newFriendAdapter.setPhoneContactList(onLineFriend);
        newFriendAdapter.notifyDataSetChanged();
        updateEmptyView();
    }

    private void updateEmptyView() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The empty view shows when the current adapter is missing or has no rows, in either mode.
        emptyView.setVisibility(adapter != null && adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    //接受申请
    @Override
    public void onDeleteBtnCilck(View view, int position) {
        // position indexes friendEntityList, the list last given to updateView.
        FriendEntity entity = friendEntityList.get(position);
        showRequestActivity(entity.getUser_emchat_name(), entity.getFriend_apply_id());
    }

    //忽略申请
    @Override
    public void onItemClick(View view, int position) {
        FriendEntity entity = friendEntityList.get(position);
        showAnswerActivity(entity.getUser_emchat_name(), entity.getFriend_apply_id());
    }

    @Override
    public void showRequestActivity(String chatUsername, String friendApplyId) {
        // The last argument is "1" here and "2" when ignoring. The fifth argument is an empty
        // string here but null there.
        mPresenter.reviewFriend(chatUsername, friendApplyId, null, null, "", "1");
    }

    @Override
    public void showAnswerActivity(final String chatUsername, final String friendApplyId) {
        // Ignoring is confirmed first: only doAction sends the review, and cancelling does
        // nothing.
        DeleteBottomeDialog dialog = new DeleteBottomeDialog(this);
        dialog.setString(getString(R.string.tip_ignore_apply), getString(R.string.pickerview_submit), getString(R.string.pickerview_cancel));
        dialog.setOnActionListener(new OnActionListener() {
            @Override
            public void doAction() {
                mPresenter.reviewFriend(chatUsername, friendApplyId, null, null, null, "2");
            }

            @Override
            public void cancelAction() {
            }
        });
        dialog.show();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onEmpty() {
        // Rechecks the row count of whichever adapter is installed.
        updateEmptyView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initUiAndListener.
        mPresenter.detachView();
    }
}
