/*
 * Pairs the group detail screen's presenter and view. The presenter receives request parameter
 * maps, and the view receives results, member lists and loading state.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.chatgroupdetail;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.FriendEntity;

import java.util.List;
import java.util.Map;

public interface ChatGroupDetailContract {

    /**
     * Adds two map-driven requests to the attach and detach calls inherited from BasePresenter.
     */
    interface Presenter extends BasePresenter<View> {
        void releaseGroup(Map<String,Object> map);
        void editGroupName(Map<String,Object> map);
    }

    interface View extends BaseView {
        void initView();
        void initData();
        void back();
        void doResult();
        void updateGroupAbout(String str);
        void updateFriendList(List<FriendEntity> mlist);
        void showLoading();
        void hideLoading();
    }
}
