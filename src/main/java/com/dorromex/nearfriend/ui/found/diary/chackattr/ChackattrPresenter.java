/*
 * Presenter for the option-picker screen: it keeps the view reference between attachView and
 * detachView and forwards back() to it.
 */
package com.dorromex.nearfriend.ui.found.diary.chackattr;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dorromex.nearfriend.api.visit.LocationApi;
import com.dorromex.nearfriend.entity.AttrEntity;
import com.dorromex.nearfriend.injector.PerActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

@PerActivity
public class ChackattrPresenter implements ChackattrContract.Presenter {
    private Context mContext;
    private Subscription mSubscription;
    private LocationApi mApi;
    private List<AttrEntity> mEntitys = new ArrayList<>();
    private int page = 1;
    private ChackattrContract.View mCollectionView;
    @Inject
    public ChackattrPresenter(Context mContext, LocationApi mApi) {
        this.mContext = mContext;
        this.mApi = mApi;
    }


    @Override
    public void attachView(@NonNull ChackattrContract.View view) {
        this.mCollectionView = view;
    }

    @Override
    public void detachView() {
        // Cancels mSubscription if one is active, then drops the view reference.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        this.mCollectionView = null;
    }


    /**
     * Requires an attached view; after detachView the field is null.
     */
    public void back() {
        mCollectionView.back();
    }

}
