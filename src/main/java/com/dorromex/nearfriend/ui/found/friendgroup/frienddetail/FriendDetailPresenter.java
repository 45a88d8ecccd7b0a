/*
 * Drives the friend detail screen: each request method puts its ids into a parameter map, calls
 * MeApi, observes the result on the Android main thread and reports back through the attached
 * view. A view must be attached with attachView before getDetail, initView or back, which call it
 * directly, while response callbacks return early once detachView has cleared it. The last started
 * request is kept in subscriptSpan, and commentList, set from outside, is the list whose blank
 * comment ids are filled after a comment is accepted. Responses arrive either as BaseEntity or as
 * raw JSON strings that fastjson parses into BaseEntity.
 */
package com.dorromex.nearfriend.ui.found.friendgroup.frienddetail;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.CommentEntity;
import com.dorromex.nearfriend.entity.FriendGroupEntity;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@PerActivity
public class FriendDetailPresenter implements FriendDetailContract.Presenter {

    /**
     * Null until attachView and again after detachView; every response callback checks it before
     * touching the screen.
     */
    private FriendDetailContract.View mView;
    /**
     * Each request method overwrites this field, so detachView can cancel only the request started
     * most recently.
     */
    private Subscription subscriptSpan;
    private Context mContext;
    private MeApi meApi;
    int page = 0;
    /**
     * Supplied through setCommentList; addCommunityComment iterates it when a comment is accepted,
     * so it must be set before such a response arrives.
     */
    List<CommentEntity> commentList;

    @Inject
    public FriendDetailPresenter(Context context, MeApi loginApi) {
        this.mContext = context;
        this.meApi = loginApi;
    }

    public void setCommentList(List<CommentEntity> commentList) {
        this.commentList = commentList;
    }

    @Override
    public void attachView(@NonNull FriendDetailContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Unsubscribing first stops the latest request's callbacks from firing after the view is
        // gone.
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed())
            subscriptSpan.unsubscribe();
        this.mView = null;
    }

    @Override
    public void getDetail(int id) {
        // For id 42 the request carries the map {community_id=42}.
        Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("community_id", id);
            // Called without a null check, so the view must already be attached when getDetail
            // runs.
            mView.showLoading();
            subscriptSpan = meApi.getCommunityDetail(objectMap)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseEntity>() {
                        @Override
                        public void call(BaseEntity userData) {
                            // The screen may have been detached while the request was in flight.
                            if (mView == null) {
                                return;
                            }
                            mView.hideLoading();
                            // Status 1 is success: data holds the post as JSON, parsed into
                            // FriendGroupEntity; any other status only shows the server's message
                            // and leaves the screen as it is.
                            if (userData != null &&  userData.status ==  1) {
                                if (userData.getData() != null) {
                                    FriendGroupEntity entity = JSON.parseObject(userData.getData(), FriendGroupEntity.class);
                                    if (entity != null) {
                                        mView.updateView(entity);
                                    }
                                }
                            } else if (userData != null) {
                                ToastUtil.showToast(userData.getMsg());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (mView == null) {
                                return;
                            }
                            // Errors are only logged and the spinner hidden; nothing is shown to
                            // the user.
                            throwable.printStackTrace();
                            mView.hideLoading();
                        }
                    });

    }


    @Override
    public void praise(int id) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("community_id", id);
        // The response is a raw JSON string, parsed below into BaseEntity.
        subscriptSpan = meApi.praise(objectMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        if (userData != null){
                            BaseEntity entity = JSON.parseObject(userData, BaseEntity.class);
                            if (entity != null) {
                                // Both branches show the server message; only a status other than
                                // 1 also asks the view to update its praise state.
                                if (entity.status != 1) {
                                    mView.updatePraiseView();
                                    ToastUtil.showToast(entity.getMsg());
                                } else {
                                    ToastUtil.showToast(entity.getMsg());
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
    public void addCommunityComment(int id, String content, int reply_id) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("community_id", id);
        // Only null is rejected here: an empty string passes this check and is sent as
        // comment_content.
        if (content == null) {
            ToastUtil.showToast("评论内容不能为空");
        } else {
            objectMap.put("comment_content", content);
            // A reply_id of 0 leaves reply_user_id out of the request, so it carries no reply
            // target.
            if (reply_id != 0) {
                objectMap.put("reply_user_id", reply_id);
            }
            subscriptSpan = meApi.addCommunityComment(objectMap)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String userData) {
                            if (mView == null) {
                                return;
                            }
                            mView.hideLoading();
                            if (userData != null){
                                BaseEntity entity = JSON.parseObject(userData, BaseEntity.class);
                                // Only an accepted comment (status 1) takes the id that data holds.
                                if (entity != null && entity.status == 1) {
                                    // Every entry whose id is null or empty receives the returned
                                    // id: with ids ["7", "", null], both the empty and the null
                                    // entry get it and "7" stays.
                                    for(CommentEntity com : commentList) {
                                        if (com.getCommunity_comment_id() == null || "".equals(com.getCommunity_comment_id())) {
                                            com.setCommunity_comment_id(entity.getData());
                                        }
                                    }
                                    // The whole list is passed back so the view can redraw it with
                                    // the filled ids.
                                    mView.updateCommenList(commentList);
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
    public void delComment(int communityCommentId) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("community_comment_id", communityCommentId);
        // The response body is not read; success and failure both only hide the spinner, and the
        // view's comment list is not changed here.
        subscriptSpan = meApi.delComment(objectMap)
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
    public void deletDynaminc(int communityId) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("community_id", communityId);
        subscriptSpan = meApi.deletCommunity(objectMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // Every parsed response shows its message; only status 1 also closes the
                        // screen through the view's back.
                        if (userData != null){
                            BaseEntity entity = JSON.parseObject(userData, BaseEntity.class);
                            if (entity != null) {
                                ToastUtil.showToast(entity.getMsg());
                                if (entity.status == 1) {
                                    mView.back();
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
    public void initView() {
        // Hands setup back to the view; mView must be attached first or this throws.
        mView.initView();
    }

    @Override
    public void back() {
        mView.back();
    }
}
