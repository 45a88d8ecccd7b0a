/*
 * Pairs the presenter and view interfaces for the chat settings screen. The activity implements
 * View, and Presenter adds group release and rename calls that each take a map of parameters.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.nearchatdetail;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.FriendEntity;

import java.util.List;
import java.util.Map;

public interface NearChatDetailContract {
    interface Presenter extends BasePresenter<View> {
        void releaseGroup(Map<String,Object> map);
        void editGroupName(Map<String,Object> map);
    }

    interface View extends BaseView {
        void initData();

        void initView();

        void showLoading();

        void hideLoading();

        /**
         * Flips the current receiving state, whereas setMsgReceivedStatues sets an explicit value.
         */
        void changeMsgReceiveRight();

        void setMsgReceivedStatues(boolean toReceiveMsg);

        void back();

        void doResult();

        void updateFriendList(List<FriendEntity> friendEntityList);
    }
}
