/*
 * Pairs the main screen's view callbacks with the presenter actions that drive them. The presenter
 * is attached to a View through BasePresenter and calls back through the methods below.
 */
package com.dorromex.nearfriend.ui.main;

import com.dorromex.nearfriend.BasePresenter;

/**
 * Function:主界面
 */
public interface MainContract {

    interface View {
        /**
         * 创建四个标签页
         */
        void initFragmentList();

        /**
         * 切换到第 position 个标签页
         */
        void showFragment(int position);

        void initView();

        /**
         * 点赞失败时还原动态列表的点赞状态，dif 1 好友动态 2 附近动态
         */
        void updatePraiseView(int dif, int position);
    }

    /**
     * Attaching and detaching the view comes from BasePresenter.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * 两秒内按两次返回退出
         */
        void exist();

        void getExploreList();

        void getContactList();

        boolean isLogin();
    }
}
