/*
 * Pairs the screen's view and presenter interfaces. The presenter loads pages, clears or deletes
 * entries, and pushes the accumulated list back through updateView.
 */
package com.dorromex.nearfriend.ui.found.merelate;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.FriendGroupEntity;

import java.util.List;

public class RelateListContract {
    interface View  extends BaseView{
        void initView();
        void back();
        void showLoading();
        void hideLoading();

        void updateView(List<FriendGroupEntity> relateEntities);

    }
    interface Presenter extends BasePresenter<View> {
        void initView();
        void back();
       //获取与我相关列表信息
        void getRelatedList(int code);
        //清空所有数据
        void clearAll();
        //删除与我相关某条信息
        void delRelatedToMe(FriendGroupEntity relateEntity);

    }
}
