/*
 * Defines the view and presenter interfaces for the friend-dynamics list: the presenter runs list,
 * praise and delete requests and reports back through the view's loading, update and empty calls.
 */
package com.dorromex.nearfriend.ui.dynamic.dynamicfriend;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.FriendGroupEntity;

import java.util.List;

public interface DynamicFriendContract {
    interface View extends BaseView {
        void initView();

        void updateView(List<FriendGroupEntity> o);

        void doResult();

        void showLoading();

        void hideLoading();

        /**
         * The presenter calls this after a praise request fails, passing its stored position; the
         * view then lowers that item's like count in place.
         */
        void updatePraiseView(int position);
    }

    interface Presenter extends BasePresenter<View> {
        // 获取朋友动态
        void getFriendDynamicList();

        // 点赞
        void praise(int id);

        // 删除动态
        void reportDynaminc(int id);
    }
}
