/*
 * Presenter for the contact-choose screen, created by injection with a Context and a MeApi.
 * attachView stores the view and detachView clears it, so mView is null before attach and after
 * detach, and any code that uses it must run between those calls.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.contactchoose;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.injector.PerActivity;

import javax.inject.Inject;

/**
 * 成员列表:数据由调用方通过Intent传入,这里只持有视图。
 */
@PerActivity
public class ContactChoosePresenter implements ContactChooseContract.Presenter {
    Context context;
    MeApi mApi;
    ContactChooseContract.View mView;

    @Inject
    public ContactChoosePresenter(Context context, MeApi mApi) {
        this.context = context;
        this.mApi = mApi;
    }

    @Override
    public void attachView(@NonNull ContactChooseContract.View view) {
        // The @NonNull annotation is only a hint; nothing here checks the argument at runtime.
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
