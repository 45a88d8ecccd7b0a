package com.dorromex.nearfriend.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.utils.receiver.AlarmSinReceiver;

import java.util.Calendar;

public class AlarmUtils {

    /**
     * 1000*60*60*24 = 86,400,000 ms, one day.
     */
    private static final int INTERVAL = 1000*60*60*24;

    public static void startAlarm(Context context, String[] dates) {
        AlarmManager am = null;
        PendingIntent pi = null;
        Intent intent=new Intent(context,AlarmSinReceiver.class);
        intent.setAction(Constants.ALARM_EVERYDAT);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels the PendingIntent made by any earlier
        // call.
        pi=PendingIntent.getBroadcast(context,0,intent, PendingIntent.FLAG_CANCEL_CURRENT);
        am= (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar cal = Calendar.getInstance();
        // dates[0] is the hour of day, dates[1] the minute
        if (dates != null) {
            long now = cal.getTimeInMillis();
            // dates needs at least two entries; each non-null entry must parse as an int or
            // parseInt throws.
            if (dates[0] != null) {
                cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(dates[0]));
            }
            if (dates[1] != null) {
                cal.set(Calendar.MINUTE, Integer.parseInt(dates[1]));
            }
            if (cal.getTimeInMillis() < now) {
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        // First trigger is today at the given hour and minute, or tomorrow if that time has
        // passed, with the seconds and milliseconds of now; it then repeats every INTERVAL.
        am.setRepeating(AlarmManager.RTC_WAKEUP,cal.getTimeInMillis(), INTERVAL,pi);
    }

}
