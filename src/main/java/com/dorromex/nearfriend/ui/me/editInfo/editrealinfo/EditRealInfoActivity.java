/*
 * Lets the user enter a real name and card number, pick two photos, and submit them through the
 * presenter. Clicks arrive in onClick, which either opens a name or number dialog that writes into
 * a text view, or records which photo slot was tapped and opens a photo-source dialog. Camera and
 * gallery results return through onActivityResult, which passes a Uri to updatePicView, and the
 * slot flags set earlier decide which preview and stored path change. The submit button reads both
 * text views and both stored paths and hands them to upAuthentication.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editrealinfo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.dialog.EditNameDialog;
import com.dorromex.nearfriend.dialog.EditNumberDialog;
import com.dorromex.nearfriend.dialog.OnActionListener;
import com.dorromex.nearfriend.dialog.PhotoUploadDialog;
import com.dorromex.nearfriend.ui.me.changephoto.PickPhotoActivity;
import com.dorromex.nearfriend.utils.ImageUtil;

import java.io.File;

import javax.inject.Inject;

public class EditRealInfoActivity extends BaseActivity implements EditRealInfoContract.View {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.group_name)
    LinearLayout groupName;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.group_number)
    LinearLayout groupNumber;
    @Bind(R.id.pic_first)
    SimpleDraweeView picFirst;
    @Bind(R.id.tip_first)
    TextView tipFirst;
    @Bind(R.id.pic_second)
    SimpleDraweeView picSecond;
    @Bind(R.id.tip_second)
    TextView tipSecond;
    @Bind(R.id.btn_action)
    Button btnAction;
    /**
     * Set only once initInjector has run, and initUiAndListener dereferences it, so injection must
     * come first.
     */
    @Inject
    EditRealInfoPresenter mPresenter;
    /**
     * Request codes let onActivityResult tell which picker returned, with 0 for the gallery and 1
     * for the camera; startPhotoZoom sends 2, which reaches the default branch there.
     */
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int RESIZE_REQUEST_CODE = 2;
    /**
     * Static, so the camera file name chosen in tackPhoto is shared across instances; it is saved
     * to and restored from instance state so a recreated activity still finds the file the camera
     * wrote.
     */
    private static String IMAGE_FILE_NAME = "";
    private String phone_path;
    /**
     * Tapping a photo slot sets exactly one of these to true, and updatePicView reads them; while
     * both are false, a returned image is not shown.
     */
    boolean isFirstClicked;
    boolean isSecondClicked;
    /**
     * Filesystem paths of the chosen photos, resolved by ImageUtil.getUriPath; they stay null
     * until a photo is picked, and the presenter rejects a null or empty path with a toast.
     */
    String picFirstFilePath;
    String picSecondFirlPath;

    @Override
    public int initContentView() {
        return R.layout.activity_edit_realinfo;
    }

    @Override
    public void initInjector() {
        DaggerEditRealInfoComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule()).build().inject(this);
    }

    @Override
    public void initUiAndListener() {
        // Views must be bound before initView, which writes to tvTitle.
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        initView();


    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.real_info));
        tvTitle.setVisibility(View.VISIBLE);

    }

    @Override
    public void doResult() {

    }

    @OnClick({R.id.tv_back, R.id.group_name, R.id.group_number, R.id.pic_first, R.id.pic_second, R.id.btn_action})
    public void onClick(View clickView) {
        switch (clickView.getId()) {
            case R.id.tv_back:
                back();
                break;
            case R.id.group_name:
                showEditNameDialog();
                break;
            case R.id.group_number:
                showEditNumberDialog();
                break;
            // The flags are set before the dialog opens because the image arrives later in
            // onActivityResult, which must know which slot it belongs to.
            case R.id.pic_first:
                isFirstClicked = true;
                isSecondClicked = false;
                showChangePhoto();
                break;
            case R.id.pic_second:
               isFirstClicked = false;
                isSecondClicked = true;
                showChangePhoto();
                break;
            case R.id.btn_action:
                // Text is trimmed, so a name of only spaces becomes empty and the presenter
                // rejects it; either path may still be null here.
                mPresenter.upAuthentication(tvName.getText().toString().trim(), tvNumber.getText().toString().trim(),picFirstFilePath,picSecondFirlPath);
                break;
        }

    }

    @Override
    public void back() {
        AppManager.getAppManager().finishActivity(this);
    }


    public void showEditNameDialog() {
        final EditNameDialog dialog = new EditNameDialog(this);
        dialog.setShowContentString(getString(R.string.name), getString(R.string.hint_name_edit), getString(R.string.pickerview_submit));
        // Only doAction writes the entered text back, so cancelling leaves the field unchanged;
        // dialog is final so the listener can read its text.
        dialog.setOnActionListener(new OnActionListener() {
            @Override
            public void doAction() {
                tvName.setText(dialog.getNameStr());

            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }

    public void showEditNumberDialog() {
        final EditNumberDialog dialog = new EditNumberDialog(this);
        dialog.setShowContentString(getString(R.string.real_number), getString(R.string.hint_number_edit), getString(R.string.pickerview_submit));
        dialog.setOnActionListener(new OnActionListener() {
            @Override
            public void doAction() {
                tvNumber.setText(dialog.getNameStr());
            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // detachView cancels any upload still in flight and drops the view reference; any
        // exception it throws is swallowed so the remaining cleanup still runs.
        try {
            mPresenter.detachView();
        } catch (Exception e) {
        }
        progressDialog.dismiss();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera file name and the slot flags so they survive if the activity is
        // recreated while the camera or gallery is in front.
        outState.putString("image_file_name", IMAGE_FILE_NAME);
        outState.putBoolean("is_first_clicked", isFirstClicked);
        outState.putBoolean("is_second_clicked", isSecondClicked);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Keeps the current static value when the key is absent.
        IMAGE_FILE_NAME = savedInstanceState.getString("image_file_name", IMAGE_FILE_NAME);
        isFirstClicked = savedInstanceState.getBoolean("is_first_clicked");
        isSecondClicked = savedInstanceState.getBoolean("is_second_clicked");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case IMAGE_REQUEST_CODE:
                // resultCode is not checked for the gallery; a missing Intent or Uri returns at
                // once, which also skips super.onActivityResult.
                if (data == null || data.getData() == null) {
                    return;
                } else {
                    Uri uri = data.getData();     // 得到uri，后面就是将uri转化成file的过程。
                    updatePicView(uri);
                }
                break;
            case CAMERA_REQUEST_CODE:
                // Because EXTRA_OUTPUT was set, the camera writes the image to the file named by
                // IMAGE_FILE_NAME rather than into data, so the Uri is rebuilt from that name.
                if (resultCode == Activity.RESULT_OK) {
                    if (isSdcardExisting()) {
                        File tempFile = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
                        Uri uri = Uri.fromFile(tempFile);
                        updatePicView(uri);
                    } else {
                        Toast.makeText(EditRealInfoActivity.this, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
                    }

                } else {
                    return;
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 更新view
     *
     * @param uripath
     */
    public void updatePicView(Uri uripath) {
        // The path is resolved before the flag check and is discarded if neither flag is set.
        String path = ImageUtil.getUriPath(uripath, this);
        if (isFirstClicked) {
            picFirst.setImageURI(uripath);
            tipFirst.setVisibility(View.GONE);
            picFirstFilePath = path;
        } else if (isSecondClicked) {
            tipSecond.setVisibility(View.GONE);
            picSecond.setImageURI(uripath);
            picSecondFirlPath = path;
        }
    }

    public void showChangePhoto() {
        final PhotoUploadDialog dialog = new PhotoUploadDialog(this);
        dialog.setPhotoUpListener(new PhotoUploadDialog.PhotoUpLisenter() {

            @Override
            public void tackPhoto() {
                if (isSdcardExisting()) {
                    // For example, a current time of 1500000000000 ms gives 1500000000000.jpg in
                    // the external storage root.
                    IMAGE_FILE_NAME = String.valueOf(System.currentTimeMillis()) + ".jpg";
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // getImageUri reads IMAGE_FILE_NAME, so the name must be assigned on the line
                    // above first.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, getImageUri());
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                    startActivityForResult(intent, CAMERA_REQUEST_CODE);
                } else {
                    Toast.makeText(EditRealInfoActivity.this, "请插入sd卡", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void joinPhoto() {
                // Any openable image can be chosen, and the result returns under
                // IMAGE_REQUEST_CODE.
                Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
                getAlbum.addCategory(Intent.CATEGORY_OPENABLE);
                getAlbum.setType("image/*");
                startActivityForResult(getAlbum, IMAGE_REQUEST_CODE);
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }

    /**
     * 检查设备是否存在SDCard的工具方法
     */
    private boolean isSdcardExisting() {
        // Only MEDIA_MOUNTED counts, so a read-only mount returns false.
        final String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * 获取图片的uri
     */
    private Uri getImageUri() {
        return Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME));
    }

    /**
     * Puts the Uri in the photoUrl extra for PickPhotoActivity; a null Uri is only logged, and an
     * exception while starting is logged instead of thrown.
     */
    public void startPhotoZoom(Uri uri) {
        try {

            if (uri == null) {
                Log.d("url", "null");
                return;
            } else {
                Intent intent = new Intent(this, PickPhotoActivity.class);
                intent.putExtra("photoUrl", uri);
                startActivityForResult(intent, RESIZE_REQUEST_CODE);
            }
        } catch (Exception e) {
            Log.d("urlurl", e.toString());
        }
    }
}
