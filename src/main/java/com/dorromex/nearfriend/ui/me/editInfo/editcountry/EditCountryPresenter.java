/*
 * Loads the region list or a province's school list through LoginApi and passes the parsed results
 * to the attached view. attachView must run before any other call, because every method
 * dereferences mView. detachView cancels the request in flight and clears mView, and the response
 * callbacks return early when mView is null, so a result that arrives after the screen closes is
 * dropped. initView, initTitleView, back and doResult only forward to the view method of the same
 * name. Responses are JSON strings that fastjson parses into a BaseEntity whose payload is a JSON
 * array.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editcountry;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.api.login.LoginApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.CityEntity;
import com.dorromex.nearfriend.entity.SchoolEntity;
import com.dorromex.nearfriend.injector.PerActivity;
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
public class EditCountryPresenter implements EditCountryContract.Presenter {


    public EditCountryContract.View mView;

    /**
     * Holds the subscription of the most recent load, which detachView cancels if it is still
     * active.
     */
    private Subscription subscriptSpan;

    LoginApi mApi;

    @Inject
    public EditCountryPresenter(LoginApi meApi) {
        this.mApi = meApi;

    }

    @Override
    public void attachView(@NonNull EditCountryContract.View view) {
        mView = view;

    }

    @Override
    public void detachView() {

        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        mView = null;
    }


    public void back() {
        mView.back();
    }

    public void initTitleView() {
        mView.initTitleView();
    }

    public void initView() {
        mView.initView();
    }

    public void doResult() {
        mView.doResult();
    }

    @Override
    public void getCityList() {
        mView.showLoading();
        // The city request is sent with an empty parameter map.
        Map<String, Object> map = new HashMap<>();

        // observeOn delivers both callbacks on the main thread, so they can touch views.
        subscriptSpan = mApi.getCityList(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {

            @Override
            public void call(String data) {
                if (mView == null) {
                    return;
                }

                mView.hideLoading();
                // Nothing reaches the view when the response, its data field or the parsed list is
                // null or empty; the loading indicator has already been hidden by then.
                if (data != null) {
                    BaseEntity baseEntity = JSON.parseObject(data, BaseEntity.class);
                    if (baseEntity != null) {
                        if (baseEntity.getData() != null) {
                            List<CityEntity> provinceList = JSON.parseArray(baseEntity.getData(), CityEntity.class);
                            if (provinceList != null && !provinceList.isEmpty()) {
                                mView.updateAddressList(provinceList);
                            }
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
                // On failure the loading indicator is hidden and the list is left as it was.
                throwable.printStackTrace();
                mView.hideLoading();

            }
        });
    }

    @Override
    public void getSchool(String id) {
        Map<String, Object> map = new HashMap<>();
        // A null id returns before the loading indicator is shown, so there is nothing to hide.
        if (null == id) {
            ToastUtil.showToast("请选择地区");
            return;
        }
        mView.showLoading();
        map.put("province_id", id);
        subscriptSpan = mApi.getSchoolList(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {

            @Override
            public void call(String data) {
                if (mView == null) {
                    return;
                }

                mView.hideLoading();
                List<SchoolEntity> provinceList = new ArrayList<>();
                // The list is cleared up front, so every early return below leaves an empty list
                // rather than the previous contents.
                mView.updateSchoolList(provinceList);
                if (null == data) {
                    ToastUtil.showToast("暂无学校");
                    return;
                }
                BaseEntity baseEntity = JSON.parseObject(data, BaseEntity.class);
                if (null == baseEntity) {
                    ToastUtil.showToast("暂无学校");
                    return;
                }
                // Schools are read from the result field, whereas cities come from the data field.
                if (null == baseEntity.getResult()) {
                    ToastUtil.showToast("暂无学校");

                    return;
                }

                provinceList = JSON.parseArray(baseEntity.getResult(), SchoolEntity.class);
                if (null == provinceList) {
                    ToastUtil.showToast("暂无学校");
                    return;
                }


                // An empty parsed array passes the null check and shows an empty list without a
                // toast.
                mView.updateSchoolList(provinceList);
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
