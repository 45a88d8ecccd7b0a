/*
 * Defines the two sides of the friend-list screen. The View receives friend lists, loading state
 * and navigation requests. The Presenter, attached to a View through BasePresenter, loads friend
 * applications and the blacklist, answers applications and edits the blacklist.
 */
package com.dorromex.nearfriend.ui.news.contract.detaillist;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.FriendEntity;

import java.util.List;
import java.util.Map;

public interface ChatFriendListContract {
    interface View extends BaseView{


        void initView();

        void back();

        void updateView(List<FriendEntity> friendEntityList);

        void updateContactList(List<FriendEntity> friendEntityList);

        void showLoading();

        void hideLoading();

        void showRequestActivity(String chatUsername,String friendApplyId);
        void showAnswerActivity(String chatUsername,String friendApplyId);

    }

    interface Presenter extends BasePresenter<View> {
        void getNewFriendList();

        /**
         * type is a number written as text; the presenter accepts the chat invitation for 1 and
         * declines it for 2.
         */
        void reviewFriend(String chatName,String idFavor,String alias,String reason,String fromMemberAlias,String type);

        void getBlackList();

        void actionBlack(Map<String, Object> map, String s);

    }

}
