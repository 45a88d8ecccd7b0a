/*
 * Lists group members passed in through the Intent, with a letter sidebar for jumping through the
 * list and an optional swipe-to-delete menu. initUiAndListener reads the Intent extras, then
 * initView wires the listeners, then initData fills totalList from contacts. Deleting works in
 * steps: the swipe menu shows a confirm dialog, then removeUserFromGroup runs on a worker thread,
 * and on success the member is removed from contacts and initData rebuilds the list. Tapping a row
 * opens your own profile or a chat with that member.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.contactchoose;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.hyphenate.chat.EMClient;
import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.View.SideBar;
import com.dorromex.nearfriend.dialog.DeleteBottomeDialog;
import com.dorromex.nearfriend.dialog.OnActionListener;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.ui.found.myfriendgroup.UserCenterActivity;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.ChatDetailActivity;
import com.dorromex.nearfriend.utils.AppHolder;
import com.dorromex.nearfriend.utils.BeanUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ContactChooseActivity extends BaseActivity implements ContactChooseContract.View {
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_action)
    TextView tvAction;
    @Bind(R.id.img_action)
    ImageView imgAction;
    @Bind(R.id.submit)
    TextView submit;
    @Bind(R.id.div_view)
    View divView;
    @Bind(R.id.title_bar)
    RelativeLayout titleBar;
    @Bind(R.id.listview)
    SwipeMenuListView listview;
    @Bind(R.id.dialog)
    TextView dialog;
    @Bind(R.id.sidrbar)
    SideBar sidrbar;
    @Bind(R.id.content_container)
    FrameLayout contentContainer;
    @Bind(R.id.group_friends)
    LinearLayout groupFriends;
    @Inject
    ContactChoosePresenter mPresenter;
    /**
     * Backs the adapter. initData clears it and refills it from contacts, reusing the same
     * instance after the first call.
     */
    List<FriendEntity> totalList;
    @Inject
    ContactChooseAdapter lnContactsAdapter;
    /**
     * Read from INTENT_DIF. Only when this is true does the list get the swipe delete menu.
     */
    boolean isToShowDelete;
    /**
     * Identifies the group for removeUserFromGroup.
     */
    String groupId;
    /**
     * Members passed in under INTENT_MSG. It is the source for totalList, and deletion removes
     * entries from it.
     */
    List<FriendEntity> contacts;

    @Override
    public int initContentView() {
        return R.layout.activity_contact_invite;
    }

    @Override
    public void initInjector() {
        // mPresenter and lnContactsAdapter stay null until this inject call has run.
        DaggerContractChooseComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule()).
                build().inject(this);
    }

    @Override
    public void initUiAndListener() {
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        // The extras must be read before initView, because initView checks isToShowDelete.
        isToShowDelete = getIntent().getBooleanExtra(Constants.INTENT_DIF, false);
        groupId = getIntent().getStringExtra(Constants.INTENT_ID);
        contacts = (List<FriendEntity>) getIntent().getSerializableExtra(Constants.INTENT_MSG);
        initView();
        initData();
    }

    @Override
    public void initData() {
        // The list is emptied and the adapter notified first. If contacts is null, the list then
        // stays empty.
        if (totalList == null) totalList = new ArrayList<>();
        totalList.clear();
        lnContactsAdapter.setData(totalList);
        lnContactsAdapter.notifyDataSetChanged();
        if (contacts != null) {
            totalList.addAll(contacts);
            lnContactsAdapter.setData(totalList);
            lnContactsAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void initView() {
        tvTitle.setText("成员列表");
        // On the first pass totalList is still null here; initData, which runs next, hands the
        // adapter the real list.
        lnContactsAdapter.setData(totalList);
        // creator is a field initializer, so it already exists by the time this runs.
        if (isToShowDelete) listview.setMenuCreator(creator);
        listview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                showDeleteDialog(position);
                return false;
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (totalList == null) return;
                // totalList和adapter的数据是一样的
                if (i <= totalList.size()) {
                    // Compares the tapped row's user id with the current user to choose between
                    // the profile page and a chat.
                    boolean isMySelf = BeanUtils.getInstance().isMySelfById(totalList.get(i).getUser_id());
                    if (isMySelf){
                        User user = MyApplication.getUser_2();
                        //进入个人中心
                        Intent intent = new Intent(ContactChooseActivity.this,UserCenterActivity.class);
                        intent.putExtra(Constants.INTENT_ID,user.getUser_id());
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(ContactChooseActivity.this,ChatDetailActivity.class);
                        intent.putExtra(Constants.INTENT_ID,totalList.get(i).getUser_id());
                        startActivity(intent);
                    }
                }
            }
        });
        listview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning false does not consume the long press.
                return false;
            }
        });
        listview.setAdapter(lnContactsAdapter);

        // Links the sidebar to the dialog TextView used to show the touched letter.
        sidrbar.setTextView(dialog);        //设置字母导航栏
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // Asks the adapter for the position where the touched letter's section begins and
                // scrolls there.
                int position = lnContactsAdapter.getPositionForSection(s.charAt(0));
                listview.setSelection(position);
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void doResult(FriendEntity entity) {
        // Returns the chosen entity to the caller under INTENT_MSG, marked RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra(Constants.INTENT_MSG, entity);
        setResult(RESULT_OK, intent);
        back();
    }

    @Override
    public void back() {
        // Finishes through AppManager rather than calling finish() directly.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }

    @OnClick(R.id.tv_back)
    public void onClick(View view) {
        back();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The detach and dismiss calls are wrapped so that an exception from them does not skip
        // ButterKnife.unbind below.
        try {
            mPresenter.detachView();
            progressDialog.dismiss();
        } catch (Exception e) {

        }

        ButterKnife.unbind(this);
    }

//    菜单创建器
//
//    创建菜单项，表示不同的菜单类型，它创建SwipeMenu要使用的布局。 此对象传递给SwipeMenuView。
//            菜单项是List<SwipeMenuItem>存在于SwipeMenu实例
//            内部。

    SwipeMenuCreator creator = new SwipeMenuCreator() {

        // Gives each row one red delete item, 90dp wide. Since it is the only item, its menu index
        // is 0.
        @Override
        public void create(SwipeMenu menu) {
            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(
                    getApplicationContext());
            // set item background
            deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFF, 0x55,
                    0x55)));
            // set item width
            deleteItem.setWidth(AppHolder.dip2px(ContactChooseActivity.this, 90));
            // set item title
            deleteItem.setTitle(getString(R.string.delete));
            // set item title fontsize
            deleteItem.setTitleColor(ContextCompat.getColor(ContactChooseActivity.this, R.color.white));
            deleteItem.setTitleSize(12);
            // add to menu
            menu.addMenuItem(deleteItem);
        }
    };

    /**
     * Runs the group removal on a new thread and posts every UI change back through runOnUiThread.
     * On success it removes the matching member from contacts and rebuilds the list; on failure it
     * shows the exception message in a Toast.
     */
    protected void deleteMembersFromGroup(final String username) {
        final ProgressDialog deleteDialog = new ProgressDialog(this);
        deleteDialog.setMessage(getResources().getString(R.string.Are_removed));
        deleteDialog.setCanceledOnTouchOutside(false);
        deleteDialog.show();

        new Thread(new Runnable() {
            public void run() {
                try {
                    // 删除被选中的成员
                    EMClient.getInstance().groupManager().removeUserFromGroup(groupId, username);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            deleteDialog.dismiss();
                            // Removes only the first member whose emchat name matches, then stops,
                            // so no index shifts while the loop is still running.
                            for (int i = 0; i < contacts.size(); i++) {
                                if (contacts.get(i).getUser_emchat_name().equals(username)){
                                    contacts.remove(contacts.get(i));
                                    break;
                                }
                            }
                            // Rebuilds totalList from the updated contacts and refreshes the
                            // adapter.
                            initData();
                        }
                    });
                } catch (Exception e) {
                    deleteDialog.dismiss();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * The row is read from totalList again when the user confirms, so position must still point at
     * the same member at that moment.
     */
    public void showDeleteDialog(final int position) {
        final DeleteBottomeDialog dialog = new DeleteBottomeDialog(ContactChooseActivity.this);
        dialog.setString("确定要移除该好友吗?", getString(R.string.pickerview_submit), getString(R.string.pickerview_cancel));
        dialog.setOnActionListener(new OnActionListener() {
            @Override
            public void doAction() {
                deleteMembersFromGroup(totalList.get(position).getUser_emchat_name());
            }

            @Override
            public void cancelAction() {
            }
        });
        dialog.show();
    }
}
