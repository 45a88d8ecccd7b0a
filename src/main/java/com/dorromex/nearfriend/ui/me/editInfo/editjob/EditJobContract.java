/*
 * Defines the contract between the job-editing screen and its presenter. The presenter fetches a
 * list by a numeric type, and the view shows loading state and gets the list, plus the server's
 * selected value, through updateView.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editjob;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.UserSpeEntity;

import java.util.List;

/**
 * 换工作
 *
 */

public interface EditJobContract {
    
    interface  View extends BaseView{

        void initView();

        void initTitleView();

        void showLoading();

        void hideLoading();

        void doResult();

        void back();

        void updateView(List<UserSpeEntity> userSpeEntityList, String selective);
    }
    
    interface  Presenter extends BasePresenter<View>{

        void getData(int difShow);

    }
}
