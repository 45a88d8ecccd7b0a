package com.dorromex.nearfriend.widght.dialog;

import android.content.Context;

public interface IAlarm {

    public void show();

    public void dismiss();

    public void cancel();

    /**
     * Overload of show that takes a time value. This interface does not fix its unit.
     */
    public void show(long time);

    public Context getContext();

    /**
     * The listener receives onShow, onDismiss and onCancel for this alarm.
     */
    public void setAlarmListener(AlarmListener listener);

    interface AlarmListener {
        /**
         * Indicates that the alarm has been presented to the user and should be
         * shown.
         */
        void onShow(IAlarm alarm);


        /**
         * Indicates that the alarm was dismissed, either by direct intervention,
         * or automatically after a timeout.
         */
        void onDismiss(IAlarm alarm);

        /**
         * Indicates that the alarm was cancelled before it took place.
         */
        void onCancel(IAlarm alarm);
    }
}
