/*
 * Pairs the message board view and presenter interfaces. The presenter drives loading and
 * navigation, while the view renders the list and reacts to loading, edit, reply and delete
 * events.
 */
package com.dorromex.nearfriend.ui.me.msgboard;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.MsgBoradEntity;

import java.util.List;

public class MsgBoardContract {

    interface View extends BaseView {

        void initView();

        void back();

        /**
         * Receives the whole accumulated list, not only the page just fetched.
         */
        void updateView(List<MsgBoradEntity> groupEntities);

        void showLoading();

        void hideLoading();

        void showCreateActivity();

        void updateToCommentEditView(int position);

        void updateToMsgEditView();

        /**
         * Called with the id of the message the server has confirmed as deleted.
         */
        void afterDeleteToUpdate(String id);
    }

    interface Presenter extends BasePresenter<View> {
        void initView();

        void back();

        void getMsgBoardList(String type, String userId);

        void showCreateActivity();
    }
}
