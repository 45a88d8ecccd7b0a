/*
 * End-to-end Robolectric tests of the account screens against the test backend from BackendTest:
 * registration, the code-and-register screen, password reset by phone or e-mail, password change,
 * changing the bound phone, binding an e-mail, logging out and third-party login. Each test drives
 * real activities through AppRun, reads SMS and e-mail codes from backend.lastCode, and checks
 * both the toast shown and the backend's state through direct post calls or a later login. Screens
 * that finish with a result are unwound by hand with returnResult. The helpers at the end cover
 * clicks on views without text, taps in dialogs, a gallery picture and prepared QQ account data.
 */
package com.dorromex.nearfriend;

import static com.dorromex.nearfriend.AppRun.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.ui.login.LoginActivity;
import com.dorromex.nearfriend.ui.login.changpw.ChangePWActivity;
import com.dorromex.nearfriend.ui.login.changpw.checkcode.CheckCodeActivity;
import com.dorromex.nearfriend.ui.login.changpw.checkoldpw.CheckOldPWActivity;
import com.dorromex.nearfriend.ui.login.register.editcode.EditCodeActivity;
import com.dorromex.nearfriend.ui.login.register.registcomplate.RegistComplateActivity;
import com.dorromex.nearfriend.ui.login.register.registephoto.RegistePhotoActivity;
import com.dorromex.nearfriend.ui.login.register.registinfo.RegistInfoActivity;
import com.dorromex.nearfriend.ui.login.register.registnick.RegistNickActivity;
import com.dorromex.nearfriend.ui.login.register.registphone.RegistPhoneActivity;
import com.dorromex.nearfriend.ui.main.MainActivity;
import com.dorromex.nearfriend.ui.me.setting.account.AccountActivity;
import com.dorromex.nearfriend.ui.me.setting.account.showphone.ShowPhoneActivity;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.dorromex.nearfriend.utils.service.MService;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

public class AccountTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Phone and SMS code, password, nick, sex, birthday and avatar, the complete screen; then the new user logs in. */
    @Test
    public void registerThenLogIn() throws IOException {
        AppRun run = loginScreen();
        assertTrue(run.tap("注册"));
        // Registration starts on RegistNickActivity, which takes the phone, the SMS code and the
        // recommend code.
        RegistNickActivity nick = run.waitFor(RegistNickActivity.class, 5000);
        String phone = newPhone();
        run.type(R.id.edit_account, phone);
        assertTrue(run.tap("获取验证码"));
        // runFor gives the code request time to reach the backend and its toast time to appear
        // before the text is checked.
        run.runFor(1000);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // The code is the one the backend recorded for this number, so no code is hard-coded.
        run.type(R.id.edit_code, backend.lastCode(phone));
        assertTrue(run.tap("下一步"));
        RegistPhoneActivity password = run.waitFor(RegistPhoneActivity.class, 5000);
        run.type(R.id.edit_pw, "secret1");
        run.type(R.id.edit_pw_sure, "secret1");
        assertTrue(run.tap("下一步"));
        RegistInfoActivity info = run.waitFor(RegistInfoActivity.class, 5000);

        // The avatar view shows no text, so it is clicked by id; the dialog choice must then start
        // a gallery pick with ACTION_GET_CONTENT.
        click(info, R.id.user_pic);
        assertTrue(tapInDialog("从相册选择"));
        Intent gallery = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Plays the gallery returning a file Uri for the generated PNG, after which the info
        // screen opens the crop screen.
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        RegistePhotoActivity crop = run.waitFor(RegistePhotoActivity.class, 5000);
        assertTrue(run.tap("使用"));
        // Hands the finished crop screen's result back to the info screen that started it.
        returnResult(info, crop);
        type(info, R.id.tv_nickname, "新人");
        click(info, R.id.tv_sex);
        assertTrue(tapInDialog("女"));
        assertTrue(tapInDialog("确定"));
        click(info, R.id.tv_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 4 is May, which is why the stored birthday reads
        // -05-20.
        date.updateDate(1995, 4, 20);
        date.getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        click(info, R.id.btn_action);
        RegistComplateActivity done = run.waitFor(RegistComplateActivity.class, 5000);
        // The complete screen must show an account number of six digits starting with 1;
        // describe() doubles as the failure message.
        assertTrue(run.describe(), run.describe().matches(".*您的账号：1\\d{5}.*"));
        assertTrue(run.tap("开始使用"));
        // Results unwind innermost first, complete to info, info to password and password to nick,
        // after which the nick screen must be finishing, so the whole registration stack closes.
        returnResult(info, done);
        returnResult(password, info);
        returnResult(nick, password);
        assertTrue(nick.isFinishing());

        // The new account must log in with the profile saved during registration: the female
        // choice comes back as "2" and the uploaded avatar path starts with uploads/.
        logIn(phone, "secret1");
        User user = MyApplication.getUser_2();
        assertEquals("新人", user.getUser_nick_name());
        assertEquals("2", user.getUser_sex());
        assertEquals("1995-05-20", user.getUser_birthday());
        assertTrue(user.getUser_logo(), user.getUser_logo().startsWith("uploads/"));
    }

    /** A registered phone gets no code, a wrong SMS or recommend code is refused; passwords 6-16 and equal; an avatar is needed. */
    @Test
    public void registrationRefusesWrongInput() {
        // An already registered number must be refused at the code request.
        String taken = registerUser("老用户", "secret1");
        AppRun run = loginScreen();
        run.tap("注册");
        run.waitFor(RegistNickActivity.class, 5000);
        run.type(R.id.edit_account, taken);
        run.tap("获取验证码");
        run.runFor(1000);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        String phone = newPhone();
        run.type(R.id.edit_account, phone);
        run.tap("获取验证码");
        run.runFor(1000);
        String code = backend.lastCode(phone);
        // wrong() gives a six-digit code that differs from the real one.
        run.type(R.id.edit_code, wrong(code));
        run.tap("下一步");
        run.runFor(1000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        run.type(R.id.edit_code, code);
        // An unknown recommend code blocks the step even with the right SMS code; clearing the
        // field then lets it pass, so the recommend code is optional.
        run.type(R.id.edit_recommend_code, "R999999");
        run.tap("下一步");
        run.runFor(1000);
        assertEquals("推荐码不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(run.current() instanceof RegistNickActivity);

        run.type(R.id.edit_recommend_code, "");
        run.tap("下一步");
        run.waitFor(RegistPhoneActivity.class, 5000);
        // Five characters is one below the 6-16 range.
        run.type(R.id.edit_pw, "12345");
        run.type(R.id.edit_pw_sure, "12345");
        run.tap("下一步");
        assertEquals("密码长度为6-16位", ShadowToast.getTextOfLatestToast());
        run.type(R.id.edit_pw, "secret1");
        run.type(R.id.edit_pw_sure, "secret2");
        run.tap("下一步");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        run.type(R.id.edit_pw_sure, "secret1");
        run.tap("下一步");
        run.waitFor(RegistInfoActivity.class, 5000);
        // Finishing without an avatar is refused.
        run.tap("完成");
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
        // Login with the intended credentials still fails, which shows that no account exists
        // before the last step succeeds.
        assertEquals("用户名或密码错误", post("index.php/User/Public/post_login", "user_phone", phone, "user_password", "secret1").getMsg());
    }

    /** The older code-and-register screen, started by intent after its code was sent, refuses a code that is no number and registers the user. */
    @Test
    public void editCodeScreenRegistersByIntent() {
        String phone = newPhone();
        // The screen expects its code to be sent already, so the registration SMS is requested
        // from the backend directly first.
        post("index.php/User/Public/post_sent_message_register", "user_phone", phone);
        User user = new User();
        user.setUser_phone(phone);
        user.setUser_password("secret1");
        user.setUser_nick_name("旧版");
        user.setUser_sex("1");
        user.setUser_birthday("1990-01-01");
        user.setUser_address("北京");
        AppRun run = new AppRun();
        // The User extra carries the profile this screen registers, and its text must echo the
        // phone the code went to.
        run.start(new Intent(app, EditCodeActivity.class).putExtra(Constants.INTENT_MSG, user));
        assertTrue(run.describe(), run.describe().contains("验证码已经发送到" + phone));
        // Input containing a letter is refused with a prompt to enter the code, and the screen
        // stays open.
        run.type(R.id.edit_account, "12a4");
        assertTrue(run.tap("完成注册"));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(run.current().isFinishing());
        run.type(R.id.edit_account, backend.lastCode(phone));
        assertTrue(run.tap("完成注册"));
        run.runFor(1000);
        assertTrue(run.current().isFinishing());
        // Success finishes the screen with RESULT_OK, and the account then logs in with the
        // password from the extra.
        assertEquals(Activity.RESULT_OK, shadowOf(run.current()).getResultCode());
        logIn(phone, "secret1");
    }

    /** By phone: forgot password, SMS code, new password; the login screen then takes the new one. */
    @Test
    public void forgotPasswordByPhone() {
        String phone = registerUser("忘记", "secret1");
        AppRun run = loginScreen();
        // Kept so that the login screen beneath the reset flow can be filled in once that flow
        // closes.
        LoginActivity login = (LoginActivity) run.current();
        assertTrue(run.tap("忘记密码"));
        CheckCodeActivity check = run.waitFor(CheckCodeActivity.class, 5000);
        run.type(R.id.edit_phone, phone);
        assertTrue(run.tap("获取验证码"));
        run.runFor(1000);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        run.type(R.id.edit_code, backend.lastCode(phone));
        assertTrue(run.tap("下一步"));
        ChangePWActivity change = run.waitFor(ChangePWActivity.class, 5000);
        run.type(R.id.edit_new_pw, "newpass1");
        run.type(R.id.edit_sure_pw, "newpass1");
        assertTrue(run.tap("确定"));
        run.runFor(1000);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // Passing the change screen's result back closes the check screen as well.
        returnResult(check, change);
        assertTrue(check.isFinishing());

        // The new password, typed into the same login screen, reaches the main screen.
        type(login, R.id.edit_account, phone);
        type(login, R.id.edit_password, "newpass1");
        click(login, R.id.btn_login);
        run.waitFor(MainActivity.class, 5000);
    }

    /** By e-mail: the code goes to the bound secure e-mail; the new password works. */
    @Test
    public void forgotPasswordByEmail() {
        String phone = registerUser("邮箱", "secret1");
        // Setup through the API: log in for a token, request an e-mail code, then bind the address
        // as the secure e-mail with that code, so that the reset flow has an address to use.
        String token = token(phone, "secret1");
        post("index.php/Api/User/sendEmailVerificationCode", "user_email", phone + "@mail.example");
        post("index.php/Api/User/secureMailbox", "token", token, "user_email", phone + "@mail.example",
                "verification_code", backend.lastCode(phone + "@mail.example"));
        AppRun run = loginScreen();
        run.tap("忘记密码");
        run.waitFor(CheckCodeActivity.class, 5000);
        // Switches the check screen to e-mail mode; the address then goes into the same edit_phone
        // field.
        assertTrue(run.tap("邮箱验证"));
        run.type(R.id.edit_phone, phone + "@mail.example");
        run.tap("获取验证码");
        run.runFor(1000);
        assertEquals("验证码已发送到邮箱", ShadowToast.getTextOfLatestToast());
        run.type(R.id.edit_code, backend.lastCode(phone + "@mail.example"));
        run.tap("下一步");
        run.waitFor(ChangePWActivity.class, 5000);
        run.type(R.id.edit_new_pw, "newpass2");
        run.type(R.id.edit_sure_pw, "newpass2");
        run.tap("确定");
        run.runFor(1000);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        logIn(phone, "newpass2");
    }

    /** Me, account and security, check the old password, set a new one; the old one no longer logs in. */
    @Test
    public void changeLoginPassword() {
        String phone = registerUser("改密", "secret1");
        AppRun run = accountScreen(phone, "secret1");
        // The password row shows no text of its own, so it is clicked by id.
        click(run.current(), R.id.group_pw);
        run.waitFor(CheckOldPWActivity.class, 5000);
        run.type(R.id.edit_pw, "secret1");
        assertTrue(run.tap("下一步"));
        run.waitFor(ChangePWActivity.class, 5000);
        run.type(R.id.edit_new_pw, "secret2");
        run.type(R.id.edit_sure_pw, "secret2");
        assertTrue(run.tap("确定"));
        run.runFor(1000);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // A successful change closes the change screen.
        assertTrue(run.current().isFinishing());
        // The backend now refuses the old password, and the new one logs in.
        assertEquals("用户名或密码错误", post("index.php/User/Public/post_login", "user_phone", phone, "user_password", "secret1").getMsg());
        logIn(phone, "secret2");
    }

    /** A wrong old password stays on the check screen; two different new passwords are refused. */
    @Test
    public void passwordChangeRefusesWrongOldAndMismatch() {
        String phone = registerUser("改密二", "secret1");
        AppRun run = accountScreen(phone, "secret1");
        click(run.current(), R.id.group_pw);
        run.waitFor(CheckOldPWActivity.class, 5000);
        run.type(R.id.edit_pw, "secret9");
        run.tap("下一步");
        run.runFor(1000);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong old password keeps the user on the check screen.
        assertTrue(run.current() instanceof CheckOldPWActivity);
        run.type(R.id.edit_pw, "secret1");
        run.tap("下一步");
        run.waitFor(ChangePWActivity.class, 5000);
        run.type(R.id.edit_new_pw, "secret2");
        run.type(R.id.edit_sure_pw, "secret3");
        run.tap("确定");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // Status 1 from a login with the original password shows that neither refused attempt
        // changed it.
        assertEquals(1, post("index.php/User/Public/post_login", "user_phone", phone, "user_password", "secret1").status);
    }

    /** Account, phone, change: an SMS code to the new number moves the account to it. */
    @Test
    public void changeBoundPhone() {
        String phone = registerUser("换号", "secret1");
        AppRun run = accountScreen(phone, "secret1");
        // The account screen masks the phone as its first three digits, four stars and the digits
        // from index 7 on, e.g. 12345678901 shows as 123****8901.
        assertTrue(run.describe(), run.describe().contains(phone.substring(0, 3) + "****" + phone.substring(7)));
        click(run.current(), R.id.group_phone);
        run.waitFor(ShowPhoneActivity.class, 5000);
        assertTrue(run.tap("更换手机号"));
        run.waitFor(CheckCodeActivity.class, 5000);
        String newPhone = newPhone();
        run.type(R.id.edit_phone, newPhone);
        run.tap("获取验证码");
        run.runFor(1000);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        run.type(R.id.edit_code, backend.lastCode(newPhone));
        run.tap("下一步");
        run.runFor(1000);
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(run.current().isFinishing());
        // The change reaches both the cached user and the backend: the old number no longer logs
        // in, and the new one does with the same password.
        assertEquals(newPhone, MyApplication.getUser_2().getUser_phone());
        assertEquals("用户名或密码错误", post("index.php/User/Public/post_login", "user_phone", phone, "user_password", "secret1").getMsg());
        assertEquals(1, post("index.php/User/Public/post_login", "user_phone", newPhone, "user_password", "secret1").status);
    }

    /** Account, e-mail: a code sent to the address binds it as the secure e-mail. */
    @Test
    public void bindSecureEmail() {
        String phone = registerUser("绑邮箱", "secret1");
        AppRun run = accountScreen(phone, "secret1");
        click(run.current(), R.id.group_email);
        run.waitFor(CheckCodeActivity.class, 5000);
        assertTrue(run.describe(), run.describe().contains("绑定邮箱"));
        String email = phone + "@mail.example";
        run.type(R.id.edit_phone, email);
        run.tap("获取验证码");
        run.runFor(1000);
        assertEquals("验证码已发送到邮箱", ShadowToast.getTextOfLatestToast());
        run.type(R.id.edit_code, backend.lastCode(email));
        run.tap("下一步");
        run.runFor(1000);
        assertEquals("邮箱绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(run.current().isFinishing());
        // The bound address is stored on the cached user and, sent as user_phone, logs in.
        assertEquals(email, MyApplication.getUser_2().getUser_email());
        assertEquals(1, post("index.php/User/Public/post_login", "user_phone", email, "user_password", "secret1").status);
    }

    /** Codes go only to a free new phone or an unbound e-mail; a wrong code changes nothing. */
    @Test
    public void codeScreensRefuseTakenTargetsAndWrongCodes() {
        String other = registerUser("别人", "secret1");
        String phone = registerUser("自己", "secret1");
        AppRun forgot = loginScreen();
        forgot.tap("忘记密码");
        forgot.waitFor(CheckCodeActivity.class, 5000);
        forgot.type(R.id.edit_phone, newPhone());
        forgot.tap("获取验证码");
        forgot.runFor(1000);
        // Reset by phone refuses a number that has no account.
        assertEquals("该账号未注册", ShadowToast.getTextOfLatestToast());

        AppRun run = accountScreen(phone, "secret1");
        AccountActivity account = (AccountActivity) run.current();
        click(account, R.id.group_phone);
        run.waitFor(ShowPhoneActivity.class, 5000);
        run.tap("更换手机号");
        run.waitFor(CheckCodeActivity.class, 5000);
        // Moving to another user's number is refused both at the code request and at the next
        // step, even with a made-up code, and the cached phone stays the same.
        run.type(R.id.edit_phone, other);
        run.tap("获取验证码");
        run.runFor(1000);
        assertEquals("获取验证码失败", ShadowToast.getTextOfLatestToast());
        run.type(R.id.edit_code, "111111");
        run.tap("下一步");
        run.runFor(1000);
        assertEquals("该手机号已被注册", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, MyApplication.getUser_2().getUser_phone());

        Activity changePhone = run.current();
        // The account screen held from earlier still lies beneath the change-phone screen, so
        // clicking its e-mail row must open a new CheckCodeActivity on top.
        click(account, R.id.group_email);
        run.runFor(300);
        assertTrue(run.current() != changePhone && run.current() instanceof CheckCodeActivity);
        // Text that is not in e-mail form is refused before any code is sent.
        run.type(R.id.edit_phone, "not-an-address");
        run.tap("获取验证码");
        run.runFor(1000);
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        run.type(R.id.edit_phone, phone + "@mail.example");
        run.tap("获取验证码");
        run.runFor(1000);
        run.type(R.id.edit_code, wrong(backend.lastCode(phone + "@mail.example")));
        run.tap("下一步");
        run.runFor(1000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong e-mail code leaves the screen open.
        assertFalse(run.current().isFinishing());
    }

    /** The screen the missing "no pay password" dialog opens sends a code, but its button goes no further. */
    @Test
    public void payPasswordStopsAtTheCodeScreen() {
        String phone = registerUser("支付", "secret1");
        logIn(phone, "secret1");
        AppRun run = new AppRun();
        run.start(new Intent(app, CheckCodeActivity.class).putExtra(Constants.INTENT_DIF, 2));
        run.type(R.id.edit_phone, phone);
        run.tap("获取验证码");
        run.runFor(1000);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        run.type(R.id.edit_code, backend.lastCode(phone));
        assertTrue(run.tap("下一步"));
        run.runFor(1000);
        // With a valid code, next neither leaves nor closes this screen, and the user's
        // has_pay_pwd stays "0".
        assertTrue(run.current() instanceof CheckCodeActivity);
        assertFalse(run.current().isFinishing());
        assertEquals("0", MyApplication.getUser_2().getHas_pay_pwd());
    }

    /** Me, log out, confirm: the login screen, the saved login cleared, chat logged out; the next start stays on login. */
    @Test
    public void logOutClearsTheSavedLogin() {
        String phone = registerUser("退出", "secret1");
        AppRun run = logIn(phone, "secret1");
        assertTrue(run.tap("我"));
        assertTrue(run.tap("退出登录"));
        assertTrue(tapInDialog("确定"));
        run.waitFor(LoginActivity.class, 5000);
        // Logging out clears the saved-login flag and the chat client's login, while the login
        // screen keeps the phone in its account field.
        assertFalse(SettingPrefUtil.getisLogin(app));
        assertFalse(EMClient.getInstance().isLoggedInBefore());
        assertEquals(phone, ((TextView) run.current().findViewById(R.id.edit_account)).getText().toString());
        // A fresh launch must still show the login screen after three seconds, because no saved
        // login is left.
        AppRun again = new AppRun();
        again.launch();
        again.runFor(3000);
        assertTrue(again.describe(), again.current() instanceof LoginActivity);
    }

    /** No button asks ShareSDK for a user; once it answers, the avatar is fetched, thirdPartyLogin logs in, the avatar is uploaded, main opens. */
    @Test
    public void thirdPartyAnswerLogsInAsFarAsItsCodeGoes() throws Exception {
        AppRun run = loginScreen();
        // The login screen offers no QQ entry, so the platform is prepared by hand and its
        // callback is called directly, with an empty map, so that the user data comes from the
        // platform store.
        assertFalse(run.describe(), run.describe().contains("QQ"));
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        // Fills the QQ platform's stored user data; the icon points to a file under the test
        // server's base URL.
        authorize(qq, "qq-open-1", "企鹅", "f", System.getProperty("nearfriend.baseUrl") + "uploads/start.png");
        ((LoginActivity) run.current()).onComplete(qq, Platform.ACTION_USER_INFOR, new HashMap<String, Object>());
        // The avatar download is only recorded as a started service, so the test runs MService on
        // that intent by hand; the flow then logs in, uploads the avatar and opens the main
        // screen.
        Intent download = shadowOf(app).getNextStartedService();
        Robolectric.buildService(MService.class, download).create().startCommand(0, 1);
        run.waitFor(MainActivity.class, 8000);
        User user = MyApplication.getUser_2();
        assertEquals("企鹅", user.getUser_nick_name());
        // Gender "f" is stored as "2", the same value the female choice gives at registration.
        assertEquals("2", user.getUser_sex());
        assertTrue(user.getUser_logo(), user.getUser_logo().startsWith("uploads/"));
        assertTrue(EMClient.getInstance().isLoggedInBefore());
    }

    // ---- helpers: what the user does beyond AppRun's tap and type ----

    /** Starts the app (not its first run, no saved login) on the login screen. */
    private AppRun loginScreen() {
        SettingPrefUtil.setisFirstIn(app, false);
        SettingPrefUtil.setIsToMain(app, true);
        AppRun run = new AppRun();
        run.launch();
        run.waitFor(LoginActivity.class, 5000);
        return run;
    }

    /** Logs in, opens the Me tab and its account and security screen. */
    private static AppRun accountScreen(String phone, String password) {
        AppRun run = logIn(phone, password);
        assertTrue(run.tap("我"));
        assertTrue(run.tap("账号与安全"));
        run.waitFor(AccountActivity.class, 5000);
        return run;
    }

    /**
     * Sets the text directly, with no focus or key events and without idling the looper.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Clicks the view with the id on the screen (image views and rows that show no text of their own). */
    private static void click(Activity screen, int id) {
        // performClick returns false when no click listener is set, so a row that cannot be
        // clicked fails here; idling the main looper then runs the work the click posted.
        assertTrue(screen.findViewById(id).performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the clickable view showing the text in the dialog on top. */
    private static boolean tapInDialog(String text) {
        // Returns false instead of failing, so the caller's assertTrue points at the missing text.
        View view = AppRun.findText(AppRun.dialog(), text, true);
        if (view == null) return false;
        view.performClick();
        ShadowLooper.idleMainLooper();
        return true;
    }

    /** A photo in the gallery. */
    private File picture() throws IOException {
        File file = new File(app.getCacheDir(), "gallery.png");
        // A 400x300 ARGB_8888 bitmap written as a lossless PNG into the app cache, so the gallery
        // result points at a real file that can be read.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String wrong(String code) {
        // Always yields a six-digit code other than the given one: "123456" maps to "654321", and
        // anything else to "123456".
        return code.equals("123456") ? "654321" : "123456";
    }

    /** The token the backend hands out at login (setup of a user's own action). */
    private static String token(String phone, String password) {
        // Reads the token field of the backend's login reply.
        return login(phone, password).getString("token");
    }

    /** The QQ account the user would authorize in the QQ app (the stand-in has no client to do it). */
    @SuppressWarnings("unchecked")
    private static void authorize(Platform platform, String id, String name, String gender, String icon) throws Exception {
        // PlatformDb keeps its values in a private map field named data, reached by reflection, so
        // the platform's stored user data already holds these values when onComplete runs.
        Field data = PlatformDb.class.getDeclaredField("data");
        data.setAccessible(true);
        Map<String, String> db = (Map<String, String>) data.get(platform.getDb());
        db.put("userID", id);
        db.put("nickname", name);
        db.put("gender", gender);
        db.put("icon", icon);
    }
}
