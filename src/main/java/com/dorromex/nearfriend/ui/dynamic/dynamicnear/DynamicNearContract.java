/*
 * Declares the contract between the list screen and its presenter. The View side shows and hides
 * loading, shows a list of FriendGroupEntity items and reverts the praise at a row. The Presenter
 * side fetches the list, reports a post by community id and praises a post by id.
 */
package com.dorromex.nearfriend.ui.dynamic.dynamicnear;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.FriendGroupEntity;

import java.util.List;

public interface DynamicNearContract {
    interface View extends BaseView{
        void initView();
        void showLoading();
        void hideLoading();
        void updateView(List<FriendGroupEntity> friendGroupEntityList);
        void doResult();
        void updatePraiseView(int position);
    }

    interface Presenter extends BasePresenter<View>{
        void getNearDynamicList();
        void reportDynaminc(int communityId);
        void praise(int id);
    }
}
