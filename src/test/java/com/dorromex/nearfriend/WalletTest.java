/*
 * Drives the wallet screens end to end under Robolectric against the backend that BackendTest
 * exposes. It covers the balance and paged records, Alipay and WeChat top-ups, withdrawals
 * confirmed with the pay password, withdrawal accounts, and the full-screen image viewer with
 * saving. Each test registers fresh users and sets up server state through direct calls such as
 * token, topUp and payingUser. It then logs in through an AppRun, taps through the UI, and checks
 * the result on the server through login, call or payees rather than only on screen. Payment
 * outcomes hang on two static switches, the PaidAlipay flag and the WechatPayHelper instance
 * field.
 */
package com.dorromex.nearfriend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PaidAlipay;
import com.alipay.sdk.app.PayTask;
import com.dorromex.nearfriend.customviews.recyclerview.PullLoadMoreRecyclerView;
import com.dorromex.nearfriend.entity.WithDrawEntity;
import com.dorromex.nearfriend.ui.dynamic.PhotoAdapter;
import com.dorromex.nearfriend.ui.lookbigimg.LookBigImgActivity;
import com.dorromex.nearfriend.ui.me.megoldcoin.MyGoldCoinActivity;
import com.dorromex.nearfriend.ui.me.withdraw.NyWithDrawActivity;
import com.dorromex.nearfriend.ui.me.withdraw.topup_withdraw.MoneyActionActivity;
import com.dorromex.nearfriend.ui.me.withdraw.withdrawdetail.WithdrawDetailActivity;
import com.dorromex.nearfriend.utils.FileUtil;
import com.dorromex.nearfriend.utils.pay.WechatPayHelper;
import com.dorromex.nearfriend.utils.service.MService;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Registers PaidAlipay as a shadow and instruments com.alipay.sdk.app, so PayTask calls in that
 * SDK package go through the shadow; without the instrumentedPackages entry Robolectric would not
 * apply a shadow to that third-party package.
 */
@Config(shadows = PaidAlipay.class, instrumentedPackages = "com.alipay.sdk.app")
public class WalletTest extends BackendTest {

    /**
     * Runs after every test so payment state set by one test cannot leak into the next.
     */
    @After
    public void unpaid() {
        // Resets the Alipay switch so later payments count as unpaid again until a test turns it
        // on.
        PaidAlipay.set(false);
        // Clears the WechatPayHelper singleton so a PayingWeChat installed by a test is not
        // reused; the next helper access must build a fresh instance.
        ReflectionHelpers.setStaticField(WechatPayHelper.class, "instance", null);
    }

    /** The wallet shows the balance and the newest records, and the next page when scrolled to the end. */
    @Test
    public void walletShowsBalanceAndRecordsPaged() {
        String phone = registerUser("钱包", "secret1");
        String token = token(phone, "secret1");
        // Top-ups of 1 through 12 add up to 78, which is why the balance must read 78.00 and the
        // newest record 12.00.
        for (int i = 1; i <= 12; i++) topUp(token, i + "");
        AppRun run = logIn(phone, "secret1");
        MyGoldCoinActivity wallet = wallet(run);
        RecyclerView list = ((PullLoadMoreRecyclerView) wallet.findViewById(R.id.recyclerview)).getRecyclerView();
        // Waits for the adapter to report 11 items before reading the screen; the count after
        // scrolling must then grow to 13 as the next page loads.
        awaitRows(run, list, 11);
        String screen = run.describe();
        assertTrue(screen, screen.contains("78.00"));
        assertTrue(screen, screen.contains("支付宝充值"));
        assertTrue(screen, screen.contains("12.00"));
        list.scrollBy(0, 10000);
        awaitRows(run, list, 13);
    }

    /** An amount that is no number is refused; Alipay answers unpaid, so the app says the payment failed and the balance stays; paid (test switch), the server credits it. */
    @Test
    public void alipayTopUpCreditsOnlyAPaidOrder() {
        String phone = registerUser("支付宝", "secret1");
        AppRun run = logIn(phone, "secret1");
        openTopUp(run, wallet(run), R.id.group_alipay);
        // A lone dot is typed to hit the amount validation; the toast must appear at once, without
        // running the looper.
        run.type(R.id.edit_phone, ".");
        assertTrue(run.tap("确定"));
        assertEquals("请输入合法金额", ShadowToast.getTextOfLatestToast());
        run.type(R.id.edit_phone, "12.5");
        assertTrue(run.tap("确定"));
        awaitToast(run, "支付失败");
        // The balance comes straight from the server, so an unpaid Alipay answer must leave it at
        // 0.
        assertEquals("0", login(phone, "secret1").getString("balance"));
        // From here the Alipay shadow reports paid, so the same 12.5 order goes through and must
        // be stored as 12.50.
        PaidAlipay.set(true);
        assertTrue(run.tap("确定"));
        awaitToast(run, "支付成功");
        assertTrue(run.current().isFinishing());
        assertEquals("12.50", login(phone, "secret1").getString("balance"));
    }

    /** The PayReq goes through the WeChat SDK, which finds no WeChat, and the balance stays; a paying WeChat (test side) gets the coins credited. */
    @Test
    public void wechatTopUpCreditsOnlyAPaidOrder() {
        String phone = registerUser("微信", "secret1");
        AppRun run = logIn(phone, "secret1");
        MyGoldCoinActivity wallet = wallet(run);
        openTopUp(run, wallet, R.id.group_wechatpay);
        run.type(R.id.edit_phone, "20");
        assertTrue(run.tap("确定"));
        // With no PayingWeChat installed, the app is only expected to close the amount screen; the
        // server balance then proves nothing was credited.
        awaitFinish(run);
        assertEquals("0", login(phone, "secret1").getString("balance"));

        PayingWeChat weChat = new PayingWeChat();
        // Installs the paying helper into the static singleton field so the app's next
        // WechatPayHelper lookup returns it.
        ReflectionHelpers.setStaticField(WechatPayHelper.class, "instance", weChat);
        openTopUp(run, wallet, R.id.group_wechatpay);
        run.type(R.id.edit_phone, "20");
        assertTrue(run.tap("确定"));
        awaitFinish(run);
        // The PayReq the app built must carry this package value, which also shows that sendReq
        // reached the proxy.
        assertEquals("Sign=WXPay", weChat.paid.packageValue);
        assertEquals("20.00", login(phone, "secret1").getString("balance"));
    }

    /** Started by intent, as nothing opens withdraw mode: choose the account, type the amount and the pay password. */
    @Test
    public void withdrawWithPayPassword() {
        String phone = registerUser("提现", "secret1");
        String token = payingUser(phone, "50");
        AppRun run = logIn(phone, "secret1");
        // The wallet UI never opens NyWithDrawActivity in withdraw mode, so the test starts it
        // directly with the WITHDRAW flag.
        run.start(new Intent(run.current(), NyWithDrawActivity.class).putExtra(Constants.INTENT_DIF, NyWithDrawActivity.WITHDRAW));
        RecyclerView list = ((PullLoadMoreRecyclerView) run.current().findViewById(R.id.recyclerview)).getRecyclerView();
        awaitRows(run, list, 1);
        assertTrue(run.describe(), run.describe().contains("zfb@example.com"));
        // Tapping the first account row must open MoneyActionActivity for that account; payingUser
        // created exactly one account, so position 0 is it.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.group_item).performClick());
        run.waitFor(MoneyActionActivity.class, 3000);
        assertTrue(run.describe(), run.describe().contains("余额：50.00"));
        run.type(R.id.edit_phone, "20");
        assertTrue(run.tap("确定"));
        // Uses 012345, the pay password payingUser set, so the withdrawal must go through.
        payPassword("012345");
        awaitToast(run, "提现申请提交成功");
        assertTrue(run.current().isFinishing());
        // 50 topped up minus 20 withdrawn leaves 30.00 on the server.
        assertEquals("30.00", login(phone, "secret1").getString("balance"));
        // Reads the newest wallet record from page 1 to check its description and its is_add flag.
        JSONObject record = call("index.php/Api/Payment/youbi", "token", token, "p", "1").getJSONArray("result").getJSONObject(0);
        assertEquals("提现到支付宝账户zfb@example.com", record.getString("admin_desc"));
        assertEquals("0", record.getString("is_add"));
    }

    /** Started by intent: add a withdrawal account after the SMS check, edit it, delete it. */
    @Test
    public void withdrawalAccountAddEditDelete() {
        String phone = registerUser("账户", "secret1");
        String token = token(phone, "secret1");
        AppRun run = logIn(phone, "secret1");
        run.start(new Intent(run.current(), WithdrawDetailActivity.class));
        run.type(R.id.edit_pay_account, "zfb@example.com");
        run.type(R.id.edit_account, "李四");
        // Adds the account through the SMS code flow; the server must then list it with
        // account_type 1 and the typed holder name.
        saveWithCode(run, phone, "添加成功");
        JSONObject added = payees(token).getJSONObject(0);
        assertEquals("1", added.getString("account_type"));
        assertEquals("李四", added.getString("account_name"));

        // Passes the saved account back in as a WithDrawEntity, which puts the screen in edit mode
        // with its fields filled.
        run.start(new Intent(run.current(), WithdrawDetailActivity.class).putExtra(Constants.INTENT_MSG, JSON.parseObject(added.toJSONString(), WithDrawEntity.class)));
        assertTrue(run.describe(), run.describe().contains("zfb@example.com"));
        // Switching the radio to WeChat must change the stored account_type from 1 to 0.
        click(run, R.id.radio_wechat);
        run.type(R.id.edit_pay_account, "wx_lisi");
        saveWithCode(run, phone, "修改成功");
        JSONObject edited = payees(token).getJSONObject(0);
        assertEquals("0", edited.getString("account_type"));
        assertEquals("wx_lisi", edited.getString("account"));

        run.start(new Intent(run.current(), WithdrawDetailActivity.class).putExtra(Constants.INTENT_MSG, JSON.parseObject(edited.toJSONString(), WithDrawEntity.class)));
        assertTrue(run.tap("删除"));
        // Deleting needs a second confirmation in the dialog the delete tap shows.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.delete_view).performClick());
        awaitToast(run, "删除成功");
        assertTrue(run.current().isFinishing());
        assertEquals(0, payees(token).size());
    }

    /** The rules the wallet rests on: a wrong SMS code saves no account, a wrong pay password takes nothing. */
    @Test
    public void walletRefusesWhatIsNotConfirmed() {
        String phone = registerUser("规则", "secret1");
        String token = payingUser(phone, "50");
        AppRun run = logIn(phone, "secret1");
        run.start(new Intent(run.current(), WithdrawDetailActivity.class));
        run.type(R.id.edit_pay_account, "zfb2@example.com");
        run.type(R.id.edit_account, "王五");
        // Types a made-up code without asking for one, so the server must refuse it and keep only
        // the account payingUser added.
        run.type(R.id.edit_phone, "000000");
        assertTrue(run.tap("保存"));
        awaitToast(run, "验证码不正确");
        assertEquals(1, payees(token).size());

        WithDrawEntity account = JSON.parseObject(payees(token).getJSONObject(0).toJSONString(), WithDrawEntity.class);
        // Opens the amount screen directly with an existing account, skipping the account list.
        run.start(new Intent(run.current(), MoneyActionActivity.class).putExtra(Constants.INTENT_DIF, 2).putExtra(Constants.INTENT_MSG, account));
        run.type(R.id.edit_phone, "20");
        assertTrue(run.tap("确定"));
        // 123456 is not the 012345 payingUser set, so the request must fail and the balance stay
        // at 50.00.
        payPassword("123456");
        awaitToast(run, "提现申请失败");
        assertEquals("50.00", login(phone, "secret1").getString("balance"));
    }

    /** Swipe through several images full screen and save the one shown; MService downloads it from the backend. */
    @Test
    public void bigImagesSwipeAndSaveOne() throws IOException {
        // Each upload registers its own user, so every image gets a distinct server path.
        List<String> urls = Arrays.asList(upload(Color.RED), upload(Color.BLUE), upload(Color.GREEN));
        String phone = registerUser("看图", "secret1");
        AppRun run = logIn(phone, "secret1");
        PhotoAdapter.showBigImg(run.current(), urls, 0);
        LookBigImgActivity viewer = run.waitFor(LookBigImgActivity.class, 3000);
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.vp_view);
        // Starts on the middle image so the saved file is the second URL, not the first.
        pager.setCurrentItem(1);
        long end = System.currentTimeMillis() + 5000;
        // Keeps running the app while the latest dialog is showing or any page still lacks a
        // drawable, failing after five seconds of wall time.
        while (ShadowDialog.getLatestDialog().isShowing() || !allPagesShown(pager)) {
            assertTrue("images not shown", System.currentTimeMillis() < end);
            run.runFor(100);
        }
        // All three pages must be attached, one child per URL.
        assertEquals(3, pager.getChildCount());
        assertTrue(run.tap("保存"));
        assertEquals("下载开始", ShadowToast.getTextOfLatestToast());
        // The save tap only starts MService; the test takes the intent it started and runs the
        // service itself.
        Intent download = shadowOf(viewer.getApplication()).getNextStartedService();
        // Creating the service and delivering one start command runs the download that the app
        // would otherwise leave queued.
        Robolectric.buildIntentService(MService.class, download).create().startCommand(0, 1);
        awaitToast(run, "下载完毕");
        // The file name is built from the index and URL the same way the app names it, so this
        // path must match what MService wrote.
        File saved = new File(FileUtil.SDPATH + FileUtil.getFileName("1", urls.get(1)));
        // The saved bytes must equal what the backend serves for that URL.
        assertArrayEquals(get(urls.get(1)), Files.readAllBytes(saved.toPath()));
        // A second save of the same image must be refused with the already-downloaded toast.
        assertTrue(run.tap("保存"));
        assertEquals("此图片已经下载过啦!", ShadowToast.getTextOfLatestToast());
    }

    /** Test side only: a WeChat app that pays each valid PayReq; WeChat Pay then confirms the prepay id to the merchant's server. */
    static class PayingWeChat extends WechatPayHelper {
        /**
         * Holds the last PayReq the proxy accepted, so the test can inspect what the app sent.
         */
        PayReq paid;

        /**
         * Returns a dynamic proxy instead of the real WeChat API, so nothing depends on WeChat
         * being installed.
         */
        @Override
        public IWXAPI regToWx() {
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
                // Only a sendReq carrying a PayReq that passes checkArgs counts as a payment; any
                // other call falls through to the defaults below.
                if (method.getName().equals("sendReq") && args[0] instanceof PayReq && ((PayReq) args[0]).checkArgs()) {
                    paid = (PayReq) args[0];
                    // Posts the success notification for the request's prepay id to the backend,
                    // which is what credits the coins.
                    postForm("index.php/Api/Wxpay/notify", "prepay_id", paid.prepayId, "result_code", "SUCCESS");
                    return true;
                }
                // Other calls get false, 0 or null to match their return type, so boolean and int
                // callers do not fail on unboxing.
                return method.getReturnType() == boolean.class ? false : method.getReturnType() == int.class ? 0 : null;
            });
        }
    }

    /**
     * True once every attached page holds a drawable; with no children attached it is already
     * true, which is why the caller also checks the child count.
     */
    private static boolean allPagesShown(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((ImageView) pager.getChildAt(i)).getDrawable() == null) return false;
        }
        return true;
    }

    /** Registers a user with a one-colour picture as the logo; returns the path the backend serves it under. */
    private static String upload(int color) throws IOException {
        // A 4 by 4 image with only the top-left pixel set to the colour; the other pixels stay
        // black, which is enough to make each upload differ.
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        String phone = newPhone();
        // Requests the registration SMS first so backend.lastCode has a code for this phone.
        post("index.php/User/Public/post_sent_message_register", "user_phone", phone);
        MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("user_phone", phone)
                .addFormDataPart("user_password", "secret1").addFormDataPart("user_nick_name", "图" + color)
                .addFormDataPart("verification_code", backend.lastCode(phone))
                .addFormDataPart("logo", "logo.png", RequestBody.create(MediaType.parse("multipart/form-data"), png.toByteArray())).build();
        send(new Request.Builder().url(url("index.php/User/Public/post_register")).post(form).build());
        // The logo path is read back from the login response rather than from the registration
        // reply.
        return login(phone, "secret1").getString("user_logo");
    }

    /** A user with the pay password 012345, money topped up and an Alipay withdrawal account; returns a token. */
    private static String payingUser(String phone, String money) {
        // Takes the token before resetting the password, so it still works for the calls below.
        String token = token(phone, "secret1");
        post("index.php/User/Public/post_sent_message_forgot_password", "user_phone", phone);
        // The reset must return status 1; later steps that type 012345 rely on it having taken
        // effect.
        assertEquals(1, post("index.php/User/Public/post_reset_password", "user_phone", phone, "type", "2", "verification_code", backend.lastCode(phone),
                "user_password", "012345", "user_repassword", "012345").status);
        topUp(token, money);
        // Creates one Alipay account, so the account list starts with exactly one entry.
        postForm("Api/Payment/edit_account", "token", token, "type", "1", "account", "zfb@example.com", "account_name", "张三");
        return token;
    }

    /**
     * Returns the user's withdrawal accounts straight from the server, independent of the UI.
     */
    private static JSONArray payees(String token) {
        return call("Api/Payment/list_account", "token", token).getJSONArray("result");
    }

    /** Types the pay password into the dialog the app shows and confirms it. */
    private static void payPassword(String password) {
        // Takes the most recent dialog, which must be the pay-password dialog the confirm tap just
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_view)).setText(password);
        assertTrue(dialog.findViewById(R.id.btn_action).performClick());
    }

    /** Asks for the SMS code, types the one the server logged and saves. */
    private static void saveWithCode(AppRun run, String phone, String saved) {
        // Asks for the code first so the server logs one for this phone.
        assertTrue(run.tap("获取验证码"));
        awaitToast(run, "验证码已发送");
        run.type(R.id.edit_phone, backend.lastCode(phone));
        assertTrue(run.tap("保存"));
        awaitToast(run, saved);
        // A successful save must also close the detail screen.
        assertTrue(run.current().isFinishing());
    }

    /**
     * Reaches the wallet the way a user does, through the 我 tab and the 我的钱包 entry.
     */
    private static MyGoldCoinActivity wallet(AppRun run) {
        assertTrue(run.tap("我"));
        assertTrue(run.tap("我的钱包"));
        return run.waitFor(MyGoldCoinActivity.class, 3000);
    }

    /** From the wallet: 充值, then the payment method, to the amount screen. */
    private static void openTopUp(AppRun run, MyGoldCoinActivity wallet, int method) {
        // The recharge button opens NyWithDrawActivity, where the chosen payment method leads on
        // to the amount screen.
        assertTrue(wallet.findViewById(R.id.btn_recharge).performClick());
        run.waitFor(NyWithDrawActivity.class, 3000);
        click(run, method);
        run.waitFor(MoneyActionActivity.class, 3000);
    }

    /**
     * Polls until the current activity is finishing, running the app between checks and failing
     * with the screen description after five seconds.
     */
    private static void awaitFinish(AppRun run) {
        long end = System.currentTimeMillis() + 5000;
        while (!run.current().isFinishing()) {
            assertTrue(run.describe(), System.currentTimeMillis() < end);
            run.runFor(100);
        }
    }

    /**
     * Polls the adapter's item count until it equals rows exactly, so a page that overshoots also
     * fails on timeout.
     */
    private static void awaitRows(AppRun run, RecyclerView list, int rows) {
        long end = System.currentTimeMillis() + 5000;
        while (list.getAdapter().getItemCount() != rows) {
            assertTrue("rows: " + list.getAdapter().getItemCount() + " " + run.describe(), System.currentTimeMillis() < end);
            run.runFor(100);
        }
    }

    /**
     * Polls until the latest toast text equals the expected text; an earlier toast with the same
     * text would satisfy it at once.
     */
    private static void awaitToast(AppRun run, String text) {
        long end = System.currentTimeMillis() + 5000;
        while (!text.equals(ShadowToast.getTextOfLatestToast())) {
            assertTrue("toast: " + ShadowToast.getTextOfLatestToast() + " " + run.describe(), System.currentTimeMillis() < end);
            run.runFor(100);
        }
    }

    private static void click(AppRun run, int id) {
        View view = run.current().findViewById(id);
        // Fails if the view is hidden, since performClick would otherwise act on a view a user
        // could not tap.
        assertTrue(view.isShown());
        view.performClick();
        // Runs the work the click posted so the next step sees its result.
        ShadowLooper.idleMainLooper();
    }


    /**
     * Logs in directly against the server and returns only the token.
     */
    private static String token(String phone, String password) {
        return login(phone, password).getString("token");
    }

    /** Tops the user up as a paying user would: an Alipay order from the server, paid through the Alipay stand-in. */
    private static void topUp(String token, String amount) {
        // The flag is turned on just for this call, so the app's own payments stay unpaid unless a
        // test sets it.
        PaidAlipay.set(true);
        // Pays the order string the server returns for doalipay, with no activity, so the server
        // records the top-up as a real order.
        new PayTask(null).pay(postForm("index.php/Api/Alipay/doalipay", "token", token, "order_amount", amount), true);
        PaidAlipay.set(false);
    }
}
