/*
 * Shows a QR-code image for either a group or the user, chosen by an intent flag. The presenter
 * fetches the image address and hands it back through updateView. The activity builds its own
 * component during injection, attaches itself to the presenter before asking for any data, and
 * detaches on destroy.
 */
package com.dorromex.nearfriend.ui.me.dimencode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.User;

import javax.inject.Inject;

/**
 * 二维码：INTENT_DIF 为 1 时显示 INTENT_ID 所指群的二维码，否则显示自己的
 */
public class DimenCodeActivity extends BaseActivity implements DimenCodeContract.View {
    @Inject
    DimenCodePresenter mPresenter;
    TextView tvBack;
    TextView tvTitle;
    ImageView imgCode;
    TextView tvTip;
    /**
     * Read from INTENT_DIF, which defaults to 0 when the extra is absent. Any value other than 1
     * shows the user's own code.
     */
    int dif;

    @Override
    public int initContentView() {
        return R.layout.activity_dimencode;
    }

    @Override
    public void initInjector() {
        DaggerDimenCodeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        imgCode = (ImageView) findViewById(R.id.img);
        tvTip = (TextView) findViewById(R.id.tv_tip);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.back();
            }
        });
        mPresenter.attachView(this);
        // Set ahead of the presenter calls below, because initView in this class reads dif to
        // choose the group or personal title and tip.
        dif = getIntent().getIntExtra(Constants.INTENT_DIF, 0);
        mPresenter.initView();
        if (dif == 1) {
            // The group id extra is passed on as is, so a missing extra reaches the presenter as
            // null.
            mPresenter.getGroupDimenCode(getIntent().getStringExtra(Constants.INTENT_ID));
        } else {
            User user = MyApplication.getUser_2();
            // When getUser_2 returns null, nothing is fetched and the image stays blank under the
            // personal tip.
            if (user != null) {
                mPresenter.getDimenCode(user);
            }
        }
    }

    @Override
    public void initView() {
        tvTitle.setText(dif == 1 ? "群二维码" : "我的二维码");
        tvTitle.setVisibility(View.VISIBLE);
        tvTip.setText(dif == 1 ? "扫一扫上面的二维码，加入群聊" : "扫一扫上面的二维码，加我为好友");
    }

    @Override
    public void updateView(String codeUrl) {
        // A null and an empty address both replace the tip with the no-code text and leave the
        // image untouched.
        if (codeUrl == null || "".equals(codeUrl)) {
            tvTip.setText("暂无二维码");
            return;
        }
        // Glide.with(this) ties the load to this activity's lifecycle.
        Glide.with(this).load(codeUrl).into(imgCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressDialog.dismiss();
        mPresenter.detachView();
    }
}
