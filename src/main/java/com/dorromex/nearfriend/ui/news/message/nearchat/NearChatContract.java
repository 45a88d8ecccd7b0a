/*
 * Defines the contract between the near-chat screen and its presenter: the presenter calls the
 * View for loading, navigation, mute status and attention messages.
 */
package com.dorromex.nearfriend.ui.news.message.nearchat;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.EyeCatchingBaseEntity;

import java.util.List;

public interface NearChatContract {

    interface View extends BaseView {

        void showLoading();

        void hideLoading();

        void initView();

        void initData();

        void back();

        void showDetailActivity(String toChatUsername);

        void sendAtMessage(String name);

        /**
         * Receives true when the server reports the user as muted (status 201), and false for any
         * other status or a failed request.
         */
        void isBlack(boolean isBlack);

        void showAttentionMsg(List<EyeCatchingBaseEntity.ResultBean> infoBeansTodetailPageList);

        void setToGetAllow(boolean allow);

    }

    interface Presenter extends BasePresenter<View> {
        void releaseAttentionMsg(String id);
    }
}
