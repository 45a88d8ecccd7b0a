/*
 * Declares the contract between the group list screen and its presenter. View lists the screen
 * operations the presenter can call, such as updateGroupList, and Presenter adds releaseGroup to
 * the base presenter.
 */
package com.dorromex.nearfriend.ui.news.contract.groupfriend;

import com.hyphenate.easeui.model.EMGroupEntity;
import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;

import java.util.List;
import java.util.Map;

public interface GroupsContract {

    interface View extends BaseView {

        void initView();

        void initData();

        void showLoading();

        void hideLoading();

        void showNewGroupActivity();

        void showChatActivity(int position);

        void back();

        void updateGroupList(List<EMGroupEntity> groups);
    }

    interface Presenter extends BasePresenter<View> {
        void releaseGroup(Map<String, Object> params);
    }
}
