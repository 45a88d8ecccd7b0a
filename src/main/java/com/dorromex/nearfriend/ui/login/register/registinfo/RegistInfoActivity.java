/*
 * Collects the profile of a new account (avatar, nickname, sex, birthday) into the User received
 * as an intent extra, then passes it to the presenter's regist. The avatar follows this path: the
 * photo dialog opens the camera or the gallery, RegistePhotoActivity crops the image, and
 * onActivityResult stores the cropped file path as the user's logo thumb. showComplteActivity
 * opens the completion screen. When that screen returns data, doResult sends RESULT_CODE back to
 * this activity's caller. The dialogs and clicks change user and sexString, and the submit branch
 * of onClick reads them.
 */
package com.dorromex.nearfriend.ui.login.register.registinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.dialog.EditNameDialog;
import com.dorromex.nearfriend.dialog.OnActionListener;
import com.dorromex.nearfriend.dialog.PhotoUploadDialog;
import com.dorromex.nearfriend.dialog.SexDialog;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.ui.login.register.registcomplate.RegistComplateActivity;
import com.dorromex.nearfriend.ui.login.register.registephoto.RegistePhotoActivity;
import com.dorromex.nearfriend.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Calendar;

import javax.inject.Inject;

public class RegistInfoActivity extends BaseActivity implements RegistInfoContract.View{
    /* 头像名称 */
    private static final String IMAGE_FILE_NAME = "photo.jpg";
    /* 请求码 */
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int RESIZE_REQUEST_CODE = 2;
    /**
     * onActivityResult switches on these four request codes alone, so they must stay distinct.
     */
    private static final int REGISTCODE=3;
    @Inject RegistInfoPresenter mPresenter;
    @Bind(R.id.tv_back)TextView tvBack;
    @Bind(R.id.tv_title)TextView tvTitle;
    @Bind(R.id.tv_action)TextView tvAction;
    @Bind(R.id.tv_info)TextView tvInfo;
    @Bind(R.id.user_pic)CircleImageView userPic;
    @Bind(R.id.tv_logo)TextView tvLogo;
    @Bind(R.id.tv_nickname)EditText tvNickname;
    @Bind(R.id.tv_sex)TextView tvSex;
    @Bind(R.id.tv_birthday)TextView tvBirthday;
    @Bind(R.id.tv_tip)TextView tvTip;
    @Bind(R.id.btn_action)Button btnAction;
    /**
     * Holds the label chosen in SexDialog. It is empty until a choice is made and is compared with
     * string resources on submit.
     */
    String sexString = "";
    /**
     * Taken from the launching intent; the submit branch changes it in place before passing it to
     * regist.
     */
    User user;
    /**
     * Sent back to the caller by doResult; 1 equals RESULT_FIRST_USER, not RESULT_OK (-1).
     */
    public static int RESULT_CODE = 1;
    @Override
    public int initContentView() {
        return R.layout.activity_regist;
    }

    @Override
    public void initInjector() {
        DaggerRegistInfoComponent.builder()
            .applicationComponent(getApplicationComponent())
            .activityModule(getActivityModule())
            .build().inject(this);
    }

    @Override
    public void initUiAndListener() {
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        // The user is read before the presenter's initView, so anything that runs from there can
        // see it.
        user = (User)getIntent().getSerializableExtra(Constants.INTENT_MSG);
        initLangView();
        mPresenter.initView();
    }

    public void initLangView(){
    }
    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call so the analytics session closes when the screen leaves the
        // foreground.
        MobclickAgent.onPause(this);
    }
    @Override
    public void initView() {
        initTitleView();
        // On first display this writes the empty sexString.
        tvSex.setText(sexString);
    }

    @Override
    public void initTitleView() {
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
    public void onError(String msg) {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }

    @Override
    public void back(){
        // The soft keyboard is hidden first, because the nickname EditText may still hold focus.
        hiddenInput(this);
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void doResult(){
        Intent intent=new Intent();
        // An empty Intent goes with the code; closing is delegated to the presenter.
        setResult(RESULT_CODE,intent);
        mPresenter.back();
    }

    @Override
    public void showComplteActivity(String strCode) {
        Intent intent=new Intent(this, RegistComplateActivity.class);
        intent.putExtra(Constants.INTENT_MSG,strCode);
        // The completion screen's answer returns to onActivityResult under REGISTCODE.
        startActivityForResult(intent,REGISTCODE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mPresenter.back();
    }

    @OnClick({R.id.tv_back,R.id.tv_sex,R.id.tv_birthday,R.id.user_pic,R.id.btn_action,R.id.tv_nickname}) public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_back:
                mPresenter.back();
                break;
            case R.id.tv_sex:
                showSexDialog();
                break;
            case R.id.tv_birthday:
                onYearMonthDayPicker(tvBirthday);
                break;
            case R.id.user_pic:
                showChangePhoto();
                break;
            case R.id.btn_action:
                // The thumb is set only by the crop result, so submitting stops until a photo has
                // been taken or picked and then cropped.
                if(user.getUser_logo_thumb()==null||"".equals(user.getUser_logo_thumb()))
                {
                    ToastUtil.showToast(getString(R.string.toast_empty_avatar));
                    return;
                }
                String strName = tvNickname.getText().toString().trim();
                if(TextUtils.isEmpty(strName)){
                    strName="填写昵称(不超过16个字符)";
                }
                user.setUser_nick_name(strName);
                // Empty text or the default sex label stops submit. The girl label stores "2" and
                // the boy label stores "1". Any other label leaves the user's sex unchanged and
                // continues.
                if(sexString == null||"".equals(sexString)||getString(R.string.sex).equals(sexString)){
                    ToastUtil.showToast("请选择性别");
                    return;
                }else if(getString(R.string.sex_girl).equals(sexString)){
                    user.setUser_sex(String.valueOf(2));
                }else if(getString(R.string.sex_boy).equals(sexString)) {
                    user.setUser_sex(String.valueOf(1));
                }
                String strDate = tvBirthday.getText().toString().trim();
                // The text from the picker, for example 1990-10-6, is stored as it is. An empty
                // field or the birth hint text stops submit.
                if(strDate == null||"".equals(strDate)||getString(R.string.hint_birth).equals(strDate)) {
                    ToastUtil.showToast(getString(R.string.toast_empty_birthday));
                    return;
                }else {
                    user.setUser_birthday(strDate);
                }
                // Reached only after avatar, sex and birthday all pass their checks.
                mPresenter.regist(user);
                break;
            default:
                break;
        }
    }
    public void showEditNameDialog(){
        final EditNameDialog dialog = new EditNameDialog(this);
        dialog.setShowContentString(getString(R.string.nickname),getString(R.string.hint_nickname_edit),getString(R.string.pickerview_submit));
        // On confirm the dialog's text is copied into the nickname field; cancel changes nothing.
        dialog.setOnActionListener(new OnActionListener() {
            @Override
            public void doAction() {
                tvNickname.setText(dialog.getNameStr());
            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }
    public void showSexDialog(){
        SexDialog sexDialog = new SexDialog(this);
        sexDialog.setOnActionListener(new SexDialog.OnActionListener() {
            @Override
            public void doAction(String sexStr) {
                // Storing the label here is what the submit branch reads later.
                sexString = sexStr;
                tvSex.setText(sexString);
            }

            @Override
            public void cancelAction() {

            }
        });
        sexDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the camera branch checks resultCode; the gallery, crop and completion branches
        // decide on whether data is present.
        switch (requestCode){
            case IMAGE_REQUEST_CODE: // 图片来自相册的设置
                if(data == null||data.getData() == null) {
                    return;
                }else{
                    startPhotoZoom(data.getData());
                }
                break;
            case REGISTCODE:
                // RegistComplateActivity always returns an empty non-null Intent from its buttons,
                // so this fires after either of them. If that screen ends without setting a
                // result, data is null and nothing happens.
                if(data!=null) {
                    doResult();
                }
                break;
            case RESIZE_REQUEST_CODE: //头像按原比例截取，显示
                if(data!=null) {
                    // The crop screen returns a file path under the extra "registephoto". It is
                    // decoded for display and also kept as the thumb path that the submit check
                    // needs.
                    String pt = data.getStringExtra("registephoto");
                    Bitmap bitmap = BitmapFactory.decodeFile(pt);
                    userPic.setImageBitmap(bitmap);
                    user.setUser_logo_thumb(pt);
                }
                break;
            case CAMERA_REQUEST_CODE:
                if (RESULT_OK == resultCode) {
                    if (isSdcardExisting()) {
                        // The camera was told to write to this same file through getImageUri, so
                        // the same path is rebuilt here and sent to cropping.
                        File tempFile = new File(
                                Environment.getExternalStorageDirectory(),
                                IMAGE_FILE_NAME);
                        startPhotoZoom(Uri.fromFile(tempFile));
                    } else {
                        Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
        // The superclass sees the result after the local handling, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Any exception from dismissing or detaching is swallowed, so ButterKnife.unbind below
        // still runs.
        try{
            progressDialog.dismiss();
            mPresenter.detachView();
        }catch (Exception e){
        }
        ButterKnife.unbind(this);
    }
    /**
     * 选择出生日期
     */
    public void onYearMonthDayPicker(View view) {
        DatePicker picker = new DatePicker(this);
        picker.setRangeStart(1949, 10, 1);
        picker.setTopBackgroundColor(Color.WHITE);
        picker.setLineVisible(true);
        picker.setTopLineColor(0xFF585858);
        picker.setCancelTextColor(0xFF585858);
        picker.setSubmitTextColor(0xFF585858);//默认色值为灰色
        picker.setTextColor(0xFF585858,0xFF585858);//默认单个色值
        picker.setLineColor(0xFF585858);
        picker.setTextSize(14);
        // Calendar months start at 0, hence +1: in March MONTH is 2 and the picker gets 3. The end
        // date is today, so no future birthday can be picked.
        picker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DAY_OF_MONTH));
        // The picker opens on this date whatever the field currently shows.
        picker.setSelectedItem(1990, 10, 6);//默认选中日期
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                if(year!=null) {
                    // The parts are joined with dashes; this text is what the submit branch stores
                    // as the birthday.
                    tvBirthday.setText(year + "-" + month + "-" + day);
                }
            }
        });
        picker.show();
    }
    /*
	 * 拍照保存路径
	 */
    private Uri getImageUri(){
        // The camera output path and the CAMERA_REQUEST_CODE branch use the same file, photo.jpg,
        // in external storage.
        return Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                IMAGE_FILE_NAME));
    }
    /*
     * 判断sdcard是否被挂载
     */
    private boolean isSdcardExisting() {
        final String state = Environment.getExternalStorageState();
        // Only the MEDIA_MOUNTED state counts; any other state, including read-only, returns
        // false.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }
    /**
     * 打开头像截取界面
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        try {
            // A null uri is logged and ignored, so no crop screen opens.
            if (uri == null) {
                Log.d("url", "null");
                return;
            } else {
                Intent intent = new Intent(this, RegistePhotoActivity.class);
                // The uri goes as a Parcelable extra; the cropped path returns under
                // RESIZE_REQUEST_CODE.
                intent.putExtra("photoUrl", uri);
                startActivityForResult(intent, RESIZE_REQUEST_CODE);
            }
        }catch (Exception e){
            Log.d("urlurl", e.toString());
        }
        //注：截取好的图片返回本类中的onActivityResult方法
    }

    public void showChangePhoto(){
        PhotoUploadDialog dialog = new PhotoUploadDialog(this);
        dialog.setPhotoUpListener(new PhotoUploadDialog.PhotoUpLisenter() {
            @Override
            public void tackPhoto() {
                // The camera is used only when external storage is mounted, because the photo is
                // written there.
                if(isSdcardExisting()) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // 指定调用相机拍照后照片的储存路径
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, getImageUri());
                    intent.putExtra("android.intent.extra.videoQuality", 0);//质量
                    startActivityForResult(intent, CAMERA_REQUEST_CODE);
                }
                else
                {
                    Toast.makeText(RegistInfoActivity.this,"请插入sd卡",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void joinPhoto() {
                // Asks for any openable image; the chosen content uri comes back under
                // IMAGE_REQUEST_CODE and then goes to cropping.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(intent, IMAGE_REQUEST_CODE);
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }
}
