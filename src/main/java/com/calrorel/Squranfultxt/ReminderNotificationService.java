/*
 * Runs a reminder screen inside a dialog. It loads the saved reminder list from shared
 * preferences, drops one-time reminders whose moment has passed, shows the rest in a RecyclerView,
 * and lets the user add, delete or clear them. New reminders go through picker dialogs and a
 * message prompt. They are then queued with WorkManager as one-time or 24-hour periodic work and
 * stored as entries keyed by the work request's UUID, so deletion can cancel the matching work.
 * The reminders list is shared state: the adapter holds the same list object, so a change made to
 * it shows only after an adapter notification and persists only once written back to preferences.
 */
package com.calrorel.Squranfultxt;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.icu.util.Calendar;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * Holds the state of one open reminder dialog. The view fields, adapter included, are filled by
 * showReminderDialog, so any method touching adapter or emptyView needs that dialog to have been
 * shown first.
 */
public class ReminderNotificationService {
	private TextView titleView;

	private TextView dailyButton;

	private TextView customButton;

	private TextView closeButton;

	private TextView helpButton;

	private TextView emptyView;
	/**
	 * Set to the current moment when the custom flow starts and overwritten with the picked date
	 * in the date callback. TimeSetListener reads it later when the time is confirmed.
	 */
	Calendar selectedDate;
	TimePickerDialog timePicker;
	DatePickerDialog datePicker;
	/**
	 * Raw list of ReminderEntry objects. loadReminders replaces it with a new list object, so the
	 * adapter must be built after loading to share the same instance.
	 */
	private List reminders = new ArrayList<>();
	ReminderAdapter adapter;
	/**
	 * Text of the last scheduled reminder; reset to this default whenever the user confirms a
	 * blank message.
	 */
	String message = "لقد حان موعد القراءة في الكتاب";

	public void showReminderDialog(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(LayoutIds.dialogReminders, null);
		builder.setView(view);
		AlertDialog dialog = builder.create();
		// Clears the window background so only the inflated layout's own drawing shows around the
		// dialog content.
		Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);
		// Starts an ad load before the dialog appears; see loadRewardedAd for why any ad shown
		// comes from an earlier load.
		loadRewardedAd(context);
		dialog.show();
		RecyclerView recyclerView = view.findViewById(ViewIds.remindersRecycler);
		emptyView = view.findViewById(ViewIds.emptyText);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		// Loading must come before the adapter is constructed, because loadReminders swaps in a
		// new list object and the adapter keeps whichever list it is handed.
		loadReminders(context);
		adapter = new ReminderAdapter(reminders, context.getApplicationContext(), new ReminderAdapter.DeleteListener() {
				@Override
				public void onDeleteRequested(String reminderId) {
					// حذف التذكير المحدد
					deleteReminder(context.getApplicationContext(), reminderId);
				}
			});

		recyclerView.setAdapter(adapter);
		// Runs only after emptyView was looked up and the list was loaded, so the placeholder
		// matches the initial contents.
		updateEmptyView();
		Button btnClearAll = dialog.findViewById(ViewIds.clearAllButton);
		// Fails at once with NullPointerException if the layout lacks this view, instead of
		// failing later inside a click handler.
		Objects.requireNonNull(btnClearAll);
		btnClearAll.setOnClickListener(v -> showClearAllConfirm(context, v));
		customButton = dialog.findViewById(ViewIds.customReminderButton);
		Objects.requireNonNull(customButton);
		customButton.setOnClickListener(v -> onCustomClick(context, v));
		dailyButton = dialog.findViewById(ViewIds.dailyReminderButton);
		Objects.requireNonNull(dailyButton);
		dailyButton.setOnClickListener(v -> onDailyClick(context, v));
		closeButton = dialog.findViewById(ViewIds.closeButton);
		Objects.requireNonNull(closeButton);
		closeButton.setOnClickListener(v -> onCloseClick(dialog, v));
		helpButton = dialog.findViewById(ViewIds.helpButton);
		Objects.requireNonNull(helpButton);
		helpButton.setOnClickListener(v -> onHelpClick(context, v));
		titleView = dialog.findViewById(ViewIds.titleText);
		// The font is read from the app assets on every call; the same asset is loaded again per
		// row in ViewHolder.
		Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font_text_v.arc");
		dailyButton.setTypeface(typeface);
		customButton.setTypeface(typeface);
		titleView.setTypeface(typeface);
		emptyView.setTypeface(typeface);
		btnClearAll.setTypeface(typeface);
	}

	/**
	 * Reads the JSON array stored under reminders_list. When the key is missing, Gson returns null
	 * for null input, and that case falls back to an empty list.
	 */
	public void loadReminders(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("RemindersPrefs", Context.MODE_PRIVATE);
		String json = prefs.getString("reminders_list", null);
		Gson gson = new Gson();
		reminders = gson.fromJson(json, new TypeToken<ArrayList<ReminderEntry>>() {}.getType());
		if (reminders == null) {
			reminders = new ArrayList<>();
		}
		// Pruning happens in memory only; the stored JSON keeps expired entries until the next
		// saveReminders call rewrites it.
		if (!reminders.isEmpty()) {
			removeExpired();
		}
	}

	/**
	 * Takes one clock reading so every entry is compared against the same instant.
	 */
	private void removeExpired() {
		long now = System.currentTimeMillis();
		reminders.removeIf((Predicate<ReminderEntry>) r -> isExpiredCustom(now, r));
	}

	/**
	 * Displays the list it was given directly, without copying, so it reflects changes made
	 * through the service's reminders field while both point at the same list.
	 */
	public static class ReminderAdapter extends RecyclerView.Adapter {
		private final List items;
		private final Context context;
		private final DeleteListener listener;

		public interface DeleteListener {
			/**
			 * يُستدعى عند طلب حذف تذكير محدد
			 */
			void onDeleteRequested(String id);
		}

		public ReminderAdapter(List items, Context context, DeleteListener listener) {
			this.items = items;
			this.context = context;
			this.listener = listener;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext())
				.inflate(LayoutIds.itemReminder, parent, false);
			// Passes the constructor's context, the application context here, so each holder can
			// load the font.
			return new ViewHolder(view, context);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			bindItem((ViewHolder) holder, position);
		}

		/**
		 * Converts 24-hour time to 12-hour display, e.g. hour 0 shows 12 morning, hour 13 shows 1
		 * evening, hour 12 shows 12 evening. Minutes are zero-padded, so 9:05 appears as 9:05.
		 */
		public void bindItem(ViewHolder holder, int position) {
			ReminderEntry entry = (ReminderEntry) items.get(position);
			holder.titleText.setText("نوع التذكير: " + entry.getType());
			int hour = entry.getHour();
			String minute = (entry.getMinute() < 10 ? "0" : "") + entry.getMinute();
			// Hours 12 through 23 count as evening, 0 through 11 as morning.
			String amPm = (hour < 12) ? "صباحًا" : "مساءً";
			int displayHour = (hour == 0 || hour == 12) ? 12 : hour % 12;
			// Matches the same type literal that scheduleOneTime stores. Any other type, in
			// practice the daily one, gets the time-only line.
			if (entry.getType().equals("تذكير مخصص")) {
				// Calendar months are zero-based, so a stored month of 0 is shown as 1.
				holder.dateText.setText("التاريخ: " + entry.getYear() + "/" + (entry.getMonth() + 1) + "/" + entry.getDay() + " الوقت: " + displayHour + ":" + minute + " " + amPm);
			} else {
				holder.dateText.setText("الوقت: " + displayHour + ":" + minute + " " + amPm + "  (يعاد كل يوم بنفس التوقيت)");
			}
			holder.messageText.setText("رسالة التذكير: " + entry.getMessage());
			// The handler reads the entry at the position captured when this holder was bound, not
			// the holder's current adapter position, and deletion itself goes by id through the
			// listener.
			holder.deleteButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (listener != null) {
							listener.onDeleteRequested(((ReminderEntry) items.get(position)).getId());
							notifyItemRemoved(position);
						}
					}
				});
		}

		@Override
		public int getItemCount() {
			return items.size();
		}
        
		/**
		 * Each holder loads its own copy of the font from assets when it is created.
		 */
		public static class ViewHolder extends RecyclerView.ViewHolder {
			TextView titleText;
			TextView dateText;
			TextView messageText;
			Button deleteButton;

			public ViewHolder(View itemView, Context context) {
				super(itemView);
				titleText = itemView.findViewById(ViewIds.reminderTypeText);
				dateText = itemView.findViewById(ViewIds.reminderTimeText);
				messageText = itemView.findViewById(ViewIds.reminderMessageText);
				deleteButton = itemView.findViewById(ViewIds.deleteReminderButton);
				Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font_text_v.arc");
				titleText.setTypeface(typeface);
				dateText.setTypeface(typeface);
				messageText.setTypeface(typeface);
				deleteButton.setTypeface(typeface);
			}
		}
	}
	/**
	 * Builds the target moment on today's Calendar with the given fields; month is zero-based and
	 * milliseconds keep the current clock's value. Example: at 10:15:40, asking for 10:15 today
	 * yields a negative delay, so a toast is shown and nothing is queued or saved.
	 */
	public void scheduleOneTime(Context context, int year, int month, int day, int hour, int minute, String message) {

		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, 0);

		long currentTime = System.currentTimeMillis();
		long delay = calendar.getTimeInMillis() - currentTime;

		if (delay <= 0) {
			Toast.makeText(context, "الوقت المحدد قد مر، اختر وقتًا آخر.", Toast.LENGTH_SHORT).show();
			return;
		}

		// The worker is expected to read the notification text from the reminderMessage key.
		Data inputData = new Data.Builder()
			.putString("reminderMessage", message)
			.build();
		WorkRequest request = new OneTimeWorkRequest.Builder(ReminderWorker.class)
			.setInitialDelay(delay, TimeUnit.MILLISECONDS)
			.setInputData(inputData)
			.build();

		WorkManager.getInstance(context).enqueue(request);
		// The request id exists before and after enqueue and becomes the entry id, which lets
		// deleteReminder and clearAll cancel exactly this work.
		UUID workId = request.getId();

		ReminderEntry entry = new ReminderEntry(
			workId.toString(),
			year,
			month,
			day,
			hour,
			minute, 
			message,
			"تذكير مخصص"
		);
		// Appends to the list the adapter shares; callers notify the adapter and refresh the empty
		// view afterwards.
		reminders.add(entry);
		saveReminders(context);
	}

	/**
	 * Serializes the whole list and overwrites the previous JSON under the same key. apply()
	 * returns at once and writes to disk in the background.
	 */
	private void saveReminders(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("RemindersPrefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		Gson gson = new Gson();
		String json = gson.toJson(reminders);
		editor.putString("reminders_list", json);
		editor.apply();
	}

	/**
	 * Cancels the queued work first, then removes every entry carrying that id. UUID.fromString
	 * throws IllegalArgumentException for text that is not a UUID, in which case nothing is
	 * removed. Needs adapter and emptyView from showReminderDialog.
	 */
	public void deleteReminder(Context context, String workIdString) {
		WorkManager.getInstance(context).cancelWorkById(UUID.fromString(workIdString));
		reminders.removeIf((Predicate<ReminderEntry>) r -> matchesId(workIdString, r));
		adapter.notifyDataSetChanged();
		updateEmptyView();
		saveReminders(context);
	}

	/**
	 * Clears the stored list and the view, and cancels the queued work of every reminder removed.
	 */
	public void clearAll(Context context) {
		// Removes the stored key rather than saving an empty list. This relies on adapter and
		// emptyView, which exist only after showReminderDialog.
		SharedPreferences prefs = context.getSharedPreferences("RemindersPrefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove("reminders_list");
		editor.apply();

		// Each entry id is the UUID of its work request, so cancelling by id stops both one-time
		// and periodic work.
		for (Object r : reminders) {
			WorkManager.getInstance(context).cancelWorkById(UUID.fromString(((ReminderEntry) r).getId()));
		}
		reminders.clear();
		adapter.notifyDataSetChanged();
		updateEmptyView();
		Toast.makeText(context, "تم تنظيف قائمة المواعيد", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Targets today only, since the date is left at today. A time already passed is rejected, not
	 * moved to tomorrow: at 14:00, choosing 9:00 gives a negative delay and shows the toast.
	 */
	public void scheduleDaily(Context context, int hour, int minute, String message) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, 0);

		long currentTime = System.currentTimeMillis();
		long delay = calendar.getTimeInMillis() - currentTime;

		if (delay <= 0) {
			Toast.makeText(context, "الوقت المحدد قد مر، اختر وقتًا آخر.", Toast.LENGTH_SHORT).show();
			return;
		}

		Data inputData = new Data.Builder()
			.putString("reminderMessage", message)
			.build();
		// One periodic request repeats every 24 hours from the first run at the chosen time.
		WorkRequest request = new PeriodicWorkRequest.Builder(ReminderWorker.class, 24, TimeUnit.HOURS)
			.setInitialDelay(delay, TimeUnit.MILLISECONDS)
			.setInputData(inputData)
			.build();

		WorkManager.getInstance(context).enqueue(request);

		UUID workId = request.getId();

		// Daily entries use the shorter constructor without year, month or day, and the adapter
		// shows them with the repeat note.
		ReminderEntry entry = new ReminderEntry(
			workId.toString(),
			hour,
			minute,
			message,
			"تذكير يومي"
		);
		reminders.add(entry);
		saveReminders(context);
	}

	/**
	 * Chains dialogs: the date picker opens first, and its callback stores the date in
	 * selectedDate and shows the time picker. The time picker's TimeSetListener then asks for the
	 * message and calls scheduleOneTime. Both pickers open on the current date and time; false
	 * selects 12-hour display.
	 */
	public void pickCustomReminder(Context context) {
		selectedDate = Calendar.getInstance();
		int hour = selectedDate.get(Calendar.HOUR_OF_DAY);
		int minute = selectedDate.get(Calendar.MINUTE);
		// Built before the date picker so the date callback can show it directly.
		timePicker = new TimePickerDialog(context, new TimeSetListener(this, context), hour, minute, false);
		datePicker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
					selectedDate.set(Calendar.YEAR, year);
					selectedDate.set(Calendar.MONTH, month);
					selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
					timePicker.show();
				}
			}, selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));

		datePicker.show();
	}

	/**
	 * Asks only for a time. The chosen hour and minute pass through showMessageDialog to
	 * onMessageConfirmed, which calls scheduleDaily.
	 */
	public void pickDailyReminder(Context context) {
		selectedDate = Calendar.getInstance();
		int hour = selectedDate.get(Calendar.HOUR_OF_DAY);
		int minute = selectedDate.get(Calendar.MINUTE);

		timePicker = new TimePickerDialog(context, (TimePicker view, int hourOfDay, int selectedMinute) -> showMessageDialog(context, view, hourOfDay, selectedMinute), hour, minute, false);

		timePicker.show();
	}

	/**
	 * Prompts for the notification text in a single-line field. OK schedules through
	 * onMessageConfirmed; Cancel drops the chosen time without scheduling anything.
	 */
	private void showMessageDialog(Context context, TimePicker timePickerView, final int selectedHour, final int selectedMinute) {

		AlertDialog.Builder messageBuilder = new AlertDialog.Builder(context);
		messageBuilder.setTitle("اكتب رسالة الإشعار:");
		messageBuilder.setMessage("أدخل الرسالة التي ستظهر بالاشعار، او تركها فارغة لتظهر الرسالة الافتراضية");

		final EditText inputMessage = new EditText(context);
		inputMessage.setInputType(InputType.TYPE_CLASS_TEXT);
		messageBuilder.setView(inputMessage);

		messageBuilder.setPositiveButton("موافق", (dialog, which) -> onMessageConfirmed(inputMessage, context, selectedHour, selectedMinute, dialog, which));
		messageBuilder.setNegativeButton("إلغاء", (dialog, which) -> cancelDialog(dialog, which));

		messageBuilder.show();
	}

	/**
	 * Builds the help view in code: a styled TextView wrapped in a ScrollView so long text can
	 * scroll. This dialog uses the framework AlertDialog, not the AppCompat one used elsewhere.
	 */
	public void showHelp(Context context) {
		android.app.AlertDialog.Builder builderHelp = new android.app.AlertDialog.Builder(context);
		TextView helpText = new TextView(context);
		Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font_text_v.arc");
		helpText.setTypeface(typeface);
		// Legacy HTML mode renders the font color and bold tags as styled spans.
		helpText.setText(Html.fromHtml(
				"<font color=\"#E91E63\"><b>\u0627\u0644\u062a\u0630\u0643\u064a\u0631 \u0627\u0644\u064a\u0648\u0645\u064a:</b></font> \u0644\u0625\u0646\u0634\u0627\u0621 \u0645\u0648\u0639\u062f \u062a\u0630\u0643\u064a\u0631 \u0628\u062a\u0648\u0642\u064a\u062a \u0645\u062d\u062f\u062f (\u0627\u0644\u0633\u0627\u0639\u0629 \u0648\u0627\u0644\u062f\u0642\u064a\u0642\u0629)\u060c \u0648\u0647\u0630\u0627 \u0627\u0644\u062a\u0630\u0643\u064a\u0631 \u064a\u0639\u0627\u062f \u0643\u0644 \u064a\u0648\u0645 \u0628\u0634\u0643\u0644 \u062a\u0644\u0642\u0627\u0626\u064a \u0628\u0646\u0641\u0633 \u0627\u0644\u062a\u0648\u0642\u064a\u062a.<br><br>\n" +

				"<font color=\"#E91E63\"><b> \u0627\u0644\u062a\u0630\u0643\u064a\u0631 \u0627\u0644\u0645\u062e\u0635\u0635:</b></font> \u0644\u0625\u0646\u0634\u0627\u0621 \u062a\u0630\u0643\u064a\u0631 \u0628\u062a\u0627\u0631\u064a\u062e \u0648\u062a\u0648\u0642\u064a\u062a \u0645\u0639\u064a\u0646 \u0633\u0648\u0627\u0621 \u0644\u0644\u064a\u0648\u0645 \u0627\u0644\u062d\u0627\u0644\u064a \u0627\u0648 \u0644\u0644\u0623\u064a\u0627\u0645 \u0627\u0644\u0642\u0627\u062f\u0645\u0629\u060c \u0647\u0630\u0627 \u0627\u0644\u062a\u0630\u0643\u064a\u0631 \u064a\u0638\u0647\u0631 \u0645\u0631\u0629 \u0648\u0627\u062d\u062f\u0629 \u0641\u0642\u0637 \u0641\u064a \u0627\u0644\u062a\u0627\u0631\u064a\u062e \u0648\u0627\u0644\u0648\u0642\u062a \u0627\u0644\u0630\u064a  \u062a\u0645 \u062a\u0639\u064a\u0646\u0647\u060c \u0648\u064a\u0645\u0643\u0646 \u0648\u0636\u0639 \u0627\u0644\u0639\u062f\u064a\u062f \u0645\u0646\u0647.<br><br>\n" +

				"<font color=\"#E91E63\"><b>\u062a\u0646\u0638\u064a\u0641 \u0627\u0644\u0642\u0627\u0626\u0645\u0629:</b></font> \u064a\u062a\u0645 \u062d\u0630\u0641 \u0643\u0644 \u0627\u0644\u0645\u0648\u0627\u0639\u064a\u062f \u0627\u0644\u062a\u064a \u062a\u0645 \u0627\u0646\u0634\u0627\u0624\u0647\u0627 \u0628\u0634\u0643\u0644 \u0643\u0627\u0645\u0644.<br><br>\n" +


                "<font color=\"#E91E63\"><b>\u062d\u0630\u0641 \u0645\u0648\u0639\u062f \u0645\u062d\u062f\u062f: </b></font> \u0639\u0628\u0631 \u0627\u0644\u0636\u063a\u0637 \u0639\u0644\u0649 \u0632\u0631 \u062d\u0630\u0641 \u0628\u062c\u0627\u0646\u0628\u0647 \u0648\u0633\u064a\u062a\u0645 \u0627\u0632\u0627\u0644\u062a\u0647\u060c \u064a\u062a\u0645 \u062d\u0630\u0641 \u0645\u0648\u0627\u0639\u064a\u062f \u0627\u0644\u062a\u0630\u0643\u064a\u0631 \u0627\u0644\u0645\u062e\u0635\u0635 \u0627\u0644\u0645\u0646\u062a\u0647\u064a\u0629 \u0628\u0634\u0643\u0644 \u062a\u0644\u0642\u0627\u0626\u064a\u060c \u0628\u064a\u0646\u0645\u0627 \u0627\u0644\u064a\u0648\u0645\u064a\u0629 \u064a\u062c\u0628 \u062d\u0630\u0641\u0647\u0627 \u064a\u062f\u0648\u064a\u0627\u064b \u0644\u0623\u0646\u0647 \u0644\u0627\u0646\u0647\u0627\u064a\u0629 \u0644\u0647\u0627 \u0643\u0648\u0646\u0647\u0627 \u062a\u0639\u0627\u062f \u0643\u0644 \u064a\u0648\u0645.<br><br>\n" +

                "<font color=\"#E91E63\"><b> \u0627\u0644\u0637\u0631\u064a\u0642\u0629: </b></font>\u0627\u0630\u0627 \u062a\u0645 \u0627\u062e\u062a\u064a\u0627\u0631 \u062a\u0630\u0643\u064a\u0631 \u064a\u0648\u0645\u064a \u062a\u0638\u0647\u0631 \u0646\u0627\u0641\u0630\u0629 \u0627\u062e\u062a\u064a\u0627\u0631 \u0627\u0644\u0633\u0627\u0639\u0629 \u0648\u0627\u0644\u062f\u0642\u064a\u0642\u0629 \u064a\u062a\u0645 \u0627\u0644\u0636\u063a\u0637 \u0639\u0644\u0649 \u0631\u0642\u0645 \u0627\u0644\u0633\u0627\u0639\u0629 \u0648\u062b\u0645 \u062a\u062d\u0631\u064a\u0643 \u0639\u0642\u0631\u0628 \u0627\u0644\u0633\u0627\u0639\u0629 \u0644\u0644\u0645\u0643\u0627\u0646 \u0627\u0644\u0645\u0637\u0644\u0648\u0628 \u0648\u0646\u0641\u0633 \u0627\u0644\u0634\u064a\u0621 \u0639\u0644\u0649 \u0627\u0644\u062f\u0642\u0627\u0626\u0642 \u0648\u0623\u064a\u0636\u0627 \u0627\u0644\u0636\u063a\u0637 \u0639\u0644\u0649: \u0635 \u0623\u0648 \u0645 \u060c \u0644\u062a\u062d\u062f\u064a\u062f \u0635\u0628\u0627\u062d\u0627\u064b \u0627\u0648 \u0645\u0633\u0627\u0621\u064b\u060c \u062b\u0645 \u064a\u0638\u0647\u0631 \u0645\u0631\u0628\u0639 \u0627\u062f\u062e\u0627\u0644 \u0646\u0635\u060c \u0648\u0647\u0648 \u0627\u0644\u0646\u0635 \u0627\u0644\u0645\u0631\u0627\u062f \u0623\u0646 \u064a\u0638\u0647\u0631 \u0641\u064a \u0627\u0644\u0625\u0634\u0639\u0627\u0631\u060c \u064a\u0645\u0643\u0646 \u062a\u0631\u0643\u0647 \u0641\u0627\u0631\u063a \u0648\u0633\u064a\u0638\u0647\u0631 \u0646\u0635 \u0627\u0641\u062a\u0631\u0627\u0636\u064a \u0627\u0644\u0645\u0647\u0645 \u0627\u0644\u0636\u063a\u0637 \u0639\u0644\u0649 \u0645\u0648\u0627\u0641\u0642\u060c \u0627\u0630\u0627 \u062a\u0645 \u0627\u0644\u0636\u063a\u0637 \u0639\u0644\u0649 \u0627\u0644\u063a\u0627\u0621 \u0641\u064a \u0623\u064a \u0645\u0646 \u0627\u0644\u062e\u0637\u0648\u0627\u062a \u0633\u062a\u0644\u063a\u0649 \u0627\u0644\u0639\u0645\u0644\u064a\u0629\u061b<br>\n" +
                "\u0646\u0641\u0633 \u0627\u0644\u062e\u0637\u0648\u0627\u062a \u0627\u0644\u0633\u0627\u0628\u0642\u0629 \u0628\u0627\u0644\u0646\u0633\u0628\u0629 \u0644\u0644\u062a\u0630\u0643\u064a\u0631 \u0627\u0644\u0645\u062e\u0635\u0635 \u0648\u0644\u0643\u0646 \u0628\u0641\u0627\u0631\u0642 \u0623\u0646\u0647 \u0633\u064a\u0638\u0647\u0631 \u0627\u0644\u062a\u0642\u0648\u064a\u0645 \u0644\u062a\u062d\u062f\u064a\u062f \u064a\u0648\u0645 \u0645\u0639\u064a\u0646 \u0645\u0646\u0647.<br><br>\n",
				Html.FROM_HTML_MODE_LEGACY));
		// setTextSize takes scaled pixels by default, while setPadding takes raw pixels.
		helpText.setTextSize(20);
		helpText.setPadding(60, 40, 60, 40);
		ScrollView scrollView = new ScrollView(context);
		scrollView.addView(helpText);
		builderHelp
			.setTitle(Html.fromHtml("<font color=\"#CD0000\"><b>مساعدة:</b></font>", Html.FROM_HTML_MODE_LEGACY))
			.setView(scrollView)
			.setPositiveButton("رجوع", (dialog, which) -> onHelpClosed(dialog, which))
			.show();
	}

	/**
	 * emptyView is assigned only in showReminderDialog, so calling this before that throws
	 * NullPointerException.
	 */
	final void updateEmptyView() {
		if (reminders.isEmpty()) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
	}

	/**
	 * RewardedAd.load returns at once and reports through the callback later. The check below
	 * therefore sees only what the static field held before this call, never the ad requested
	 * here.
	 */
	private void loadRewardedAd(Context context) {
		AdRequest adRequest = new AdRequest.Builder().build();
		RewardedAd.load(
		context,context.getResources().getString(StringIds.rewardedAdUnitId),
            adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
					Log.i("FadeMove", loadAdError.getMessage());
					// A failed load clears the shared field, so a later check does not find an ad.
					Activity_MainBook.preloadedAd = null;
                }

                @Override
                public void onAdLoaded(RewardedAd ad) {
					Activity_MainBook.preloadedAd = ad;
                    Log.i("FadeMove", "onAdLoaded");
                }
            });
		if (Activity_MainBook.preloadedAd != null) {
			// The cast requires context to be an Activity; an application context would throw
			// ClassCastException here.
			Activity_MainBook.preloadedAd.show((Activity) context);
        } else {
            Log.d("FadeMove", "The rewarded ad wasn't ready yet.");
        }
	}

	/**
	 * Left empty because the dialog button's default behaviour already dismisses the dialog.
	 */
	private static void onHelpClosed(@SuppressWarnings("unused") DialogInterface dialog, @SuppressWarnings("unused") int which) {}
	private void onDailyClick(Context context, View view) {
		pickDailyReminder(context);
	}

	private void onCustomClick(Context context, View view) {
		pickCustomReminder(context);
	}

	private static void cancelDialog(DialogInterface dialog, @SuppressWarnings("unused") int which) {
		dialog.cancel();
	}

	/**
	 * Blank or whitespace-only input falls back to the default text; three spaces, for example,
	 * trim to empty. The refresh runs after scheduleDaily because that method appended to the list
	 * the adapter shares; if the time was rejected, nothing was added.
	 */
	private void onMessageConfirmed(EditText inputMessage, Context context, int selectedHour, int selectedMinute, DialogInterface dialog, int which) {
		String enteredMessage = inputMessage.getText().toString();
		if (enteredMessage.trim().isEmpty()) {
			message = "لقد حان موعد القراءة في الكتاب";
		} else {
			message = enteredMessage;
		}
		scheduleDaily(context, selectedHour, selectedMinute, message);
		adapter.notifyDataSetChanged();
		updateEmptyView();
	}

	/**
	 * Asks for confirmation first, since clearing cancels all queued work and cannot be undone
	 * here.
	 */
	private void showClearAllConfirm(Context context, @SuppressWarnings("unused") View v) {
		new AlertDialog.Builder(context)
			.setTitle("تأكيد الحذف")
			.setMessage("هل تريد حذف كل المواعيد الموجودة؟")
			.setPositiveButton("نعم", (dialogInterface, i) -> onClearAllConfirmed(context, dialogInterface, i))
			.setNegativeButton("لا", (dialogInterface, i) -> dismissDialog(dialogInterface, i))
			.show();
	}

	private static void onCloseClick(AlertDialog dialog, @SuppressWarnings("unused") View v) {
		dialog.dismiss();
	}

	private void onHelpClick(Context context, @SuppressWarnings("unused") View v) {
		showHelp(context);
	}

	/**
	 * Exact string equality on the stored work id.
	 */
	private static boolean matchesId(String reminderId, ReminderEntry r) {
		return r.getId().equals(reminderId);
	}

	private void onClearAllConfirmed(Context context, @SuppressWarnings("unused") DialogInterface dialogInterface, @SuppressWarnings("unused") int i) {
		clearAll(context);
		adapter.notifyDataSetChanged();
	}

	private static void dismissDialog(DialogInterface dialogInterface, @SuppressWarnings("unused") int i) {
		dialogInterface.dismiss();
	}

	/**
	 * Only custom entries can expire; daily ones return false and stay until deleted. Calendar.set
	 * leaves the current milliseconds in place. Example: a custom reminder for 08:30 today,
	 * checked at 09:00, lies before now and counts as expired.
	 */
	private static boolean isExpiredCustom(long now, ReminderEntry r) {
		if (r.getType().equals("تذكير مخصص")) {
			Calendar cal = Calendar.getInstance();
			cal.set(r.getYear(),
					r.getMonth(),
					r.getDay(),
					r.getHour(),
					r.getMinute(),
					0);
			return cal.getTimeInMillis() < now;
		}
		return false;
	}
}
