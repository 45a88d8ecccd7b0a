/*
 * Edits the user's photo album. The screen starts from a list passed in the intent and lets the
 * user pick more pictures through a chooser. It uploads the new local pictures as a multipart form
 * and deletes server pictures by id. The current list is mirrored as JSON in shared preferences
 * under pref_temp_images, and onActivityResult reads that key back after the chooser returns. Each
 * successful upload or delete refetches the album and redraws the grid, while a failed refetch
 * drops local-only items.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editalbum;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.ui.addpic.CustomConstants;
import com.dorromex.nearfriend.ui.addpic.ImageBucketChooseActivity;
import com.dorromex.nearfriend.ui.addpic.ImageItem;
import com.dorromex.nearfriend.ui.addpic.ImagePublishAdapter;
import com.dorromex.nearfriend.utils.SettingPrefUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 我的相册：INTENT_MSG 带入当前相册；从系统相册选图后上传，删除服务器上的图片
 */
public class EditAlbumActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to recognise the chooser's result.
     */
    private static final int ALBUM_PIC = 3;

    MeApi meApi;
    AlbumAdapter mAdapter;
    /**
     * Current grid contents. showList reassigns it and hands it to the adapter through bindList.
     */
    List<ImageItem> mDataList;
    SharedPreferences sp;
    /**
     * Holds the most recent request, and each new request overwrites it. onDestroy cancels
     * whatever it holds if it is still running.
     */
    Subscription subscription;

    @Override
    public int initContentView() {
        return R.layout.activity_edit_album;
    }

    @Override
    public void initInjector() {
        // Takes MeApi straight from the application component; this screen builds no component of
        // its own.
        meApi = getApplicationComponent().getMeApi();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initUiAndListener() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的相册");
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity(EditAlbumActivity.this);
            }
        });
        // The field is static, so this value stays set for every class that reads CustomConstants
        // after this screen opens.
        CustomConstants.MAX_IMAGE_SIZE = 9;
        mDataList = (List<ImageItem>) getIntent().getSerializableExtra(Constants.INTENT_MSG);
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        sp = getSharedPreferences("myApp", Context.MODE_PRIVATE);
        // Written straight away, so the stored list matches the grid before the chooser can be
        // opened.
        savePref();
        mAdapter = new AlbumAdapter(this, mDataList);
        mAdapter.setOnDeleteListener(new ImagePublishAdapter.OnDeleteListener() {
            @Override
            public void doDelete(int position, ImageItem imageItem) {
                deleteAlbum(imageItem);
            }
        });
        GridView gridView = (GridView) findViewById(R.id.gridview);
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the position just past the last image opens the chooser. The chooser may
                // add 9 minus the current count, so 4 images allow 5 more.
                if (position == mDataList.size()) {
                    Intent intent = new Intent(EditAlbumActivity.this, ImageBucketChooseActivity.class);
                    intent.putExtra("can_add_image_size", CustomConstants.MAX_IMAGE_SIZE - mDataList.size());
                    startActivityForResult(intent, ALBUM_PIC);
                }
            }
        });
    }

    private void savePref() {
        // commit writes synchronously, so the JSON is stored before this method returns.
        sp.edit().putString("pref_temp_images", JSON.toJSONString(mDataList)).commit();
    }

    private void showList(List<ImageItem> list) {
        // A null list becomes an empty one, so later size checks and loops never see null.
        mDataList = list == null ? new ArrayList<ImageItem>() : list;
        savePref();
        mAdapter.bindList(mDataList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave the grid and preferences unchanged.
        if (requestCode != ALBUM_PIC || resultCode != RESULT_OK) {
            return;
        }
        String prefStr = sp.getString("pref_temp_images", null);
        // A missing or empty preference yields null, and the method then returns without uploading
        // or redrawing.
        List<ImageItem> list = TextUtils.isEmpty(prefStr) ? null : JSON.parseArray(prefStr, ImageItem.class);
        if (list == null) {
            return;
        }
        // 没有服务器地址的是刚选的本地图片
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The token part is always added, so parts() carries it alongside the photos.
        builder.addFormDataPart("token", SettingPrefUtil.getUserToken(this));
        int count = 0;
        for (ImageItem item : list) {
            if (TextUtils.isEmpty(item.getCommunity_image_url()) && item.sourcePath != null) {
                File file = new File(item.sourcePath);
                // count increments after use, which names the parts photo0, photo1 and so on. For
                // example, two server pictures plus three new ones give photo0 to photo2 and a
                // count of 3.
                builder.addFormDataPart("photo" + count++, file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
        }
        // Shown before the upload so the picked images appear at once. The refetch after a
        // successful upload replaces them with the server's list.
        showList(list);
        // When no new local file was found, the server is not called.
        if (count > 0) {
            request(meApi.addAlbum(builder.build().parts()), "上传失败");
        }
    }

    private void deleteAlbum(final ImageItem imageItem) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", imageItem.getId());
        // Only the item's id goes to the server; the grid changes only after the refetch.
        request(meApi.delAlbum(map), "删除失败");
    }

    /**
     * 上传或删除成功后重新取一次相册
     */
    private void request(Observable<String> observable, String failTip) {
        // requestWithLoading receives the failure text, and its success callback refetches the
        // album.
        subscription = requestWithLoading(observable, failTip, new Action1<BaseEntity>() {
            @Override
            public void call(BaseEntity baseEntity) {
                getAlbum();
            }
        });
    }

    private void getAlbum() {
        // Sends an empty parameter map and moves the result to the main thread, because both
        // handlers update views.
        subscription = meApi.getAlbum(new HashMap<String, Object>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        BaseEntity baseEntity = s == null ? null : JSON.parseObject(s, BaseEntity.class);
                        // A null response or a status other than 1 leaves the grid as it is.
                        if (baseEntity != null && baseEntity.status == 1) {
                            showList(JSON.parseArray(baseEntity.getResult(), ImageItem.class));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // 重新取相册失败时只保留已在服务器上的图片
                        List<ImageItem> synced = new ArrayList<>();
                        // For example, a list of A with a server URL and B that is only local
                        // becomes just A.
                        for (ImageItem item : mDataList) {
                            if (!TextUtils.isEmpty(item.getCommunity_image_url())) {
                                synced.add(item);
                            }
                        }
                        showList(synced);
                        Toast.makeText(EditAlbumActivity.this, "加载相册失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the last stored subscription is cancelled, and only if it is still active.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        progressDialog.dismiss();
    }
}
