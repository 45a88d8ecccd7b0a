/*
 * Screen for editing either a user's interests (mode 1) or job (mode 2), chosen by an intent extra
 * that defaults to 1. initUiAndListener binds the views, attaches the presenter, asks it for data
 * in that mode and has it call back initView. The presenter's later updateView pushes the list and
 * the saved choice into the adapter for that mode. Saving turns the selection into a comma-joined
 * string (interests) or a single string (job) and returns it as the activity result.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editjob;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.recyclerview.PullLoadMoreRecyclerView;
import com.dorromex.nearfriend.entity.UserSpeEntity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class EditJobActivity extends BaseActivity implements EditJobContract.View {
    @Inject
    EditJobPresenter mPresenter;
    @Inject
    EditJobAdapter jobAdapter;
    @Inject
    EditFavAdapter favAdapter;

    @Bind(R.id.tv_action)
    TextView tvAction;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerview)
    PullLoadMoreRecyclerView recyclerview;

    // 1: interests, 2: job
    int difShow;

    @Override
    public int initContentView() {
        return R.layout.activity_edit_user_spe;
    }

    @Override
    public void initInjector() {
        DaggerEditJobComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        // This must be read before getData and initView, since the presenter call, the title and
        // the adapter choice all depend on it. Any value other than 1 or 2 leaves the title text
        // unset, attaches no adapter and makes updateView do nothing.
        difShow = getIntent().getIntExtra(Constants.INTENT_DIF, 1);
        mPresenter.getData(difShow);
        mPresenter.initView();
    }

    @Override
    public void initView() {
        initTitleView();
        initRecyclerView();
    }

    @Override
    public void initTitleView() {
        tvTitle.setVisibility(View.VISIBLE);
        tvAction.setVisibility(View.VISIBLE);
        if (difShow == 2) tvTitle.setText(getString(R.string.job));
        else if (difShow == 1) tvTitle.setText(getString(R.string.fav_info));
        tvAction.setText(getString(R.string.save));
    }

    @Override
    public void updateView(List<UserSpeEntity> stringList, String selectStringOnLine) {
        if (difShow == 1) {
            Map<String, String> map = new HashMap<>();
            // The saved interests arrive as one string. Each comma-separated part becomes a key
            // mapped to itself, so "music,travel" gives {music=music, travel=travel}, and a string
            // with no comma becomes a single entry.
            if (selectStringOnLine != null && !"".equals(selectStringOnLine)) {
                if (selectStringOnLine.contains(",")) {
                    String[] sArray = selectStringOnLine.split(",");   //逗号分隔
                    if (sArray != null) {
                        for (int i = 0; i < sArray.length; i++) map.put(sArray[i], sArray[i]);
                    }
                } else {
                    map.put(selectStringOnLine, selectStringOnLine);
                }
            }
            // The selection map is set before bind and the redraw, so the first draw already shows
            // the saved choices.
            favAdapter.setSelectMap(map);
            favAdapter.bind(stringList);
            favAdapter.notifyDataSetChanged();
        } else if (difShow == 2) {
            // A null or empty saved job leaves the adapter's current choice, which starts as an
            // empty string.
            if (selectStringOnLine != null && !"".equals(selectStringOnLine))
                jobAdapter.setChooseString(selectStringOnLine);
            jobAdapter.bind(stringList);
            jobAdapter.notifyDataSetChanged();
        }
    }

    private void initRecyclerView() {
        // The list loads once from the presenter, with pull and push refresh turned off, and the
        // listener below is left empty.
        recyclerview.setRefreshing(true);
        recyclerview.setPullRefreshEnable(false);
        recyclerview.setPushRefreshEnable(false);
        recyclerview.setRefreshing(true);
        recyclerview.setFooterViewText("loading");
        recyclerview.setFooterViewTextColor(R.color.text_85);
        recyclerview.setFooterViewBackgroundColor(R.color.white);
        recyclerview.setLinearLayout();
        recyclerview.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {

            }
        });
        recyclerview.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_view, null));
        // Only the adapter for the current mode is attached; the other injected adapter goes
        // unused on this screen.
        if (difShow == 1) {
            recyclerview.setAdapter(favAdapter);
        } else if (difShow == 2) {
            recyclerview.setAdapter(jobAdapter);
        }
    }


    @Override
    public void hideLoading() {
        progressDialog.hide();
    }

    @Override
    public void showLoading() {
        // Showing the dialog also ends the list's own refreshing and load-more state that
        // initRecyclerView turned on.
        progressDialog.show();
        recyclerview.setRefreshing(false);
        recyclerview.setPullLoadMoreCompleted();
    }

    @Override
    public void doResult() {
        Intent intent = new Intent();
        StringBuffer chooseString = null;
        if (difShow == 2) {
            // In job mode the result is the adapter's single chosen string, which may be empty.
            if (chooseString == null) chooseString = new StringBuffer();
            chooseString.append(jobAdapter.getChooseString());
        } else if (difShow == 1) {
            // In interests mode the selected values are joined with commas in the map's iteration
            // order, so values a and b give "a,b" or "b,a".
            Map<String, String> map = favAdapter.getSelectMap();
            if (map != null) {
                Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry;
                    entry = iterator.next();
                    if (entry != null) {
                        if (chooseString == null) chooseString = new StringBuffer(entry.getValue());
                        else chooseString.append("," + entry.getValue());
                    }
                }
            }
        }
        // With no selected interests, chooseString stays null and no message extra is added, but
        // RESULT_OK is still returned.
        if (chooseString != null) intent.putExtra(Constants.INTENT_MSG, chooseString.toString());
        setResult(RESULT_OK, intent);
        back();
    }


    @OnClick({R.id.tv_back, R.id.tv_action})
    public void onClick(View view) {
        // Both views share this handler, so the view id decides which action runs.
        if (view.getId() == R.id.tv_back) {
            back();
        } else if (view.getId() == R.id.tv_action) {
            doResult();
        }
    }

    @Override
    public void back() {
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // detachView is wrapped so that an exception there does not stop the dialog dismissal and
        // view unbinding that follow.
        try {
            mPresenter.detachView();
        } catch (Exception e) {
        }
        progressDialog.dismiss();
        ButterKnife.unbind(this);
    }
}
