/*
 * Performs process-wide setup and offers small cache-backed lookups. onCreate records the
 * singleton and builds the Dagger component that fills the OkHttp client and MeApi fields. It then
 * configures Fresco over that client, Universal Image Loader, the Baidu map SDK, push, toasts,
 * crash reporting, the chat helper, the video recorder and ShareSDK. The component step must come
 * before the Fresco and chat steps, because those read the injected fields. The static helpers
 * read and rewrite whole lists in ACache, under keys from Constants, through the singleton;
 * country data comes from that cache or else from the bundled country.txt asset.
 */
package com.dorromex.nearfriend;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.SDKInitializer;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig;
import com.hyphenate.easeui.model.EMGroupEntity;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.CountryEntity;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.entity.GroupMsgObtainEntity;
import com.dorromex.nearfriend.entity.LanguageBean;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.component.DaggerApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ApplicationModule;
import com.dorromex.nearfriend.utils.ACache;
import com.dorromex.nearfriend.utils.FileUtil;
import com.dorromex.nearfriend.utils.ToastUtil;
import com.dorromex.nearfriend.utils.storage.LanguageStorage;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.pgyersdk.crash.PgyCrashManager;
import com.yixia.camera.VCamera;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {

    public static final String TAG = "ease--init";

    /**
     * Replaced with a fresh map on every getCountryEntityMap call, so it only holds the result of
     * the last call.
     */
    public static Map<Integer, CountryEntity> countryEntityMap;

    private ApplicationComponent mApplicationComponent;
    public boolean isChangingCityGroupName;

    public static boolean isExploring;
    /**
     * Set by the generated injector during initComponent and null until then; initFrescoConfig
     * hands it to Fresco.
     */
    @Inject
    OkHttpClient mOkHttpClient;

    @Inject
    MeApi meApi;

    /**
     * Returns null until onCreate has assigned instance. Every static ACache helper here goes
     * through this method.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because the static helpers and the ShareSDK call below reach the
        // application through getInstance.
        instance = this;
        // Must run before initFrescoConfig and emobInit, which use mOkHttpClient and meApi; both
        // fields are null until injection.
        initComponent();
        initFrescoConfig();
        initImageLoader();
        SDKInitializer.initialize(this);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        ToastUtil.register(this);
        PgyCrashManager.register(this);
        emobInit();
        initRecordVideo();
        ShareSDK.initSDK(MyApplication.getInstance());

    }

    public void initRecordVideo() {
        // The cache path is set before VCamera.initialize below. VIDEO_PATH itself was fixed when
        // Constants was initialized.
        VCamera.setVideoCachePath(Constants.VIDEO_PATH);
        //开启log输出,ffmpeg输出到logcat
        VCamera.setDebugMode(true);
        //初始化拍摄sdk，必须
        VCamera.initialize(this);
    }

    public void emobInit() {
        EaseHelper.getInstance().init(meApi);
    }

    /**
     * Keeps a most-recent-last list of explored friends. It loads the cached list, drops the first
     * entry whose chat name equals the new one, appends the new entity and writes the whole list
     * back. For example, cached [A, B, C] plus B2 carrying B's name becomes [A, C, B2].
     */
    public static void setExploreEntity(FriendEntity entity) {
        List<FriendEntity> exploreEntityList = getExploreEntityList();
        if (exploreEntityList == null) {
            exploreEntityList = new ArrayList<>();
        }
        // A null entity returns before anything is written, so the cache stays as it was, even
        // when it held nothing.
        if (entity == null) {
            return;
        }
        for (int i = 0; i < exploreEntityList.size(); i++) {
            FriendEntity e = exploreEntityList.get(i);
            // An entry where either chat name is null never matches, so an entity with a null name
            // is appended without removing anything.
            if (e.getUser_emchat_name() != null && entity.getUser_emchat_name() != null) {
                if (e.getUser_emchat_name().equals(entity.getUser_emchat_name())) {
                    exploreEntityList.remove(e);
                    i--;
                    // Stops after the first match, so each call removes at most one earlier entry.
                    break;
                }
            }
        }
        exploreEntityList.add(entity);
        // The whole list is rewritten under ACACHE_EXPLORE on each call, so the cost grows with
        // its length.
        ACache.get(MyApplication.getInstance()).put(Constants.ACACHE_EXPLORE, (Serializable) exploreEntityList);
    }

    /**
     * Same replace-then-append update as setExploreEntity, matched on the group chat id and stored
     * under Constants.GROUP.
     */
    public static void setGroupEntity(EMGroupEntity entity) {
        List<EMGroupEntity> exploreEntityList = getGroupList();
        if (exploreEntityList == null) {
            exploreEntityList = new ArrayList<>();
        }
        if (entity == null) {
            return;
        }
        for (int i = 0; i < exploreEntityList.size(); i++) {
            EMGroupEntity e = exploreEntityList.get(i);
            if (e.getGroup_emchat_id() != null && entity.getGroup_emchat_id() != null) {
                if (e.getGroup_emchat_id().equals(entity.getGroup_emchat_id())) {
                    exploreEntityList.remove(e);
                    i--;
                    break;
                }
            }
        }
        exploreEntityList.add(entity);
        ACache.get(MyApplication.getInstance()).put(Constants.GROUP, (Serializable) exploreEntityList);
    }

    /**
     * Each getter returns whatever is cached under its key, or null when nothing is. The cast is
     * unchecked, so a wrongly typed element fails only when it is used.
     */
    public static List<FriendEntity> getExploreEntityList() {
        return (List<FriendEntity>) ACache.get(MyApplication.getInstance()).getAsObject(Constants.ACACHE_EXPLORE);
    }

    public static List<FriendEntity> getContactList() {
        return (List<FriendEntity>) ACache.get(MyApplication.getInstance()).getAsObject(Constants.CONTACT);
    }

    public static List<EMGroupEntity> getGroupList() {
        return (List<EMGroupEntity>) ACache.get(MyApplication.getInstance()).getAsObject(Constants.GROUP);
    }

    public static List<GroupMsgObtainEntity> getNotNotifyGroupList() {
        return (List<GroupMsgObtainEntity>) ACache.get(MyApplication.getInstance()).getAsObject(Constants.MSG_OBTAIN_NOT_GROUP);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so classes in secondary dex files are loadable
        // before any initialization step touches them.
        MultiDex.install(this);
    }

    private void initComponent() {
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        mApplicationComponent.inject(this);
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }

    public static String getTime(Date date) {
        // Creates a new formatter per call, since SimpleDateFormat is not thread-safe. The output
        // is year-month-day with a four-digit year, in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String time = format.format(date);
        return time;
    }

    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes, the cap for Fresco's main disk cache.
     */
    public static final int MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024;
    /**
     * Read once, when the class is loaded; maxMemory returns a long, which is cast to an int byte
     * count.
     */
    private static final int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();
    /**
     * An eighth of the heap limit, for example 32 MiB when the limit is 256 MiB.
     */
    public static final int MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 8;

    private void initFrescoConfig() {
        // Arguments follow Fresco's order: cache bytes, max entries, eviction-queue bytes,
        // eviction-queue entries and largest single entry. With the three counts at
        // Integer.MAX_VALUE, only the two byte limits bound the cache.
        MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(MAX_MEMORY_CACHE_SIZE,
                Integer.MAX_VALUE,
                MAX_MEMORY_CACHE_SIZE,
                Integer.MAX_VALUE,
                Integer.MAX_VALUE);

        // Building from the injected client makes Fresco fetch over the same OkHttp settings.
        // Downsampling is enabled and the disk cache is capped at MAX_DISK_CACHE_SIZE.
        ImagePipelineConfig config = OkHttpImagePipelineConfigFactory
                .newBuilder(this, mOkHttpClient)
                .setProgressiveJpegConfig(new SimpleProgressiveJpegConfig())
                .setBitmapMemoryCacheParamsSupplier(new Supplier<MemoryCacheParams>() {
                    @Override
                    public MemoryCacheParams get() {
                        return bitmapCacheParams;
                    }
                })
                .setMainDiskCacheConfig(DiskCacheConfig
                        .newBuilder(this).setMaxCacheSize(MAX_DISK_CACHE_SIZE).build())
                .setDownsampleEnabled(true)
                .build();
        Fresco.initialize(this, config);
    }

    private void initImageLoader() {
        DisplayImageOptions options;
        options = new DisplayImageOptions.Builder()
                .showStubImage(R.mipmap.faile)      //设置图片下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.default_pic)  //设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.default_pic)  //设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)  //设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)  //设置下载的图片是否缓存在SD卡中
                .build();       //构建完成

        // Loader threads run at NORM_PRIORITY - 2, which is 3. LIFO makes the most recently
        // requested image load first, and disk cache file names are MD5 hashes of the image URIs.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(options)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * 获取缓存的用户信息
     *
     * @return
     */
    public static User getUser_2() {
        {
            // Returns null when no user is cached under USERINFO.
            return (User) ACache.get(MyApplication.getInstance()).getAsObject(Constants.USERINFO);
        }
    }

    /**
     * 获取用户当前语言
     *
     * @param context 上下文
     * @return 语言种类
     */
    public static LanguageBean getLanguageBeen(Context context) {
        // The returned instance is discarded; the call only precedes the static getter below.
        LanguageStorage.getInstance(context);
        return LanguageStorage.getLanguageBeen();
    }

    /**
     * 通过国家编码获取国家信息
     *
     * @param countryid
     * @return
     */
    public static CountryEntity getCountryEntity(int countryid) {
        // The whole country map is rebuilt on each lookup, so every lookup rereads the cache or
        // the asset. Returns null for an unknown code or when no data is available.
        Map<Integer, CountryEntity> map = getCountryEntityMap();
        if (map != null && map.containsKey(countryid)) {
            return map.get(countryid);
        }
        return null;
    }

    public static List<CountryEntity> getCountryList() {
        List<CountryEntity> list = (List<CountryEntity>) ACache.get(MyApplication.getInstance()).getAsObject(Constants.COUNTRY);
        // Falls back to the asset when the cache holds nothing or holds an empty list.
        if (list == null || list.isEmpty()) {
            String json = FileUtil.readAssertResource(instance, "country.txt");
            if (json != null) {
                // The asset is a wrapper whose data field carries the country array as JSON text,
                // which is parsed in a second step.
                BaseEntity baseEntity = JSON.parseObject(json, BaseEntity.class);
                if (baseEntity != null && baseEntity.getData() != null) {
                    list = JSON.parseArray(baseEntity.getData(), CountryEntity.class);
                    if (list != null) {
                        // The parsed list is returned without being cached, so later calls parse
                        // the asset again.
                        return list;
                    }
                }
            }
            // Reached only when the fallback failed, so an empty cached list is reported as null
            // too.
            list = null;
        }
        return list;
    }

    public static Map<Integer, CountryEntity> getCountryEntityMap() {
        countryEntityMap = new HashMap<>();
        List<CountryEntity> list = getCountryList();
        if (list != null) {
            for (CountryEntity entity : list) {
                // Keyed by getCode; if two entries share a code, the later one wins.
                countryEntityMap.put(entity.getCode(), entity);
            }
        }
        return countryEntityMap;
    }

}
