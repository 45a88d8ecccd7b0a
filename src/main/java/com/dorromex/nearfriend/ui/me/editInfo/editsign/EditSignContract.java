/*
 * Contract pairing the edit-sign screen's view callbacks with a presenter that submits either a
 * complaint about a user or a feedback message.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editsign;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;

public interface EditSignContract {
    interface View extends BaseView {
        void initView();

        void back();

        void doResult();

        void initTitleView();
    }

    interface Presenter extends BasePresenter<View> {
        void complaintFriend(int user_id, String information);
        void feedBack(String msg);
    }
}
