/*
 * Pairs the view and presenter interfaces of the message detail screen: the presenter loads an
 * entry by id through getMsgBoard, and the view shows it in updateView, with loading,
 * comment-refresh and back hooks.
 */
package com.dorromex.nearfriend.ui.me.msgboard.msgdetail;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.MsgBoradEntity;

public interface MsgBoardDetailContract {

    interface View extends BaseView {

        void initView();
        void showLoading();
        void hideLoading();
        void updateView(MsgBoradEntity entitie);
        void updateToMsgEditView();
        void back();
    }

    interface Presenter extends BasePresenter<View> {
        void getMsgBoard(String id);

        void back();
    }

}
