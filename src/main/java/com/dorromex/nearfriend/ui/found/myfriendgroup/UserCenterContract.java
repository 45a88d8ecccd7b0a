/*
 * Declares the contract between the user-center screen and its presenter. The View receives
 * loading, feed, comment, praise, reward and removal updates keyed by the item's group position.
 * The Presenter turns user actions on feed items into requests or view navigation.
 */
package com.dorromex.nearfriend.ui.found.myfriendgroup;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.CommentEntity;
import com.dorromex.nearfriend.entity.FriendGroupBase;

import java.util.List;

public class UserCenterContract {

    interface View extends BaseView {

        void back();

        void showLoading();

        void hideLoading();

        void doResult();

        void updateView(FriendGroupBase friendGroupBase);

        /**
         * groupPosition names the feed item whose comments changed, and commentList is that item's
         * comment list after the change.
         */
        void updateCommenList(int groupPosition, List<CommentEntity> commentList);

        void editComment(int groupPosition, List<CommentEntity> commentList, int position);

        void updatePraiseView(int groupPosition);

        void initView();

        void updateRewardView(int groupPosition);

        void showExceptionDetailActivity(int communityId);

        void removeData(int groupPosition);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Loads the next page for the given user; repeated calls move on page by page.
         */
        void getFriendGroupList(String userId);

        void praise(int id);

        void addCommunityComment(int id, String content, int reply_id);

        void delComment(int id);

        void editComment(int groupPosition, List<CommentEntity> commentList, int position);

        void putReward(int communityId, int recieveId, float money, String pwdCode);

        void back();

        void showExceptionDetailActivity(int communityId);

        void deletDynaminc(int communityId);

    }
}
