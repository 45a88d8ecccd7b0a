/*
 * Defines the two halves of the report screen. View lists the callbacks the screen exposes,
 * including loading toggles, and Presenter, typed on that View through BasePresenter, adds the
 * upload entry point.
 */
package com.dorromex.nearfriend.ui.me.report;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.ui.addpic.ImageItem;

import java.util.List;

/**
 * 举报动态（type 1）或用户（type 2）
 */
public interface CreateReportContract {
    interface View extends BaseView {
        void initView();

        void updateView();

        void showLoading();

        void hideLoading();

        void back();
    }

    interface Presenter extends BasePresenter<View> {
        void initView();

        void updateView();

        void back();

        /**
         * classify 为举报类别，msg 为文字描述；pathList 为证据图片，可为空
         */
        void uploadImg(List<ImageItem> pathList, String msg, String dynamicId, int type, String classify, String userId);
    }
}
