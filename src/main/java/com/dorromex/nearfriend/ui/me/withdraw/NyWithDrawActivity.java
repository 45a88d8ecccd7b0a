/*
 * Shows one screen in one of three modes chosen by the INTENT_DIF extra: payment-method choices
 * for top-up, a pull-to-refresh list for withdrawal, and the same list for the account view. The
 * activity acts as the view for MyWithDrawPresenter: it attaches itself at start-up, asks the
 * presenter for list pages in onResume and on pull or scroll, and gets results back through
 * updateView, onEmpty and deleteData. MyWithDrawAdapter draws the items and reports item taps and
 * delete-button taps back here. Item clicks and deletions all use positions in withDrawEntityList.
 */
package com.dorromex.nearfriend.ui.me.withdraw;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.recyclerview.PullLoadMoreRecyclerView;
import com.dorromex.nearfriend.dialog.DeleteBottomeDialog;
import com.dorromex.nearfriend.dialog.OnActionListener;
import com.dorromex.nearfriend.entity.WithDrawEntity;
import com.dorromex.nearfriend.ui.me.withdraw.topup_withdraw.MoneyActionActivity;
import com.dorromex.nearfriend.ui.me.withdraw.withdrawdetail.WithdrawDetailActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NyWithDrawActivity extends BaseActivity implements MyWithDrawContract.View, MyWithDrawAdapter.IonSlidingViewClickListener {

    /**
     * Values of INTENT_DIF. ACCOUNT matches neither mode branch of initView, so the layout stays
     * as inflated, but initRecyclerView is still called for it.
     */
    public static final int ACCOUNT = 0;
    public static final int TOPUP = 1;
    public static final int WITHDRAW = 2;


    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_action)
    TextView tvAction;
    @Bind(R.id.img_action)
    ImageView imgAction;
    @Bind(R.id.submit)
    TextView submit;
    @Bind(R.id.div_view)
    View divView;
    @Bind(R.id.img_wechat_pay)
    ImageView imgWechatPay;
    @Bind(R.id.tv_wechatpay)
    TextView tvWechatpay;
    @Bind(R.id.remark_wechatpay)
    TextView remarkWechatpay;
    @Bind(R.id.group_wechatpay)
    LinearLayout groupWechatpay;
    @Bind(R.id.img_alipay)
    ImageView imgAlipay;
    @Bind(R.id.tv_alipay)
    TextView tvAlipay;
    @Bind(R.id.remark_alipay)
    TextView remarkAlipay;
    @Bind(R.id.group_alipay)
    LinearLayout groupAlipay;
    @Bind(R.id.group_pay)
    LinearLayout groupPay;
    @Bind(R.id.recyclerview)
    PullLoadMoreRecyclerView recyclerview;
    @Bind(R.id.img_empty)
    ImageView imgEmpty;
    @Bind(R.id.tip_empty)
    TextView tipEmpty;
    @Bind(R.id.group_empty)
    RelativeLayout groupEmpty;
    @Inject
    MyWithDrawAdapter mAdapter;
    /**
     * Holds the list last passed to updateView itself, not a copy, so deleteData and onEmpty
     * change it in place; initView starts it as a new empty list.
     */
    List<WithDrawEntity> withDrawEntityList;

    @Inject
    MyWithDrawPresenter mPresenter;
    /**
     * Screen mode from INTENT_DIF; initView, onResume, the onClick extras and onItemClick all
     * branch on it.
     */
    int dif;

    /**
     * 初始化布局
     *
     * @return
     */
    @Override
    public int initContentView() {
        return R.layout.activity_collection;
    }

    /**
     * 初始化注射器
     */
    @Override
    public void initInjector() {
        DaggerMyWithDrawComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);

    }

    /**
     * 初始化视图和监听
     */
    @Override
    public void initUiAndListener() {
        // Views are bound and dif is read before mPresenter.initView runs, so whatever it triggers
        // sees the bound fields and the requested mode; a missing extra gives 0, which is ACCOUNT.
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        dif = getIntent().getIntExtra(Constants.INTENT_DIF, 0);
        mPresenter.initView();
    }

    @Override
    public void initView() {
        withDrawEntityList = new ArrayList<>();
        // TOPUP shows only the payment choices and never sets up the list. WITHDRAW and ACCOUNT
        // both set up the list, but only WITHDRAW also changes the back label and hides the action
        // label.
        if (dif == TOPUP) {
            tvBack.setText(getString(R.string.back));
            tvAction.setVisibility(View.GONE);
            groupPay.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        } else if (dif == WITHDRAW) {
            tvBack.setText(getString(R.string.back));
            tvAction.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            groupPay.setVisibility(View.GONE);
            initRecyclerView();
        } else {
            initRecyclerView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen resets the page to 0 so the list reloads from the first page;
        // TOPUP skips the load because its list is never set up.
        mPresenter.page = 0;
        if (dif != TOPUP) {
            mPresenter.getCollectList();
        }
    }

    /**
     * Starts in the refreshing state with load-more on. Pull-to-refresh resets page to 0 before
     * fetching, while load-more calls getCollectList with page left as it is. It also registers
     * this activity as the adapter's click listener.
     */
    private void initRecyclerView() {
        recyclerview.setRefreshing(true);
        recyclerview.setPushRefreshEnable(true);
        recyclerview.setFooterViewText("loading");//设置加载时提示的文字
        recyclerview.setFooterViewTextColor(R.color.text_85);//设置加载时提示的文字颜色
        recyclerview.setFooterViewBackgroundColor(R.color.white);//设置加载时的布局背景颜色
        recyclerview.setLinearLayout();
        recyclerview.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                mPresenter.page = 0;
                mPresenter.getCollectList();
            }

            @Override
            public void onLoadMore() {
                mPresenter.getCollectList();
            }
        });
        mAdapter.setmIDeleteBtnClickListener(this);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void updateView(List<WithDrawEntity> withDrawEntityList) {
        // A null or empty result shows the empty state and hides both the list and the payment
        // group. Otherwise the given list replaces withDrawEntityList and is pushed into the
        // adapter.
        if (withDrawEntityList == null || withDrawEntityList.isEmpty()) {
            groupEmpty.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            groupPay.setVisibility(View.GONE);
        } else {
            groupEmpty.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            this.withDrawEntityList = withDrawEntityList;
            mAdapter.setGroupEntities(withDrawEntityList);
            mAdapter.notifyDataSetChanged();

        }
    }


    /**
     * 显示加载条
     */
    @Override
    public void showLoading() {
        progressDialog.show();
    }

    /**
     * 隐藏加载条
     */
    @Override
    public void hideLoading() {
        progressDialog.hide();
        // Also ends the list's refresh and load-more indicators, so both pull gestures can fire
        // again.
        recyclerview.setPullLoadMoreCompleted();
        recyclerview.setIsRefresh(false);
    }

    @Override
    public void back() {
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void showDetailActivity() {
        Intent intent = new Intent(this, WithdrawDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void deleteData() {
        // Removes the entry picked in the last confirmed delete dialog, matched by equals. If that
        // empties the list, the empty state is shown; otherwise the adapter gets the shorter list.
        // Nothing happens until a deletion has been confirmed.
        if (deleteBean != null) {
            withDrawEntityList.remove(deleteBean);
            if (withDrawEntityList.isEmpty()) {
                onEmpty();
            } else {
                mAdapter.setGroupEntities(withDrawEntityList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onEmpty() {
        // Clearing in place means later item or delete positions fail their bounds checks and do
        // nothing.
        withDrawEntityList.clear();
        recyclerview.setVisibility(View.GONE);
        groupEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNetError() {

    }

    @OnClick({R.id.tv_back, R.id.tv_action, R.id.group_wechatpay, R.id.group_alipay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                mPresenter.back();
                break;
            case R.id.tv_action:
                showDetailActivity();
                break;
            // Both payment rows start MoneyActionActivity with the current mode, differ only in
            // the INTENT_MSG value (2 versus 1), and then call mPresenter.back, the same call the
            // back label makes.
            case R.id.group_wechatpay:
                //选择微信
                Intent intentWeChat = new Intent(this, MoneyActionActivity.class);
                intentWeChat.putExtra(Constants.INTENT_DIF, dif);
                intentWeChat.putExtra(Constants.INTENT_MSG, 2);
                startActivity(intentWeChat);
                mPresenter.back();
                break;
            case R.id.group_alipay:
                //选择支付宝
                Intent intentApliPay = new Intent(this, MoneyActionActivity.class);
                intentApliPay.putExtra(Constants.INTENT_DIF, dif);
                intentApliPay.putExtra(Constants.INTENT_MSG, 1);
                startActivity(intentApliPay);
                mPresenter.back();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Opens the detail screen only for resultCode 1 with a non-null data intent; any other
        // result just goes to the superclass.
        if (data != null && resultCode == 1) {
            showDetailActivity();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 销毁时释放对话框、Presenter 和视图绑定
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressDialog.dismiss();
        mPresenter.detachView();
        // Unbinding comes last, and after it every bound view field is null.
        ButterKnife.unbind(this);
    }


    /**
     * Starts the screen without an INTENT_DIF extra, so dif falls back to 0 and the screen opens
     * in ACCOUNT mode.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, NyWithDrawActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The bounds check skips positions past the end of the held list. ACCOUNT opens the detail
        // screen for the tapped entry, WITHDRAW opens MoneyActionActivity with it, and a tap in
        // TOPUP does nothing.
        if (withDrawEntityList != null && withDrawEntityList.size() > position) {
            if (dif == ACCOUNT) {
                Intent intent = new Intent(this, WithdrawDetailActivity.class);
                intent.putExtra(Constants.INTENT_MSG, withDrawEntityList.get(position));
                startActivity(intent);
            } else if (dif == WITHDRAW) {
                Intent intent = new Intent(this, MoneyActionActivity.class);
                intent.putExtra(Constants.INTENT_DIF, dif);
                intent.putExtra(Constants.INTENT_MSG, withDrawEntityList.get(position));
                startActivity(intent);
            }
        }
    }

    /**
     * Entry chosen in the last confirmed delete dialog, kept so deleteData can remove that same
     * object.
     */
    WithDrawEntity deleteBean;

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        DeleteBottomeDialog dialog = new DeleteBottomeDialog(this);
        dialog.setString("确定要删除该提现用户吗?",
                getString(R.string.pickerview_submit),
                getString(R.string.pickerview_cancel)
        );
        dialog.setOnActionListener(new OnActionListener() {
            @Override
            public void doAction() {
                // The bounds are checked again on confirmation because updateView or onEmpty may
                // have replaced or cleared the list while the dialog was open.
                if (withDrawEntityList != null && withDrawEntityList.size() > position) {
                    deleteBean = withDrawEntityList.get(position);
                    if (deleteBean != null) {
                        mPresenter.deleteWithDraw(deleteBean);
                    }
                }
            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }
}
