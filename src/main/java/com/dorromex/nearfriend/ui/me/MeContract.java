package com.dorromex.nearfriend.ui.me;

import android.app.Activity;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.User;

/**
 * Function:我的
 */

public interface MeContract {

    /**
     * Screen side of the "me" page. The Presenter below is bound to this View type through
     * BasePresenter, so any method added here is reachable from the presenter.
     */
    interface View extends BaseView {
        /**
         * 初始化顶部视图
         */
        void initHeadView();

        /**
         * 更新用户中心未读信息个数
         */
        void updateUserCenterCount(String letter_nums);

        /**
         * The count arrives as a String, like letter_nums above, so the view decides how to show
         * it.
         */
        void updatePushCount(String shake_nums);
        /**
         * 更新最新版本
         */
        void updateNewVersionView();

        /**
         * 个人信息
         */
        void myInfo();

        /**
         * 我的钱包
         */
        void myWallet();

        /**
         * 推送设置
         */
        void mySettingSpecial();

        /**
         * 隐私设置
         */
        void mySettingSecrete();

        /**
         * 账号安全
         */
        void mySettingSafe();

        /**
         * 意见反馈
         */
        void myFeedBack();

        /**
         * 清空缓存
         */
        void myClearAll();

        /**
         * 推荐给朋友
         */
        void myRecommend();

        /**
         * 关于
         */
        void myAbout();

        /**
         * 退出登录
         */
        void myLoginOut();

        /**
         * 用户中心
         */
        void myUserCenter();

    }

    /**
     * Most View actions have a same-named presenter method. myInfo, myWallet and myRecommend exist
     * only on View and have no presenter step here. changeEdition is the only method that takes an
     * Activity.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 初始化顶部视图
         */
        void initHeadView();

        /**
         * 推送设置
         */
        void mySettingSpecial();

        /**
         * 隐私设置
         */
        void mySettingSecrete();

        /**
         * 账号安全
         */
        void mySettingSafe();

        /**
         * 意见反馈
         */
        void myFeedBack();

        /**
         * 清空缓存
         */
        void myClearAll();

        /**
         * 关于
         */
        void myAbout();

        /**
         * 退出登录
         */
        void myLoginOut();

        /**
         * 用户中心
         */
        void myUserCenter();

        /**
         * 检查最新版本
         */
        void changeEdition(Activity activity);
        /**
         * 获取未读消息内容
         */
        void getRelatedList();

        /**
         * 改变模糊值
         *
         * @param infoBean          基本数据
         * @param balance_switch_id 是否开启余额
         */
        void changeVagueStatus(User infoBean, int balance_switch_id);
    }

}
