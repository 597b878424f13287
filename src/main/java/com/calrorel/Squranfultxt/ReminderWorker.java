/*
 * Runs a scheduled reading reminder as a WorkManager job. doWork reads the reminder text from its
 * input data, plays a sound through the alarm audio stream and then posts a notification that
 * opens Activity_MainBook. The notification is skipped unless the notification permission has been
 * granted.
 */
package com.calrorel.Squranfultxt;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class ReminderWorker extends Worker {

    public ReminderWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();

        // The result is null when the enqueuing code did not set "reminderMessage"; the value
        // becomes the notification body as given.
        String reminderMessage = getInputData().getString("reminderMessage");


        // Play the sound first
        playReminderSound(context);

        // Then show the notification
        showNotification(context, "تذكير القراءة", reminderMessage);

        // Success is returned whether or not a notification was posted, so WorkManager never
        // retries this job.
        return Result.success();
    }

    private void playReminderSound(Context context) {
        MediaPlayer mediaPlayer = MediaPlayer.create(context, RawIds.reminderSound);

        // Play the sound with alarm usage
        mediaPlayer.setAudioAttributes(
                new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()
        );

        // MediaPlayer.create returns a player that is already prepared, so start() can be called
        // directly. The completion listener then releases it once playback ends.
        mediaPlayer.start();

        // Release the MediaPlayer resources after the sound finishes
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
    }

    private void showNotification(Context context, String title, String message) {
        // On Android 8 and later, a notification is shown only if a channel with this id exists;
        // this method does not create one.
        String channelId = "channel_id";

        Intent intent = new Intent(context, Activity_MainBook.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // FLAG_IMMUTABLE is required for apps targeting Android 12 and later. FLAG_UPDATE_CURRENT
        // reuses the PendingIntent that has request code 0 and refreshes its intent.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(DrawableIds.notificationIcon)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        // Nothing is posted without the notification permission
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // The fixed id 0 makes each new reminder replace the previous one instead of stacking.
        notificationManager.notify(0, builder.build());
    }
}
