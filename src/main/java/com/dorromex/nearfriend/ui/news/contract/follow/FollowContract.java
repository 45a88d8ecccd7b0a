/*
 * Declares the two sides of the nearby-people list screen. The presenter loads pages, deletes
 * entries and forwards screen requests. The view shows the list, drops deleted rows and toggles
 * the loading state.
 */
package com.dorromex.nearfriend.ui.news.contract.follow;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.FriendEntity;

import java.util.List;

//联系人列表
public interface FollowContract {

    interface Presenter extends BasePresenter<View> {
        //获取数据
        void getContactList();
        //弹出编辑备注界面
        void showEditRemarkActivity();

        /**
         * Both values go to the server unchanged. The fragment passes type 1 and the long-pressed
         * row's user id.
         */
        void deleteData(int type, int friendApplyId);

    }

    interface View extends BaseView {

        //展示数据
        void updateView(List<FriendEntity> contactList);

        /**
         * Called only after a delete succeeds, so that the view removes the row it last
         * long-pressed.
         */
        void updateDeleteList();

        //展示备注界面
        void showEditRemarkActivity();

        /*进入联系人详情界面*/
        void showDetailActivity(FriendEntity contactBean);

        //展示加载中
        void showloading();

        //初始化列表
        void initView();

        //隐藏加载动画
        void hideLoading();
    }

}
