/*
 * Contract between the chat detail screen and its presenter. View lists the UI callbacks the
 * presenter drives: navigation, the loading state and showing friend data. Presenter lists the
 * friend actions the screen can ask for, and it is bound to a View through BasePresenter.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.FriendEntity;

import java.util.Map;

public interface ChatDetailContract {

    interface View extends BaseView {

        void showChatActivity();

        void back();

        void initView();

        void initData();

        void showActionActivity();

        void updateView(FriendEntity userData);

        void doResult();

        void showUserCenterActivity();

        void difJump();

        void showLoading();

        void hideLoading();

        void showVideoActivity();
    }

    interface Presenter extends BasePresenter<View> {
        void getFriendInfo(int friendId);

        void deletFriend(int friendId);

        void actionBlack(Map<String, Object> map, String chatname);

        void addFriendAlia(String friendId, String alias);

        void addFriendRequest(String chatusername, String friendId, String alias);

        /**
         * type is a numeric string: ChatDetailPresenter treats "1" as accept and "2" as decline.
         */
        void reviewFriend(String chatusername, String friendApplyId, String toAnswerMsg, String idFavor, String fromMemberAlias, String type);

        void doResult();

        void showUserCenterActivity();

        void difJump();
    }

}
