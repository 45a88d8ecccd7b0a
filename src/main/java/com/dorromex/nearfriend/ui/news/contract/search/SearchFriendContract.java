/*
 * Declares both sides of the search screen: the View that the presenter calls back with results
 * and screen actions, and the Presenter that receives friend searches and contact lookups.
 */
package com.dorromex.nearfriend.ui.news.contract.search;

import com.hyphenate.easeui.model.EMGroupEntity;
import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.FriendEntity;

import java.util.List;

public interface SearchFriendContract {
    interface View extends BaseView {
        /**
         * SearchFriendActivity keeps its previous friend list when this receives null.
         */
        void updateList(List<FriendEntity> friendEntities);

        void updateGroupList(List<EMGroupEntity> groupEntities);

        void updateContactList(List<FriendEntity> friendEntities);

        void back();

        void initView();

        /**
         * 显示加载框
         */
        void showLoading();

        /**
         * 隐藏加载框
         */
        void hideLoading();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * SearchFriendActivity calls this with the trimmed search text only after it passes the
         * empty and hint checks.
         */
        void selectFriendList(String query_content);

        /**
         * 联系人列表
         *
         * @param user_ids 联系人拼接字符串--必须为“user_phone,user_phone...”模式,不能有其它任何字符
         */
        void getContactList(String user_ids);
    }
}
