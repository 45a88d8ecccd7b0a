/*
 * Groups the contact-choose screen's View and Presenter interfaces. The View covers loading state,
 * setup, going back and handling a chosen friend, while the Presenter adds nothing beyond
 * BasePresenter.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.contactchoose;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.FriendEntity;

/**
 * 通讯录
 */
public class ContactChooseContract {
    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void initData();

        void initView();

        void back();

        void doResult(FriendEntity entity);
    }

    interface Presenter extends BasePresenter<ContactChooseContract.View>{

    }
}
