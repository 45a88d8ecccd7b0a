/*
 * Presenter for the message board, with four MeApi requests: a paged message list for a user and
 * type, deleting a message, replying to a message, and publishing a new one. Each response is
 * observed on the main thread and sent to the attached view. Every handler returns early if
 * detachView has already cleared the view. The page counter and totalList are shared across list
 * loads, and a successful publish resets the counter so the list reloads from page 1. All requests
 * write to the same subscription field, so detachView cancels only the latest one.
 */
package com.dorromex.nearfriend.ui.me.msgboard;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.MsgBoradEntity;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.StringUtil;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@PerActivity
public class MsgBoardPresenter implements MsgBoardContract.Presenter {

    private Context mContext;
    private MeApi meApi;
    /**
     * Only the latest request is kept; starting another one before the first completes replaces
     * this reference.
     */
    private Subscription subscriptSpan;
    private MsgBoardContract.View mView;
    /**
     * Created on the first list response and cleared whenever page 1 arrives.
     */
    List<MsgBoradEntity> totalList;
    /**
     * Last page requested; it starts at 0 and is raised before each list request.
     */
    int page;
    /**
     * Set by the last getMsgBoardList call or by the setters, so publishMsg can reload the same
     * list.
     */
    String type;
    String userId;

    @Inject
    public MsgBoardPresenter(Context context, MeApi loginApi) {
        mContext = context;
        meApi = loginApi;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void attachView(@NonNull MsgBoardContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed())
            subscriptSpan.unsubscribe();
        mView = null;
    }

    @Override
    public void getMsgBoardList(String type, String userid) {
        // The page moves forward first, so with page at 0 the request carries p=1.
        page++;
        Map<String, Object> map = new HashMap<>();
        map.put("p", page);
        map.put("user_id", userid);
        // Stored so that the reload after a publish uses the same user and type.
        userId = userid;
        map.put("type", type);
        this.type = type;
        mView.showLoading();
        subscriptSpan = meApi.getMsgBoardList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                               @Override
                               public void call(BaseEntity userData) {
                                   // The view may have been detached while the request was
                                   // running; in that case nothing is shown.
                                   if (mView == null) {
                                       return;
                                   }
                                   mView.hideLoading();

                                   if (totalList == null) {
                                       totalList = new ArrayList<>();
                                   }
                                   // Page 1 replaces earlier content, e.g. after publishMsg resets
                                   // the counter to 0 and this call raises it to 1.
                                   if (page == 1) {
                                       totalList.clear();
                                   }
                                   if (userData != null && 1 == userData.status) {
                                       // Only an empty first page tells the view it is empty; an
                                       // empty later page leaves the shown list as it was, and the
                                       // page number stays raised.
                                       if (userData.getData() == null) {
                                           if (page == 1) {
                                               mView.onEmpty();
                                           }
                                           return;
                                       }
                                       List<MsgBoradEntity> entityList = JSON.parseArray(userData.getData(), MsgBoradEntity.class);
                                       if (entityList != null) {
                                           totalList.addAll(entityList);
                                           mView.updateView(totalList);
                                       } else {
                                           if (page == 1) {
                                               mView.onEmpty();
                                           }
                                       }
                                   } else {
                                       // Unlike the error handler, a response whose status is not
                                       // 1 keeps the raised page number.
                                       if (page == 1) {
                                           mView.onEmpty();
                                       }
                                   }
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (mView == null) {
                                    return;
                                }
                                throwable.printStackTrace();
                                // Roll back so the next call asks for the same page again.
                                page--;
                                mView.hideLoading();
                                LLog.d("错误", "" + throwable.toString());
                            }
                        }
                )
        ;
    }

    /**
     * Deletes by id. totalList is not changed here, so the view removes the entry itself through
     * afterDeleteToUpdate.
     */
    public void deleteMsg(String id) {
        mView.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        subscriptSpan = meApi.deleteMsgBoard(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                               @Override
                               public void call(BaseEntity userData) {
                                   if (mView == null) {
                                       return;
                                   }
                                   mView.hideLoading();

                                   if (userData != null && 1 == userData.status) {
                                       mView.afterDeleteToUpdate(id);
                                   } else if (userData != null) {
                                       // On a rejected delete the server's message is shown; a
                                       // null response shows nothing.
                                       ToastUtil.showToast(userData.getMsg());
                                   }
                               }
                           }
                        , new Action1<Throwable>() {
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
                )
        ;
    }

    /**
     * Forwards the tapped list position to the view so it can open the reply editor for that
     * entry.
     */
    public void updateEditView(int position) {
        mView.updateToCommentEditView(position);
    }


    /**
     * Posts a reply to the message identified by forum_id; on success the list is not reloaded.
     */
    public void commentMsg(String id, String content) {

        Map<String, Object> map = new HashMap<>();
        map.put("forum_id", id);
        // Empty text, or text starting with the fixed prefix literal, is rejected with a toast
        // before any request is sent or the loading indicator is shown.
        if (StringUtil.isEmpty(content) || content.startsWith("回复")) {
            ToastUtil.showToast("请输入回复信息");
            return;
        }
        map.put("forum_comment_message", content);
        mView.showLoading();
        subscriptSpan = meApi.commentMsgBoard(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                               @Override
                               public void call(BaseEntity userData) {
                                   if (mView == null) {
                                       return;
                                   }
                                   mView.hideLoading();
                                   if (userData != null && 1 == userData.status) {
                                       ToastUtil.showToast(userData.getMsg());
                                       // Success shows the server's message and lets the view
                                       // reset its editor.
                                       mView.updateToMsgEditView();
                                   } else {
                                       ToastUtil.showToast("留言回复失败");
                                   }
                               }
                           }
                        , new Action1<Throwable>() {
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
                )
        ;

    }

    /**
     * Publishes a new message to the receiver id; on success the message list is reloaded.
     */
    public void publishMsg(String id, String content) {

        Map<String, Object> map = new HashMap<>();
        map.put("recive_id", id);
        // Only null or empty text is rejected; whitespace-only text is still sent.
        if (content == null || "".equals(content)) {
            ToastUtil.showToast("请输入留言信息");
            return;
        }

        map.put("message", content);
        mView.showLoading();
        subscriptSpan = meApi.setMessage(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                               @Override
                               public void call(BaseEntity userData) {
                                   if (mView == null) {
                                       return;
                                   }
                                   mView.hideLoading();
                                   if (userData != null && 1 == userData.status) {
                                       // Resetting to 0 makes the reload below request page 1,
                                       // which clears totalList before refilling it.
                                       page = 0;
                                       // Reuses the type and userId of the last list load or
                                       // setter call; if neither has run, both are null.
                                       getMsgBoardList(type, userId);
                                   } else {
                                       ToastUtil.showToast("留言失败");
                                   }
                               }
                           }
                        , new Action1<Throwable>() {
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
                )
        ;
    }

    @Override
    public void initView() {
        mView.initView();
    }

    @Override
    public void back() {
        mView.back();
    }

    @Override
    public void showCreateActivity() {
        mView.showCreateActivity();

    }
}
