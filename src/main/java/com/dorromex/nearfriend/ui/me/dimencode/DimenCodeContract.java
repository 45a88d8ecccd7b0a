/*
 * Pairs the QR-code view with its presenter. The presenter loads an image address for a user, and
 * the view renders the title, tip, loading state and image.
 */
package com.dorromex.nearfriend.ui.me.dimencode;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.User;

/**
 * 二维码：自己的或群的二维码图片地址
 */
public interface DimenCodeContract {
    interface View extends BaseView {
        void initView();

        void showLoading();

        void hideLoading();

        /**
         * codeUrl 为二维码图片地址，可能为空串
         */
        void updateView(String codeUrl);

        void back();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Takes the whole user entity. DimenCodeActivity calls it only when getUser_2 returns a
         * user.
         */
        void getDimenCode(User userInfo);
    }
}
