/*
 * Lets the user tick contacts from a pinyin-sorted list, either to create a new chat group or to
 * return the members to add to an existing one. Which of the two depends on whether the launching
 * intent carries a groupId extra. initView loads the contact list and existing members, clears
 * every choose flag and sorts the list. The row adapter keeps each contact's choose flag, its
 * checked array and chooseEntiryMap in step, and every tap redraws the header grid of chosen
 * people through refreshChooseView. A search panel swaps the list source for a filtered list until
 * cancelled. Creating a group runs the remote call on a worker thread and then hands the server
 * fields to the presenter; adding members returns the new names as an activity result.
 */
package com.dorromex.nearfriend.ui.news.chatgroup.creatgroup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.baidu.mapapi.model.LatLng;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.GridView.MyGridView;
import com.dorromex.nearfriend.customviews.View.SideBar;
import com.dorromex.nearfriend.customviews.edit_view.ClearEditView;
import com.dorromex.nearfriend.dialog.GroupCreatDialog;
import com.dorromex.nearfriend.dialog.OnActionListener;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.ui.news.contract.PinyinComparator;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.dorromex.nearfriend.utils.CharacterParser;
import com.dorromex.nearfriend.utils.EaseActionUtils;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 选择联系人页面: 无groupId时新建群组, 否则返回要添加到已有群组的成员
 */
public class GroupPickContactsActivity extends BaseActivity implements GroupPickContract.View{
    /**
     * The row adapter also shows a letter header at row favFriendSize - 1 when this is non-zero.
     * initView sets it to 0, which turns that case off.
     */
    int favFriendSize;
    @Inject
    GroupPickContactPresenter mPresenter;
    @Inject
    ChooseAdapter chooseAdapter;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_action)
    TextView actionView;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.dialog)
    TextView dialog;
    @Bind(R.id.sidrbar)
    SideBar sidrbar;
    @Bind(R.id.content_container)
    FrameLayout contentContainer;

    @Bind(R.id.no_data)
    ImageView noData;

    @Bind(R.id.group_search)
    RelativeLayout groupSearch;
    @Bind(R.id.group_friends)
    LinearLayout groupFriends;
    @Bind(R.id.search_view)
    ImageView searchView;
    @Bind(R.id.edit_name)
    ClearEditView editName;
    @Bind(R.id.cancle_view)
    TextView cancleView;
    @Bind(R.id.contacts_search_lv)
    ListView contactsSearchLv;
    @Bind(R.id.group_search_parent)
    LinearLayout groupSearchParent;

    /**
     * Holds the search matches while the search panel is open; it is cleared on cancel or on any
     * editor action.
     */
    List<FriendEntity> showSearchList;
    private CharacterParser characterParser;
    private GroupPickContactAdapter contactAdapter;
    private PinyinComparator pinyinComparator;
    /**
     * Chat usernames already in the group being edited, or an empty list when creating a group.
     * Rows with these names are forced to checked, cannot be toggled, and are left out of the
     * members returned.
     */
    private List<String> existMembers;
    String groupName;
    /**
     * True only when the intent has no groupId. It decides whether the action button opens the
     * create dialog or returns a result.
     */
    protected boolean isCreatingNewGroup;
    /**
     * Chosen people keyed by chat username, so putting a name twice replaces the entry instead of
     * duplicating it. It holds the existing members, the signed-in user and each contact ticked in
     * the list, and it feeds the header grid.
     */
    Map<String, FriendEntity> chooseEntiryMap;

    /**
     * The full sorted list. The search list holds the same entity objects, so a choose flag set
     * while searching is still seen after cancelling.
     */
    public List<FriendEntity> contactBeanList;
    @Override
    public int initContentView() {
        return R.layout.activity_grouppickcontact;
    }
    @Override
    public void initInjector() {
        // Fills the @Inject fields mPresenter and chooseAdapter; initUiAndListener uses
        // mPresenter, so this injection must already have happened.
        DaggerGroupPickComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule()).build().inject(this);
    }
    @Override
    public void initUiAndListener() {
        // Views are bound before the presenter is attached and asked to init, since what follows
        // may touch any bound field.
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        mPresenter.initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception here is swallowed so that ButterKnife.unbind below still runs.
        try {
            progressDialog.dismiss();
            mPresenter.detachView();
        }catch (Exception e){

        }
        ButterKnife.unbind(this);
    }

    /**
     * Each contact in contactBeanList is read by its choose flag. Checked contacts already
     * in the group are skipped, so the result holds only new members and is empty when none are
     * checked.
     */
    private List<String> getToBeAddMembers() {
        List<String> members = new ArrayList<String>();
        int length = contactBeanList.size();
        for(int i = 0; i < length; i++) {
            FriendEntity contactBean =  contactBeanList.get(i);
            String username = contactBean.getUser_emchat_name() ;
            // The existMembers check is needed because getView forces the flags of existing
            // members to true, and those members must not be returned as new.
            if(contactBean.isChoose_statue() && !existMembers.contains(username)) {
                members.add(username);
            }
        }
        return members;
    }
    /**
     * Starts from the signed-in user's name and appends the nick of each newly chosen contact,
     * joined with "、". For example, user A with B and C ticked gives "A、B、C". With no user, the
     * first chosen nick starts the text with no separator, and the result is null when there is
     * neither a user nor a choice.
     */
    private String getGroupName(){
        User user = MyApplication.getUser_2();
        StringBuffer stringBuffer = null;
        if(user != null)
            stringBuffer = new StringBuffer(BeanUtils.getInstance().getUserName(user , 0));
        int length = contactBeanList.size();
        for(int i = 0; i < length; i++) {
            FriendEntity contactBean =  contactBeanList.get(i);
            String username = contactBean.getUser_emchat_name() ;
            if(contactBean.isChoose_statue() && !existMembers.contains(username)) {
                if(stringBuffer == null){
                    stringBuffer = new StringBuffer(EaseUserUtils.getUserInfo(username).getNick());
                }else{
                    stringBuffer.append("、"+EaseUserUtils.getUserInfo(username).getNick());
                }
            }
        }
        if(stringBuffer != null)
            return stringBuffer.toString().trim();
        return null;
    }
    @OnClick({R.id.tv_action , R.id.tv_back , R.id.group_search , R.id.cancle_view})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_action) {
            // The action button creates a group through a dialog in create mode, and otherwise
            // returns the chosen members through the presenter.
            if(isCreatingNewGroup){
                showCreateDialog();
            }else {
                mPresenter.doResult();
            }
        }else if(v.getId() == R.id.tv_back){
            mPresenter.bakc();
        }else if(v.getId() == R.id.group_search){
            // Search mode is entered only by swapping visibility; the filtered list appears once
            // text is typed.
            groupSearchParent.setVisibility(View.VISIBLE);
            groupFriends.setVisibility(View.GONE);
        }else if(v.getId() == R.id.cancle_view){
            groupFriends.setVisibility(View.VISIBLE);
            groupSearchParent.setVisibility(View.GONE);
            if(showSearchList != null)
                showSearchList.clear();
            // Clearing the text fires afterTextChanged, which ignores blank input, so the filtered
            // list is not rebuilt here.
            editName.setText("");
            hiddenInput(this);
            // The adapter is pointed back at the full list, which also resizes its checked array
            // to match.
            contactAdapter.setFriendList(contactBeanList);
            contactAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        tvBack.setText("返回");
        tvTitle.setText("发起群聊");
        tvTitle.setVisibility(View.VISIBLE);
        actionView.setText("发起");
        actionView.setVisibility(View.VISIBLE);
        chooseEntiryMap = new HashMap<>();
        showSearchList = new ArrayList<>();
        // A missing groupId means create mode; with a groupId, the current members are read from
        // the chat SDK's local group.
        String groupId = getIntent().getStringExtra("groupId");
        if(groupId == null){
            isCreatingNewGroup = true;
        }else{
            EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId);
            existMembers = group.getMembers();
        }
        // After this line existMembers is never null, so later contains calls on it need no null
        // check.
        if (existMembers == null)
            existMembers = new ArrayList<String>();

        contactBeanList = new ArrayList<>();
        // The shared contact list may be null. An empty list stands in for it in that
        // case.
        contactBeanList = MyApplication.getInstance().getContactList();
        if (contactBeanList == null)
            contactBeanList = new ArrayList<>();
        favFriendSize = 0;
        if (contactBeanList != null && existMembers != null) {
            for (int i = 0; i < contactBeanList.size(); i++) {
                FriendEntity entity = contactBeanList.get(i);
                // Every contact starts unchecked; existing members are shown as checked again by
                // getView, not through this flag.
                entity.setChoose_statue(false);
                for (int j = 0; j < existMembers.size(); j++) {
                    // Compares each contact with each existing member. For example, 200 contacts
                    // and 10 members give 2000 string comparisons, run once on screen start.
                    if (contactBeanList.get(i).getUser_emchat_name().equals(existMembers.get(j))){
                        chooseEntiryMap.put(existMembers.get(j), contactBeanList.get(i ));
                    }
                }
            }
        }
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sidrbar.setTextView(dialog);
        // Maps a touched letter to the first row in that letter group; -1 means no contact has
        // that letter, so the list does not move.
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                int position = contactAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listview.setSelection(position);
                }

            }
        });
        // The header holds a grid of chosen people backed by chooseAdapter, which
        // refreshChooseView refills.
        View view = LayoutInflater.from(this).inflate(R.layout.head_gridview, null);
        if (view != null) {
            MyGridView gView = (MyGridView) view.findViewById(R.id.choose_gridview);
            gView.setAdapter(chooseAdapter);
        }
        // The header is added before setAdapter, which older Android ListView versions require.
        listview.addHeaderView(view);
        if (contactBeanList != null) {
            // filledData stamps each contact's sort letter first, because the pinyin comparator
            // and the section lookups both read that letter.
            contactBeanList = filledData(contactBeanList);
            Collections.sort(contactBeanList, pinyinComparator);
            contactAdapter = new GroupPickContactAdapter(this);
            contactAdapter.setFriendList(contactBeanList);
            listview.setAdapter(contactAdapter);
        }
        // The first fill shows the existing members plus the signed-in user.
        refreshChooseView();
        // Any IME action leaves search mode with the same steps as the cancel button.
        editName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                groupFriends.setVisibility(View.VISIBLE);
                groupSearchParent.setVisibility(View.GONE);
                if(showSearchList != null)
                    showSearchList.clear();
                editName.setText("");
                hiddenInput(GroupPickContactsActivity.this);
                contactAdapter.setFriendList(contactBeanList);
                contactAdapter.notifyDataSetChanged();
                // Returning false lets the system go on with its default handling of the action.
                return false;
            }
        });
    }

    /**
     * Rebuilds the header grid from chooseEntiryMap. The signed-in user is put into the map on
     * every call, so they always appear once in the grid, even if never ticked. The grid order
     * follows HashMap iteration, which is unspecified, so it may change between refreshes.
     */
    public void refreshChooseView() {
        if (chooseEntiryMap != null) {
            User user = MyApplication.getUser_2();
            if(user != null){
                FriendEntity friendEntity = new FriendEntity();
                friendEntity.setUser_phone(user.getUser_phone());
                friendEntity.setUser_nick_name(user.getUser_nick_name());
                friendEntity.setUser_logo_thumb(user.getUser_logo_thumb());
                friendEntity.setUser_logo(user.getUser_logo());
                friendEntity.setUser_emchat_name(user.getUser_emchat_name());
                // The user is copied into a new FriendEntity keyed by their chat username, so
                // repeat calls overwrite the same entry.
                chooseEntiryMap.put(user.getUser_emchat_name(), friendEntity);
            }
            List<FriendEntity> friendEntities = new ArrayList<FriendEntity>();
            for (Map.Entry<String, FriendEntity> friendEntityEntry : chooseEntiryMap.entrySet()) {
                friendEntities.add(friendEntityEntry.getValue());
            }
            if (chooseAdapter != null) {
                chooseAdapter.setFriendEntities(friendEntities);
                chooseAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Gives each contact a sort letter taken from the pinyin of its display name. A name whose
     * pinyin starts with "z" gets "Z", while a leading digit, symbol or empty pinyin gets "#".
     * Entities are changed in place, and the returned list holds those same objects.
     */
    private List<FriendEntity> filledData(List<FriendEntity> contactBeanList) {
        List<FriendEntity> mSortList = new ArrayList<FriendEntity>();
        for (int i = 0; i < contactBeanList.size(); i++) {
            FriendEntity contact = contactBeanList.get(i);
            String pinyin = characterParser.getSelling(BeanUtils.getInstance().getFriendName(contact).trim());
            if(pinyin == null || "".equals(pinyin)){
                contact.setSortLetters("#");
            }else{
                String sortString = pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    contact.setSortLetters(sortString.toUpperCase());
                } else {
                    contact.setSortLetters("#");
                }
            }
            mSortList.add(contact);
        }
        return mSortList;

    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.hide();
    }

    /**
     * Returns the newly chosen usernames under "newmembers" with RESULT_OK. When nothing new is
     * ticked, the extra is an empty array, not null.
     */
    @Override
    public void doResult() {
        List<String> members = getToBeAddMembers();
        setResult(RESULT_OK, new Intent().putExtra("newmembers", members.toArray(new String[members.size()])));
        mPresenter.bakc();
    }

    @Override
    public void back() {
        AppManager.getAppManager().finishActivity(this);
    }
    @Override
    public void showGroupListActivity() {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }
    /**
     * Only the confirm action goes on; cancel leaves the screen as it is.
     */
    public void showCreateDialog(){
        final GroupCreatDialog creatDialog = new GroupCreatDialog(this);
        creatDialog.setOnActionListener(new OnActionListener() {
            @Override
            public void doAction() {
                creatGroupResult(creatDialog.getNameStr(),creatDialog.getDetailStr());
            }

            @Override
            public void cancelAction() {

            }
        });
        creatDialog.show();
    }
    /**
     * Shows the loading dialog, creates the chat group off the UI thread and, on success, sends
     * the group's details to the presenter. A null group from createGroup hides the loading dialog
     * and shows the failure toast.
     */
    public void creatGroupResult(final String groupName,final String groupDetail){
        showLoading();
        final Map<String , Object> map = new HashMap<String, Object>();
        String st1 = getResources().getString(R.string.Is_to_create_a_group_chat);
        final String st2 = getResources().getString(R.string.Failed_to_create_groups);

        // Members are collected on the UI thread before the worker starts, because they are read
        // from the contacts' choose flags.
        final List<String> toBeAddMembers = getToBeAddMembers();
        new Thread(new Runnable() {
            public void run() {
                // create a new group and set members who are invited as the group members
                String[] members = toBeAddMembers.toArray(new String[toBeAddMembers.size()]);
                // This blocking SDK call runs on the worker thread; a null return is treated as
                // failure.
                final EMGroup group = EaseActionUtils.getInstance().createGroup(groupName , groupDetail , members);

                if(group == null){
                    runOnUiThread(new Runnable() {
                        public void run() {
                            hideLoading();
                            Toast.makeText(GroupPickContactsActivity.this, st2, Toast.LENGTH_LONG).show();
                        }
                    });
                }else{
                    runOnUiThread(new Runnable() {
                        public void run() {
                            User user = MyApplication.getUser_2();
                            if(user == null || group == null)
                                return;
                            // Builds the server fields from the dialog's name and description, the
                            // new group's chat id, and the saved location from SettingPrefUtil.
                            map.put("group_type",0);
                            map.put("group_name",groupName);
                            map.put("group_emchat_id", group.getGroupId());
                            map.put("group_about",groupDetail);
                            LatLng latLng = SettingPrefUtil.getLatlng(GroupPickContactsActivity.this);
                            map.put("user_lng",latLng.longitude);
                            map.put("user_lat",latLng.latitude);
                            // The thumbnail logo is used first, then the full logo. The key is
                            // omitted when both are null or empty.
                            if(user.getUser_logo_thumb() != null && !"".equals(user.getUser_logo_thumb())){
                                map.put("logo",user.getUser_logo_thumb());
                            }else if(user.getUser_logo() != null && !"".equals(user.getUser_logo())){
                                map.put("logo",user.getUser_logo());
                            }
                            mPresenter.createGroup(map);
                        }
                    });
                }
            }
        }).start();
    }


    /**
     * Row adapter used for both the full list and the search results, with letter headers and
     * tap-to-choose marks. It relies on the activity's existMembers, chooseEntiryMap and
     * favFriendSize.
     */
    public class GroupPickContactAdapter extends BaseAdapter implements SectionIndexer {
        Context context;
        private boolean[] isCheckedArray;
        public List<FriendEntity> totalFriendList;

        public GroupPickContactAdapter(Context context) {
            this.context = context;
        }
        /**
         * The checked array is reallocated to the new list's length, so it must be called on every
         * list swap, before rows are drawn.
         */
        public void setFriendList(List<FriendEntity> friendEntityList) {
            this.totalFriendList = friendEntityList;
            isCheckedArray = new boolean[friendEntityList.size()];
        }
        @Override
        public int getCount() {
            return totalFriendList == null ? 0 : totalFriendList.size();
        }
        @Override
        public Object getItem(int position) {
            return totalFriendList.get(position);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final GroupPickContactAdapter.DetailViewHolder holder;
            if (convertView == null) {
                holder = new GroupPickContactAdapter.DetailViewHolder();

                convertView = LayoutInflater.from(ToastUtil.mContext).inflate(
                        R.layout.adapter_contact_group_pick_list, null);
                holder.nameView = (TextView) convertView
                        .findViewById(R.id.ln_contacts_name);
                holder.nickNameView = (TextView) convertView
                        .findViewById(R.id.ln_contacts_nickname);
                holder.logoView = (SimpleDraweeView) convertView
                        .findViewById(R.id.ln_contacts_logo);
                holder.tvLetter = (TextView) convertView.findViewById(R.id.catalog);
                holder.contentView = (ViewGroup) convertView.findViewById(R.id.ln_contacts_adapter_lin);
                holder.choose_statue = (ImageView) convertView.findViewById(R.id.choose_statue);
                convertView.setTag(holder);
            } else {
                holder = (GroupPickContactAdapter.DetailViewHolder) convertView.getTag();
            }
            final FriendEntity friendEntity = totalFriendList.get(position);

            if (friendEntity != null) {
                // A row shows its letter only if it is the first row of its letter group. For
                // example, with sort letters A, A, B, rows 0 and 2 show a letter and row 1 does
                // not.
                int section = getSectionForPosition(position);
                if (position == getPositionForSection(section)) {
                    holder.tvLetter.setText(friendEntity.getSortLetters());
                    holder.tvLetter.setVisibility(View.VISIBLE);
                } else {
                    if (favFriendSize != 0 && position == (favFriendSize - 1)) {
                        holder.tvLetter.setVisibility(View.VISIBLE);
                        holder.tvLetter.setText(friendEntity.getSortLetters());
                    } else {
                        holder.tvLetter.setVisibility(View.GONE);
                    }
                }
                holder.choose_statue.setVisibility(View.VISIBLE);
                // Existing members always draw checked and get their flag set, no matter what the
                // flag held before.
                if (existMembers != null && existMembers.contains(friendEntity.getUser_emchat_name())) {
                    holder.choose_statue.setImageResource(R.mipmap.edit_chose);
                    friendEntity.setChoose_statue(true);
                    isCheckedArray[position] = true;
                } else {
                    if (friendEntity.isChoose_statue()) {
                        holder.choose_statue.setImageResource(R.mipmap.edit_chose);
                        friendEntity.setChoose_statue(true);
                        isCheckedArray[position] = true;
                    } else {
                        holder.choose_statue.setImageResource(R.mipmap.edit_unchose);
                        friendEntity.setChoose_statue(false);
                        isCheckedArray[position] = false;
                    }
                }

                String userNameString = BeanUtils.getInstance().getFriendName(friendEntity);
                holder.nameView.setText(userNameString);
                holder.nickNameView.setVisibility(View.GONE);
                holder.logoView.setImageURI(Uri.parse(BeanUtils.getInstance().getFriendAvatar(friendEntity)));
                holder.contentView.setVisibility(View.VISIBLE);
                final String username = friendEntity.getUser_emchat_name();
                final GroupPickContactAdapter.DetailViewHolder finalHolder = holder;
                holder.choose_statue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping an existing member only shows a toast; any other tap flips the
                        // flag, the icon, the checked array and the chooseEntiryMap entry
                        // together.
                        if (existMembers.contains(username)) {
                            ToastUtil.showToast("朋友已经在群组中了");
                        } else {
                            if (friendEntity.isChoose_statue()) {
                                isCheckedArray[position] = false;
                                friendEntity.setChoose_statue(false);
                                finalHolder.choose_statue.setImageResource(R.mipmap.edit_unchose);
                                chooseEntiryMap.remove(friendEntity.getUser_emchat_name());
                            } else {
                                isCheckedArray[position] = true;
                                friendEntity.setChoose_statue(true);
                                finalHolder.choose_statue.setImageResource(R.mipmap.edit_chose);
                                chooseEntiryMap.put(friendEntity.getUser_emchat_name(), friendEntity);
                            }
                        }
                        // Runs after every tap, including the toast case, so the header grid
                        // always matches the map.
                        refreshChooseView();
                    }
                });
            }
            return convertView;
        }

        @Override
        public int getSectionForPosition(int position) {
            // The section number is the character code of the row's sort letter, for example 65
            // for "A".
            return totalFriendList.get(position).getSortLetters().charAt(0);
        }

        @Override
        public Object[] getSections() {
            // No section array is given; the SideBar supplies the letters instead.
            return null;
        }

        /**
         * Scans rows in order and returns the first one whose upper-cased sort letter equals the
         * section code, or -1 if none does.
         */
        @Override
        public int getPositionForSection(int section) {
            for (int i = 0; i < getCount(); i++) {
                String sortStr = totalFriendList.get(i).getSortLetters();
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
            return -1;
        }

        public class DetailViewHolder {
            TextView nameView;
            TextView nickNameView;
            SimpleDraweeView logoView;
            ViewGroup contentView;
            ImageView choose_statue;

            TextView tvLetter;
        }
    }
    @OnTextChanged(value = R.id.edit_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s){
        // Matches the trimmed text as a case-sensitive substring of each display name. Blank text
        // leaves the adapter as it is.
        String searchString = editName.getText().toString().trim();
        if(searchString != null && !"".equals(searchString) && contactBeanList != null){
            if(showSearchList == null)
                showSearchList = new ArrayList<>();
            showSearchList.clear();
            for (FriendEntity element : contactBeanList) {
                String userNameString = BeanUtils.getInstance().getFriendName(element);
                if(userNameString.contains(searchString)){
                    showSearchList.add(element);
                }
            }
            contactAdapter.setFriendList(showSearchList);
            // The same adapter instance serves the search list view too, so its list and checked
            // array now follow the search results until cancel restores them.
            contactsSearchLv.setAdapter(contactAdapter);
            contactAdapter.notifyDataSetChanged();
        }

    }
}
