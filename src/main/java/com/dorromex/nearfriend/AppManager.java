/*
 * Tracks live activities in one static stack that BaseActivity fills on create and empties on
 * destroy, so any screen can close one activity or all of them. Exiting the app only finishes the
 * activities and leaves the process running.
 */
package com.dorromex.nearfriend;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * 作用：Activity 管理，用于关闭单个或全部界面、退出应用
 */
public class AppManager {
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 只移出栈，不关闭（界面销毁时调用）
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removing before finish means the later onDestroy call to removeActivity finds
            // nothing and does nothing.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }

    /**
     * 退出应用：关闭全部界面（不杀进程）
     */
    public void AppExit(Context context) {
        finishAllActivity();
    }
}
