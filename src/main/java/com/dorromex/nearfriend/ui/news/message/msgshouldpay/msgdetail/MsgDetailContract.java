/*
 * Pairs the presenter and view for showing one message. The presenter loads a message by numeric
 * id, and the view draws it through updateView, along with loading, title setup and back
 * navigation.
 */
package com.dorromex.nearfriend.ui.news.message.msgshouldpay.msgdetail;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.EyeCatchingBaseEntity;

public class MsgDetailContract {

    interface Presenter extends BasePresenter<MsgDetailContract.View> {

        void initView();
        void back();
        void getMsgInfo(int msgId);


    }

    interface View extends BaseView {

        void initView();

        void back();
        /**隐藏加载
         */

        void hideLoading();
        void updateView(EyeCatchingBaseEntity.ResultBean msgEntity);
        void showLoading();
    }
}
