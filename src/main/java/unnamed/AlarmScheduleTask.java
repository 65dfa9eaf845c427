/*
 * Schedules a daily repeating wake-up alarm that broadcasts to AlarmReceiver at the given hour and
 * minute. The work runs on an AsyncTask background thread. ReminderDialog supplies the time and
 * the context, and it cancels the alarm using the same receiver and request code.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.syvalio.workout.utils.AlarmReceiver;

import java.util.Calendar;

class AlarmScheduleTask extends AsyncTask<Object, Void, Void> {
    final ReminderDialog dialog;
    final int minute;
    final int hour;

    AlarmScheduleTask(ReminderDialog dialog, int minute, int hour) {
        this.dialog = dialog;
        this.minute = minute;
        this.hour = hour;
    }

    @Override
    protected Void doInBackground(Object... params) {
        // If time is before current time, schedule alarm for the next day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.SECOND, 0);
        // Example: at 22:00 with hour 7 and minute 30, the calendar is set to 07:30:00 today,
        // which is before now, so it moves to 07:30 tomorrow.
        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        Intent intent = new Intent(dialog.getContext(), AlarmReceiver.class);
        // Request code 11111 and the AlarmReceiver target must match ReminderDialog.scheduleAlarm,
        // or its cancel will not find this alarm.
        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(dialog.getContext(), 11111, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager)dialog.getContext().getSystemService(Context.ALARM_SERVICE);
        // Inexact repeating lets the system shift delivery. RTC_WAKEUP wakes the device, and each
        // later alarm comes one INTERVAL_DAY after the previous one.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
        return null;
    }
}
