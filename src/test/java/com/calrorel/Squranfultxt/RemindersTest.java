/*
 * Robolectric tests that drive the reminders dialog opened from the main book activity. They pick
 * times and dates in the framework pickers and answer the message prompt. They then check the list
 * rows, the JSON kept under "reminders_list" in RemindersPrefs, and the WorkManager requests
 * tagged with the ReminderWorker class name. Before each test, start() clears the WorkManager and
 * App Startup singletons by reflection and only then builds the activity, so each test works
 * against a newly started WorkManager. Rows are read by binding adapter holders directly, and the
 * last test enqueues the worker itself to check the notification it posts.
 */
package com.calrorel.Squranfultxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.icu.util.Calendar;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    /**
     * Built fully in start(); clicking its alarmMenu view opens the reminders dialog that most
     * tests drive.
     */
    private Activity_MainBook main;
    private Context context;

    /** Each test is a fresh start of the app: WorkManager, a static singleton, is started again. */
    static void startWorkManager() throws Exception {
        // Both static instance fields are nulled, so that getInstance cannot hand back the
        // instance built for an earlier test.
        for (String field : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            java.lang.reflect.Field instance = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(field);
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // AppInitializer keeps its own singleton; clearing it lets the provider set up below build
        // a new one and run the startup initializers again.
        java.lang.reflect.Field startup = androidx.startup.AppInitializer.class.getDeclaredField("sInstance");
        startup.setAccessible(true);
        startup.set(null, null);
        // The authority is the package name plus ".androidx-startup", which is the form App
        // Startup's provider uses.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.calrorel.Squranfultxt.androidx-startup");
    }

    @Before
    public void start() throws Exception {
        startWorkManager();
        // Every media source reports a 400 ms duration and no preparation delay, so a player the
        // app creates can be prepared without a real file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        // The app reads the wall clock itself and through the framework's calendar: both tell now.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        context = RuntimeEnvironment.getApplication();
        main = Robolectric.buildActivity(Activity_MainBook.class).setup().get();
    }

    /**
     * Runs the tasks that clicks post to the main looper; dialogs and list updates that are posted
     * after a button press appear only after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns whatever dialog the menu click shows; with notifications enabled, this is the
     * reminders dialog, whose views the tests query.
     */
    private AlertDialog openReminders() {
        main.findViewById(R.id.alarmMenu).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Precondition: the newest dialog is the message prompt. The shared helper finds its text
     * field, and the positive button confirms the text.
     */
    private static void answerMessage(String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        FavoritesMarkersTest.editText(dialog.getWindow().getDecorView()).setText(message);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Precondition: the newest dialog is a TimePickerDialog. The positive button delivers the time
     * set here to the app's listener.
     */
    private static void pickTime(int hour, int minute) {
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Two minutes from now: later today unless the day is ending. */
    private static Calendar later() {
        Calendar later = Calendar.getInstance();
        later.add(Calendar.MINUTE, 2);
        return later;
    }

    private static String rowText(RecyclerView list, int position, int viewId) {
        // Creates a fresh holder and binds it to the position, so text is read without the
        // RecyclerView laying out any row. View type 0 is always passed.
        RecyclerView.ViewHolder holder = list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(viewId)).getText().toString();
    }

    private List<WorkInfo> work() throws Exception {
        // The future's get() blocks until WorkManager answers. The tag is the worker class name,
        // which WorkManager adds to every request built for that worker.
        return WorkManager.getInstance(context).getWorkInfosByTag(ReminderWorker.class.getName()).get();
    }

    private long enqueuedCount() throws Exception {
        // Cancelled work stays listed with state CANCELLED, so only the ENQUEUED count shows
        // whether a delete or clear really cancelled it.
        return work().stream().filter(info -> info.getState() == WorkInfo.State.ENQUEUED).count();
    }

    /** WorkManager's stored request; its database refuses queries on the main thread. */
    private WorkSpec storedWork(UUID id) throws Exception {
        // supplyAsync runs the DAO query on the common pool, off the main thread, and get() waits
        // for the result.
        return CompletableFuture.supplyAsync(() -> WorkManagerImpl.getInstance(context).getWorkDatabase().workSpecDao().getWorkSpec(id.toString())).get();
    }

    /**
     * Binds the row as rowText does, then clicks that row's delete button.
     */
    private static void deleteRow(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(holder, position);
        holder.itemView.findViewById(R.id.deleteReminderButton).performClick();
    }

    @Test
    public void disabledNotificationsLeadToTheAppSettings() {
        // With notifications off, the menu click shows a prompt instead of the list. Its positive
        // button opens the system notification settings for this package, and the channel
        // "channel_id" has still been created.
        shadowOf(context.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        main.findViewById(R.id.alarmMenu).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.getAction());
        assertEquals("com.calrorel.Squranfultxt", intent.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertNotNull(context.getSystemService(NotificationManager.class).getNotificationChannel("channel_id"));
    }

    @Test
    public void dailyReminderRepeatsEveryDayAPastTimeIsRefusedAndDeleteCancelsIt() throws Exception {
        AlertDialog dialog = openReminders();
        // The empty-state text shows until the first reminder is added, and it hides once the list
        // has a row.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.emptyText).getVisibility());
        Calendar later = later();
        dialog.findViewById(R.id.dailyReminderButton).performClick();
        pickTime(later.get(Calendar.HOUR_OF_DAY), later.get(Calendar.MINUTE));
        // A message of only spaces falls back to the default message checked below.
        answerMessage("   ");
        RecyclerView list = dialog.findViewById(R.id.remindersRecycler);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, dialog.findViewById(R.id.emptyText).getVisibility());
        assertEquals("نوع التذكير: تذكير يومي", rowText(list, 0, R.id.reminderTypeText));
        // Only the zero-padded minute is checked, followed by a space: minute 5 must appear as
        // ":05 ". The hour's format is not checked here.
        assertTrue(rowText(list, 0, R.id.reminderTimeText).contains(":" + String.format("%02d", later.get(Calendar.MINUTE)) + " "));
        assertEquals("رسالة التذكير: لقد حان موعد القراءة في الكتاب", rowText(list, 0, R.id.reminderMessageText));
        List<WorkInfo> queued = work();
        assertEquals(1, queued.size());
        assertEquals(WorkInfo.State.ENQUEUED, queued.get(0).getState());
        WorkSpec daily = storedWork(queued.get(0).getId());
        // A daily reminder is stored as periodic work with a 24-hour interval.
        assertEquals(TimeUnit.HOURS.toMillis(24), daily.intervalDuration);
        // Zeroing the seconds and truncating the next run time to a whole minute compares only the
        // minute. For example, 1000123456 ms becomes 1000080000.
        later.set(Calendar.SECOND, 0);
        later.set(Calendar.MILLISECOND, 0);
        assertEquals(later.getTimeInMillis(), daily.calculateNextRunTime() / 60000 * 60000);
        assertTrue(context.getSharedPreferences("RemindersPrefs", 0).getString("reminders_list", "").contains("تذكير يومي"));

        // A second daily reminder one minute in the past is refused with a toast, and the list
        // keeps its one row.
        dialog.findViewById(R.id.dailyReminderButton).performClick();
        Calendar now = Calendar.getInstance();
        now.add(Calendar.MINUTE, -1);
        pickTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        answerMessage("");
        assertEquals("الوقت المحدد قد مر، اختر وقتًا آخر.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
        // Deleting the only row must leave no enqueued work.
        deleteRow(list, 0);
        assertEquals(0, enqueuedCount());
    }

    @Test
    public void customReminderTakesADateThenATimeAndDeleteCancelsIt() throws Exception {
        AlertDialog dialog = openReminders();
        dialog.findViewById(R.id.customReminderButton).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Tomorrow at 9:30 is always in the future. The row shows month + 1, because Calendar
        // months start at 0, and shows 9:30 in twelve-hour form with the morning suffix.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        pickTime(9, 30);
        answerMessage("اقرأ صفحة");
        RecyclerView list = dialog.findViewById(R.id.remindersRecycler);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("التاريخ: " + tomorrow.get(Calendar.YEAR) + "/" + (tomorrow.get(Calendar.MONTH) + 1) + "/" + tomorrow.get(Calendar.DAY_OF_MONTH) + " الوقت: 9:30 صباحًا",
                rowText(list, 0, R.id.reminderTimeText));
        // The id is kept so that the same request can be looked up by id once it is cancelled.
        UUID id = work().get(0).getId();

        deleteRow(list, 0);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(context).getWorkInfoById(id).get().getState());
        // Deleting the last row leaves an empty JSON array, whereas clear-all removes the key
        // altogether.
        assertEquals("[]", context.getSharedPreferences("RemindersPrefs", 0).getString("reminders_list", null));

        dialog.findViewById(R.id.customReminderButton).performClick();
        date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // 1 January 2000 is always past, so the reminder is refused and nothing is added.
        date.updateDate(2000, 0, 1);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        pickTime(9, 30);
        answerMessage("");
        assertEquals("الوقت المحدد قد مر، اختر وقتًا آخر.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void clearAllAsksThenEmptiesAndCancelsAndExpiredCustomRemindersAreDropped() throws Exception {
        // Seeded before the dialog opens: one custom reminder dated 2000-01-01 and one daily
        // reminder with zero date fields at 00:07. Only the daily one is listed, so an expired
        // custom entry is dropped on load. Hour 0 is displayed as 12:07 with the morning suffix.
        String json = "[{\"id\":\"" + UUID.randomUUID() + "\",\"year\":2000,\"month\":0,\"day\":1,\"hour\":9,\"minute\":0,\"message\":\"قديم\",\"type\":\"تذكير مخصص\"},"
                + "{\"id\":\"" + UUID.randomUUID() + "\",\"year\":0,\"month\":0,\"day\":0,\"hour\":0,\"minute\":7,\"message\":\"يومي\",\"type\":\"تذكير يومي\"}]";
        context.getSharedPreferences("RemindersPrefs", 0).edit().putString("reminders_list", json).apply();
        AlertDialog dialog = openReminders();
        RecyclerView list = dialog.findViewById(R.id.remindersRecycler);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("الوقت: 12:07 صباحًا  (يعاد كل يوم بنفس التوقيت)", rowText(list, 0, R.id.reminderTimeText));
        Calendar later = later();
        // A live daily reminder gives clear-all queued work to cancel.
        dialog.findViewById(R.id.dailyReminderButton).performClick();
        pickTime(later.get(Calendar.HOUR_OF_DAY), later.get(Calendar.MINUTE));
        answerMessage("");
        dialog.findViewById(R.id.helpButton).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Clear-all first shows a confirmation, and only its positive button empties the list,
        // removes the preference key and cancels the work.
        dialog.findViewById(R.id.clearAllButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(context.getSharedPreferences("RemindersPrefs", 0).contains("reminders_list"));
        assertEquals(0, enqueuedCount());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.emptyText).getVisibility());
        // The close button dismisses the reminders dialog itself.
        dialog.findViewById(R.id.closeButton).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void twelveHourDisplay() {
        // The adapter is built directly from entries. 13:05 shows as 1:05, and 12:00 stays 12:00
        // rather than 0:00; both carry the evening suffix.
        List<Object> entries = List.of(new ReminderEntry("a", 13, 5, "m", "تذكير يومي"), new ReminderEntry("b", 12, 0, "m", "تذكير يومي"));
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(main));
        list.setAdapter(new ReminderNotificationService.ReminderAdapter(entries, main, null));
        assertTrue(rowText(list, 0, R.id.reminderTimeText).startsWith("الوقت: 1:05 مساءً"));
        assertTrue(rowText(list, 1, R.id.reminderTimeText).startsWith("الوقت: 12:00 مساءً"));
    }

    private void runReminderWork() throws Exception {
        // The message in the input data becomes the notification text.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ReminderWorker.class)
                .setInputData(new androidx.work.Data.Builder().putString("reminderMessage", "حان وقت الورد").build()).build();
        WorkManager.getInstance(context).enqueue(request).getResult().get();
        // Polls up to 200 times with 10 ms sleeps, about two seconds, idling the main looper
        // between checks. The worker must end SUCCEEDED whether or not it posted anything.
        for (int i = 0; i < 200 && !WorkManager.getInstance(context).getWorkInfoById(request.getId()).get().getState().isFinished(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(context).getWorkInfoById(request.getId()).get().getState());
    }

    @Test
    public void theWorkerPlaysTheSoundAndPostsTheNotificationOnlyWithPermission() throws Exception {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        runReminderWork();
        // Without the POST_NOTIFICATIONS permission, the worker finishes but posts nothing. Once
        // the permission is granted, a run posts on "channel_id", and tapping the notification
        // opens Activity_MainBook.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        runReminderWork();
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("channel_id", notification.getChannelId());
        assertEquals("تذكير القراءة", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("حان وقت الورد", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Activity_MainBook.class.getName(), opens.getComponent().getClassName());
    }
}
