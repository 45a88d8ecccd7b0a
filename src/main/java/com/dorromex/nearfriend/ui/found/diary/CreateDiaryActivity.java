/*
 * Screen for composing a post: text with emoji, up to nine photos or a single recorded video, an
 * address and a visibility choice, all handed to mPresenter.uploadImg when tv_action is tapped.
 * Child screens for camera, album, map, visibility and recording return through onActivityResult,
 * keyed by the request-code constants. Photos live in mDataList, which mAdapter displays. They are
 * mirrored as JSON under "pref_temp_images" in the "myApp" preferences; initUiAndListener and back
 * reset that entry, and the album result reloads from it. Location results arrive through
 * refreshLngLatData and locationError and are posted as messages to handler.
 */
package com.dorromex.nearfriend.ui.found.diary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.GridView.NotScrollGridView;
import com.dorromex.nearfriend.dialog.CenterActionDialog;
import com.dorromex.nearfriend.dialog.EmojiDialog;
import com.dorromex.nearfriend.entity.FriendGroupEntity;
import com.dorromex.nearfriend.entity.PhotoEntity;
import com.dorromex.nearfriend.ui.addpic.CustomConstants;
import com.dorromex.nearfriend.ui.addpic.ImageBucketChooseActivity;
import com.dorromex.nearfriend.ui.addpic.ImageItem;
import com.dorromex.nearfriend.ui.addpic.ImagePublishAdapter;
import com.dorromex.nearfriend.ui.found.diary.chackattr.ChackattrActivity;
import com.dorromex.nearfriend.ui.lookbigimg.LookBigImgActivity;
import com.dorromex.nearfriend.ui.map.MapActivity;
import com.dorromex.nearfriend.ui.recordvideo.RecordActivity;
import com.dorromex.nearfriend.ui.recordvideo.playrecoredview.PlayVideoActivity;
import com.dorromex.nearfriend.utils.FileUtil;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.dorromex.nearfriend.utils.StringUtil;
import com.dorromex.nearfriend.utils.ToastUtil;
import com.dorromex.nearfriend.utils.ossoperator.OSSOperUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CreateDiaryActivity extends BaseActivity implements CreateDiaryContract.View {

    /**
     * Set by the Dagger component built in initInjector; it is null until that runs.
     */
    @Inject
    CreateDiaryPresenter mPresenter;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.tip_count)
    TextView tipCount;
    @Bind(R.id.custom_gridview)
    NotScrollGridView customGridview;
    @Bind(R.id.tip_address)
    TextView tipAddress;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.group_address)
    LinearLayout groupAddress;
    @Bind(R.id.tip_looksign)
    TextView tipLooksign;
    @Bind(R.id.tv_looksign)
    TextView tvLooksign;
    @Bind(R.id.group_looksign)
    LinearLayout groupLooksign;
    @Bind(R.id.btn_action)
    Button btnAction;
    @Bind(R.id.parent_scrollview)
    ScrollView parentScrollview;
    @Bind(R.id.thum_video)
    ImageView thumVideo;
    @Bind(R.id.group_video)
    RelativeLayout groupVideo;
    @Bind(R.id.tv_action)
    TextView tvAction;

    /**
     * Request codes: startActivityForResult uses them and onActivityResult switches on them, so
     * the values must stay distinct.
     */
    private static final int TYPE = 1;
    private static final int ADDRESS = 2;
    private static final int TAKE_PICTURE = 0;
    private static final int ALBUM_PIC = 3;
    private static final int RECORD_VIDEO = 10;
    /**
     * The popup most recently opened from the grid's add cell. onKeyDown checks it so that Back
     * closes the popup before it closes the screen.
     */
    private PopupWindows popunWin;
    /**
     * Photos in display order. mAdapter receives this list through bindList, and the ALBUM_PIC
     * result can replace it with a new list, so the adapter is rebound after every change.
     */
    public List<ImageItem> mDataList;
    /**
     * Camera output path. takePhoto sets it before launching the camera, and the TAKE_PICTURE
     * result reads it back.
     */
    private String path = "";
    ImagePublishAdapter mAdapter;
    private SharedPreferences sp;
    /**
     * Visibility id returned by ChackattrActivity. It stays 0 until the user picks one and is sent
     * as a string in the look state.
     */
    int lookId = 0;
    String addressId = "0";
    /**
     * onClick clears this before uploadImg. Only isAllowToPublish sets it again.
     */
    boolean isAllowPushlish = true;//防止发布时多次点击
    /**
     * Set to false after a location failure so the next address tap retries getLocation instead of
     * opening the map, and back to true once a location arrives.
     */
    boolean isAllowToAddress = true;
    /**
     * Both are set by the RECORD_VIDEO result. The video is uploaded only when both are non-empty.
     */
    private String recordVideoPath, recordVideoImgPath;


    /**
     * Created on the main thread, so messages posted from location callbacks run there. Codes: 0
     * marks location failed, 1 shows the current address, 4 asks for the location permission.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                isAllowToAddress = false;
                ToastUtil.showToast("定位失败,请检查网络或定位权限");
            } else if (msg.what == 1) {
                isAllowToAddress = true;
                // tvAddress is nulled by unbind in onDestroy, and a message may still arrive after
                // that.
                if (tvAddress != null) {
                    tvAddress.setText(addressString == null ? "" : addressString);
                }
            } else if (msg.what == 4) {
                showActionDialog();
            }

        }
    };

    @Override
    public int initContentView() {
        return R.layout.activity_creatediary;
    }

    @Override
    public void initInjector() {
        DaggerCreateDiaryComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    /**
     * Views are bound before the presenter is attached and used. The temp image preference is
     * emptied so that photos left over from an earlier session are not reloaded by the album
     * result.
     */
    @Override
    public void initUiAndListener() {
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        mDataList = new ArrayList<ImageItem>();
        sp = getSharedPreferences("myApp", Context.MODE_PRIVATE);
        sp.edit().putString("pref_temp_images", "").commit();
        mPresenter.initView();
        mPresenter.setLanguageBean(languageBean);
        tvAddress.setText(addressString == null ? "" : addressString);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests location each time the screen resumes, including after returning from the
        // settings screen opened by showActionDialog.
        getLocation();
    }

    @Override
    public void initView() {
        tvTitle.setVisibility(View.VISIBLE);
        groupAddress.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.publish_dynamic));
        tvAction.setVisibility(View.VISIBLE);
        tvAction.setText(getString(R.string.publishto));

        // Sets a shared static limit, so other screens that read CustomConstants see this value
        // too.
        CustomConstants.MAX_IMAGE_SIZE = 9;
        customGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap at the index equal to the photo count opens the picker popup; lower
                // indexes open the viewer. With 3 photos, positions 0 to 2 open LookBigImgActivity
                // and position 3 opens the popup.
                if (position == getDataSize()) {
                    popunWin = new PopupWindows(CreateDiaryActivity.this, customGridview);
                } else {
                    Intent intent = new Intent(CreateDiaryActivity.this, LookBigImgActivity.class);
                    List<PhotoEntity> list = new ArrayList<>();
                    // Wraps every local photo path as a PhotoEntity whose id is its index and
                    // whose bendi is 1. The full list and the tapped position go to the viewer.
                    for (int i = 0; i < mDataList.size(); i++) {
                        PhotoEntity photoEntity = new PhotoEntity();
                        photoEntity.setImg_url(mDataList.get(i).sourcePath);
                        photoEntity.setId("" + i);
                        photoEntity.bendi = 1;
                        list.add(photoEntity);
                    }
                    intent.putExtra("imgBeen", (Serializable) list);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            }
        });

        mAdapter = new ImagePublishAdapter(baseActivity, mDataList);
        customGridview.setAdapter(mAdapter);
        // Optional text passed in by the caller prefills the content. A null or empty extra leaves
        // the field unchanged.
        String contentString = getIntent().getStringExtra(Constants.INTENT_MSG);
        if (contentString != null && !"".equals(contentString)) {
            editContent.setText(contentString);
        }

        tvLooksign.setText(getString(R.string.looksign_all));
    }

    @OnTextChanged(value = R.id.edit_content, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterEdit(Editable s) {
        // Only shows a warning once the trimmed text reaches 150 characters; input is not limited
        // here.
        if (editContent.getText().toString().trim().length() >= 150) {
            ToastUtil.showToast("输入内容不能超过150字哟");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PICTURE:
                // The camera photo is added only below the limit and when the result is OK. The
                // JSON mirror is updated too, so a later album result continues from the same
                // list.
                if (mDataList.size() < CustomConstants.MAX_IMAGE_SIZE && resultCode == Activity.RESULT_OK) {
                    ImageItem takePhoto = new ImageItem();
                    takePhoto.sourcePath = path;
                    mDataList.add(takePhoto);
                    final String prefStr = JSON.toJSONString(mDataList);
                    sp.edit().putString("pref_temp_images", prefStr).commit();
                    mAdapter.bindList(mDataList);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case TYPE:
                if (resultCode == Activity.RESULT_OK) {
                    // The visibility picker returns the label to display and the id to send.
                    tvLooksign.setText(data.getExtras().getString(Constants.INTENT_MSG));
                    lookId = data.getExtras().getInt(Constants.INTENT_ID);
                }
                break;
            case ADDRESS:
                // A "city" extra from the map screen becomes the address text. Only a null Intent
                // is skipped; resultCode is not checked.
                if (data != null) {
                    tvAddress.setText(data.getExtras().getString("city"));
                }
                break;
            case ALBUM_PIC:
                // Runs whatever the resultCode. mDataList is replaced by the list stored under
                // pref_temp_images, and if that string is empty or absent the current list stays.
                final String prefStr = sp.getString("pref_temp_images", null);
                if (!TextUtils.isEmpty(prefStr)) {
                    final List<ImageItem> images = JSON.parseArray(prefStr, ImageItem.class);
                    mDataList = images;
                }
                mAdapter.bindList(mDataList);
                mAdapter.notifyDataSetChanged();
                break;

            case RECORD_VIDEO:
                // A frame is read from the recorded file and saved as an image for the thumbnail
                // upload. The grid is then hidden and the video preview shown, so the post carries
                // a video instead of photos.
                if (data != null && data.getStringExtra(Constants.INTENT_MSG) != null) {
                    recordVideoPath = data.getStringExtra(Constants.INTENT_MSG);
                    Bitmap bitmap = FileUtil.getBitmapFromFile(this, recordVideoPath);
                    recordVideoImgPath = FileUtil.saveBitmapPath(bitmap);
                    groupVideo.setVisibility(View.VISIBLE);
                    customGridview.setVisibility(View.GONE);
                    thumVideo.setImageBitmap(bitmap);
                }
                break;
        }
    }

    /**
     * The photo goes to the external storage root, named by the current milliseconds. The parent
     * directory is created if needed and an existing file of the same name is deleted. path is
     * stored before launch because the TAKE_PICTURE result only reads the field.
     */
    public void takePhoto() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定调用相机拍照后照片的储存路径
        File vFile = new File(Environment.getExternalStorageDirectory() + "/",
                String.valueOf(System.currentTimeMillis()) + ".jpg");
        if (!vFile.exists()) {
            File vDirPath = vFile.getParentFile();
            vDirPath.mkdirs();
        } else {
            if (vFile.exists()) {
                vFile.delete();
            }
        }
        path = vFile.getPath();
        Uri cameraUri = Uri.fromFile(vFile);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(openCameraIntent, TAKE_PICTURE);
    }

    /**
     * 获取已有图像的数量
     */
    private int getDataSize() {
        // Returns 0 when mDataList is null.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Free photo slots passed to the album picker. With a limit of 9 and 4 photos this gives 5;
     * the result is clamped to 0 if the list ever exceeds the limit.
     */
    private int getAvailableSize() {
        int availSize = CustomConstants.MAX_IMAGE_SIZE - mDataList.size();
        if (availSize < 0) {
            availSize = 0;
        }
        return availSize;
    }

    /**
     * The constructor also shows the popup full-width and full-height at the bottom of parent.
     * Every option dismisses it after starting its action.
     */
    public class PopupWindows extends PopupWindow {
        public PopupWindows(Context mContext, View parent) {

            final View view = View
                    .inflate(mContext, R.layout.item_popupwindow, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.push_bottom_in_2));

            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setFocusable(false);
            setOutsideTouchable(false);
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();

            Button bt1 = (Button) view
                    .findViewById(R.id.item_popupwindows_camera);
            Button bt2 = (Button) view
                    .findViewById(R.id.item_popupwindows_Photo);
            Button bt3 = (Button) view
                    .findViewById(R.id.item_popupwindows_cancel);
            // The record option appears only while no photos are picked. Once recorded, the video
            // hides the grid, so a post holds either photos or a video.
            if (getDataSize() > 0) {
                view.findViewById(R.id.group_record).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.group_record).setVisibility(View.VISIBLE);
            }
            view.findViewById(R.id.item_popupwindows_record).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recordVideo();
                    dismiss();
                }
            });

            View backview = view.findViewById(R.id.back_view);
            backview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            bt1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // 拍照
                    takePhoto();
                    dismiss();
                }
            });
            bt2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(CreateDiaryActivity.this,
                            ImageBucketChooseActivity.class);
                    intent.putExtra("can_add_image_size", getAvailableSize());
                    startActivityForResult(intent, ALBUM_PIC);
                    dismiss();
                }
            });
            bt3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });

        }
    }

    public String getString(String s) {
        String path = null;
        if (s == null)
            return "";
        for (int i = s.length() - 1; i > 0; i--) {
            s.charAt(i);
        }
        return path;
    }

    /**
     * The result returns under RECORD_VIDEO with the file path in the INTENT_MSG extra.
     */
    public void recordVideo() {
        Intent intent = new Intent(this, RecordActivity.class);
        startActivityForResult(intent, RECORD_VIDEO);
    }

    @Override
    public void updateView() {

    }

    @Override
    public void showLoading() {
        // progressDialog comes from BaseActivity; onDestroy dismisses it.
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.hide();
    }

    /**
     * Empties the temp image preference before finishing, so an abandoned draft's photos are not
     * reloaded next time.
     */
    @Override
    public void back() {
        try {
            hiddenInput(this);
            sp = getSharedPreferences("myApp", Context.MODE_PRIVATE);
            sp.edit().putString("pref_temp_images", "").commit();
            AppManager.getAppManager().finishActivity(this);
        } catch (Exception e) {

        }

    }

    @Override
    public void showPicDialog() {

    }

    @Override
    public void showAddressEdit() {
        // Opens MapActivity for ADDRESS. Its "city" extra later replaces the address text.
        SettingPrefUtil.setKey(this, 2);
        SettingPrefUtil.setTitle(this, "");
        Intent intent = new Intent(this, MapActivity.class);
        startActivityForResult(intent, ADDRESS);
    }

    @Override
    public void isAllowToPublish(boolean isAllowToPushlish) {
        // Called to let tv_action start another publish after one has ended.
        isAllowPushlish = isAllowToPushlish;
    }

    @Override
    public void onEmpty() {

    }

    /**
     * The chosen emoji is converted by EaseSmileUtils into displayable text and appended to the
     * end of the content, not at the cursor.
     */
    public void showEmojiDialog() {
        EmojiDialog dialog = new EmojiDialog(this);
        dialog.setOnActionListener(new EmojiDialog.OnActionListener() {
            @Override
            public void doAction(EaseEmojicon easeEmojicon) {
                if (easeEmojicon != null) {
                    CharSequence emoji = EaseSmileUtils.getSmiledText(CreateDiaryActivity.this, easeEmojicon.getEmojiText());
                    editContent.append(emoji);
                }
            }

            @Override
            public void cancelAction() {

            }
        });

        dialog.show();
    }

    @OnClick({R.id.tip_count, R.id.thum_video, R.id.group_address, R.id.group_looksign, R.id.tv_back, R.id.tv_action})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tip_count:
                showEmojiDialog();
                break;
            case R.id.thum_video:
                if (recordVideoPath != null) {
                    Intent data = new Intent();
                    data.putExtra("path", recordVideoPath);
                    data.setClass(this, PlayVideoActivity.class);
                    startActivity(data);
                } else {
                    ToastUtil.showToast("播放路径为空");
                }
                break;
            // After a location failure, a tap retries getLocation instead of opening the map.
            case R.id.group_address:
                if (isAllowToAddress) {
                    mPresenter.showAddressEdit();
                } else {
                    getLocation();
                }
                break;
            case R.id.group_looksign:
                Intent intent = new Intent(this, ChackattrActivity.class);
                startActivityForResult(intent, TYPE);
                break;
            case R.id.tv_back:
                mPresenter.back();
                break;
            // The flag is cleared before any work, so further taps only show the in-progress toast
            // until isAllowToPublish resets it.
            case R.id.tv_action:
                if (isAllowPushlish) {
                    isAllowPushlish = false;
                    FriendGroupEntity groupEntity = new FriendGroupEntity();
                    // The video and its thumbnail share one key stem: current seconds. At 1500123
                    // ms the keys are video/1500.mp4 and video/1500.jpg, and the entity's video
                    // URL and thumbnail fields point at those same keys.
                    String currentTime = String.valueOf(System.currentTimeMillis() / 1000);
                    if (!StringUtil.isEmpty(recordVideoPath) && !StringUtil.isEmpty(recordVideoImgPath)) {
                        OSSOperUtils.newInstance(this).putObjectMethod("video/" + currentTime + ".mp4", recordVideoPath);
                        OSSOperUtils.newInstance(this).putObjectMethod("video/" + currentTime + ".jpg", recordVideoImgPath);
                        groupEntity.setCommunity_video_thumb("http://media-bucket.example/video/" + currentTime + ".jpg");
                        groupEntity.setCommunity_video_url("http://media-bucket.example/video/" + currentTime + ".mp4");
                    }
                    groupEntity.setCommunity_content(editContent.getText().toString().trim());
                    groupEntity.setCommunity_address(tvAddress.getText().toString().trim());
                    groupEntity.setCommunity_look_state(String.valueOf(lookId));
                    // The photos and the filled entity go to the presenter, which does the rest of
                    // the publish.
                    mPresenter.uploadImg(mDataList, groupEntity);

                } else {
                    ToastUtil.showToast("正在发布中...");
                }
                break;
        }
    }

    /**
     * super.onBackPressed finishes the activity first; mPresenter.back then clears the temp images
     * through back().
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mPresenter.back();
    }

    @Override
    public void onNetError() {

    }

    /**
     * The presenter is detached before the views are unbound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressDialog.dismiss();
        mPresenter.detachView();
        ButterKnife.unbind(this);
    }

    /**
     * Back closes an open popup and consumes the event. Otherwise the activity finishes and the
     * event still passes to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popunWin != null && popunWin.isShowing()) {
                popunWin.dismiss();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts message 1 so that the address text is set on the main thread and the map opens on the
     * next tap.
     */
    @Override
    public void refreshLngLatData() {
        handler.sendEmptyMessage(1);
    }

    /**
     * Posts message 4, so the permission dialog is shown on the main thread.
     */
    @Override
    public void locationError() {
        handler.sendEmptyMessage(4);
    }

    /**
     * "Sure" opens this app's settings page so location permission can be granted. "Cancel" posts
     * message 0, which shows the failure toast and makes the next address tap retry location.
     */
    private void showActionDialog() {
        CenterActionDialog dialog = new CenterActionDialog(this);
        dialog.setActionString("我们需要定位权限,请赐予我们定位权限", "好，设置权限", "取消");
        dialog.setActionListener(new CenterActionDialog.ActionLisenter() {
            @Override
            public void sureAction() {
                Intent localIntent = new Intent();
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // From API 9 the app-details settings action with a package URI is used. Older
                // versions open the settings app's InstalledAppDetails screen directly.
                if (Build.VERSION.SDK_INT >= 9) {
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    localIntent.setAction(Intent.ACTION_VIEW);
                    localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                }
                startActivity(localIntent);
            }

            @Override
            public void cancelAction() {
                handler.sendEmptyMessage(0);
            }
        });

        dialog.show();
    }

}
