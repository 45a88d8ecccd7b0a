/*
 * Base for fragments: onCreate loads the language bean, runs injection and hands the arguments to
 * getBundle. onCreateView then inflates the layout, calls initUI and initData, and keeps the root
 * view. Injection therefore finishes before any view exists, and initData runs before the view is
 * attached to its container.
 */
package com.dorromex.nearfriend;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorromex.nearfriend.entity.LanguageBean;
import com.dorromex.nearfriend.injector.HasComponent;

/**
 * Fragment 基类：注入、读取参数、布局、界面初始化、数据初始化依次进行
 */
public abstract class BaseFragment extends Fragment {

    public ProgressDialog progressDialog;
    public LanguageBean languageBean;
    private View mainView;

    public abstract void initInjector();

    public abstract int initContentView();

    public abstract void getBundle(Bundle bundle);

    public abstract void initUI(View view);

    public abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        languageBean = MyApplication.getLanguageBeen(getActivity());
        initInjector();
        // getArguments is null when no arguments were set, so getBundle has to accept null.
        getBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(initContentView(), container, false);
        initUI(mainView);
        initData();
        return mainView;
    }

    /**
     * 从宿主 Activity（HasComponent）取注入组件
     */
    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> componentType) {
        // Throws ClassCastException if the host activity does not implement HasComponent, or if
        // its component is not of the requested type.
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }

    public void showContent(boolean show) {
        // Before onCreateView the root is null, so this does nothing; GONE also gives up the
        // view's layout space.
        if (mainView != null) {
            mainView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void showLoadingDialog(Context context, String msg) {
        // The dialog is created once with the first context passed in and reused after that; later
        // calls only change the message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }
}
