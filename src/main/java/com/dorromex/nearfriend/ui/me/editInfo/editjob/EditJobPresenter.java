/*
 * Fetches a user specification list from MeApi for the job-editing screen and hands it to the
 * attached view. attachView must run before getData, because getData calls the view at once. The
 * reply arrives on the Android main thread, where fastjson parses the string into a BaseEntity and
 * then into UserSpeEntity items. detachView cancels the pending request and clears the view.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editjob;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.UserSpeEntity;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 换工作
 *
 */

@PerActivity
public class EditJobPresenter implements EditJobContract.Presenter {

    Context context;

    MeApi meApi;

    EditJobContract.View mView;

    @Inject
    public EditJobPresenter(Context context, MeApi meApi) {
        this.context = context;
        this.meApi = meApi;
    }


    /**
     * Holds only the latest request. A second getData call cancels and replaces the earlier one, so
     * detachView has only that one left to cancel.
     */
    private Subscription subscriptSpan;
    @Override
    public void getData(int difShow) {
        mView.showLoading();
        Map<String, Object> map = new HashMap<>();
        // The caller's difShow value is sent as the request's type parameter.
        map.put("type", difShow);

        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        subscriptSpan = meApi.getUserSpec(map) .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String data) {
                        mView.hideLoading();
                        if (null == data) {
                            ToastUtil.showToast(context.getString(R.string.tip_not_get_data));
                        } else {
                            BaseEntity baseEntity = JSON.parseObject(data, BaseEntity.class);
                            // Only status 1 with a non-empty data string counts as a result. For
                            // example, a data value of "[]" is an empty list and leads to the same
                            // not-found toast as a null reply.
                            if (null != baseEntity && baseEntity.status == 1 && baseEntity.getData() != null  && !"".equals(baseEntity.getData()) && !"[]".equals(baseEntity.getData())) {
                                List< UserSpeEntity> userSpeEntityList = JSON.parseArray(baseEntity.getData(),UserSpeEntity.class);
                                // parseArray can still return null, so that case also shows the
                                // toast instead of updating the view.
                                if (null == userSpeEntityList){
                                    ToastUtil.showToast(context.getString(R.string.tip_not_get_data));
                                }else {
                                    mView.updateView(userSpeEntityList,baseEntity.getSelective());
                                }
                            }else{
                                ToastUtil.showToast(context.getString(R.string.tip_not_get_data));
                            }
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure hides the spinner and is only logged; the user sees no toast.
                        throwable.printStackTrace();
                        mView.hideLoading();
                        LLog.d("错误", throwable.toString() + "");
                    }
                });

    }

    /**
     * Only forwards to the view, so calling it before attachView throws a NullPointerException.
     */
    public void initView() {
        mView.initView();
    }

    @Override
    public void attachView(@NonNull EditJobContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        this.mView = null;
    }
}
