/*
 * Drives the user's own profile flows end to end under Robolectric. Each test creates a user
 * through the backend helpers, logs in with AppRun, and walks the screens by clicking views by id
 * or tapping them by their text. It then checks what the screens show and what the backend holds,
 * often by reading the record back with a fresh login. Moving forward uses next, which waits until
 * a new activity is current. Moving back uses back, which replays the result and the pause and
 * resume by hand, so each finished screen must go through back before the screen under it is read.
 * The gallery and phone book are in-memory Rows providers set up before each test; galleryImage
 * and contact fill them, and answerGallery answers the pending ACTION_GET_CONTENT.
 */
package com.dorromex.nearfriend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.ui.lookbigimgsingle.LookBigImgSingleActivity;
import com.dorromex.nearfriend.ui.main.MainActivity;
import com.dorromex.nearfriend.ui.me.changephoto.PickPhotoActivity;
import com.dorromex.nearfriend.ui.me.editInfo.EditInfoActivity;
import com.dorromex.nearfriend.ui.me.editInfo.editchoose.EditCanChooseActivity;
import com.dorromex.nearfriend.ui.me.editInfo.editcountry.EditCountryActivity;
import com.dorromex.nearfriend.ui.me.editInfo.editjob.EditJobActivity;
import com.dorromex.nearfriend.ui.me.editInfo.editname.EditNameActivity;
import com.dorromex.nearfriend.ui.me.editInfo.editrealinfo.EditRealInfoActivity;
import com.dorromex.nearfriend.ui.me.editInfo.editsign.EditSignActivity;
import com.dorromex.nearfriend.ui.me.setting.languagechange.PWChooseActivity;
import com.dorromex.nearfriend.ui.news.maillist.LnContactsActivity;
import com.dorromex.nearfriend.utils.FileUtil;
import com.dorromex.nearfriend.utils.service.MService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/** the user's own profile, edited from the Me tab against the backend stand-in. */
public class ProfileTest extends BackendTest {
    /**
     * The one application that the providers, clipboard, started services, toasts and resources
     * are all read through.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test. Each setupContentProvider call gets its own Rows instance, so images
     * and contacts are kept in separate lists.
     */
    @Before
    public void phone() {
        Robolectric.setupContentProvider(Rows.class, MediaStore.AUTHORITY);
        Robolectric.setupContentProvider(Rows.class, ContactsContract.AUTHORITY);
    }

    /** Nickname, signature and birthday edited on their screens, saved, shown on the Me tab and after a new login. */
    @Test
    public void editedProfileIsSavedAndShownOnMeTabAndAfterNewLogin() {
        String phone = registerUser("小明", "secret1");
        AppRun run = logIn(phone, "secret1");
        // Kept so the last back can hand control to the Me tab and its name and signature can be
        // checked.
        MainActivity main = (MainActivity) run.current();
        EditInfoActivity info = openEditInfo(run);

        // Each field opens its own screen. Passing true to back delivers that screen's result into
        // the edit screen, and tv_name is read only after that.
        click(info, R.id.group_name);
        EditNameActivity name = next(run, EditNameActivity.class);
        run.type(R.id.edit_name, "大明");
        tap(name, "保存");
        back(info, name, true);
        click(info, R.id.group_sign);
        EditSignActivity sign = next(run, EditSignActivity.class);
        run.type(R.id.edit_content, "天天向上");
        tap(sign, "保存");
        back(info, sign, true);
        click(info, R.id.group_birth);
        // The birthday is set in a date dialog rather than on a screen, so it is reached as the
        // latest dialog.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 4 here is shown and stored as 05.
        date.updateDate(1995, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the dialog's date callback so tv_birthday is filled before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("大明", text(info, R.id.tv_name));
        assertEquals("1995-05-20", text(info, R.id.tv_birthday));

        tap(info, "保存");
        waitUntil(run, info::isFinishing);
        // false: the edit screen is treated as not started for a result, so only the pause and
        // resume of the Me tab refresh its name and signature.
        back(main, info, false);
        assertEquals("大明", text(main, R.id.user_name));
        assertEquals("签名：天天向上", text(main, R.id.user_sign));
        // login returns the server's user record, so this checks the saved fields on the server
        // and not only on the screen.
        JSONObject saved = login(phone, "secret1");
        assertEquals("大明", saved.getString("user_nick_name"));
        assertEquals("天天向上", saved.getString("user_signature"));
        assertEquals("1995-05-20", saved.getString("user_birthday"));

        // A second AppRun launches the app anew and expects the main screen without logging in
        // again, so the saved session must hold the edited profile.
        AppRun again = new AppRun();
        again.launch();
        again.waitFor(MainActivity.class, 5000);
        again.tap("我");
        assertEquals("大明", text(again.current(), R.id.user_name));
        assertEquals("签名：天天向上", text(again.current(), R.id.user_sign));

        // Saved twice, and the screen is left before either answer.
        EditInfoActivity reopened = openEditInfo(again);
        leaveBeforeAnswers(again, () -> {
            tap(reopened, "保存");
            tap(reopened, "保存");
        });
    }

    /** Hobbies and occupation are chosen from the server's lists, which open with the saved choice selected. */
    @Test
    public void hobbiesAndOccupationAreChosenFromTheServersLists() {
        String phone = registerUser("小华", "secret1");
        // The occupation is set on the server first, so the job list has to open with that saved
        // job already marked.
        post("index.php/User/User/editUserInfo", "token", login(phone, "secret1").getString("token"), "user_nick_name", "小华", "user_occupation", "教师");
        AppRun run = logIn(phone, "secret1");
        EditInfoActivity info = openEditInfo(run);

        click(info, R.id.group_job);
        EditJobActivity job = next(run, EditJobActivity.class);
        // Gives the list time to load from the server before its rows are searched.
        run.runFor(500);
        assertTrue(chosen(find(job, "教师")));
        assertTrue(find(job, "信息技术").isShown());
        // Picking another job moves the mark, as the next two asserts check: only one job stays
        // chosen.
        pick(job, "程序员");
        assertTrue(chosen(find(job, "程序员")));
        assertFalse(chosen(find(job, "教师")));
        tap(job, "保存");
        back(info, job, true);
        // Hobbies reuse EditJobActivity. Here both picks stay chosen and are stored together.
        click(info, R.id.group_fav);
        EditJobActivity fav = next(run, EditJobActivity.class);
        run.runFor(500);
        pick(fav, "篮球");
        pick(fav, "古典");
        tap(fav, "保存");
        back(info, fav, true);
        assertEquals("程序员", text(info, R.id.tv_job));

        tap(info, "保存");
        waitUntil(run, info::isFinishing);
        JSONObject saved = login(phone, "secret1");
        assertEquals("程序员", saved.getString("user_occupation"));
        // The stored hobbies are comma-joined, so a value like "篮球,古典" splits into exactly 2. A
        // duplicate or a lost pick would change that count.
        assertEquals(2, saved.getString("user_hobby").split(",").length);
        assertTrue(saved.getString("user_hobby").contains("篮球") && saved.getString("user_hobby").contains("古典"));

        // A group's title is a choice too.
        AppRun again = new AppRun();
        again.launch();
        again.waitFor(MainActivity.class, 5000);
        info = openEditInfo(again);
        click(info, R.id.group_job);
        job = next(again, EditJobActivity.class);
        again.runFor(500);
        // The group title row is tapped as a plain view rather than through the list's item click,
        // and it must still become the job.
        tap(job, "医疗");
        tap(job, "保存");
        back(info, job, true);
        assertEquals("医疗", text(info, R.id.tv_job));
    }

    /** The school is chosen by region (get_province; the last of several ticks counts), then among that region's schools (list_school). */
    @Test
    public void schoolIsChosenByRegionThenSchool() {
        String phone = registerUser("小丽", "secret1");
        AppRun run = logIn(phone, "secret1");
        EditInfoActivity info = openEditInfo(run);

        click(info, R.id.group_address);
        EditCanChooseActivity school = next(run, EditCanChooseActivity.class);
        // The region and the school are both picked on EditCountryActivity screens, each opened
        // from the school screen for a result.
        click(school, R.id.group_address);
        EditCountryActivity regions = next(run, EditCountryActivity.class);
        run.runFor(500);
        // The ticks go 北京, 上海, 北京, so 北京 must come back even though it was ticked twice with
        // another region in between.
        chooseRow(regions, "北京");
        chooseRow(regions, "上海");
        chooseRow(regions, "北京");
        tap(regions, "确定");
        back(school, regions, true);
        assertEquals("北京", text(school, R.id.tv_address));
        click(school, R.id.group_schoolname);
        EditCountryActivity schools = next(run, EditCountryActivity.class);
        run.runFor(500);
        // The school list holds only the chosen region's schools. find returns null when no view
        // shows the text.
        assertNull(find(schools, "复旦大学"));
        chooseRow(schools, "北京大学");
        tap(schools, "确定");
        back(school, schools, true);
        assertEquals("北京大学", text(school, R.id.tv_schoolname));
        // The school screen returns the school to the edit screen, which shows only the school's
        // name.
        tap(school, "保存");
        back(info, school, true);
        assertEquals("北京大学", text(info, R.id.tv_school));

        tap(info, "保存");
        waitUntil(run, info::isFinishing);
        assertEquals("北京大学", login(phone, "secret1").getString("user_school"));
    }

    /** A photo from the gallery is cropped and uploaded as the avatar; the app keeps the server's new avatar. */
    @Test
    public void avatarFromGalleryIsUploaded() throws IOException {
        String phone = registerUser("小芳", "secret1");
        AppRun run = logIn(phone, "secret1");
        EditInfoActivity info = openEditInfo(run);
        // no picture yet: the placeholder that the layout names
        waitUntil(run, () -> AppRun.colourAtCentre(info.findViewById(R.id.user_pic)) == 0xff90a4ae);

        click(info, R.id.user_pic);
        // The gallery option starts ACTION_GET_CONTENT for a result, which answerGallery answers
        // with a 640 by 480 image.
        tap(ShadowDialog.getLatestDialog(), "从相册选择");
        answerGallery(info, galleryImage(640, 480));
        PickPhotoActivity crop = next(run, PickPhotoActivity.class);
        tap(crop, "确定");
        waitUntil(run, crop::isFinishing);
        // The crop screen returns the path of the file it wrote in INTENT_MSG. That file, not the
        // gallery image, is what the server must hold.
        File uploaded = new File(shadowOf(crop).getResultIntent().getStringExtra(Constants.INTENT_MSG));
        back(info, crop, true);

        String avatar = login(phone, "secret1").getString("user_logo");
        assertTrue(avatar.startsWith("uploads/"));
        // The bytes the server serves for the new logo path must match the cropped file exactly.
        assertArrayEquals(Files.readAllBytes(uploaded.toPath()), get(avatar));
        // The app's cached user must carry the same logo path the server returned.
        assertEquals(avatar, MyApplication.getUser_2().getUser_logo());
    }

    /** My avatar shows on the Me tab, opens large from there and is saved to the device through MService. */
    @Test
    public void ownAvatarOpensLargeAndIsSavedToTheDevice() throws IOException {
        String phone = registerUser("小刚", "secret1");
        // A solid 120 by 120 PNG. Its centre pixel is 0x3366cc, and being opaque it reads as
        // 0xff3366cc on screen.
        byte[] png = png(120, 120);
        // The avatar is uploaded straight to the backend before the app logs in, so the Me tab
        // must load it from the server.
        String avatar = uploadAvatar(login(phone, "secret1").getString("token"), png);
        AppRun run = logIn(phone, "secret1");
        run.tap("我");
        waitUntil(run, () -> AppRun.colourAtCentre(run.current().findViewById(R.id.user_pic)) == 0xff3366cc);

        click(run.current(), R.id.user_pic);
        LookBigImgSingleActivity big = next(run, LookBigImgSingleActivity.class);
        // Earlier services are cleared so the next started service can only come from this save.
        shadowOf(app).clearStartedServices();
        tap(big, "保存");
        assertEquals("下载开始", ShadowToast.getTextOfLatestToast());
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(MService.class.getName(), download.getComponent().getClassName());
        // The download intent is run by hand on the test thread; runFor then lets the finishing
        // toast be posted.
        Robolectric.buildIntentService(MService.class, download).create().handleIntent();
        run.runFor(300);
        assertEquals("下载完毕", ShadowToast.getTextOfLatestToast());
        // The device file name is built by FileUtil.getFileName from "0" and the avatar path, and
        // its bytes must equal the uploaded PNG.
        File saved = new File(FileUtil.SDPATH + FileUtil.getFileName("0", avatar));
        assertArrayEquals(png, Files.readAllBytes(saved.toPath()));

        // A second save of an existing file only shows a toast. getNextStartedService returns null
        // because nothing was started.
        tap(big, "保存");
        assertEquals("此图片已经下载过啦!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** The real-name check sends the name, the ID number and two ID photos from the gallery. */
    @Test
    public void realNameCheckSendsNameNumberAndTwoIdPhotos() {
        String phone = registerUser("小强", "secret1");
        AppRun run = logIn(phone, "secret1");
        EditInfoActivity info = openEditInfo(run);
        click(info, R.id.group_real_info);
        EditRealInfoActivity real = next(run, EditRealInfoActivity.class);

        // Fills both dialogs and both photo slots. The number given here is expected to be
        // accepted.
        fillRealInfo(real, "张三", "11010519491231002X");
        tap(real, "提交");
        waitUntil(run, real::isFinishing);
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        // authenticationOf returns what the backend recorded for this user. The two photo fields
        // hold paths that get fetches back, and each must be non-empty.
        JSONObject request = backend.profile.authenticationOf(phone);
        assertEquals("张三", request.getString("user_realname"));
        assertEquals("11010519491231002X", request.getString("card"));
        assertTrue(get(request.getString("card_logo")).length > 0);
        assertTrue(get(request.getString("black_card_logo")).length > 0);
        assertEquals("张三", login(phone, "secret1").getString("user_realname"));
    }

    /** Feedback typed on the feedback screen reaches the server. */
    @Test
    public void feedbackReachesTheServer() {
        String phone = registerUser("小军", "secret1");
        AppRun run = logIn(phone, "secret1");
        run.tap("我");
        tap(run.current(), "意见反馈");
        // Feedback reuses EditSignActivity, set apart from the signature screen only by its title.
        EditSignActivity feedback = next(run, EditSignActivity.class);
        assertEquals("意见反馈", text(feedback, R.id.tv_title));

        run.type(R.id.edit_content, "希望增加夜间模式");
        tap(feedback, "提交");
        waitUntil(run, feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The user's feedback list must hold exactly this one entry.
        assertEquals(List.of("希望增加夜间模式"), backend.profile.feedbackOf(phone));
    }

    /** My recommend code is shown and copied, shared to WeChat and QQ, and phone contacts not yet registered are invited. */
    @Test
    public void recommendCodeIsShownCopiedSharedAndContactsInvited() {
        String phone = registerUser("小美", "secret1");
        String friend = registerUser("小李", "secret1");
        // The friend is registered under this phone number but stored in the phone book under
        // another name. The contacts screen must show the friend's nickname instead.
        contact("李同学", friend);
        // This number is not registered, so it is the one offered an invite.
        contact("王阿姨", "13812345678");
        String code = login(phone, "secret1").getString("user_self_recommend_code");
        AppRun run = logIn(phone, "secret1");
        run.tap("我");
        tap(run.current(), "推荐给好友");
        PWChooseActivity recommend = next(run, PWChooseActivity.class);
        assertEquals(code, text(recommend, R.id.tv_recommendcode));

        // A long press opens a confirm dialog, and its positive button copies the code to the
        // clipboard.
        recommend.findViewById(R.id.tv_recommendcode).performLongClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The log is cleared so that only the lines from the two shares below are counted under
        // the tag.
        ShadowLog.clear();
        tap(recommend, "推荐给微信好友");
        tap(recommend, "推荐给QQ好友");
        List<ShadowLog.LogItem> shares = ShadowLog.getLogsForTag("ShareSDK");
        assertEquals(2, shares.size());
        for (ShadowLog.LogItem share : shares) assertTrue(share.msg.contains("我的邀请码是:" + code));
        // Once both shares are done, the latest dialog must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        tap(recommend, "推荐给通讯录好友");
        LnContactsActivity contacts = next(run, LnContactsActivity.class);
        // Gives the contacts screen time to read the phone book and match the numbers against the
        // server.
        run.runFor(1000);
        assertNotNull(find(contacts, "小李"));
        assertNull(find(contacts, "李同学"));
        // The number's text sits two levels below its row, so the invite button is searched for
        // within that row.
        View invite = (View) find(contacts, "13812345678").getParent().getParent();
        tap(invite, "邀请");
        run.runFor(1000);
        // The invite starts an SMS screen for a result, addressed to the contact and carrying the
        // code in sms_body.
        Intent sms = shadowOf(contacts).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13812345678", sms.getDataString());
        assertEquals("我在近友等你噢!我的邀请码是:" + code, sms.getStringExtra("sms_body"));
    }

    /** A nickname is required (screen and server), the server takes only listed jobs and a token, a school needs its region. */
    @Test
    public void profileEditsAreChecked() {
        String phone = registerUser("小东", "secret1");
        String token = login(phone, "secret1").getString("token");
        // With no token at all, the server answers with status -1 rather than a message.
        assertEquals(-1, post("index.php/User/User/editUserInfo", "user_nick_name", "小东").status);
        assertEquals("请输入昵称", post("index.php/User/User/editUserInfo", "token", token, "user_nick_name", "").getMsg());
        assertEquals("请从列表中选择职业", post("index.php/User/User/editUserInfo", "token", token, "user_nick_name", "小东", "user_occupation", "海盗").getMsg());
        // A province id the server does not list is refused with the same message the screen shows
        // for a missing region.
        assertEquals("请选择地区", post("index.php/User/User/list_school", "token", token, "province_id", "99").getMsg());

        AppRun run = logIn(phone, "secret1");
        EditInfoActivity info = openEditInfo(run);
        click(info, R.id.group_name);
        EditNameActivity name = next(run, EditNameActivity.class);
        // A single space counts as an empty nickname. The screen refuses it locally and stays
        // open.
        run.type(R.id.edit_name, " ");
        tap(name, "保存");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());
        // Leaves without saving. back still delivers the result the screen set, so the edit screen
        // must keep its old name.
        tap(name, "返回");
        back(info, name, true);
        click(info, R.id.group_address);
        EditCanChooseActivity school = next(run, EditCanChooseActivity.class);
        // With no region chosen, the school button only shows a toast. runFor still returning the
        // school screen shows that nothing new was opened.
        click(school, R.id.group_schoolname);
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        assertTrue(run.runFor(300) instanceof EditCanChooseActivity);
    }

    /** The real-name check needs every field and a valid ID number; empty feedback and a missing avatar photo are refused. */
    @Test
    public void realNameFeedbackAndAvatarAreChecked() {
        String phone = registerUser("小北", "secret1");
        String token = login(phone, "secret1").getString("token");
        // Passing null for the field and file sends only the token, so the request carries no
        // photo.
        assertEquals("请选择头像", JSON.parseObject(multipart("User/User/updateAvatar", token, null, null), BaseEntity.class).getMsg());
        assertEquals("请输入反馈信息", post("index.php/Api/User/feedBack", "token", token, "content", "").getMsg());

        AppRun run = logIn(phone, "secret1");
        MainActivity main = (MainActivity) run.current();
        EditInfoActivity info = openEditInfo(run);
        click(info, R.id.group_real_info);
        EditRealInfoActivity real = next(run, EditRealInfoActivity.class);
        // An empty form is refused on the first missing field, and that check concerns the ID
        // number.
        tap(real, "提交");
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        // A full form whose number must be refused. The screen stays open and the backend records
        // no request.
        fillRealInfo(real, "李四", "110105194912310021");
        tap(real, "提交");
        run.runFor(1000);
        assertEquals("身份证号码不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(real.isFinishing());
        assertNull(backend.profile.authenticationOf(phone));

        tap(real, "返回");
        // false: the real-name screen is left without a result for the edit screen.
        back(info, real, false);
        tap(info, "返回");
        back(main, info, false);
        tap(main, "意见反馈");
        EditSignActivity feedback = next(run, EditSignActivity.class);
        tap(feedback, "提交");
        assertEquals("请输入反馈信息", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.profile.feedbackOf(phone).isEmpty());
    }

    // ---- the user's steps ----

    private EditInfoActivity openEditInfo(AppRun run) {
        // Works from any tab: tapping 我 opens the Me tab, and its header row opens the edit
        // screen.
        run.tap("我");
        click(run.current(), R.id.group_head_userinfo);
        return next(run, EditInfoActivity.class);
    }

    /** Types the name and number in their dialogs and picks both ID photos from the gallery. */
    private void fillRealInfo(EditRealInfoActivity real, String name, String number) {
        // The name dialog and the number dialog both use the edit_name field id for their input.
        click(real, R.id.group_name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_name)).setText(name);
        tap(dialog, "确定");
        click(real, R.id.group_number);
        dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_name)).setText(number);
        tap(dialog, "确定");
        // Both ID photo slots go through the same gallery option and answer, each with an 800 by
        // 500 image.
        for (int pic : new int[]{R.id.pic_first, R.id.pic_second}) {
            click(real, pic);
            tap(ShadowDialog.getLatestDialog(), "从相册选择");
            answerGallery(real, galleryImage(800, 500));
        }
    }

    /**
     * Fails unless the view is shown and performClick reports that a click listener ran. It then
     * drains the main looper so work posted by the click finishes.
     */
    private static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertTrue(view.isShown());
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    private static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    private static void tap(Dialog dialog, String text) {
        tap(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Fails with "no" plus the text when no view shows the text or its click is not handled. It
     * drains the looper afterwards.
     */
    private static void tap(View root, String text) {
        View view = AppRun.findText(root, text, true);
        assertTrue("no " + text, view != null && view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Taps the list row showing text (a row of a job or hobby list). */
    private static void pick(Activity screen, String text) {
        View row = find(screen, text);
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Ticks the choice mark of the region or school row showing text. */
    private static void chooseRow(Activity screen, String text) {
        // The choice mark is a sibling of the text inside the same row, so it is found from the
        // text's parent.
        View row = (View) find(screen, text).getParent();
        assertTrue(row.findViewById(R.id.choose_statue).performClick());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns null when no view shows the text, which the assertNull checks rely on.
     */
    private static TextView find(Activity screen, String text) {
        return (TextView) AppRun.findText(screen.getWindow().getDecorView(), text, false);
    }


    /** A chosen item of a job or hobby list shows in the action colour. */
    private boolean chosen(TextView item) {
        // Compares against the resource colour, so a change to text_default_action in the
        // resources changes what counts as chosen.
        return item.getCurrentTextColor() == app.getResources().getColor(R.color.text_default_action);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Runs the app until it shows a new screen of the given type. */
    private static <T extends Activity> T next(AppRun run, Class<T> screen) {
        // The current screen is captured first, so opening a second screen of the same type, as
        // with jobs then hobbies, is seen only once the current activity changes.
        Activity before = run.current();
        waitUntil(run, () -> run.current() != before && screen.isInstance(run.current()));
        return screen.cast(run.current());
    }

    private static void waitUntil(AppRun run, BooleanSupplier done) {
        // Every wait in these tests fails after 5000 ms.
        run.waitUntil(done, 5000);
    }

    /**
     * Back from a finished screen to the one under it, as Android does: the result (when it was started
     * for one), then the screen under it pauses and resumes.
     */
    private static void back(Activity under, Activity screen, boolean forResult) {
        // The screen must already be finishing; back does not finish it.
        assertTrue(screen.isFinishing());
        if (under == null) return;
        if (forResult) {
            // Delivers onActivityResult to the lower screen with the intent that launched the
            // finished screen, its result code and its result data.
            shadowOf(under).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        }
        // Pause then resume are run by reflection so the lower screen's resume code, which some
        // tests read afterwards, runs as it would on a device.
        ReflectionHelpers.callInstanceMethod(Activity.class, under, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, under, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        ShadowLooper.idleMainLooper();
    }

    // ---- the device: gallery and phone book (MediaStore and Contacts providers) ----

    /** A content provider keeping inserted rows in memory. */
    public static class Rows extends ContentProvider {
        /**
         * Rows in insertion order. A row's id is its 1-based position in this list.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The id is the list size after the add, so the first insert gets /1 and the second
            // /2.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor's columns are exactly the projection. A column a row lacks comes out as
            // null.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows(uri)) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        private List<ContentValues> rows(Uri uri) {
            String id = uri.getLastPathSegment();
            // A Uri ending in digits selects that one row, so /2 gives rows.get(1). Any other Uri
            // returns every row.
            return id.matches("\\d+") ? List.of(rows.get(Integer.parseInt(id) - 1)) : rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Puts a width x height PNG in the gallery through the ContentResolver and returns its content Uri (which reads the file). */
    private Uri galleryImage(int width, int height) {
        try {
            // The image file lives in the app's external files directory. The DATA column holds
            // its path for code that reads images by path.
            File file = File.createTempFile("gallery", ".png", app.getExternalFilesDir(null));
            Files.write(file.toPath(), png(width, height));
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getPath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // Opening the Uri through the ContentResolver then reads the file, and each open gets
            // a new stream.
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
                try {
                    return new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            return uri;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The gallery answers the screen's ACTION_GET_CONTENT with the chosen image. */
    private static void answerGallery(Activity screen, Uri image) {
        // Takes the screen's next request for a result and fails unless it is ACTION_GET_CONTENT.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // Answers RESULT_OK with the image Uri as data, then drains the looper so the screen
        // handles it.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(image));
        ShadowLooper.idleMainLooper();
    }

    private void contact(String name, String number) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, name);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
        // Inserted into the Phone data Uri, so reading the phone book returns the name and number
        // columns from these rows.
        app.getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, values);
    }

    private static byte[] png(int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // Every pixel is 0x3366cc. TYPE_INT_RGB has no alpha, so the image decodes as opaque.
        for (int x = 0; x < width; x++) for (int y = 0; y < height; y++) image.setRGB(x, y, 0x3366cc);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- the backend, as a tester reaches it ----

    private static String uploadAvatar(String token, byte[] png) {
        // The answer's data is itself a JSON string, so it is parsed a second time to get
        // user_logo.
        BaseEntity answer = JSON.parseObject(multipart("User/User/updateAvatar", token, "photo", png), BaseEntity.class);
        return JSON.parseObject(answer.getData()).getString("user_logo");
    }

    private static String multipart(String path, String token, String field, byte[] file) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", token);
        // The photo is sent as a file part named a.png with type image/png. With a null field, the
        // form holds only the token.
        if (field != null) body.addFormDataPart(field, "a.png", RequestBody.create(MediaType.parse("image/png"), file));
        // Sends the form to the path resolved by url and returns the raw response body.
        return send(new Request.Builder().url(url(path)).post(body.build()).build());
    }

}
