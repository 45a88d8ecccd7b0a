/*
 * Full-screen viewer for one remote image that can also save it. On setup, the image path from the
 * launching intent is loaded into a zoomable PhotoView through Glide while the progress dialog
 * shows, and a receiver for download progress broadcasts is registered. Tapping save hands a
 * FileInfo to MService; the save button's enabled state doubles as the "download running" flag. A
 * 100% progress broadcast for a new URL makes the receiver post to the handler, which re-enables
 * the button and asks the media scanner to index the saved file. Back goes through the presenter,
 * which calls back() here.
 */
package com.dorromex.nearfriend.ui.lookbigimgsingle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.FileInfo;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.dorromex.nearfriend.utils.FileUtil;
import com.dorromex.nearfriend.utils.ToastUtil;
import com.dorromex.nearfriend.utils.service.MService;

import java.io.File;

import javax.inject.Inject;

public class LookBigImgSingleActivity extends BaseActivity implements LookBigImgSingleContract.View{
    @Inject
    LookBigImgSinglePresenter mPresenter;
    @Bind(R.id.sigle_photoview)
    PhotoView siglePhotoview;
    @Bind(R.id.tv_action)
    TextView tvAction;
    @Bind(R.id.tv_back)
    TextView tvBack;
    /**
     * Image path from the intent extra, used as the Glide source, as the download source in
     * FileInfo and as the seed for the saved file name.
     */
    String photoPath;
    /**
     * URL of the last download already reported as finished; while it is null, the next 100%
     * broadcast is reported.
     */
    String  oldDownURL;
    BroadcastReceiver mReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if("ACTION_UPDATE".equals(action)){
                int downProgress = intent.getIntExtra(Constants.DOWN_PROGRESS,0);
                String url=intent.getStringExtra(Constants.DOWN_URL);
                String fileName = intent.getStringExtra(Constants.DOWN_FILENAME);
                // Only a finished download whose URL differs from the last reported one goes on.
                // Example: two 100% broadcasts for the same URL post one message, because the
                // first sets oldDownURL; onClick resets it to null before each new download.
                if(downProgress==100&&(oldDownURL==null||!oldDownURL.equals(url))){
                    oldDownURL=url;
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj=fileName;
                    handler.sendMessage(msg);
                }

            }
        }
    };

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // What 0 is the only message kind the receiver posts, with obj carrying the file name
            // from the broadcast.
            if(msg.what==0){//更新视图
                ToastUtil.showToast("下载完毕");
                // Re-enabling the save button ends the downloading state set in onClick.
                tvAction.setEnabled(true);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                String filePath = (String) msg.obj;
                //判断文件是否存在
                if(FileUtil.isFileExist(filePath)){
                    // The file name is resolved under FileUtil.SDPATH to build the file URI sent
                    // in the media scanner broadcast.
                    Uri contentUri = Uri.fromFile(new File(FileUtil.SDPATH+filePath));
                    intent.setData(contentUri);
                    sendBroadcast(intent);
                }
            }
        }
    };
    @Override
    public int initContentView() {
        return R.layout.activity_looksingleimgbig;
    }

    @Override
    public void initInjector() {
        DaggerLookBigImgSingleComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        // A null path skips image loading, but the receiver below is still registered.
        photoPath=getIntent().getStringExtra(Constants.INTENT_MSG);
        tvAction.setText(getString(R.string.save));
        siglePhotoview.enable();
        siglePhotoview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if(photoPath!=null){
            // Both the ready and the failed callbacks hide the dialog, so it closes whether Glide
            // succeeds or falls back to the default picture.
            showLoading();
            Glide.with(this)
                    .load(BeanUtils.getInstance().getImgUrl(photoPath))
                    .crossFade()//淡入淡出
                    .error(R.mipmap.default_pic)//加载失败显示的图片
                    .into(new GlideDrawableImageViewTarget(siglePhotoview) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                            hideLoading();
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            hideLoading();
                        }
                    });

        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_UPDATE");
        registerReceiver(mReceiver, intentFilter);
    }
    /**
     * Sends ACTION_START with the FileInfo to MService; progress comes back through the
     * ACTION_UPDATE broadcasts handled by mReceiver.
     */
    public void startDown(FileInfo fileInfo){
        Intent intent = new Intent(this, MService.class);
        intent.setAction("ACTION_START");
        intent.putExtra(Constants.INTENT_MSG,fileInfo);
        startService(intent);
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
    public void onError(String errorMsg) {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }
    @Override
    public void back() {
        // Reached through the presenter's back(); closes this screen through AppManager.
        AppManager.getAppManager().finishActivity(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from these three calls is swallowed. A throw skips the calls after it in
        // the block, while ButterKnife.unbind below still runs.
        try {
            progressDialog.dismiss();
            mPresenter.detachView();
            unregisterReceiver(mReceiver);
        } catch (Exception e) {
        }
        ButterKnife.unbind(this);
    }
    @OnClick({R.id.tv_back, R.id.tv_action})
    public void onClick(View v) {
        if(v.getId()==R.id.tv_back){
            mPresenter.back();
        }
        if(v.getId()==R.id.tv_action){
            // A disabled button means a download is already running, so the else branch only shows
            // a "downloading" toast.
            if(tvAction.isEnabled()){
                tvAction.setEnabled(false);
                // The same name, built from "0" and the photo path, is checked for an existing
                // file and stored in the FileInfo, so an image already saved is not fetched again.
                String fileName = FileUtil.getFileName("0", photoPath);
                if(FileUtil.isFileExist(fileName)){//判斷是否下載
                    ToastUtil.showToast("此图片已经下载过啦!");
                    // No download starts in this branch, so the button is re-enabled at once.
                    tvAction.setEnabled(true);
                }else{
                    FileInfo fileInfo = new FileInfo(0,photoPath,fileName,"0",0L,0L);
                    // Clearing the last reported URL lets this download's completion be reported
                    // even if the same URL finished before.
                    oldDownURL=null;
                    startDown(fileInfo);
                    ToastUtil.showToast("下载开始");
                }

            }else{
                ToastUtil.showToast("下载中...");
            }

        }
    }
}
