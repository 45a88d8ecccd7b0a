/*
 * Declares the model-view-presenter pair for the chat screen. View lists the callbacks
 * ChatActivity implements for setup, navigation, sending, blacklist state and attention messages.
 * Presenter adds only isBlack(String) to BasePresenter, and ChatActivity calls its other presenter
 * methods on ChatPresenter directly.
 */
package com.dorromex.nearfriend.ui.news.chat;

import com.hyphenate.chat.EMMessage;
import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.EyeCatchingBaseEntity;

import java.util.List;

public interface ChatContract {
    interface View extends BaseView {

        void showLoading();

        void hideLoading();

        void initData();

        void initView();

        void showDetailActivity(String emobUserId);

        void back();

        void sendAtMessage(String emobId);

        void sendMessage(EMMessage emMessage);

        void isBlack(boolean isBlack);

        void setToGetAllow(boolean toGetAttentionMsg);

        void showAttentionMsg(List<EyeCatchingBaseEntity.ResultBean> result);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * ChatActivity passes the logged-in user's id here.
         */
        void isBlack(String id);
    }
}
