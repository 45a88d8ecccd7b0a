/*
 * Contacts screen: reads the phone's address book, sends every number to the server through the
 * presenter, and splits the result into two lists. Contacts known to the server fill the top list
 * through the injected PhoneContactAdapter. The rest fill the bottom list, sorted by pinyin
 * initial, with a tip showing how many there are. initView sets up the header and adapters. Each
 * onResume runs loadDate, which fills contactsList and requests the server match. updateView
 * passes the server's friend list to analysisJson, which depends on contactsList having been
 * loaded first. setInvitationString opens the SMS app with an invitation text.
 */
package com.dorromex.nearfriend.ui.news.maillist;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.listview.MyListView;
import com.dorromex.nearfriend.entity.CellPhoneContact;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.ui.main.MainActivity;
import com.dorromex.nearfriend.ui.news.contract.search.PhoneContactAdapter;
import com.dorromex.nearfriend.utils.ACache;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.dorromex.nearfriend.utils.CharacterParser;
import com.dorromex.nearfriend.utils.GetContactsInfo;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.ui.news.contract.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class LnContactsActivity extends BaseActivity implements LnContactsContract.View {
    @Inject
    LnContactsPresenter mPresenter;

    @Bind(R.id.tv_back)
    TextView tvBack;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.tv_action)
    TextView tvAction;

    @Bind(R.id.lv_head)
    MyListView lvHead;

    @Bind(R.id.tip_view)
    TextView tipView;

    @Bind(R.id.lv_bottom)
    MyListView lvBottom;

    //列表适配器
    @Inject
    PhoneContactAdapter mContactAdapter;

    private ACache mCache;

    /**
     * Refilled by loadDate on each resume; analysisJson walks it without a null check.
     */
    private List<CellPhoneContact> contactsList;   //手机通讯录实体列表

    private CharacterParser characterParser;
    /**
     * Contacts with no server match, replaced on every analysisJson run.
     */
    private List<CellPhoneContact> phoneFriends = new ArrayList<>();//手机好友
    private PinyinComparator pinyinComparator;

    private String userId;

    /**
     * Decides the header layout in initView; it comes from the INTENT_DIF extra.
     */
    int difShow;
    private LnContactsAdapter lnContactsAdapter;
    private SharedPreferences sharedPreferences;
    private GetContactsInfo getContactsInfo;

    @Override
    public int initContentView() {
        return R.layout.activity_phontcontacts;
    }

    @Override
    public void initInjector() {

        DaggerLnContactsComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        // Without the extra the login-flow header is used: no back button, and a Next action
        // instead.
        difShow = getIntent().getIntExtra(Constants.INTENT_DIF, Constants.JUMP_FORM_LOGINACTIVITY);
        // These preferences supply the saved userId and the user's own phone number used by
        // analysisJson.
        sharedPreferences = getSharedPreferences("lnUser", MODE_PRIVATE);
        getContactsInfo = new GetContactsInfo(this);
        mCache = ACache.get(this);
        mPresenter.initView();

    }

    @Override
    public void updateView(List<FriendEntity> friendEntities) {
        analysisJson(friendEntities);
    }


    @Override
    public void initView() {
        tipView.setVisibility(View.GONE);
        // In the login flow, Next leads on to MainActivity through onClick; from elsewhere only
        // the back button shows.
        if (difShow == Constants.JUMP_FORM_LOGINACTIVITY) {
            tvBack.setVisibility(View.GONE);
            tvAction.setText(getString(R.string.action_next));
            tvAction.setVisibility(View.VISIBLE);
            tvAction.setTextColor(ContextCompat.getColor(this, R.color.text_default_gray));
        } else {
            tvBack.setText(getString(R.string.back));
            tvBack.setVisibility(View.VISIBLE);
            tvAction.setVisibility(View.GONE);
        }
        tvTitle.setText(getString(R.string.add) + getString(R.string.cotact_friend));
        tvTitle.setVisibility(View.VISIBLE);



        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        // Two adapters: the injected one holds registered contacts, and this one holds the
        // remaining contacts to invite.
        lnContactsAdapter = new LnContactsAdapter(this);
        //绑定数据
        lvHead.setAdapter(mContactAdapter);
        lvBottom.setAdapter(lnContactsAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes both lists after the user returns from the SMS app
        // or elsewhere.
        loadDate();
    }

    @Override
    public void showLoading() {
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void back() {
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void setInvitationString(String phone, String invitationString) {

        Uri uri = Uri.parse("smsto:" + phone);
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        if (invitationString != null && !"".equals(invitationString)) {
            it.putExtra("sms_body", invitationString);
        } else {
            it.putExtra("sms_body", "我在等你哟");
        }
        // onActivityResult only calls super, so the SMS app's result is not acted on.
        startActivityForResult(it, 1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void loadDate() {
        userId = sharedPreferences.getString("userId", "");
        if (getContactsInfo == null) {
            getContactsInfo = new GetContactsInfo(this);
        }
        // Numbers are joined with commas after removing spaces only. Example: "138 0000 0001" and
        // "139 0000 0002" become "13800000001,13900000002". An empty or null list leaves
        // stringBuffer null, so no request is made and the lists are not refreshed.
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
        if (stringBuffer != null) {
            mPresenter.getContactList(stringBuffer.toString());
        }

    }

    @OnClick({R.id.tv_back, R.id.tv_action})
    public void onClick(View view) {
        // Back goes through the presenter; the action opens MainActivity without finishing this
        // screen.
        if (view.getId() == R.id.tv_back) {
            mPresenter.back();
        } else if (view.getId() == R.id.tv_action) {
            MainActivity.startActivity(LnContactsActivity.this);
        }
    }

    //解析服务器返回的通讯录好友列表
    private void analysisJson(List<FriendEntity> contactsArrary) {
        // For each local contact except the user's own number, builds a CellPhoneContact with
        // placeholder logo and state. If a server entry has the same number, it takes the server's
        // avatar, id, name, chat name and friend state and goes to the top list; otherwise it goes
        // to the invite list. The cost is local contacts times server entries.
        List<CellPhoneContact> onLineFriend = new ArrayList<>();
        phoneFriends = new ArrayList<>();

        for (int j = 0; j < contactsList.size(); j++) {
            CellPhoneContact CellPhoneContact = new CellPhoneContact();
            CellPhoneContact.setName(contactsList.get(j).getName());
            CellPhoneContact.setPhone(contactsList.get(j).getPhone());
            // Contacts matching the number saved under "phone" are skipped entirely, so the user
            // never appears in either list.
            if (!contactsList.get(j).getPhone().replace(" ", "").equals(sharedPreferences.getString("phone", ""))) {

                CellPhoneContact.setUserLogo("nopic.jpg");

                CellPhoneContact.setUserAddState("haha");
                boolean isOnLineFriend = false;
                if (contactsArrary != null) {
                    for (int i = 0; i < contactsArrary.size(); i++) {
                        // Only spaces are removed from the local number, so a number written with
                        // other characters will not equal the server's user_phone.
                        if (contactsList.get(j).getPhone().replace(" ", "").equals(contactsArrary.get(i).getUser_phone())) {
                            CellPhoneContact.setUserLogo(BeanUtils.getInstance().getFriendAvatar(contactsArrary.get(i)));
                            CellPhoneContact.setUserId(contactsArrary.get(i).getUser_id());
                            CellPhoneContact.setUserNickName(BeanUtils.getInstance().getFriendName(contactsArrary.get(i)));
                            CellPhoneContact.setEchatName(contactsArrary.get(i).getUser_emchat_name());
                            CellPhoneContact.setUserAddState(contactsArrary.get(i).getFriend_state());
                            onLineFriend.add(CellPhoneContact);
                            isOnLineFriend = true;
                        }
                    }
                }
                if (!isOnLineFriend) {
                    phoneFriends.add(CellPhoneContact);
                }
            }
        }



        // Sort letters are assigned before sorting, since the comparator orders contacts by them.
        phoneFriends = filledData(phoneFriends);
        LLog.d("ss", "刷新了" + phoneFriends.size());
        Collections.sort(phoneFriends, pinyinComparator);
        //绑定适配器
        lnContactsAdapter.setData(phoneFriends);
        lnContactsAdapter.notifyDataSetChanged();
        // The tip text is a format string filled with the size of the invite list.
        tipView.setText(String.format(getString(R.string.append_phonecontact_invit), String.valueOf(phoneFriends.size())));
        tipView.setVisibility(View.VISIBLE);
        mContactAdapter.setmData(onLineFriend);
        mContactAdapter.notifyDataSetChanged();
    }

    /**
     * 为ListView填充数据
     */
    private List<CellPhoneContact> filledData(List<CellPhoneContact> friendsList) {
        // Assigns each contact a sort letter from the first character of its name's pinyin,
        // falling back to the phone number when the pinyin is empty. Example: pinyin "wang" gives
        // "W", and a first character outside A–Z gives "#". The same objects are modified in place
        // and returned in a new list.
        List<CellPhoneContact> mSortList = new ArrayList<>();

        for (int i = 0; i < friendsList.size(); i++) {
            CellPhoneContact CellPhoneContact = friendsList.get(i);
            //汉字转换成拼音
            String pinyin;
            pinyin = characterParser.getSelling(friendsList.get(i).getName().trim());
            if (pinyin == null || pinyin.length() < 1) {
                pinyin = friendsList.get(i).getPhone();
            }
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                CellPhoneContact.setSortLetters(sortString.toUpperCase());
            } else {
                CellPhoneContact.setSortLetters("#");
            }
            mSortList.add(CellPhoneContact);
        }
        return mSortList;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
