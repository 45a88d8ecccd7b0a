/*
 * Checks the application object itself under Robolectric, without any backend. It covers start-up
 * of the manifest application and its libraries, the ordering of the explore and group caches,
 * country lookup from the bundled asset or a cached list, and when RequestHelper adds the saved
 * token. These tests call MyApplication's static methods directly and read the state they keep.
 * The country case writes a list into ACache through the app instance.
 */
package com.dorromex.nearfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dorromex.nearfriend.components.retrofit.RequestHelper;
import com.dorromex.nearfriend.entity.CountryEntity;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.utils.ACache;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.hyphenate.easeui.model.EMGroupEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain Robolectric runner, so the application from the manifest is created, but no backend is
 * started.
 */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void manifestApplicationStartsWhole() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The application Robolectric created is the same object as the static instance.
        assertSame(app, MyApplication.getInstance());
        assertNotNull(app.getApplicationComponent().getMeApi());
        assertTrue(Fresco.hasBeenInitialized());
        assertTrue(ImageLoader.getInstance().isInited());
    }

    @Test
    public void exploreAndGroupListsMoveARepeatedEntryToTheEnd() {
        // Adds a, b, a and then null. The repeated a moves to the end and null adds nothing,
        // leaving [b, a].
        MyApplication.setExploreEntity(friend("a"));
        MyApplication.setExploreEntity(friend("b"));
        MyApplication.setExploreEntity(friend("a"));
        MyApplication.setExploreEntity(null);
        List<FriendEntity> friends = MyApplication.getExploreEntityList();
        assertEquals(2, friends.size());
        assertEquals("b", friends.get(0).getUser_emchat_name());
        assertEquals("a", friends.get(1).getUser_emchat_name());

        MyApplication.setGroupEntity(group("g1"));
        MyApplication.setGroupEntity(group("g2"));
        MyApplication.setGroupEntity(group("g1"));
        // g1, g2, g1 likewise gives [g2, g1], with the repeated id last.
        List<EMGroupEntity> groups = MyApplication.getGroupList();
        assertEquals(2, groups.size());
        assertEquals("g1", groups.get(1).getGroup_emchat_id());
    }

    @Test
    public void countryMapComesFromTheAssetUnlessACachedListExists() {
        // From the asset: code 86 maps to 中国, and 999 has no entry.
        assertEquals("中国", MyApplication.getCountryEntity(86).getCountry());
        assertNull(MyApplication.getCountryEntity(999));

        CountryEntity cached = new CountryEntity();
        cached.setCode(999);
        ArrayList<CountryEntity> list = new ArrayList<>();
        list.add(cached);
        // Once a country list is cached it replaces the asset entirely: 999 is found and 86 no
        // longer is.
        ACache.get(MyApplication.getInstance()).put(Constants.COUNTRY, list);
        assertNotNull(MyApplication.getCountryEntity(999));
        assertNull(MyApplication.getCountryEntity(86));
    }

    @Test
    public void requestHelperAddsTheSavedTokenOnlyWhenLoggedIn() {
        MyApplication app = MyApplication.getInstance();
        RequestHelper helper = new RequestHelper(app, app.getApplicationComponent().getUserStorage());
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", "7");
        // No token is saved yet, so none is added.
        assertFalse(helper.getMap(params).containsKey("token"));

        SettingPrefUtil.setUserToken(app, "t1");
        // Applying getMap to its own result still carries one token, the saved one.
        Map<String, Object> signed = helper.getMap(helper.getMap(params));
        assertEquals("t1", signed.get("token"));
        assertEquals("7", signed.get("user_id"));
        params.put("token", "own");
        // A token already in the parameters is kept over the saved one.
        assertEquals("own", helper.getMap(params).get("token"));
    }

    private static FriendEntity friend(String name) {
        FriendEntity entity = new FriendEntity();
        entity.setUser_emchat_name(name);
        return entity;
    }

    private static EMGroupEntity group(String id) {
        EMGroupEntity entity = new EMGroupEntity();
        entity.setGroup_emchat_id(id);
        return entity;
    }
}
