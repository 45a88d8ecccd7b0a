/*
 * Hosts the four-tab main screen and keeps its badges current. initInjector builds MainComponent
 * and injects MainPresenter, so initUiAndListener depends on it having run first.
 * initUiAndListener attaches the view, asks the presenter for views, fragments and the first tab,
 * then registers one receiver with both the local and the global broadcast managers. Broadcasts
 * reload contacts or post a group event, then refresh the unread badge. Location results report
 * the city to the presenter whenever it changes. onDestroy undoes both registrations and detaches
 * the presenter.
 */
package com.dorromex.nearfriend.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.EaseHelper;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.injector.HasComponent;
import com.dorromex.nearfriend.meventbus.GroupEvent;
import com.dorromex.nearfriend.ui.dynamic.DynamicFragment;
import com.dorromex.nearfriend.ui.login.LoginActivity;
import com.dorromex.nearfriend.ui.me.MeFragment;
import com.dorromex.nearfriend.ui.news.NewsFragment;
import com.dorromex.nearfriend.ui.news.message.MessageFragment;
import com.dorromex.nearfriend.utils.ToastUtil;
import com.hyphenate.chat.EMClient;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * 主界面：消息、联系人、发现、我四个标签页，底部未读角标，两秒内按两次返回退出
 */
public class MainActivity extends BaseActivity implements HasComponent<MainComponent>, MainContract.View {

    /**
     * This field is assigned directly by MainActivity_MembersInjector, which is why it cannot be
     * private.
     */
    @Inject
    public MainPresenter mainPresenter;

    public NewsFragment contactFragment;
    public DynamicFragment foundFragment;
    /**
     * 从好友动态进入详情时的位置，返回后大于 0 则不重新加载列表
     */
    public int currentShowDetialPosition;
    /**
     * 同上，附近动态
     */
    public static int currentNearShowDetailPosition;

    private MainComponent mainComponent;
    private List<Fragment> fragments;
    private TextView[] tabs;
    /**
     * -1 means no tab has been shown yet, so the first showFragment call has nothing to hide.
     */
    private int currentPosition = -1;
    private TextView unreadLabel;
    private View tipContact;
    private View tipPush;
    private PopupWindow popupWindow;
    /**
     * Holds the last city sent to the presenter, so the same city is not reported again on every
     * location fix.
     */
    private String reportedCity;

    /**
     * One receiver instance is registered twice, locally and globally, and must be unregistered
     * from both in onDestroy.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Returns early because every activity is being finished, so refreshing the badge here
            // would be pointless.
            if (Constants.ACTION_LOGIN_OTHER_DEVICE.equals(action)) {
                ToastUtil.showToast(getString(R.string.main_login_other_device));
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                AppManager.getAppManager().finishAllActivity();
                return;
            }
            if (Constants.ACTION_CONTACT_CHANAGED.equals(action)) {
                mainPresenter.getContactList();
            } else if (Constants.ACTION_GROUP_CHANAGED.equals(action)) {
                EventBus.getDefault().post(new GroupEvent(true));
            }
            // Reached for every other action, including "message" and
            // "refresh_group_money_action", which only refresh the badges.
            updateUnreadLabel();
        }
    };

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    public void initInjector() {
        // The component is kept in a field so getComponent can hand it to the fragments hosted
        // here.
        mainComponent = DaggerMainComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .mainModule(new MainModule())
                .build();
        mainComponent.inject(this);
    }

    @Override
    public void initUiAndListener() {
        // The view is attached before the calls below, which make the presenter call back into
        // this activity.
        mainPresenter.attachView(this);
        mainPresenter.initView();
        mainPresenter.initFragmentList();
        // 默认（含从推送通知 SHOW_MESSAGE 进入）显示消息页
        mainPresenter.showFragment(0);

        IntentFilter filter = new IntentFilter();
        filter.addAction(Constants.ACTION_LOGIN_OTHER_DEVICE);
        filter.addAction(Constants.ACTION_CONTACT_CHANAGED);
        filter.addAction(Constants.ACTION_GROUP_CHANAGED);
        filter.addAction("refresh_group_money_action");
        // Local registration covers in-app broadcasts. The registration below covers the
        // system-wide "message" broadcast.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter);
        // 新消息广播（EaseHelper 全局发送）
        registerReceiver(broadcastReceiver, new IntentFilter("message"));

        mainPresenter.getContactList();
        mainPresenter.getExploreList();
        // The ban check is skipped when no user is cached.
        User user = MyApplication.getUser_2();
        if (user != null) {
            mainPresenter.isForbid(user.getUser_id());
        }
        getLocation();
    }

    @Override
    public void initView() {
        // Tab order must match the fragment order in initFragmentList, because the same index
        // selects both. Index 1 opens contactFragment.
        tabs = new TextView[]{(TextView) findViewById(R.id.main_tab_message), (TextView) findViewById(R.id.main_tab_contact),
                (TextView) findViewById(R.id.main_tab_found), (TextView) findViewById(R.id.main_tab_me)};
        for (int i = 0; i < tabs.length; i++) {
            // A final copy lets each listener keep its own index.
            final int position = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainPresenter.showFragment(position);
                }
            });
        }
        unreadLabel = (TextView) findViewById(R.id.main_unread_label);
        tipContact = findViewById(R.id.main_tip_contact);
        tipPush = findViewById(R.id.main_tip_push);
    }

    @Override
    public void initFragmentList() {
        contactFragment = new NewsFragment();
        foundFragment = new DynamicFragment();
        // Arrays.asList returns a fixed-size list. Index 0 is messages, 1 contacts, 2 found, 3 me.
        fragments = Arrays.<Fragment>asList(new MessageFragment(), contactFragment, foundFragment, new MeFragment());
    }

    @Override
    public void showFragment(int position) {
        // The popup is dismissed even when the current tab is tapped again, before the early
        // return below.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (position == currentPosition) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding instead of removing keeps the old fragment's views and state for when the user
        // comes back.
        if (currentPosition >= 0) {
            transaction.hide(fragments.get(currentPosition));
        }
        Fragment fragment = fragments.get(position);
        // A fragment is added the first time its tab opens and only shown after that.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.main_content, fragment);
        }
        // The commit runs synchronously, so isAdded is already true for the next switch. The
        // state-loss variant does not throw after the state has been saved.
        transaction.commitNowAllowingStateLoss();
        currentPosition = position;
        // For example, position 2 marks only the found tab as selected, in the action color, and
        // grays the other three.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.text_default_action : R.color.text_default_gray));
        }
    }

    @Override
    public void updatePraiseView(int dif, int position) {
        // foundFragment is only set by initFragmentList, so this call needs that method to have
        // run first.
        foundFragment.updatePraiseView(dif, position);
    }

    @Override
    public MainComponent getComponent() {
        return mainComponent;
    }

    /**
     * 消息页角标为聊天未读总数；联系人页有好友申请时显示小红点
     */
    public void updateUnreadLabel() {
        int count = EMClient.getInstance().chatManager().getUnreadMessageCount();
        // A count of 150 shows "99+", 7 shows "7", and 0 hides the badge entirely.
        unreadLabel.setText(count > 99 ? "99+" : String.valueOf(count));
        unreadLabel.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tipContact.setVisibility(EaseHelper.HASINVITED ? View.VISIBLE : View.GONE);
    }

    /**
     * 我的页有未读推送时显示小红点
     */
    public void showTipPush(boolean show) {
        tipPush.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    /**
     * 定位成功：由坐标解析城市名，上报一次以加入同城群
     */
    @Override
    public void refreshLngLatData() {
        // For example, the first fix in one city reports it, a later fix in the same city is
        // skipped, and a null city is never reported.
        if (cityString != null && !cityString.equals(reportedCity)) {
            reportedCity = cityString;
            mainPresenter.locationCity(cityString);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open popup first. Only a second press goes to the presenter's exit
        // handling.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            mainPresenter.exist();
        }
    }

    @Override
    protected void onDestroy() {
        // Both registrations are removed here, and the view is detached before super.onDestroy.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        unregisterReceiver(broadcastReceiver);
        mainPresenter.detachView();
        super.onDestroy();
    }
}
