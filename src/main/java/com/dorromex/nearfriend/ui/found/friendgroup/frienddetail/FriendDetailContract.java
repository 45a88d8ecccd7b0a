/*
 * Pairs the view and presenter interfaces of the friend detail screen: the presenter sends
 * requests keyed by ids and comment text, and reports results back through the view's loading,
 * comment list, praise and detail update callbacks.
 */
package com.dorromex.nearfriend.ui.found.friendgroup.frienddetail;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.CommentEntity;
import com.dorromex.nearfriend.entity.FriendGroupEntity;

import java.util.List;

public class FriendDetailContract {

    interface View extends BaseView{

        void showLoading();

        void hideLoading();

        void initView();

        void back();

        void editComment(int position);

        void updateCommenList(List<CommentEntity> commentList);

        void updatePraiseView();

        void updateView(FriendGroupEntity entity);

    }


    interface Presenter extends BasePresenter<View> {

        void initView();

        void back();

        void delComment(int communityCommentId);

        void deletDynaminc(int communityId);

        /**
         * In the shown presenter a reply_id of 0 sends no reply target with the comment.
         */
        void addCommunityComment(int id, String content, int reply_id);

        void praise(int communityId);

        void getDetail(int id);
    }

}
