/*
 * Drives the user-center feed screen: each public action sends one request through MeApi, observes
 * the reply on the Android main thread, parses it with fastjson into a BaseEntity whose status 1
 * marks success, and reports back to the attached view. The view must be attached with attachView
 * before any request, since several methods call it without a null check; detachView cancels the
 * held subscription and nulls the view so late replies are dropped. Feed pages accumulate in one
 * list shared with the cached FriendGroupBase. groupPosition and commentList, set through setters,
 * tell response handlers which item to update.
 */
package com.dorromex.nearfriend.ui.found.myfriendgroup;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.CommentEntity;
import com.dorromex.nearfriend.entity.FriendGroupBase;
import com.dorromex.nearfriend.entity.FriendGroupEntity;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class UserCenterPresenter implements UserCenterContract.Presenter {

    /**
     * Set by attachView and nulled by detachView. Every response callback returns early when it is
     * null, so replies arriving after detach touch nothing.
     */
    private UserCenterContract.View mView;
    /**
     * Each request overwrites this with its own subscription, so detachView cancels whichever
     * request was started last.
     */
    private Subscription subscriptSpan;
    private Context mContext;
    private MeApi api;
    /**
     * Feed entries from all pages loaded so far. The list is created on the first reply and
     * cleared whenever a page-1 reply comes back.
     */
    List<FriendGroupEntity> friendGroupEntityList;
    /**
     * Last FriendGroupBase handed to the view. After the placeholder step or a page with entries,
     * its user_community is the accumulated list above, so clearing that list also empties this
     * base.
     */
    FriendGroupBase mFriendGroupBase;
    /**
     * Page counter starting at 0. getFriendGroupList increments it before sending, so the first
     * request asks for page 1, and a failed request decrements it so the next call retries the
     * same page.
     */
    int page;
    /**
     * Tells the praise, comment, reward and delete replies which feed item they refer to. It is
     * read when the reply arrives, not when the request is sent, so it must still point at that
     * item then.
     */
    int groupPosition;
    /**
     * Comment list of the item being commented on. addCommunityComment's reply iterates it, so
     * setCommentList must be called with a non-null list first.
     */
    List<CommentEntity> commentList;
    int difdata;

    /**
     * Context and MeApi come from the injection graph through UserCenterPresenter_Factory.
     */
    @Inject
    public UserCenterPresenter(Context context, MeApi api) {
        this.mContext = context;
        this.api = api;
    }

    /**
     * Forwards to the view; like the other pass-through methods, it needs an attached view.
     */
    public void initView() {
        mView.initView();
    }


    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public void setCommentList(List<CommentEntity> commentList) {
        this.commentList = commentList;
    }

    @Override
    public void editComment(int groupPosition, List<CommentEntity> commentList, int position) {
        mView.editComment(groupPosition, commentList, position);
    }

    @Override
    public void back() {
        mView.back();
    }


    @Override
    public void attachView(@NonNull UserCenterContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed())
            subscriptSpan.unsubscribe();
        mView = null;
    }


    /**
     * Fetches the next page for userId and merges it into the accumulated feed. For example, a
     * first call sends page 1 and a 10-entry reply shows 10 items; a second call sends page 2 and
     * a 5-entry reply appends to make 15 and shows all 15. Empty, null, unparsable or non-success
     * replies update the view only on page 1, so a refresh can show an empty feed while a later
     * empty page leaves the shown list alone.
     */
    @Override
    public void getFriendGroupList(String userId) {
        page++;
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("page", page);
        objectMap.put("user_id", userId);
        mView.showLoading();
        // observeOn moves both callbacks to the Android main thread, so view updates happen on the
        // UI thread.
        subscriptSpan = api.getCommunityInfo(objectMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        if (friendGroupEntityList == null)
                            friendGroupEntityList = new ArrayList<>();

                        // A page-1 reply restarts the feed. The list is cleared in place rather
                        // than replaced, which keeps it shared with the cached base.
                        if (page == 1) {
                            friendGroupEntityList.clear();
                        }

                        // Placeholder base wrapping the accumulated list, so the view has
                        // something to show when the first reply carries no data.
                        if (mFriendGroupBase == null) {
                            mFriendGroupBase = new FriendGroupBase();
                            mFriendGroupBase.setUser_community(friendGroupEntityList);
                        }

                        if (userData == null) {
                            if (page == 1) {
                                mView.updateView(mFriendGroupBase);
                            }
                            return;
                        }
                        BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                        if (baseEntity == null) {
                            if (page == 1) {
                                mView.updateView(mFriendGroupBase);
                            }
                            return;
                        }
                        if (baseEntity.status == 1) {
                            if (baseEntity.getData() != null && !"".equals(baseEntity.getData())) {
                                // The data field is parsed again, this time into this page's
                                // FriendGroupBase.
                                FriendGroupBase friendGroupBase = JSON.parseObject(baseEntity.getData(), FriendGroupBase.class);
                                if (friendGroupBase != null) {
                                    mFriendGroupBase = friendGroupBase;
                                    List<FriendGroupEntity> list = friendGroupBase.getUser_community();
                                    if (list != null) {
                                        // Appends this page's entries and reattaches the whole
                                        // list, so the base sent to the view carries every loaded
                                        // page, not only the newest.
                                        friendGroupEntityList.addAll(list);
                                        friendGroupBase.setUser_community(friendGroupEntityList);
                                        mFriendGroupBase = friendGroupBase;
                                        mView.updateView(mFriendGroupBase);
                                    } else {
                                        if (page == 1) {
                                            mView.updateView(mFriendGroupBase);
                                        }
                                    }
                                }
                            } else {
                                if (page == 1) {
                                    mView.updateView(mFriendGroupBase);
                                }
                            }
                        } else {
                            if (page == 1) {
                                mView.updateView(mFriendGroupBase);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mView == null) {
                            return;
                        }
                        throwable.printStackTrace();
                        // Undoes the increment from the start of this call. After a failed page 3
                        // request, page falls back to 2 and the next call asks for 3 again.
                        page--;
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void praise(int id) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("community_id", id);
        subscriptSpan = api.praise(objectMap)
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
                                if (baseEntity.status != 1) {
                                    mView.updatePraiseView(groupPosition);
                                    ToastUtil.showToast(baseEntity.getMsg());
                                } else {
                                    ToastUtil.showToast(baseEntity.getMsg());
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    // A failed praise request shows nothing beyond hiding the loading view; the
                    // stack trace is printed.
                    @Override
                    public void call(Throwable throwable) {
                        if (mView == null) {
                            return;
                        }
                        throwable.printStackTrace();
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void addCommunityComment(int id, String content, int reply_id) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("community_id", id);
        if (content == null) {
            ToastUtil.showToast("评论内容不能为空");
        } else {
            objectMap.put("comment_content", content);
            if (reply_id != 0)
                objectMap.put("reply_user_id", reply_id);
            subscriptSpan = api.addCommunityComment(objectMap)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String userData) {
                            if (mView == null) {
                                return;
                            }
                            if (userData != null) {
                                BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                                if (baseEntity != null) {
                                    mView.hideLoading();
                                    // The new comment is the one still without a server id
                                    for (CommentEntity commentEntity : commentList) {
                                        // On an accepted comment (status 1), every comment that
                                        // has a null or empty id takes the returned data value.
                                        if (baseEntity.status == 1 && (commentEntity.getCommunity_comment_id() == null || "".equals(commentEntity.getCommunity_comment_id())))
                                            commentEntity.setCommunity_comment_id(baseEntity.getData());
                                    }

                                    // The list goes back to the view whatever the status. On a
                                    // rejected comment, its entries keep their empty ids.
                                    mView.updateCommenList(groupPosition, commentList);
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (mView == null) {
                                return;
                            }
                            throwable.printStackTrace();
                            mView.hideLoading();
                        }
                    });
        }
    }

    @Override
    public void delComment(int id) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("community_comment_id", id);
        subscriptSpan = api.delComment(objectMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mView == null) {
                            return;
                        }
                        throwable.printStackTrace();
                        mView.hideLoading();
                    }
                });

    }

    @Override
    public void putReward(int communityId, int recieveId, float ruck, String pwdCode) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("community_id", communityId);
        objectMap.put("receive_id", recieveId);
        objectMap.put("money", ruck);
        objectMap.put("user_pay_pwd", pwdCode);
        subscriptSpan = api.putReward(objectMap)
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
                                if (baseEntity.status == 1) {
                                    mView.updateRewardView(groupPosition);
                                    ToastUtil.showToast(baseEntity.getMsg());
                                } else {
                                    ToastUtil.showToast(baseEntity.getMsg());
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mView == null) {
                            return;
                        }
                        throwable.printStackTrace();
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void showExceptionDetailActivity(int communityId) {
        mView.showExceptionDetailActivity(communityId);
    }


    public void setDifdata(int difdata) {
        this.difdata = difdata;
    }

    @Override
    public void deletDynaminc(int communityId) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("community_id", communityId);
        subscriptSpan = api.deletCommunity(objectMap)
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
                                ToastUtil.showToast(baseEntity.getMsg());
                                if (baseEntity.status == 1) {
                                    mView.removeData(groupPosition);
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mView == null) {
                            return;
                        }
                        throwable.printStackTrace();
                        mView.hideLoading();
                    }
                });
    }

}
