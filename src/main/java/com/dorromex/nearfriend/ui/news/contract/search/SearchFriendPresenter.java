/*
 * Runs three server searches through MeApi: friends by nickname page by page, groups by name, and
 * contacts by phone list. Each result is parsed with fastjson on the main thread and handed to the
 * attached view. attachView must come before any request method, because each one calls
 * mView.showLoading() without a check. detachView nulls mView, and every callback tests for that
 * before doing anything. The friend search keeps page and totalFriendList between calls, so each
 * further call fetches the next page and appends it. Every request overwrites the single
 * subscriptSpan field.
 */
package com.dorromex.nearfriend.ui.news.contract.search;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.model.EMGroupEntity;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Built from a Context and a MeApi; the view is not passed in here but supplied later through
 * attachView.
 */
@PerActivity
public class SearchFriendPresenter implements SearchFriendContract.Presenter {

    Context context;
    SearchFriendContract.View mView;
    MeApi meApi;
    private Subscription subscriptSpan;   //用来保存响应订阅的对象，在关闭页面的时候注销订阅事件
    /**
     * Created lazily on the first friend-search response and grown page by page. When the response
     * is for page 1 it is replaced with a new empty list.
     */
    List<FriendEntity> totalFriendList;
    /**
     * Starts at 0 and is raised before each friend request, so the first request sends page 1.
     * Only selectFriendList and its error handler change it.
     */
    int page = 0;

    User user;

    @Inject
    public SearchFriendPresenter(Context context, MeApi meApi) {
        this.context = context;
        this.meApi = meApi;
        user = MyApplication.getUser_2();
    }

    @Override
    public void attachView(@NonNull SearchFriendContract.View view) {
        // Request methods use this reference straight away, so it must be set before any of them
        // is called.
        mView = view;
    }

    @Override
    public void detachView() {
        // Only the subscription stored last is cancelled here. Earlier requests that were replaced
        // in subscriptSpan are not reached; their callbacks stop at the mView check.
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        // Once this is null, a late response or error returns at its first check instead of
        // touching the view.
        mView = null;
    }


    @Override
    public void selectFriendList(String usernick) {
        mView.showLoading();
        page++;
        final Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("keywords", usernick);

        // Keeping the subscription lets detachView cancel it; the next request of any kind
        // replaces this reference.
        subscriptSpan = meApi.selectFriendList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                               @Override
                               public void call(String userData) {
                                   if (mView == null) {
                                       return;
                                   }
                                   mView.hideLoading();
                                   if (totalFriendList == null) {
                                       totalFriendList = new ArrayList<>();
                                   }

                                   // clear() also empties the list object the view got from the
                                   // previous search before a new list is made, so old results
                                   // never carry into a fresh search.
                                   if (page == 1) {
                                       totalFriendList.clear();
                                       totalFriendList = new ArrayList<>();
                                   }

                                   // The view gets the list before the body is parsed. A page-1
                                   // response therefore shows an empty list first and is refreshed
                                   // with the same object after a successful parse.
                                   mView.updateList(totalFriendList);

                                   if (userData != null) {
                                       LLog.d("搜索朋友信息", userData);
                                       BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                                       if (baseEntity != null) {
                                           // Null, empty or "[]" data means no results. On later
                                           // pages the toast says there are no more; on page 1 it
                                           // shows the server's message.
                                           if (baseEntity.getData() == null || "".equals(baseEntity.getData()) || "[]".equals(baseEntity.getData())) {
                                               if (page > 1) {
                                                   ToastUtil.showToast("没有更多了");
                                               } else {
                                                   ToastUtil.showToast(baseEntity.getMsg());
                                               }
                                           } else {
                                               // data is itself a JSON array held as a string, so
                                               // it is parsed a second time into FriendEntity
                                               // objects.
                                               List<FriendEntity> friendEntities = JSON.parseArray(baseEntity.getData(), FriendEntity.class);
                                               if (friendEntities != null) {
                                                   totalFriendList.addAll(friendEntities);
                                                   mView.updateList(totalFriendList);
                                               }
                                           }
                                       } else {
                                           // Reached when parseObject yields null for the response
                                           // body.
                                           ToastUtil.showToast("未搜索到好友");
                                       }
                                   }
                               }
                           },

                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (mView == null) {
                                    return;
                                }
                                // A failed request hides loading, logs and steps the page counter
                                // back, so the next call asks for that page again.
                                throwable.printStackTrace();
                                page--;
                                mView.hideLoading();
                                LLog.d("搜索朋友错误", "" + throwable.toString());
                            }
                        }
                );

    }

    /**
     * Searches groups by name and flags the ones the current user already belongs to. Example: if
     * the user is in groups with ids A and B and the server returns groups B and C, only B gets
     * setMyGroup(true).
     */
    public void getGroupsList(String group_name) {
        mView.showLoading();

        // Used as a set: key and value are both the group id, and only containsKey is consulted
        // later.
        Map<String, String> myGroupMap = new HashMap<>();
        // The membership list is read once, before the request is sent, so the flags reflect
        // membership at that moment.
        List<EMGroup> myGroupList = EMClient.getInstance().groupManager().getAllGroups();
        if (myGroupList != null) {
            for (EMGroup em : myGroupList) {
                myGroupMap.put(em.getGroupId(), em.getGroupId());
            }
        }

        final Map<String, Object> map = new HashMap<>();
        map.put("group_name", group_name);

        subscriptSpan = meApi.nearGroupList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                               @Override
                               public void call(String userData) {
                                   if (mView == null) {
                                       return;
                                   }
                                   mView.hideLoading();
                                   if (userData != null) {
                                       BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                                       if (baseEntity != null) {
                                           // Null data or an empty array counts as empty here and
                                           // shows the server's message.
                                           if (baseEntity.getData() == null || "[]".equals(baseEntity.getData())) {
                                               ToastUtil.showToast(baseEntity.getMsg());
                                           } else {
                                               List<EMGroupEntity> groupEntityList = JSON.parseArray(baseEntity.getData(), EMGroupEntity.class);
                                               if (groupEntityList != null) {
                                                   // Each returned group is matched on its emchat id
                                                   // against the ids gathered above.
                                                   for (EMGroupEntity g : groupEntityList) g.setMyGroup(myGroupMap.containsKey(g.getGroup_emchat_id()));
                                                   mView.updateGroupList(groupEntityList);
                                               }
                                           }
                                       }
                                   }
                               }
                           },

                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (mView == null) {
                                    return;
                                }
                                throwable.printStackTrace();
                                mView.hideLoading();
                                LLog.d("错误", "" + throwable.toString());
                            }
                        }
                );
    }

    @Override
    public void getContactList(String phoneString) {
        mView.showLoading();
        final Map<String, Object> map = new HashMap<>();
        map.put("contacts", phoneString);
        subscriptSpan = meApi.postContacts(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                               @Override
                               public void call(String userData) {
                                   if (mView == null) {
                                       return;
                                   }
                                   mView.hideLoading();
                                   // Starting with an empty list means a null body, an unparsable
                                   // body or a non-1 status still clear the view's contact list.
                                   List<FriendEntity> friendEntityList = new ArrayList<>();
                                   if (userData != null) {
                                       BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                                       if (baseEntity != null) {
                                           if (baseEntity.status == 1) {
                                               // Contacts come from a separate contacts field of
                                               // the response, not from data as in the other
                                               // searches.
                                               friendEntityList = JSON.parseArray(baseEntity.getContacts(), FriendEntity.class);
                                           }
                                       }
                                   }
                                   mView.updateContactList(friendEntityList);
                               }
                           },

                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (mView == null) {
                                    return;
                                }
                                // Errors do not call updateContactList, so the view keeps whatever
                                // it showed before.
                                throwable.printStackTrace();
                                mView.hideLoading();
                                LLog.d("错误", "" + throwable.toString());
                            }
                        }
                );
    }

    /**
     * Lets the screen run its own setup through the presenter.
     */
    public void initView() {
        mView.initView();
    }

}
