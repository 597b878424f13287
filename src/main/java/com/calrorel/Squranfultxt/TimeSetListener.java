/*
 * Handles the time step of the custom reminder flow. Once a time is picked, it asks for the
 * notification message, then schedules a one-time reminder on the shared service, using the date
 * the service stored earlier in selectedDate.
 */
package com.calrorel.Squranfultxt;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.icu.util.Calendar;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

	class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
		final ReminderNotificationService service;
		final Context context;

		TimeSetListener(ReminderNotificationService service, Context context) {
			this.service = service;
			this.context = context;
		}

		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			AlertDialog.Builder messageBuilder = new AlertDialog.Builder(context);
			messageBuilder.setTitle("اكتب رسالة الإشعار:");
			messageBuilder.setMessage("أدخل الرسالة التي ستظهر بالاشعار، او تركها فارغة لتظهر الرسالة الافتراضية");

			final EditText inputMessage = new EditText(context);
			inputMessage.setInputType(InputType.TYPE_CLASS_TEXT);
			messageBuilder.setView(inputMessage);

			messageBuilder.setPositiveButton("موافق", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String enteredMessage = inputMessage.getText().toString();
						// Whitespace-only input counts as empty and gets the default text, stored
						// on the service's message field.
						if (enteredMessage.trim().isEmpty()) {
							service.message = "لقد حان موعد القراءة في الكتاب";
						} else {
							service.message = enteredMessage;
						}
                        
						// selectedDate must already hold the date set in the date callback; its
						// month stays zero-based, as scheduleOneTime expects. The refresh that
						// follows assumes the reminder dialog is open, so that adapter and
						// emptyView exist.
						service.scheduleOneTime(context, service.selectedDate.get(Calendar.YEAR), service.selectedDate.get(Calendar.MONTH), service.selectedDate.get(Calendar.DAY_OF_MONTH), hourOfDay, minute, service.message);
						service.adapter.notifyDataSetChanged();
						service.updateEmptyView();
					}
				});
			messageBuilder.setNegativeButton("إلغاء", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});

			messageBuilder.show();
		}
	}
