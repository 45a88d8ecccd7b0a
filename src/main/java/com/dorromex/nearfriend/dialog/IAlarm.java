/*
 * Contract for a dialog that can be shown now or after a delay, cancelled or dismissed, with a
 * lifecycle listener.
 */
package com.dorromex.nearfriend.dialog;

import android.content.Context;

public interface IAlarm {
    void show();
    void cancel();
    void dismiss();
    void show(long delay);
    Context getContext();
    void setAlarmListener(AlarmListener listener);

    public interface AlarmListener {
        void onShow(IAlarm dialog);
        void onCancel(IAlarm dialog);
        void onDismiss(IAlarm dialog);
    }
}
