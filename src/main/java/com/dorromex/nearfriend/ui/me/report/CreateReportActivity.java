/*
 * Screen for filing a report. It reads the report kind and category from the launching intent and
 * shows them in the title and tip. On the action button it sends the typed text, the two intent
 * ids and an empty image list to CreateReportPresenter.uploadImg. The activity injects itself
 * through DaggerCreateReportComponent, attaches as the presenter's view, and detaches in
 * onDestroy.
 */
package com.dorromex.nearfriend.ui.me.report;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.ui.addpic.ImageItem;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 举报：INTENT_DIF 1 举报动态（INTENT_INFO 动态 id），2 举报用户；INTENT_ID 被举报人，INTENT_MSG 举报类别
 */
public class CreateReportActivity extends BaseActivity implements CreateReportContract.View {
    @Inject
    CreateReportPresenter mPresenter;
    TextView tvBack;
    TextView tvTitle;
    TextView tvTip;
    EditText editContent;
    Button btnAction;
    int dif;
    String classify;

    @Override
    public int initContentView() {
        return R.layout.activity_create_report;
    }

    @Override
    public void initInjector() {
        DaggerCreateReportComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTip = (TextView) findViewById(R.id.tv_tip);
        editContent = (EditText) findViewById(R.id.edit_content);
        btnAction = (Button) findViewById(R.id.btn_action);
        // A missing INTENT_DIF extra falls back to Constants.COMPLAINT_DYNAMIC, so the
        // dynamic-report title is shown.
        dif = getIntent().getIntExtra(Constants.INTENT_DIF, Constants.COMPLAINT_DYNAMIC);
        classify = getIntent().getStringExtra(Constants.INTENT_MSG);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves both views; any click that is not on the back text is
                // treated as the action button.
                if (v.getId() == R.id.tv_back) {
                    mPresenter.back();
                } else {
                    // INTENT_INFO and INTENT_ID are read at click time and come through as null
                    // when absent. The text is trimmed, so input of spaces alone is sent as an
                    // empty string.
                    mPresenter.uploadImg(new ArrayList<ImageItem>(), editContent.getText().toString().trim(),
                            getIntent().getStringExtra(Constants.INTENT_INFO), dif, classify,
                            getIntent().getStringExtra(Constants.INTENT_ID));
                }
            }
        };
        tvBack.setOnClickListener(listener);
        btnAction.setOnClickListener(listener);
        mPresenter.attachView(this);
        mPresenter.initView();
    }

    @Override
    public void initView() {
        // Only dif == COMPLATION_USER picks the user title; every other value, including the
        // default, gives the dynamic title.
        tvTitle.setText(dif == Constants.COMPLATION_USER ? "举报用户" : "举报动态");
        tvTitle.setVisibility(View.VISIBLE);
        // A null category shows the label alone rather than the text null.
        tvTip.setText("举报类别：" + (classify == null ? "" : classify));
    }

    @Override
    public void updateView() {
    }

    @Override
    public void back() {
        hiddenInput(this);
        super.back();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressDialog.dismiss();
        mPresenter.detachView();
    }
}
