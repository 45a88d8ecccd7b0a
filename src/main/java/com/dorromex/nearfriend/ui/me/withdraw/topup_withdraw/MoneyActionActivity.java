/*
 * Hosts a screen that either tops up the balance through Alipay or WeChat Pay, or submits a
 * withdrawal request, chosen by the dif intent extra (1 top-up, 2 withdrawal). initUiAndListener
 * reads the extras, lets the presenter set up the amount input and fills the header. The action
 * button then routes to the presenter's top-up calls, or for withdrawal to a password dialog. The
 * presenter answers through the View callbacks. Alipay order strings run through PayTask on a
 * worker thread and report back via mHandler, while WeChat requests go out through the API object
 * registered at click time.
 */
package com.dorromex.nearfriend.ui.me.withdraw.topup_withdraw;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alipay.sdk.app.PayTask;
import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.edit_view.ClearEditView;
import com.dorromex.nearfriend.dialog.EditPWDialog;
import com.dorromex.nearfriend.dialog.OnActionListener;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.entity.WeChatPayEntity;
import com.dorromex.nearfriend.entity.WithDrawEntity;
import com.dorromex.nearfriend.entity.payali.AuthResult;
import com.dorromex.nearfriend.entity.payali.PayResult;
import com.dorromex.nearfriend.utils.ToastUtil;
import com.dorromex.nearfriend.utils.pay.WechatPayHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

import javax.inject.Inject;

public class MoneyActionActivity extends BaseActivity implements MoneyActionContract.View {
    /**
     * Message.what codes that mHandler switches on to tell a payment result from an authorization
     * result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_action)
    TextView tvAction;
    @Bind(R.id.user_pic)
    ImageView userPic;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.tv_account)
    TextView tvAccount;
    @Bind(R.id.name_view)
    TextView nameView;
    @Bind(R.id.group_item)
    LinearLayout groupItem;
    @Bind(R.id.tip_money)
    TextView tipMoney;
    @Bind(R.id.edit_phone)
    ClearEditView editPhone;
    @Bind(R.id.btn_action)
    Button btnAction;
    @Bind(R.id.tip_total)
    TextView tipTotal;

    @Inject
    MoneyActionPresenter mPresenter;
    User user;
    /**
     * Screen mode from the intent: 1 is top-up and the default when the extra is missing, 2 is
     * withdrawal; any other value makes the action button do nothing.
     */
    int dif;
    WithDrawEntity withDrawEntity;
    /**
     * Top-up channel read in mode 1: 1 is Alipay and the default, 2 is WeChat Pay; in withdrawal
     * mode it stays 0.
     */
    int payType;
    /**
     * Assigned only in onClick, just before topUpWechatPay, so that showWeChatPayActivity has a
     * registered API to send the request through.
     */
    IWXAPI iwxapi;
    @Override
    public int initContentView() {
        return R.layout.activity_moneyacion;
    }

    @Override
    public void initInjector() {
        DaggerMoneyActionComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build().inject(this);
    }

    @Override
    public void initUiAndListener() {
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        user = MyApplication.getUser_2();
        dif = getIntent().getIntExtra(Constants.INTENT_DIF, 1);
        // Only one of withDrawEntity and payType is read, depending on dif. updateView later
        // treats a null withDrawEntity as top-up mode.
        if (dif == 2) {
            withDrawEntity = (WithDrawEntity) getIntent().getSerializableExtra(Constants.INTENT_MSG);
        } else if (dif == 1) {
            payType = getIntent().getIntExtra(Constants.INTENT_MSG, 1);
        }
        mPresenter.initView();
        updateView();
        // The available-balance line is filled only for withdrawal and only when a user is cached;
        // otherwise tipTotal keeps its layout text.
        if (dif == 2 && user != null)
            tipTotal.setText(String.format(getString(R.string.tip_total_money), user.getBalance()));
    }

    @Override
    public void initView() {
        // A numeric keypad with a decimal point lets the amount carry cents; the two-decimal limit
        // is enforced in afterMoneyStringChange.
        editPhone.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    public void updateView() {
        // In top-up mode the account row is hidden, and userPic and nameView show the chosen
        // channel. When a withdrawal entity is present, nothing is changed here.
        if (withDrawEntity == null) {
            if (payType == 1) {
                userPic.setImageResource(R.mipmap.zhi);
                nameView.setText("支付宝");
            } else if (payType == 2) {
                userPic.setImageResource(R.mipmap.wechat0);
                nameView.setText("微信");
            }
            tvAccount.setVisibility(View.GONE);
            tipMoney.setText("充值金额:");
        }
    }

    @OnTextChanged(value = R.id.edit_phone, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterMoneyStringChange(Editable edt) {
        // Trims the amount to two decimals after each edit. Example: in "12.345" the dot is at
        // index 2 and 6 - 2 - 1 = 3 decimals, so delete(5, 6) drops the last 5 and leaves "12.34".
        // Changing the Editable runs this watcher again, so a pasted longer tail loses its third
        // decimal digit on each pass until two remain.
        String temp = edt.toString();
        int posDot = temp.indexOf(".");
        // No dot at all (-1), or a dot in the first position as in ".555" (0), skips trimming
        // entirely.
        if (posDot <= 0) return;
        if (temp.length() - posDot - 1 > 2) {
            edt.delete(posDot + 3, posDot + 4);
        }
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.hide();
    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onEmpty() {

    }

    @OnClick({R.id.btn_action, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_action:
                // Withdrawal asks for the payment password first; the request itself is sent from
                // the dialog's confirm callback.
                if (dif == 2)
                    showEditPWDialog();
                else if (dif == 1) {
                    if (payType == 1) {
                        mPresenter.topUpAlipay(editPhone.getText().toString().trim());
                    } else if (payType == 2) {
                        // Registration must come before the request, because the presenter's
                        // success path calls showWeChatPayActivity, which sends through iwxapi.
                        iwxapi = WechatPayHelper.getInstence().regToWx();
                        mPresenter.topUpWechatPay(editPhone.getText().toString().trim());
                    }
                }
                break;
            case R.id.tv_back:
                mPresenter.back();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog and presenter are torn down after the base class. detachView cancels the
        // pending request, so no later response reaches this view.
        super.onDestroy();;
        progressDialog.dismiss();
        mPresenter.detachView();
        ButterKnife.unbind(this);
    }

    public void showEditPWDialog() {
        final EditPWDialog editPWDialog = new EditPWDialog(this);
        editPWDialog.setOnActionListener(new OnActionListener() {
            @Override
            public void doAction() {
                // Runs when the dialog is confirmed. It rechecks dif and parses both the entity id
                // and the typed password as integers, so non-numeric text in either throws
                // NumberFormatException here.
                if (dif == 2) {
                    mPresenter.withDrawMoney(editPhone.getText().toString().trim(),
                            Integer.parseInt(withDrawEntity.getId()), Integer.parseInt(editPWDialog.getContentStr()));
                }
            }

            @Override
            public void cancelAction() {

            }
        });
        editPWDialog.show();
    }

    @Override
    public void back() {
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void showAliPayActivity(final String infoString) {
        // PayTask.pay returns its result string only when the payment flow ends, so it runs on a
        // new thread and hands that string back through mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MoneyActionActivity.this);
                String result = alipay.pay(infoString, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void showWeChatPayActivity(WeChatPayEntity entity) {
        // Every field except packageValue comes from the server's prepay entity. packageValue is
        // the fixed "Sign=WXPay", and the numeric timestamp is sent as a string.
        PayReq req = new PayReq();
        req.appId = entity.getAppid();
        req.partnerId = entity.getPartnerid();
        req.prepayId = entity.getPrepayid();
        req.nonceStr = entity.getNoncestr();
        req.timeStamp = String.valueOf(entity.getTimestamp());
        req.packageValue = "Sign=WXPay";
        req.sign = entity.getSign();
        iwxapi.sendReq(req);
        // The screen closes as soon as the request is handed to WeChat, without waiting for a
        // payment result here.
        back();
    }

    /**
     * Created with the no-argument Handler constructor while the activity is built on the main
     * thread, so handleMessage runs there and may show toasts and finish the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Status "9000" shows a success toast and closes the screen. "8000" and every
                    // other status only show a toast and leave the screen open.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast("支付成功");
                        back();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(MoneyActionActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MoneyActionActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    // The auth branch expects msg.obj to be a Map of string fields, while the
                    // payment branch expects a plain String.
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(MoneyActionActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(MoneyActionActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
