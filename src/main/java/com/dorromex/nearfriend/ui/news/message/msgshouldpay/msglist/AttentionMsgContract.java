/*
 * Pairs the view and presenter roles of the attention message list: the presenter passes initView
 * and back on to the view, fetches messages with getMsgList and hands the result to the view
 * through updateView.
 */
package com.dorromex.nearfriend.ui.news.message.msgshouldpay.msglist;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.EyeCatchingBaseEntity;

import java.util.List;

public interface AttentionMsgContract {
    interface View extends BaseView {
        void initView();
        void back();
        void hideLoading();
        void showLoading();
        void updateView(List<EyeCatchingBaseEntity.ResultBean> list);
    }

    interface Presenter extends BasePresenter<AttentionMsgContract.View> {
        void initView();
        void back();
        void getMsgList(String groupId, int type);
    }
}
