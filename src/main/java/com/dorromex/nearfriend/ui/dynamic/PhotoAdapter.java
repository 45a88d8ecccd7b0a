/*
 * Grid adapter for one post's photo URLs. A tap records which post was opened in MainActivity,
 * then starts the big-image screen. The static showBigImg turns the URL list into numbered
 * PhotoEntity objects and passes them, with the start index, as intent extras. The owner sets the
 * list, post position and kind before the grid draws.
 */
package com.dorromex.nearfriend.ui.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.PhotoEntity;
import com.dorromex.nearfriend.ui.lookbigimg.LookBigImgActivity;
import com.dorromex.nearfriend.ui.main.MainActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 动态里的图片九宫格，点击看大图
 */
public class PhotoAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Starts empty so getCount returns 0 before setPhotoList; setting null afterwards would make
     * getCount throw.
     */
    private List<String> photoList = new ArrayList<>();
    /**
     * 所在动态在列表中的位置
     */
    private int parentPosition;
    /**
     * 1 好友动态，2 附近动态
     */
    private int difDynamic;

    public PhotoAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setDifDynamic(int difDynamic) {
        this.difDynamic = difDynamic;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    @Override
    public int getCount() {
        return photoList.size();
    }

    @Override
    public Object getItem(int position) {
        return photoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only a missing cell is inflated and a recycled one is reused; its image and listener are
        // then reset for this position, with the path first expanded by getUrl.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.adapter_album, parent, false);
        }
        ((SimpleDraweeView) convertView.findViewById(R.id.user_pic)).setImageURI(Uri.parse(getUrl(photoList.get(position))));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 看完大图返回时动态列表保持原位，不重新加载
                if (activity instanceof MainActivity) {
                    // Nearby posts store the position in a static field of MainActivity; every
                    // other kind stores it in a field of this activity instance.
                    if (difDynamic == Constants.DYNAMIC_NEAR) {
                        MainActivity.currentNearShowDetailPosition = parentPosition;
                    } else {
                        ((MainActivity) activity).currentShowDetialPosition = parentPosition;
                    }
                }
                showBigImg(activity, photoList, position);
            }
        });
        return convertView;
    }

    /**
     * 看大图：urls 依次编号，从 position 张开始
     */
    public static void showBigImg(Activity activity, List<String> urls, int position) {
        List<PhotoEntity> list = new ArrayList<>();
        // Example: three URLs give entities with ids "0", "1", "2" in list order, and a position
        // of 1 is passed unchanged as the start index.
        for (int i = 0; i < urls.size(); i++) {
            PhotoEntity photoEntity = new PhotoEntity();
            photoEntity.setImg_url(urls.get(i));
            photoEntity.setId("" + i);
            list.add(photoEntity);
        }
        Intent intent = new Intent(activity, LookBigImgActivity.class);
        intent.putExtra("imgBeen", (Serializable) list);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    private String getUrl(String path) {
        // A path beginning with "http", https ones included, is kept as it is; any other, such as
        // "a.jpg", gets the fixed image host prefixed.
        return path.startsWith("http") ? path : "http://images.example/" + path;
    }
}
