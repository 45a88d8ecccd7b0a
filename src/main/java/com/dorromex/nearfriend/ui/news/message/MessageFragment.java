package com.dorromex.nearfriend.ui.news.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.hyphenate.exceptions.HyphenateException;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.ui.main.MainActivity;
import com.dorromex.nearfriend.ui.news.chat.ChatActivity;
import com.dorromex.nearfriend.ui.news.chatgroup.creatgroup.GroupPickContactsActivity;
import com.dorromex.nearfriend.ui.news.contract.search.SearchFriendActivity;
import com.dorromex.nearfriend.ui.news.message.nearchat.NearChatActivity;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.dorromex.nearfriend.utils.ToastUtil;

/**
 * Conversation list with an extra header row for the "jinyou" conversation and an add menu; it
 * refreshes on the "message" broadcast.
 */
public class MessageFragment extends EaseConversationListFragment {
    MainActivity activity;
    View addView;
    private RefreshMsgReceiver netChangReceiver;
    private IntentFilter intentFilter;
    TextView nearChatUnReadTxt;
    PopupWindow popupWindow;

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        Log.e("visiable","message----fragment---visiable--"+isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("visiable","message----fragment---hidden--"+hidden);
    }

    public void showNearChatUnReadInfo(){
        // "jinyou" must match the userId the header passes to NearChatActivity, or the badge
        // counts a different conversation.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("jinyou");
        if (conversation != null && nearChatUnReadTxt != null) {
            int number = conversation.getUnreadMsgCount();
            // Zero unread hides the badge instead of showing "0".
            if (number > 0 && nearChatUnReadTxt != null){
                nearChatUnReadTxt.setText(String.valueOf(number));
                nearChatUnReadTxt.setVisibility(View.VISIBLE);
            }else{
                nearChatUnReadTxt.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void setUpView() {
        // Assumes the host is MainActivity; any other host makes this cast throw.
        activity = (MainActivity) getActivity();
        intentFilter = new IntentFilter();
        intentFilter.addAction("message");
        netChangReceiver = new RefreshMsgReceiver();
        // Registered on the activity; onDestroy unregisters it once.
        getActivity().registerReceiver(netChangReceiver, intentFilter);
        registerForContextMenu(conversationListView);

        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_message_head,null);
        RelativeLayout yomoLayout = (RelativeLayout)headView.findViewById(R.id.group_view);
        yomoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), NearChatActivity.class);
                intent.putExtra("userId","jinyou");
                startActivity(intent);
            }
        });
        nearChatUnReadTxt = (TextView)headView.findViewById(R.id.msg_tip);
        addView = headView.findViewById(R.id.add_view);
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add button toggles: a showing menu is dismissed, otherwise a new one is
                // built.
                if (popupWindow != null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                }else {
                    expandMenu();
                }
            }
        });

        // The badge is filled here and again in onResume and on every broadcast.
        showNearChatUnReadInfo();
        // The header is added before super.setUpView(); the item and context-menu handlers
        // subtract 1 from positions to skip it.
        conversationListView.addHeaderView(headView);
        super.setUpView();
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position-1 为了减掉headView
                if (position > 0){
                    EMConversation conversation = conversationListView.getItem(position-1);
                    // 用户名
                    String username = conversation.getUserName();
                    if (username.equals(EMClient.getInstance().getCurrentUser())) {
                        Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                    } else {
                        // start chat acitivity
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        // ChatRoom is only checked inside the isGroup() branch, so a chat room
                        // must report isGroup() to get chatType 3; 2 is a group, 1 is one-to-one.
                        if(conversation.isGroup()){
                            //意为：群聊
                            if(conversation.getType() == EMConversation.EMConversationType.ChatRoom){
                                //意为：聊天室会话
                                intent.putExtra("chatType", 3);
                            }else{
                                //意为：普通群会话
                                intent.putExtra("chatType", 2);
                            }

                        }else{
                            //意为：普通的人对人messag
                            intent.putExtra("chatType", 1);
                        }
                        intent.putExtra("userId", username);
                        startActivity(intent);
                    }
                    ((MainActivity) getActivity()).updateUnreadLabel();
                }
            }
        });
        conversationListView.setConversationListHelper(new EaseConversationList.EaseConversationListHelper() {
            @Override
            public String onSetItemSecondaryText(EMMessage lastMessage) {
                String msgContent = null;
                // Only messages flagged is_open_money_msg get custom text; all others return null.
                if(lastMessage.getBooleanAttribute("is_open_money_msg", false)) {
                    String sendNick = lastMessage.getStringAttribute("money_sender", "");
                    String receiveNick = lastMessage.getStringAttribute("money_receiver", "");
                    // Received: names the receiver. Sent: uses the own-packet text when both nicks
                    // match, otherwise names the sender. Missing nicks default to "", so two
                    // missing nicks count as equal.
                    if(lastMessage.direct() == EMMessage.Direct.RECEIVE) {
                        msgContent = String.format(getResources().getString(R.string.msg_someone_take_red_packet), receiveNick);
                    }else {
                        if(sendNick.equals(receiveNick)) {
                            msgContent = getResources().getString(R.string.msg_take_red_packet);
                        }else {
                            msgContent = String.format(getResources().getString(R.string.msg_take_someone_red_packet), sendNick);
                        }
                    }
                }
                return msgContent;
            }
        });

        // The server fetch runs off the UI thread so setUpView does not block; a
        // HyphenateException is swallowed and nothing is retried.
        new Thread() {
            public void run() {
                try {
                    EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                } catch (HyphenateException ex) {
                }
            }
        }.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("visiable","message----fragment---resume--"+isResumed());
        ((MainActivity) getActivity()).updateUnreadLabel();
        showNearChatUnReadInfo();
    }

    @Override
    protected void onConnectionDisconnected() {
        super.onConnectionDisconnected();
    }

    //展开菜单
    public void expandMenu() {
        View menuFliterView = LayoutInflater.from(getActivity()).inflate(R.layout.view_pop_news_expand_menu, null);
        ViewGroup popGroup = (ViewGroup) menuFliterView.findViewById(R.id.pop_group);
        popGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        menuFliterView.findViewById(R.id.group_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (SettingPrefUtil.getisLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), GroupPickContactsActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("请先登录");

                }

            }
        });
        menuFliterView.findViewById(R.id.group_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SettingPrefUtil.getisLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), SearchFriendActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("请先登录");
                }
                popupWindow.dismiss();
            }
        });
        // The constructor makes the window focusable, but setFocusable(false) below overrides
        // that.
        popupWindow = new PopupWindow(menuFliterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ((MainActivity) getActivity()).setPopupWindow(popupWindow);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is needed for outside touches to dismiss the window on older
        // Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);
        popupWindow.showAsDropDown(addView);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        getActivity().getMenuInflater().inflate(R.menu.em_delete_message, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // delete_message also deletes the stored messages; delete_conversation, or any other item,
        // keeps them.
        boolean deleteMessage = false;
        if (item.getItemId() == R.id.delete_message) {
            deleteMessage = true;

        } else if (item.getItemId() == R.id.delete_conversation) {
            deleteMessage = false;
        }
        // Minus 1 for the header row, as in the click handler.
        EMConversation tobeDeleteCons = conversationListView.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position - 1);
        if (tobeDeleteCons != null) {
            if (tobeDeleteCons.getType() == EMConversation.EMConversationType.GroupChat) {
                // A group's @-mention record is cleared before its conversation is removed.
                EaseAtMessageHelper.get().removeAtMeGroup(tobeDeleteCons.getUserName());
            }
            try {
                EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.getUserName(), deleteMessage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            refresh();
            ((MainActivity) getActivity()).updateUnreadLabel();
        }
        // Returns true for every item, so the selection is always consumed here.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check plus clearing the field keeps unregister from running twice.
        if (netChangReceiver != null) {
            getActivity().unregisterReceiver(netChangReceiver);
            netChangReceiver = null;
        }
    }

    class RefreshMsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 刷新会话界面
            Log.i("messagefragment", "refreshing~");
            // A hidden fragment skips the list refresh, but the badge below is still updated.
            if (!isHidden()){
                refresh();
            }
            showNearChatUnReadInfo();
        }
    }
}
