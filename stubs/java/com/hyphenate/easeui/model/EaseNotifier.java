// Stand-in for the Hyphenate EaseUI kit's EaseNotifier: posts a status-bar notification for new messages
// (texts from the app's EaseNotificationInfoProvider) and vibrates / plays the notification tone.
package com.hyphenate.easeui.model;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;

import java.util.HashSet;
import java.util.Set;

public class EaseNotifier {
    private static final String TAG = "EaseNotifier";
    private static final String CHANNEL_ID = "ease_message";
    private static final int NOTIFY_ID = 341;

    private final Context appContext;
    private EaseNotificationInfoProvider notificationInfoProvider;
    private final Set<String> fromUsers = new HashSet<>();
    private int notificationNum;
    private long lastNotifyTime;

    public EaseNotifier(Context context) {
        appContext = context.getApplicationContext();
    }

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        notificationInfoProvider = provider;
    }

    /** message may be null: a plain "new message" notice is shown then. */
    public synchronized void onNewMsg(EMMessage message) {
        EaseUI.EaseSettingsProvider settings = EaseUI.getInstance().getSettingsProvider();
        if (message != null && settings != null && !settings.isMsgNotifyAllowed(message)) {
            return;
        }
        try {
            String title = appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()).toString();
            int smallIcon = appContext.getApplicationInfo().icon;
            String ticker = "你有一条新消息";
            String content = null;
            Intent intent = null;
            if (message != null) {
                fromUsers.add(String.valueOf(message.getFrom()));
                notificationNum++;
                if (notificationInfoProvider != null) {
                    ticker = notificationInfoProvider.getDisplayedText(message);
                    if (ticker == null || ticker.isEmpty()) {
                        return;
                    }
                    content = notificationInfoProvider.getLatestText(message, fromUsers.size(), notificationNum);
                    String t = notificationInfoProvider.getTitle(message);
                    title = t != null ? t : title;
                    int icon = notificationInfoProvider.getSmallIcon(message);
                    smallIcon = icon != 0 ? icon : smallIcon;
                    intent = notificationInfoProvider.getLaunchIntent(message);
                }
                if (content == null) {
                    content = fromUsers.size() + "个联系人发来" + notificationNum + "条消息";
                }
            }
            if (intent == null) {
                intent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
            }
            NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                    .setSmallIcon(smallIcon != 0 ? smallIcon : android.R.drawable.stat_notify_chat)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setTicker(ticker)
                    .setContentText(content != null ? content : ticker);
            if (intent != null) {
                builder.setContentIntent(PendingIntent.getActivity(appContext, NOTIFY_ID, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
            manager.notify(NOTIFY_ID, builder.build());
        } catch (Exception e) {
            Log.w(TAG, "notification failed: " + e);
        }
        vibrateAndPlayTone(message);
    }

    /** Clears the notification and its counters. */
    public synchronized void reset() {
        fromUsers.clear();
        notificationNum = 0;
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NOTIFY_ID);
        }
    }

    /** message may be null; at most once a second, and silent in silent ringer mode. */
    public void vibrateAndPlayTone(EMMessage message) {
        long now = System.currentTimeMillis();
        if (now - lastNotifyTime < 1000) {
            return;
        }
        lastNotifyTime = now;
        EaseUI.EaseSettingsProvider settings = message == null ? null : EaseUI.getInstance().getSettingsProvider();
        try {
            AudioManager audio = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
            if (audio != null && audio.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                return;
            }
            if (settings == null || settings.isMsgVibrateAllowed(message)) {
                Vibrator vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    vibrator.vibrate(new long[]{0, 180, 80, 120}, -1);
                }
            }
            if (settings == null || settings.isMsgSoundAllowed(message)) {
                Ringtone ringtone = RingtoneManager.getRingtone(appContext,
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                if (ringtone != null) {
                    ringtone.play();
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "vibrate/tone failed: " + e);
        }
    }

    public interface EaseNotificationInfoProvider {
        String getDisplayedText(EMMessage message);

        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        String getTitle(EMMessage message);

        int getSmallIcon(EMMessage message);

        Intent getLaunchIntent(EMMessage message);
    }
}
