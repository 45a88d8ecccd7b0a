/*
 * Declares the view and presenter contracts for the edit-profile screen, which EditInfoActivity
 * joins to its presenter through attachView.
 */
package com.dorromex.nearfriend.ui.me.editInfo;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.User;

public class EditInfoContract {
    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void back(boolean save);

        void initView();

        void updateView(User user);

        /**
         * dif names the editor kind and is also the activity-result request code.
         */
        void showEditActivity(int dif);

        void showSignEditActivity();
    }


    interface Presenter extends BasePresenter<View> {
        void getUserInfo();
        void editUserInfo(User user);
        void getAlbum();
    }
}
