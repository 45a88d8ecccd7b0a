/*
 * Presenter for the keyword list: it reads the saved keywords from ACache and forwards view
 * actions. getDatas loads the list stored under "jinyoukeywords", the key KeyWordListAdapter
 * writes after a deletion, and passes it to updateView only when the list exists.
 */
package com.dorromex.nearfriend.ui.me.setting.editkeyword;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.KeyWoreEntity;
import com.dorromex.nearfriend.utils.ACache;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class KeyWordListPresenter implements KeyWordListContract.Presenter {

    private KeyWordListContract.View mView;


    private Context mContext;
    private MeApi api;
    private Subscription subscriptSpan;

    @Inject
    public KeyWordListPresenter(Context context, MeApi api) {
        this.mContext = context;
        this.api = api;
    }


    /**
     * initView, back and getDatas all need an attached view, because none of them checks mView for
     * null.
     */
    public void initView() {
        mView.initView();
    }


    public void back() {
        mView.back();
    }

    public void getDatas() {
        List<KeyWoreEntity> entityList=(List<KeyWoreEntity>) ACache.get(mContext).getAsObject("jinyoukeywords");

        // When nothing is cached under the key, updateView is not called and the view keeps what
        // it showed before.
        if (entityList != null) {
            mView.updateView(entityList);

        }


    }

    @Override
    public void attachView(@NonNull KeyWordListContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        if (subscriptSpan != null) {
            subscriptSpan = null;
        }

        mView = null;
    }

}
