/*
 * Pairs the View and Presenter interfaces for the chat detail info screen. The Activity forwards
 * clicks to the Presenter methods and implements the View methods of the same names. Presenter
 * also declares complaint with a user id and text, and actionBlack with a parameter map.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.chatdetailinfo;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;

import java.util.Map;

public class ChatDetailInfoContract {
    interface View extends BaseView {
        void showLoading();
        void hideLoading();
        void back();
        void doResult();
        void initView();
        void initData();
        void editAli();
        void recommentTo();
        void dynamicSet();
        void blackSet();
        void complaint();
        void updateDynamicAllow();
    }
    interface Presenter extends BasePresenter<View> {
     void back();
     void doResult();
     void initView();
     void initData();
     void editAli();
     void recommentTo();
     void dynamicSet();
     void blackSet();
     void complaint();
     /**
      * Overload taking a user id and complaint text, separate from the no-argument complaint()
      * that click handling uses.
      */
     void complaint(String userString,String msgString);
     void actionBlack(Map<String,Object> map);
    }
}
