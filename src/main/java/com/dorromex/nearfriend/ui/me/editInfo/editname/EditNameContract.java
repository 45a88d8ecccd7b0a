/*
 * Defines the contract for the name and friend-request screen. The presenter sets a friend alias,
 * sends a friend request or answers one, and the view shows loading state, reports a result or
 * goes back.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editname;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;

/**
 * 修改名字
 *
 */

public interface EditNameContract {

    interface View extends BaseView {

        void initView();

        void initTitleView();

        void showLoading();

        void hideLoading();

        void doResult();

        void back();
    }
    interface Presenter extends BasePresenter<EditNameContract.View> {
        void addFriendAlia(String id, String alia);

        void addFriendRequest(String id, String alia, String text);

        void reviewFriend(String id,String applyId, String alia, String isBlock, String text, String type);
    }
}
