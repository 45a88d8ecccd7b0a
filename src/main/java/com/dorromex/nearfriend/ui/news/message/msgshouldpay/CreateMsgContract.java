/*
 * Pairs the presenter and view for composing a paid message. The presenter takes the text, images,
 * a type code and an optional group id. It drives the view's loading indicator, its publish-button
 * state and its result callback.
 */
package com.dorromex.nearfriend.ui.news.message.msgshouldpay;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.ui.addpic.ImageItem;

import java.util.List;

public class CreateMsgContract {

    interface Presenter extends BasePresenter<CreateMsgContract.View> {

        void initView();

        void updateView();

        void back();

        void uploadImg(List<ImageItem> pathList, String msg,int difData,String groupid);

    }

    interface View extends BaseView {

        void updateView();

        void initView();

        void back();

        void doResult(String msg);

        /**隐藏加载
         */
        void hideLoading();

        void isAllowToPublish(boolean isAllow);

        void showLoading();

    }
}
