/*
 * Shows the user's friends in a list grouped by initial letter, with a search box, a letter side
 * bar and actions to open, rename or delete a friend. The presenter fetches contacts and hands
 * them to updateView. filledData gives each contact a sort letter and collects one header entity
 * per letter in sortTipMap, and the combined list is sorted and given to the adapter. Typing a
 * search builds mSearchList the same way; while it is non-empty, clicks, remark editing and
 * deletion index into it instead of totalList. initUI must bind views and attach the presenter
 * before initView runs.
 */
package com.dorromex.nearfriend.ui.news.contract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hyphenate.chat.EMClient;
import com.dorromex.nearfriend.BaseFragment;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.EaseHelper;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.View.SideBar;
import com.dorromex.nearfriend.dialog.DeleteBottomeDialog;
import com.dorromex.nearfriend.dialog.OnActionListener;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.ui.main.MainActivity;
import com.dorromex.nearfriend.ui.main.MainComponent;
import com.dorromex.nearfriend.ui.me.editInfo.editname.EditNameActivity;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.ChatDetailActivity;
import com.dorromex.nearfriend.ui.news.contract.detaillist.ChatFriendListActivity;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.dorromex.nearfriend.utils.CharacterParser;
import com.dorromex.nearfriend.utils.EaseActionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ContactFragment extends BaseFragment implements ContactContract.View, ContactAdapter.IonSlidingViewClickListener {
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.dialog)
    TextView dialog;
    @Bind(R.id.sidrbar)
    SideBar sidrbar;

    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;
    /**
     * Tip in the list header, shown while the helper's HASINVITED flag is set and hidden once the
     * new-friend entry is opened.
     */
    TextView msgTip;
    /**
     * Full list as shown on screen: every contact plus one header entity per sort letter, sorted
     * by pinyinComparator. The adapter holds this same list object, and updateView refills it in
     * place.
     */
    List<FriendEntity> totalList;
    @Inject
    ContactPresenter mPresenter;
    @Inject
    Activity activity;
    @Bind(R.id.content_container)
    FrameLayout contentContainer;
    EditText editView;
    ImageView clear_img;
    private ContactAdapter lnContactsAdapter;
    @Bind(R.id.no_data)
    ImageView noData;
    /**
     * Adapter position of the last clicked or swiped row. It is kept so that the remark screen and
     * the delete dialog's confirm action can look up the same entity after a later, asynchronous
     * step.
     */
    int currentRemarkPostisiton;


    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    /**
     * Search result list in the same shape as totalList. Being empty is what marks "no search
     * active", so every lookup by position picks totalList whenever this list holds nothing.
     */
    List<FriendEntity> mSearchList = new ArrayList<>();
    /**
     * Maps a sort letter to its header entity. filledData rebuilds it from scratch on every call,
     * so it only ever describes the most recently processed list.
     */
    Map<String, FriendEntity> sortTipMap;
    public final String FAV_KEY = "1";

    @Override
    public void initInjector() {
        getComponent(MainComponent.class).inject(this);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_contract;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e("visiable", "contact----fragment---visiable--" + isVisibleToUser);

        // The search is reset when the page is leaving view, is not resumed, or MainActivity marks
        // this fragment hidden: the keyboard is closed, the text is cleared and the clear button
        // is hidden.
        if (!isVisibleToUser || !isResumed() || activity == null || ((MainActivity) activity).contactFragment == null
                || ((MainActivity) activity).contactFragment.isHidden) {
            // editView is created in initView, so before the view exists there is nothing to
            // reset.
            if (editView == null) {
                return;
            }

            // A failed cast or keyboard call is ignored so that the reset below still runs.
            try {
                ((MainActivity) getActivity()).hiddenInput(getActivity());
            } catch (Exception e) {

            }
            // Setting empty text fires afterTextChanged, which clears mSearchList and puts
            // totalList back into the adapter.
            editView.setText("");
            editView.setHint("搜索好友");
            clear_img.setVisibility(View.GONE);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("visiable", "contact----fragment---resume--" + isResumed());
        // Same guard as in setUserVisibleHint: without the header views nothing below can run.
        if (editView == null) {
            return;
        }

        try {
            ((MainActivity) getActivity()).hiddenInput(getActivity());
        } catch (Exception e) {

        }
        editView.setText("");
        editView.setHint("搜索好友");
        clear_img.setVisibility(View.GONE);
        // The invitation flag decides whether the tip in the header is shown after returning to
        // this page.
        if (EaseHelper.getInstance().HASINVITED) {
            msgTip.setVisibility(View.VISIBLE);
        } else {
            msgTip.setVisibility(View.GONE);
        }
        ((MainActivity) getActivity()).updateUnreadLabel();
        // Contacts are reloaded on every resume; the reply arrives asynchronously through
        // updateView.
        if (mPresenter != null) {
            mPresenter.getContactList();
        }


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("visiable", "contact----fragment---hidden--" + hidden);

    }

    @Override
    public void initUI(View inflate) {
        // Order matters here. Views are bound first because initView uses listview and sidrbar.
        // attachView comes next because presenter.initView forwards the call to its attached view,
        // which then runs initView.
        ButterKnife.bind(this, inflate);
        mPresenter.attachView(this);
        showContent(true);
        mPresenter.initView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching cancels the pending request and drops the presenter's view reference, so a
        // late reply does not reach this destroyed fragment; a failure there is ignored.
        try {
            mPresenter.detachView();
        } catch (Exception e) {

        }

        ButterKnife.unbind(this);
    }

    @Override
    public void initView() {
        // Header row holding the new-friend entry, the search box and the clear button. It scrolls
        // with the list and counts as a list position ahead of the adapter's rows.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_contact_friends, null);
        msgTip = (TextView) headView.findViewById(R.id.msg_tip);
        RelativeLayout newfriendViewRel = (RelativeLayout) headView.findViewById(R.id.newfriend_view_rel);
        newfriendViewRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the new-friend list also clears the invitation flag and hides the tip,
                // so the tip stays off on the next resume.
                Intent intent = new Intent(activity, ChatFriendListActivity.class);
                intent.putExtra(Constants.INTENT_DIF, 2);
                activity.startActivity(intent);
                EaseHelper.getInstance().HASINVITED = false;
                msgTip.setVisibility(View.GONE);
                updateEmMsgStatue();
            }
        });
        clear_img = (ImageView) headView.findViewById(R.id.clear_img);
        clear_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged as well, which restores the full list.
                editView.setText("");
                clear_img.setVisibility(View.GONE);

                try {
                    ((MainActivity) getActivity()).hiddenInput(getActivity());
                } catch (Exception e) {
                }
            }
        });
        editView = (EditText) headView.findViewById(R.id.edit_name);
        editView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Cleared first because updateSearchList only appends to mSearchList.
                mSearchList.clear();

                String editString = editView.getText().toString().trim();
                // An empty query ends the search: the adapter goes back to totalList and
                // mSearchList stays empty.
                if (editString == null || "".equals(editString)) {
                    lnContactsAdapter.setData(totalList);
                    lnContactsAdapter.notifyDataSetChanged();
                    clear_img.setVisibility(View.GONE);
                } else {
                    clear_img.setVisibility(View.VISIBLE);
                    List<FriendEntity> searchList = new ArrayList<>();

                    if (totalList != null) {
                        for (FriendEntity contactBean : totalList) {
                            // Matching is a case-sensitive substring test on the display name from
                            // BeanUtils, and entities whose name is empty are skipped. For
                            // example, the query "li" matches "Julie" but not "Li Na".
                            if (!"".equals(BeanUtils.getInstance().getFriendName(contactBean)) && BeanUtils.getInstance().getFriendName(contactBean).contains(editString)) {
                                searchList.add(contactBean);
                            }
                        }
                        // Results pass through filledData again, so the search list gets header
                        // rows only for letters present among the matches. This also replaces
                        // sortTipMap's contents.
                        updateSearchList(searchList);
                    }

                }
            }

        });
        // The header is added before setAdapter, which ListView requires on older Android
        // versions.
        listview.addHeaderView(headView);
        // The adapter starts on an empty totalList; updateView later fills this same list object.
        totalList = new ArrayList<>();
        lnContactsAdapter = new ContactAdapter(getActivity());
        lnContactsAdapter.setData(totalList);
        lnContactsAdapter.setmIDeleteBtnClickListener(this);
        listview.setAdapter(lnContactsAdapter);

        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator();

        sidrbar.setTextView(dialog);

        //设置右侧触摸监听
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = lnContactsAdapter.getPositionForSection(s.charAt(0));
                // getPositionForSection returns -1 when no row has that letter. Its result counts
                // adapter rows only, so the header count is added. For example, adapter index 5
                // with one header becomes setSelection(6).
                if (position != -1) {
                    listview.setSelection(position + listview.getHeaderViewsCount());
                }

            }
        });



    }


    public void updateEmMsgStatue() {
    }

    @Override
    public void updateView(List<FriendEntity> contacts) {
        if (totalList == null) {
            totalList = new ArrayList<>();
        }
        // Both lists are cleared and the adapter notified before rebuilding, so an active search
        // is dropped and the adapter never shows a half-built list.
        totalList.clear();
        mSearchList.clear();
        lnContactsAdapter.setData(totalList);
        lnContactsAdapter.notifyDataSetChanged();
        // A null contacts list leaves the screen empty.
        if (contacts != null) {
            List<FriendEntity> list = filledData(contacts);
            // Header entities for every letter except "#" go in first, then the contacts, then the
            // "#" header. Collections.sort is stable, so entries that the comparator ranks equal
            // keep this order.
            if (sortTipMap != null) {
                Iterator<Map.Entry<String, FriendEntity>> entries = sortTipMap.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry<String, FriendEntity> entry = entries.next();
                    if (!entry.getKey().equals("#")) {
                        totalList.add(entry.getValue());
                    }

                }
            }

            totalList.addAll(list);
            // sortTipMap cannot be null here because filledData, called just above, creates it.
            if (sortTipMap.containsKey("#")) {
                totalList.add(sortTipMap.get("#"));
            }
            //根据a-z进行排序
            Collections.sort(totalList, pinyinComparator);
            lnContactsAdapter.setData(totalList);
            lnContactsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Expects the caller to have cleared mSearchList, because this method only appends headers,
     * contacts and the "#" header before sorting.
     */
    public void updateSearchList(List<FriendEntity> searchList) {
        if (searchList != null) {
            List<FriendEntity> list = filledData(searchList);
            if (sortTipMap != null) {
                Iterator<Map.Entry<String, FriendEntity>> entries = sortTipMap.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry<String, FriendEntity> entry = entries.next();
                    if (!entry.getKey().equals("#")) {
                        mSearchList.add(entry.getValue());
                    }

                }
            }

            mSearchList.addAll(list);
            if (sortTipMap.containsKey("#")) {
                mSearchList.add(sortTipMap.get("#"));
            }
            //根据a-z进行排序
            Collections.sort(mSearchList, pinyinComparator);
            lnContactsAdapter.setData(mSearchList);
            lnContactsAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 为ListView填充数据
     */
    private List<FriendEntity> filledData(List<FriendEntity> contactBeanList) {
        // Tags each contact with a sort letter taken from the first letter of its name's pinyin.
        // It also records one header entity per distinct letter in sortTipMap. The returned list
        // holds the same contact objects, now tagged.
        if (sortTipMap == null) {
            sortTipMap = new HashMap<>();
        }
        sortTipMap.clear();
        List<FriendEntity> mSortList = new ArrayList<>();

        for (int i = 0; i < contactBeanList.size(); i++) {
            FriendEntity contact = contactBeanList.get(i);
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(BeanUtils.getInstance().getFriendName(contact).trim());

            FriendEntity mapEntity = new FriendEntity();
            // If getSelling yields "zhangsan", the letter is "Z". An empty result gives "#", and a
            // first character outside A to Z, such as "3", also falls to "#" in the branch below.
            String sortString = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "#";

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                contact.setSortLetters(sortString.toUpperCase());
                mapEntity.setSortLetters(sortString.toUpperCase());
                // Keys are letters, so ten contacts starting with Z share one Z header. Each
                // header is a new FriendEntity with only its sort letter set.
                sortTipMap.put(sortString.toUpperCase(), mapEntity);
            } else {
                contact.setSortLetters("#");
                mapEntity.setSortLetters("#");
                sortTipMap.put("#", mapEntity);
            }

            mSortList.add(contact);
        }
        return mSortList;

    }

    @Override
    public void showDetailActivity(FriendEntity contactBean) {
        // Opens the friend's detail screen for the friend id, started for a result with request
        // code 6.
        Intent intent = new Intent(activity, ChatDetailActivity.class);
        intent.putExtra(Constants.INTENT_DIF, 4);
        intent.putExtra(Constants.INTENT_ID, contactBean.getUser_friend_id());
        startActivityForResult(intent, 6);
        updateEmMsgStatue();
    }

    @Override
    public void showEditRemarkActivity() {
        // Uses whichever list is on screen, by the same rule as onItemClick. The index is
        // bounds-checked because the list may have been rebuilt since the row was chosen, and
        // entities without a non-empty friend id are ignored.
        List<FriendEntity> currentList = mSearchList.isEmpty() ? totalList : mSearchList;
        if (currentRemarkPostisiton < currentList.size()) {
            FriendEntity friendEntity = currentList.get(currentRemarkPostisiton);
            if (friendEntity != null && friendEntity.getUser_friend_id() != null && !"".equals(friendEntity.getUser_friend_id())) {
                Intent intent = new Intent(getActivity(), EditNameActivity.class);
                intent.putExtra(Constants.INTENT_DIF, 3);
                intent.putExtra(Constants.INTENT_ID, friendEntity.getUser_friend_id());
                intent.putExtra(Constants.INTENT_MSG, BeanUtils.getInstance().getFriendName(friendEntity));
                startActivity(intent);
                updateEmMsgStatue();
            }
        }
    }


    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onItemClick(View view, int position) {
        // Stored before routing so that later remark or delete steps can find the row. The
        // presenter calls back into showDetailActivity.
        currentRemarkPostisiton = position;
        if (mSearchList.isEmpty()) {
            if (position < totalList.size()) {
                FriendEntity friendEntity = totalList.get(position);
                if (friendEntity != null && friendEntity.getUser_friend_id() != null && !"".equals(friendEntity.getUser_friend_id())) {
                    mPresenter.showDetailActivity(friendEntity);
                }
            }
        } else {
            if (position < mSearchList.size()) {
                FriendEntity friendEntity = mSearchList.get(position);
                if (friendEntity != null && friendEntity.getUser_friend_id() != null && !"".equals(friendEntity.getUser_friend_id())) {
                    mPresenter.showDetailActivity(friendEntity);
                }
            }
        }

    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        currentRemarkPostisiton = position;
        // After the user confirms, three steps run in order: the friend is removed on the chat
        // server, then the local conversation is deleted, then the app server record is deleted.
        // The last two run only if the first reports success.
        DeleteBottomeDialog dialog = new DeleteBottomeDialog(getActivity());
        dialog.setString("确定要删除该好友吗", getActivity().getString(R.string.pickerview_submit), getActivity().getString(R.string.pickerview_cancel));
        dialog.setOnActionListener(new OnActionListener() {
            @Override
            public void doAction() {
                // the shown list is the search result while a search is active
                List<FriendEntity> currentList = mSearchList.isEmpty() ? totalList : mSearchList;
                if (currentRemarkPostisiton < currentList.size()) {
                    FriendEntity friendEntity = currentList.get(currentRemarkPostisiton);
                    if (friendEntity != null) {
                        boolean doAction = EaseActionUtils.getInstance().deleteFriend(friendEntity.getUser_emchat_name());
                        if (doAction) {
                            EMClient.getInstance().chatManager().deleteConversation(friendEntity.getUser_emchat_name(), true);
                            // user_friend_id must be a decimal integer string for parseInt. A
                            // successful server delete makes the presenter reload the list, which
                            // reaches updateView.
                            mPresenter.deleteData(Integer.parseInt(friendEntity.getUser_friend_id()));
                        }

                    }
                }
            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }


}
