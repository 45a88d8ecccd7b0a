/*
 * Declares the two interfaces of the contact screen: a View that can initialize itself, show a
 * friend's details, open remark editing and redraw with a list, and a Presenter bound to that
 * View.
 */
package com.dorromex.nearfriend.ui.news.contract;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.FriendEntity;

import java.util.List;

public interface ContactContract {
    interface View extends BaseView {
        void initView();

        void showDetailActivity(FriendEntity friendEntity);

        void showEditRemarkActivity();

        void updateView(List<FriendEntity> clone);
    };

    interface Presenter extends BasePresenter<View> {
        void getContactList();

        void deleteData(int position);

        void showEditRemarkActivity();
    };
}
