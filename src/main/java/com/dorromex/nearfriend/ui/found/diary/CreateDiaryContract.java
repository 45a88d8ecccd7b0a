/*
 * Pairs the create-diary presenter and view interfaces. In CreateDiaryPresenter, initView,
 * updateView, back and showAddressEdit pass straight to the same-named view methods, while
 * uploadImg drives showLoading, hideLoading, isAllowToPublish and back on the view.
 */
package com.dorromex.nearfriend.ui.found.diary;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.FriendGroupEntity;
import com.dorromex.nearfriend.ui.addpic.ImageItem;

import java.util.List;

public class CreateDiaryContract {
    interface Presenter extends BasePresenter<View> {

        void initView();

        void updateView();

        void uploadImg(List<ImageItem> pathList, FriendGroupEntity groupEntity);

        void back();

        void showAddressEdit();

    }

    interface View extends BaseView {

        void initView();

        void updateView();

        void showPicDialog();

        void showAddressEdit();

        /**
         * The presenter calls this with true whenever a publish attempt ends without closing the
         * screen, so the user can try again.
         */
        void isAllowToPublish(boolean isAllow);

        void back();

        void showLoading();

        void hideLoading();
    }
}
