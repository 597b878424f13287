/*
 * Builds Android notification channel objects through one static factory method.
 */
package com.calrorel.Squranfultxt;

import android.app.NotificationChannel;

public abstract class NotificationChannels {
    /**
     * Returns a new channel without registering it; the caller must still hand it to
     * NotificationManager.
     */
    public static NotificationChannel createNotificationChannel(String channelId, CharSequence name, int importance) {
        return new NotificationChannel(channelId, name, importance);
    }
}
