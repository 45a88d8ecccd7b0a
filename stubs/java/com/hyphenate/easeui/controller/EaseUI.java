// Stand-in for the Hyphenate EaseUI kit's EaseUI: initializes the chat client once, holds the app's providers
// and the notifier, and tracks resumed activities (Application.ActivityLifecycleCallbacks).
package com.hyphenate.easeui.controller;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EMGroupEntity;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseNotifier;

import java.util.ArrayList;
import java.util.List;

public class EaseUI {
    private static EaseUI instance;

    private boolean sdkInited;
    private Context appContext, tracked;
    private EaseNotifier notifier;
    private EaseUserProfileProvider userProvider;
    private EaseSettingsProvider settingsProvider;
    private final List<Activity> activityList = new ArrayList<>();

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    /** Returns true the first time only. */
    public synchronized boolean init(Context context, EMOptions options) {
        Context app = context.getApplicationContext();
        if (app != tracked && app instanceof Application) {
            // A host that makes a new Application (Robolectric: one a test) starts with no resumed activities.
            tracked = app;
            activityList.clear();
            ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityResumed(Activity activity) {
                    pushActivity(activity);
                }

                public void onActivityPaused(Activity activity) {
                    popActivity(activity);
                }

                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                public void onActivityStarted(Activity activity) {
                }

                public void onActivityStopped(Activity activity) {
                }

                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
        if (sdkInited) {
            return false;
        }
        appContext = context.getApplicationContext();
        EMClient.getInstance().init(appContext, options);
        notifier = new EaseNotifier(appContext);
        EMClient.getInstance().chatManager().addMessageListener(EaseAtMessageHelper.get());
        sdkInited = true;
        return true;
    }

    public Context getContext() {
        return appContext;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }

    public void setSettingsProvider(EaseSettingsProvider settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public EaseSettingsProvider getSettingsProvider() {
        return settingsProvider;
    }

    public synchronized void pushActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(0, activity);
        }
    }

    public synchronized void popActivity(Activity activity) {
        activityList.remove(activity);
    }

    public synchronized boolean hasForegroundActivies() {
        return !activityList.isEmpty();
    }

    /** The app's profile lookups; the view-taking overloads may fill the views later. */
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username, ImageView avatarView, TextView nickView);

        EaseUser getUser(String username);

        EMGroupEntity getGroup(String groupId, ImageView logoView);

        EMGroupEntity getGroup(String groupId, TextView nameView);
    }

    public interface EaseSettingsProvider {
        boolean isMsgNotifyAllowed(EMMessage message);

        boolean isMsgSoundAllowed(EMMessage message);

        boolean isMsgVibrateAllowed(EMMessage message);

        boolean isSpeakerOpened();
    }
}
