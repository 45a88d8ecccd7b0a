/*
 * Lets the user review and change their profile, then save it through the presenter.
 * initUiAndListener binds the views, attaches the injected presenter and takes a User from
 * MyApplication.getUser_2. That one object is then edited in place by child editor screens (read
 * back by request code in onActivityResult), by the birthday picker and by the avatar flow (camera
 * or gallery, then PickPhotoActivity), and updateView draws it. Returned edits and a picked
 * birthday set beEdit, and back then offers a save dialog instead of closing. Saving, from
 * tv_action or the dialog, hands the whole user to presenter.editUserInfo.
 */
package com.dorromex.nearfriend.ui.me.editInfo;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.dialog.CenterActionDialog;
import com.dorromex.nearfriend.dialog.PhotoUploadDialog;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.meventbus.GroupEvent;
import com.dorromex.nearfriend.ui.me.changephoto.PickPhotoActivity;
import com.dorromex.nearfriend.ui.me.editInfo.editchoose.EditCanChooseActivity;
import com.dorromex.nearfriend.ui.me.editInfo.editjob.EditJobActivity;
import com.dorromex.nearfriend.ui.me.editInfo.editname.EditNameActivity;
import com.dorromex.nearfriend.ui.me.editInfo.editrealinfo.EditRealInfoActivity;
import com.dorromex.nearfriend.ui.me.editInfo.editsign.EditSignActivity;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.dorromex.nearfriend.utils.StringUtil;

import java.io.File;
import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改个人信息页
 */

public class EditInfoActivity extends BaseActivity implements EditInfoContract.View {

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_action)
    TextView tvAction;
    @Bind(R.id.user_pic)
    SimpleDraweeView userPic;
    @Bind(R.id.tv_account)
    TextView tvAccount;
    @Bind(R.id.group_account)
    LinearLayout groupAccount;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.group_name)
    LinearLayout groupName;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.group_sign)
    LinearLayout groupSign;
    @Bind(R.id.tv_boy)
    TextView tvBoy;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.group_birth)
    LinearLayout groupBirth;
    @Bind(R.id.textView2)
    TextView textView2;
    @Bind(R.id.tv_job)
    TextView tvJob;
    @Bind(R.id.group_job)
    LinearLayout groupJob;
    @Bind(R.id.tv_school)
    TextView tvSchool;
    @Bind(R.id.group_address)
    LinearLayout groupAddress;
    @Bind(R.id.tv_real_name)
    TextView tvRealName;
    @Bind(R.id.group_real_info)
    LinearLayout groupRealInfo;
    @Bind(R.id.tv_fav)
    TextView tvFav;
    @Bind(R.id.group_fav)
    LinearLayout groupFav;
    @Bind(R.id.btn_save)
    Button btnSave;
    /**
     * Working copy of the profile that onActivityResult, the birthday picker and updateView write
     * to, and that saving sends whole. It is null until initUiAndListener reads it from
     * MyApplication, and the save action, showEditActivity and onActivityResult skip their work
     * while it is null.
     */
    User user;
    /**
     * Set in onActivityResult, when a child screen returns data, and when a birthday is picked. It
     * decides whether leaving asks to save.
     */
    boolean beEdit;
    /**
     * Only initInjector fills this, so initUiAndListener, which calls into it, depends on running
     * after injection.
     */
    @Inject
    EditInfoPresenter presenter;

    @Override
    public int initContentView() {
        return R.layout.activity_edit_info;
    }

    @Override
    public void initInjector() {
        DaggerEditInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    @Override
    public void initUiAndListener() {
        // Views are bound before the presenter is attached and used, so any view method it calls
        // already finds its fields set.
        ButterKnife.bind(this);
        presenter.attachView(this);
        presenter.initView();
        // user is read last here and is first drawn in onResume.
        user = MyApplication.getUser_2();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the two avatar fields are copied from the global user, so unsaved edits held in
        // user survive a return from another screen while a new avatar still shows. Android calls
        // onActivityResult before onResume, so a result just written into user is kept and redrawn
        // here.
        if (user != null) {
            User editUser = MyApplication.getUser_2();
            user.setUser_logo_thumb(editUser.getUser_logo_thumb());
            user.setUser_logo(editUser.getUser_logo());
        }
        updateView(user);
        // Runs on every resume, not only the first.
        presenter.getAlbum();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {
    }


    @Override
    public void back(boolean save) {
        if (save) {
            EventBus.getDefault().post(new GroupEvent(true));
            AppManager.getAppManager().finishActivity(this);
        } else {
            if (beEdit) {
                showSaveDialog();
            } else {
                EventBus.getDefault().post(new GroupEvent(true));
                AppManager.getAppManager().finishActivity(this);
            }
        }
    }

    /**
     * Gives two ways out. The save action only calls presenter.editUserInfo and does not finish
     * here, while the other action posts GroupEvent(true) and finishes, dropping the edits.
     */
    public void showSaveDialog() {
        CenterActionDialog dialog = new CenterActionDialog(this);
        dialog.setShowTipSmallView(true);
        dialog.setTipSmallString("你的个人资料已经修改,退出前要保存吗?");
        dialog.setActionString("退出编辑个人资料", "保存", "不保存");
        dialog.setActionListener(new CenterActionDialog.ActionLisenter() {
            @Override
            public void sureAction() {
                if (user != null) {
                    presenter.editUserInfo(user);
                }
            }

            @Override
            public void cancelAction() {
                EventBus.getDefault().post(new GroupEvent(true));
                AppManager.getAppManager().finishActivity(EditInfoActivity.this);
            }
        });
        dialog.show();
    }

    @Override
    public void initView() {
        tvAction.setVisibility(View.VISIBLE);
        tvAction.setText("保存");
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.user_info));
    }

    @Override
    public void updateView(User user) {
        if (user == null) {
            return;
        }
        // The passed user replaces the working copy, so a User handed in by the presenter becomes
        // the object that later edits and saves act on.
        this.user = user;
        userPic.setImageURI(Uri.parse(BeanUtils.getInstance().getUserAvatar(user)));
        tvName.setText(user.getUser_nick_name());
        tvAccount.setText(user.getUser_name());
        // Any value other than "1" shows the girl string.
        if (user.getUser_sex().equals("1")) {
            tvBoy.setText(getString(R.string.sex_boy));
        } else {
            tvBoy.setText(getString(R.string.sex_girl));
        }
        if (!StringUtil.isEmpty(user.getUser_birthday())) {
            // A birthday containing "0000" is not shown, and the label keeps whatever text it had.
            if (!user.getUser_birthday().contains("0000")) {
                tvBirthday.setText(user.getUser_birthday());
            }
        }
        // These four optional fields overwrite their label and switch it to the action colour only
        // when non-empty. An empty value leaves the label's previous text in place.
        if (user.getUser_school() != null && !"".equals(user.getUser_school())) {
            tvSchool.setText(user.getUser_school());
            tvSchool.setTextColor(ContextCompat.getColor(this, R.color.text_default_action));
        }
        if (user.getUser_occupation() != null && !"".equals(user.getUser_occupation())) {
            tvJob.setText(user.getUser_occupation());
            tvJob.setTextColor(ContextCompat.getColor(this, R.color.text_default_action));
        }
        if (user.getUser_hobby() != null && !"".equals(user.getUser_hobby())) {
            tvFav.setText(user.getUser_hobby());
            tvFav.setTextColor(ContextCompat.getColor(this, R.color.text_default_action));
        }
        if (user.getUser_signature() != null && !"".equals(user.getUser_signature())) {
            tvSign.setText(user.getUser_signature());
            tvSign.setTextColor(ContextCompat.getColor(this, R.color.text_default_action));
        }
        // The real name is written without changing its colour.
        if (user.getUser_realname() != null && !"".equals(user.getUser_realname())) {
            tvRealName.setText(user.getUser_realname());
        }
    }

    @OnClick({R.id.group_name, R.id.group_birth, R.id.group_fav, R.id.group_address,
            R.id.user_pic, R.id.group_sign, R.id.group_job, R.id.group_real_info,
            R.id.tv_back, R.id.tv_action})
    public void onClick(View view) {
        // Each editor's number here is also its request code (see showEditActivity), so
        // onActivityResult reads the returned value back by that same number.
        switch (view.getId()) {
            case R.id.group_name:
                showEditActivity(4);
                break;
            case R.id.group_birth:
                onYearMonthDayPicker(tvBirthday);
                break;
            case R.id.group_fav:
                showEditActivity(1);
                break;
            case R.id.group_address:
                showEditActivity(8);
                break;
            case R.id.user_pic:
                showChangePhoto();
                break;
            case R.id.group_sign:
                showSignEditActivity();
                break;
            case R.id.group_job:
                showEditActivity(2);
                break;
            // Started without a result, so coming back from real-info editing neither changes user
            // nor sets beEdit.
            case R.id.group_real_info:
                Intent intent = new Intent(this, EditRealInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_back:
                // Leaving goes through the presenter with save false; back(boolean) then decides
                // whether to ask about unsaved edits.
                presenter.back(false);
                break;
            case R.id.tv_action:
                if (user != null) {
                    // Saves straight away, whether or not beEdit is set.
                    presenter.editUserInfo(user);
                }
                break;
        }
    }

    @Override
    public void showEditActivity(int dif) {
        Intent intent = null;
        if (user != null) {
            if (dif == 4) {
                intent = new Intent(this, EditNameActivity.class);
                intent.putExtra(Constants.INTENT_MSG, user.getUser_nick_name());
                intent.putExtra(Constants.INTENT_DIF, 4);
            } else if (dif == 8) {
                intent = new Intent(this, EditCanChooseActivity.class);
                intent.putExtra(Constants.INTENT_MSG, user.getUser_school());
                intent.putExtra(Constants.INTENT_DIF, 8);
            } else if (dif == 2) {
                intent = new Intent(this, EditJobActivity.class);
                intent.putExtra(Constants.INTENT_DIF, 2);
            } else if (dif == 1) {
                intent = new Intent(this, EditJobActivity.class);
                intent.putExtra(Constants.INTENT_DIF, 1);
            }
        }
        startActivityForResult(intent, dif);
    }

    @Override
    public void showSignEditActivity() {
        Intent intent = new Intent(this, EditSignActivity.class);
        if (user != null) {
            intent.putExtra(Constants.INTENT_MSG, user.getUser_signature());
        }
        intent.putExtra(Constants.INTENT_DIF, 1);
        startActivityForResult(intent, 9);
    }

    public void onYearMonthDayPicker(final View view) {
        Calendar calendar = Calendar.getInstance();
        DatePicker picker = new DatePicker(this);
        picker.setRangeStart(1960, 10, 1);
        picker.setTopBackgroundColor(Color.WHITE);
        picker.setLineVisible(true);
        picker.setTopLineColor(0xff585858);
        picker.setCancelTextColor(0xff585858);
        picker.setSubmitTextColor(0xff585858);
        picker.setTextColor(0xff585858, 0xff585858);
        picker.setLineColor(0xff585858);
        picker.setTextSize(14);
        // Calendar.MONTH counts from 0, so the +1 gives a 1–12 month for the end of the range,
        // which is today.
        picker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        picker.setSelectedItem(1990, 10, 6);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Writes "year-month-day" to both the label and user, and sets beEdit.
                if (year != null) {
                    ((TextView) view).setText(year + "-" + month + "-" + day);
                    user.setUser_birthday(year + "-" + month + "-" + day);
                    beEdit = true;
                }
            }
        });
        picker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (user != null) {
            if (data != null) {
                // resultCode is not checked on this path, so any returned Intent counts as an
                // edit. For example, a result for code 4 stores INTENT_MSG as the nickname, sets
                // beEdit and redraws.
                if (requestCode == 4) {
                    user.setUser_nick_name(data.getStringExtra(Constants.INTENT_MSG));
                } else if (requestCode == 8) {
                    // Only the school keeps its old value when the returned text is null; the
                    // other fields store whatever comes back, null included.
                    if (data.getStringExtra(Constants.INTENT_MSG) != null) {
                        user.setUser_school(data.getStringExtra(Constants.INTENT_MSG));
                    }
                } else if (requestCode == 2) {
                    user.setUser_occupation(data.getStringExtra(Constants.INTENT_MSG));
                } else if (requestCode == 9) {
                    user.setUser_signature(data.getStringExtra(Constants.INTENT_MSG));
                } else if (requestCode == 5) {
                    // A gallery pick (code 5) carries its image Uri in data and goes straight on
                    // to PickPhotoActivity.
                    startPhotoZoom(data.getData());
                } else if (requestCode == 1) {
                    user.setUser_hobby(data.getStringExtra(Constants.INTENT_MSG));
                }
                // Set for any code that returned data, including 7 from PickPhotoActivity, which
                // has no branch above.
                beEdit = true;
            } else {
                // The camera was given EXTRA_OUTPUT, so its result can arrive with null data. The
                // photo is then read back from the same file that getImageUri pointed the camera
                // at.
                if (requestCode == CAMERA_REQUEST_CODE) {
                    if (RESULT_OK == resultCode) {
                        if (isSdcardExisting()) {
                            File tempFile = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
                            startPhotoZoom(Uri.fromFile(tempFile));
                        } else {
                            Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
            updateView(user);
        }
        // Called in every case, after user has been updated and redrawn.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * getImageUri and the camera branch of onActivityResult both build the same external-storage
     * path from this name, so the two must keep matching.
     */
    private static final String IMAGE_FILE_NAME = "useravatar.jpg";

    public void showChangePhoto() {
        PhotoUploadDialog dialog = new PhotoUploadDialog(this);
        dialog.setPhotoUpListener(new PhotoUploadDialog.PhotoUpLisenter() {
            @Override
            public void tackPhoto() {
                // Needs mounted external storage, because the camera writes its output to the file
                // named by IMAGE_FILE_NAME.
                if (isSdcardExisting()) {
                    int REQUEST_CODE = CAMERA_REQUEST_CODE;
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, getImageUri());
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    Toast.makeText(EditInfoActivity.this, "请插入sd卡", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void joinPhoto() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                // The result comes back under IMAGE_REQUEST_CODE (5) with the image Uri in data.
                startActivityForResult(intent, IMAGE_REQUEST_CODE);
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }

    /**
     * These photo codes differ from the editor codes 1, 2, 4, 8 and 9, so onActivityResult can
     * tell a photo result from a text edit.
     */
    private static final int CAMERA_REQUEST_CODE = 6;
    private static final int IMAGE_REQUEST_CODE = 5;
    /**
     * Used for PickPhotoActivity; onActivityResult has no branch for it beyond setting beEdit when
     * data comes back.
     */
    private static final int RESIZE_REQUEST_CODE = 7;

    /**
     * True only for MEDIA_MOUNTED, so read-only or absent storage counts as missing.
     */
    private boolean isSdcardExisting() {
        final String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    private Uri getImageUri() {
        return Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME));
    }

    /**
     * Hands the image Uri to PickPhotoActivity under the extra "photoUrl" and expects a result
     * under RESIZE_REQUEST_CODE. A null Uri is logged and ignored, and any exception from starting
     * the activity is logged instead of thrown.
     */
    public void startPhotoZoom(Uri uri) {
        try {
            if (uri == null) {
                Log.d("url", "null");
                return;
            }
            Intent intent = new Intent(EditInfoActivity.this, PickPhotoActivity.class);
            intent.putExtra("photoUrl", uri);
            startActivityForResult(intent, RESIZE_REQUEST_CODE);
        } catch (Exception e) {
            Log.d("urlurl", e.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            presenter.detachView();
        } catch (Exception e) {
        }
        progressDialog.dismiss();
        ButterKnife.unbind(this);
    }
}
