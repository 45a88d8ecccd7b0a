/*
 * Shows a swipeable full-screen gallery of the photos passed in the starting Intent and lets the
 * user save the current one. Setup reads the list and the start index, sets a ViewPager adapter
 * that loads each page with Glide into a pooled PhotoView, and registers a receiver for download
 * progress. The save button starts a download service for the current image; the receiver turns a
 * finished download into a message for the Handler. The Handler runs on the main thread, where it
 * re-enables the button, asks the media scanner to index the file, hides the loading dialog and
 * reports failed loads.
 */
package com.dorromex.nearfriend.ui.lookbigimg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorromex.nearfriend.entity.PhotoEntity;
import com.dorromex.nearfriend.utils.FileUtil;
import com.dorromex.nearfriend.utils.ToastUtil;
import com.dorromex.nearfriend.utils.service.MService;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class LookBigImgActivity extends BaseActivity implements LoogBigImgContract.View, ViewPager.OnPageChangeListener {
    @Bind(R.id.vp_view)
    ViewPager vpView;
    @Inject
    LookBigImgPresenter mPresenter;

    /**
     * instantiateItem takes the first view from this pool when it is not empty, and otherwise
     * creates a new PhotoView.
     */
    LinkedList<PhotoView> mCaches = new LinkedList<>();

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_action)
    TextView saveImg;
    /**
     * Photo list read from the Intent extra imgBeen; it must be non-null and contain
     * currentPosition, since both are read right away during setup.
     */
    List<PhotoEntity> imgPathsBeanList;
    /**
     * Index and item of the page on screen, kept in step by onPageSelected; the save button reads
     * both.
     */
    int currentPosition;
    PhotoEntity currentImageItem;
    /**
     * URL of the last download reported as complete; the receiver uses it to report each finished
     * URL once, and onClick clears it before a new download.
     */
    String oldDownURL;
    /**
     * Only a progress of 100 for a URL different from oldDownURL posts message 0 with the file
     * name; for example, two 100% broadcasts for the same URL produce a single completion message.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("ACTION_UPDATE".equals(action)) {
                int progress = intent.getIntExtra(Constants.DOWN_PROGRESS, 0);
                String downUrl = intent.getStringExtra(Constants.DOWN_URL);
                String fileName = intent.getStringExtra(Constants.DOWN_FILENAME);
                if ((oldDownURL == null || !oldDownURL.equals(downUrl)) && progress == 100) {
                    oldDownURL = downUrl;
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = fileName;
                    handler.sendMessage(message);
                }
            }
        }
    };



    @Override
    public int initContentView() {

        return R.layout.activity_lookbigimg;
    }

    @Override
    public void initInjector() {
        // Builds the generated Dagger component from the application component and the activity
        // module, which fills mPresenter.
        DaggerLookBigImgComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        ButterKnife.bind(this);
        mPresenter.attachView(this);

        tvBack.setText("返回");
        saveImg.setVisibility(View.VISIBLE);
        saveImg.setText(getString(R.string.save));
        imgPathsBeanList = new ArrayList<>();
        imgPathsBeanList = (List<PhotoEntity>) getIntent().getSerializableExtra("imgBeen");
        // Falls back to the first page when no position extra is present.
        currentPosition = getIntent().getIntExtra("position", 0);


        currentImageItem = imgPathsBeanList.get(currentPosition);
        // Sets a 15 dp gap between pages, converted to pixels with the screen density; for
        // example, a density of 3 gives 45 px.
        vpView.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));
        vpView.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgPathsBeanList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                PhotoView view;
                if (mCaches.size() == 0) {
                    view = new PhotoView(LookBigImgActivity.this);
                } else {
                    view = mCaches.removeFirst();
                }
                view.enable();
                view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // Server images get the image host prefix; a local photo (bendi 1) or a path that
                // already starts with http is used as it is.
                String url = "http://images.example/" + imgPathsBeanList.get(position).getImg_url();
                if (imgPathsBeanList.get(position).bendi == 1||imgPathsBeanList.get(position).getImg_url().startsWith("http")) {
                    url = imgPathsBeanList.get(position).getImg_url();
                }
                startActivityOther(url);
                Glide.with(LookBigImgActivity.this).load(url)
                        .into(new GlideDrawableImageViewTarget(view) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                // Message 2 hides the loading dialog, so any page that finishes
                                // loading closes it, not only the first page shown.
                                handler.sendEmptyMessage(2);
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                handler.sendEmptyMessage(2);
                                // A failed load both hides the dialog (message 2) and shows the
                                // failure toast (message 3).
                                handler.sendEmptyMessage(3);
                            }
                        });

                // The same view is added to the container and returned, so isViewFromObject can
                // match them by identity.
                container.addView(view);

                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });

        vpView.addOnPageChangeListener(this);
        vpView.setCurrentItem(currentPosition);
        // Shown after the adapter is set. It stays up until the first image is ready or fails.
        showLoading();
        //注册广播接收器
        IntentFilter filter = new IntentFilter();
        // This action string must match the one the receiver checks and the one MService
        // broadcasts.
        filter.addAction("ACTION_UPDATE");
        registerReceiver(mReceiver, filter);
    }

    /**
     * Sends the FileInfo to MService with action ACTION_START; progress comes back through
     * ACTION_UPDATE broadcasts.
     */
    public void startDown(FileInfo fileInfo) {
        Intent intent = new Intent(this, MService.class);
        intent.setAction("ACTION_START");
        intent.putExtra(Constants.INTENT_MSG, fileInfo);
        startService(intent);
    }

    public void startActivityOther(String url) {
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    /**
     * hide keeps the dialog so it can be shown again; onDestroy is where it is dismissed.
     */
    @Override
    public void hideLoading() {
        progressDialog.hide();
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onNetError() {
    }

    /**
     * Closes this screen through the app-wide activity manager; reached by way of the presenter's
     * back.
     */
    @Override
    public void back() {
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * Exceptions thrown during the cleanup steps are swallowed, and the view binding is released
     * either way.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            progressDialog.dismiss();
            mPresenter.detachView();
            unregisterReceiver(mReceiver);
        } catch (Exception e) {

        }
        ButterKnife.unbind(this);
    }

    /**
     * Back goes through the presenter. Save is guarded by the button's enabled state: the button
     * is disabled while a download runs and re-enabled by message 0 or when the file already
     * exists, and a tap while it is disabled only shows a busy toast.
     */
    @OnClick({R.id.tv_back, R.id.tv_action})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back) {
            mPresenter.back();
        } else if (view.getId() == R.id.tv_action) {

            if (saveImg.isEnabled()) {
                saveImg.setEnabled(false);
                // The file name is built from the current index and the image path, so the same
                // pair gives the same name; that is how an earlier save is detected.
                String fileName = FileUtil.getFileName(String.valueOf(currentPosition), currentImageItem.getImg_url());
                if (FileUtil.isFileExist(fileName)) {
                    ToastUtil.showToast("此图片已经下载过啦!");
                    saveImg.setEnabled(true);
                } else {
                    FileInfo fileInfo = new FileInfo(currentPosition, currentImageItem.getImg_url(), fileName, String.valueOf(currentPosition), 0, 0);
                    // oldDownURL is cleared so that this download's completion is reported even if
                    // its URL matches the last one.
                    oldDownURL = null;
                    startDown(fileInfo);
                    ToastUtil.showToast("下载开始");
                }
            } else {
                ToastUtil.showToast("下载中...");
            }


        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the save target in step with the page on screen.
        currentImageItem = imgPathsBeanList.get(position);
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Created while the activity is being constructed on the main thread, so its messages run UI
     * work there. Codes: 0 means a download finished, with the file name in obj; 2 hides loading;
     * 3 reports a load failure.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                ToastUtil.showToast("下载完毕");
                saveImg.setEnabled(true);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                String filePath = (String) msg.obj;
                if (FileUtil.isFileExist(filePath)) {
                    // The file is checked by name and then passed to the media scanner by its full
                    // path under FileUtil.SDPATH.
                    Uri uri = Uri.fromFile(new File(FileUtil.SDPATH + filePath));
                    intent.setData(uri);
                    sendBroadcast(intent);
                }
            } else if (msg.what == 2) {
                hideLoading();
            } else if (msg.what == 3) {
                ToastUtil.showToast("加载图片失败");
            }
        }
    };
}
