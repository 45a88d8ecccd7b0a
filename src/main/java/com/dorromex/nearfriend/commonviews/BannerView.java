/*
 * Shows a swipeable image carousel inside this FrameLayout: a ViewPager with one page and one
 * indicator dot per Banner entry. The constructor loads the saved user, injects HomeApi through
 * the application component and opens the cache. It then calls initData, which starts GetListTask
 * only when listDatas has entries; the task's onPostExecute calls initUI on the UI thread to
 * inflate the layout and build the pages and dots. currentItem is shared by the click handler, the
 * page listener and SlideShowTask, which startPlay schedules on an executor thread and which posts
 * to handler so the pager moves on the UI thread. The page listener wraps a swipe past either end
 * around to the opposite end.
 */
package com.dorromex.nearfriend.commonviews;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.api.home.HomeApi;
import com.dorromex.nearfriend.entity.Banner;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.utils.ACache;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.dorromex.nearfriend.utils.ToastUtil;
import com.yalantis.phoenix.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BannerView extends FrameLayout {
    /**
     * Index of the banner shown or about to be shown. onPageSelected writes it on the UI thread
     * and SlideShowTask writes it on the executor thread; the click listener and handler read it.
     */
    private int currentItem=0;
    private ViewPager viewPager;
    private static final boolean isAutoPlay=true;
    /**
     * One dot per banner, in the same order as listDatas; onPageSelected swaps their backgrounds.
     */
    private List<View> dotViewsList;
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Page views built up front, one per banner, and reused by MyPagerAdapter; index i shows
     * listDatas.get(i).
     */
    private List<View> pageview;
    private List<Banner> listDatas;
    private Context context;
    @Inject
    HomeApi mHomeApi;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the view, normally
     * the UI thread, so handleMessage runs there. SlideShowTask posts to it because ViewPager may
     * only be changed from the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Reads currentItem when the message is handled, not when it was posted.
            viewPager.setCurrentItem(currentItem);
        }
    };
    private ACache mCache;
    private User user;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        // A failure reading the saved user is only logged and leaves user null, so view
        // construction still completes.
        try {
            user = SettingPrefUtil.getUserBeen(context);
        } catch (Exception e) {
            LLog.d("e",e.toString());
        }

        ((MyApplication) getContext().getApplicationContext()).getApplicationComponent().inject(this);
        mCache = ACache.get(context);
        initData();
    }

    private void startPlay() {
        scheduledExecutorService= Executors.newSingleThreadScheduledExecutor();
        // Runs SlideShowTask at once and then every 2 seconds on one background thread. Each call
        // creates a new executor, so a second call without stopPlay leaves two timers running.
        scheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(),0,2, TimeUnit.SECONDS);
    }

    private void stopPlay() {
        // shutdown lets a SlideShowTask that is already running finish but stops later runs; the
        // catch also absorbs the NullPointerException thrown if startPlay never ran.
        try {
            scheduledExecutorService.shutdown();
        } catch (Exception e) {
        }
    }

    private void initData() {
        pageview = new ArrayList<View>();
        // With no banners there is nothing to load or lay out, so neither GetListTask nor initUI
        // runs and the view stays empty.
        if(listDatas == null || listDatas.size() == 0){
            return;
        }
        new GetListTask().execute("");
    }


    private void initUI(Context context) {
        if (listDatas == null || listDatas.size() == 0){
            return;
        }
        // attachToRoot true makes the inflated layout a child of this FrameLayout, which is what
        // lets findViewById below find dotLayout and viewPager.
        LayoutInflater.from(context).inflate(R.layout.layout_banner_view,this,true);
        LinearLayout dotLayout= (LinearLayout) findViewById(R.id.dotLayout);
        // Clearing first keeps dots from piling up if initUI runs more than once.
        dotLayout.removeAllViews();
        dotViewsList=new ArrayList<View>();
        //根据轮播数量动态添加指示点
        for (int i = 0; i < listDatas.size(); i++) {
            ImageView dotView=new ImageView(context);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);

            // These margins are raw pixels, not dp, so dot spacing changes with screen density.
            params.leftMargin=4;
            params.rightMargin=4;

            dotLayout.addView(dotView, params);
            dotViewsList.add(dotView);

            //viewpager里面添加的图片布局
            SimpleDraweeView view=new SimpleDraweeView(context);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listDatas == null || listDatas.size() == 0){
                        return;
                    }
                    // Picks the banner by currentItem rather than by which view was clicked, so it
                    // reports whatever currentItem holds when the click arrives.
                    Banner banner = listDatas.get(currentItem);
                    ToastUtil.showToast(banner.getId()+"--"+banner.getUrl());
                }
            });
            pageview.add(view);
        }
        viewPager= (ViewPager) findViewById(R.id.viewPager);
        viewPager.setFocusable(true);
        // setOnPageChangeListener replaces any earlier listener instead of adding another one.
        viewPager.setAdapter(new MyPagerAdapter());
        viewPager.setOnPageChangeListener(new MyPageChangeListener());
    }

    class GetListTask extends AsyncTask<String, Integer, Boolean>{
        @Override
        protected Boolean doInBackground(String... params) {
            boolean flag = true;
            try {
            }catch (Exception e){
                e.printStackTrace();
                flag = false;
            }
            return flag;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // onPostExecute runs on the UI thread, which is why initUI, which inflates and
            // attaches views, is called here and not in doInBackground.
            if(result){
                initUI(context);
            }
        }
    }

    private class MyPagerAdapter extends PagerAdapter{

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager)container).removeView(pageview.get(position));
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Hands back the same view every time a position is created, so destroyItem must have
            // removed it before addView can attach it again. The image URI is reset on each
            // instantiation.
            SimpleDraweeView imageView= (SimpleDraweeView) pageview.get(position);
            Logger.e(listDatas.get(position).getImg()+"图片路径");
            imageView.setImageURI(Uri.parse(listDatas.get(position).getImg()));
            ((ViewPager)container).addView(pageview.get(position));
            return pageview.get(position);
        }

        @Override
        public int getCount() {
            // Page count equals banner count, and pageview holds the same number of views because
            // initUI adds one per banner.
            return listDatas.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // An identity check is enough because instantiateItem returns the page view itself as
            // the key object.
            return arg0==arg1;
        }
    }

    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Shadows the static isAutoPlay. Here it records whether the pager entered settling after
         * the latest drag.
         */
        boolean isAutoPlay=false;
        @Override
        public void onPageScrollStateChanged(int arg0) {
            // The states are ViewPager's constants: 1 is dragging, 2 is settling and 0 is idle.
            switch (arg0) {
                case 1:// 手势滑动
                    isAutoPlay=false;
                    break;
                case 2:// 界面切换
                    isAutoPlay=true;
                    break;
                // Example with 4 banners: on page 3, a drag toward a fifth page cannot move, so
                // the state goes from 1 straight to 0 with the flag still false and the pager
                // jumps to page 0. On page 0 a drag the other way jumps to page 3. A drag that
                // moves pages passes through 2, which sets the flag and blocks the jump.
                case 0:// 滑动结束
                    // 当前为最后一张，此时从右向左滑，则切换到第一张
                    if (viewPager.getCurrentItem()==viewPager.getAdapter().getCount()-1&& !isAutoPlay) {
                        viewPager.setCurrentItem(0);
                    }
                    // 当前为第一张，此时从左向右滑，则切换到最后一张
                    else if (viewPager.getCurrentItem()==0&& !isAutoPlay){
                        viewPager.setCurrentItem(viewPager.getAdapter().getCount()-1);
                    }
                    break;
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int pos) {
            currentItem=pos;
            // Only the selected dot gets the focused image; every other dot is set back to
            // unfocused.
            for (int i = 0; i < dotViewsList.size(); i++) {
                if (i==pos){
                    (dotViewsList.get(pos)).setBackgroundResource(R.mipmap.point_focused);
                }else{
                    (dotViewsList.get(i)).setBackgroundResource(R.mipmap.point_unfocused);
                }
            }

        }
    }

    private class SlideShowTask implements Runnable {
        @Override
        public void run() {
            synchronized (viewPager) {
                // Wraps around: with 3 banners, currentItem goes 0, 1, 2, 0 and so on, one step
                // per tick.
                if (currentItem<listDatas.size()-1) {
                    currentItem++;
                }else{
                    currentItem=0;
                }
                // Sends an empty message, since handleMessage only needs the updated currentItem.
                handler.obtainMessage().sendToTarget();
            }
        }
    }


}
