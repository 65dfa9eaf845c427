/*
 * Dialog for turning a daily workout reminder on or off and choosing its time. On creation it
 * reads the stored time from WorkoutPrefs into the checkbox and TimePicker. Save either cancels
 * the alarm and stores -1,-1, or stores the picked time and schedules the alarm through
 * AlarmScheduleTask. After that, Save notifies the listener, sends an analytics event and
 * dismisses. Cancel only notifies the listener and closes.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TimePicker;

import com.syvalio.workout.FitnessApplication;
import com.syvalio.workout.utils.AlarmReceiver;
import com.google.android.gms.analytics.HitBuilders;

public class ReminderDialog extends Dialog implements View.OnClickListener {

    private AppPreferences settings = AppPreferences.getInstance();
    private WorkoutPrefs prefs = WorkoutPrefs.getInstance(settings.getWorkoutId());
    private ReminderDialogListener listener;

    private Button saveButton;
    private Button cancelButton;
    private CheckBox checkBox;
    private TimePicker timePicker;


    public ReminderDialog(Context context) {
        super(context);
        // Views are set up in the constructor, so they exist before onCreate. requestWindowFeature
        // has to come before setContentView.
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.drawable.alert_light_frame);

        setContentView(R.layout.reminder_dialog);

        checkBox = findViewById(R.id.reminder_enable_checkbox);
        checkBox.setOnCheckedChangeListener(new ReminderCheckListener(this));

        cancelButton = findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(this);

        saveButton = findViewById(R.id.save_button);
        saveButton.setOnClickListener(this);

        timePicker = findViewById(R.id.timepicker);
        timePicker.setIs24HourView(true);

        // Set reminder time to current values of settings.
        int[] reminderTime = prefs.getAlarmReminderTime();
        // Both stored values must be set. After disabling, (-1, -1) leaves the picker at its
        // default time, unchecked and dimmed.
        if (reminderTime[0] != -1 && reminderTime[1] != -1) {
            setReminderEnabled(true);
            timePicker.setCurrentHour(reminderTime[0]);
            timePicker.setCurrentMinute(reminderTime[1]);
        } else {
            setReminderEnabled(false);
        }

        // Set correct width of the dialog.
        Rect displayRectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        View contentView = findViewById(R.id.dialog_content);
        // Example: a visible frame 1080 px wide gives a minimum width of 864 px.
        contentView.setMinimumWidth((int) (displayRectangle.width() * 0.8));
    }

    @SuppressLint("NewApi")
	public void setReminderEnabled(boolean enabled) {
        checkBox.setChecked(enabled);
        timePicker.setEnabled(enabled);
        // Dimming with alpha only runs on API levels above 11. Otherwise the picker is only
        // disabled.
        if (android.os.Build.VERSION.SDK_INT > 11) {
            timePicker.setAlpha(enabled? 1f : 0.5f);
        }

    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.cancel_button:
                // The listener is optional and is skipped when null.
                if (listener != null) listener.onCancel();
                cancel();
                break;
            case R.id.save_button:
                // Preferences are committed before onSave runs. Alarm registration itself finishes
                // later on the background task.
                scheduleAlarm();
                if (listener != null) listener.onSave();
                saveReminder();
                dismiss();
                break;
        }
    }
 
    public void saveReminder() {
		FitnessApplication.getInstance().getTracker().send(new HitBuilders.EventBuilder()
				.setCategory("Settings")
				.setAction("SetReminder")
				.setLabel(String.format("%2d",timePicker.getCurrentHour())+":"+String.format("%2d",timePicker.getCurrentMinute()))
				.setValue(1).build());
	}

    private void scheduleAlarm() {
        if (!checkBox.isChecked()) {
            // Cancel alarm.
            AlarmManager alarmManager = (AlarmManager)getContext().getSystemService(
                    Context.ALARM_SERVICE);
            // Same receiver and request code 11111 as AlarmScheduleTask, so this PendingIntent
            // matches the scheduled one.
            Intent intent = new Intent(getContext(), AlarmReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    getContext(), 11111, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.cancel(pendingIntent);
            // -1,-1 is the "no reminder" marker that initView checks.
            prefs.setAlarmReminderTime(-1, -1);
        } else {
            int hour = timePicker.getCurrentHour();
            int minute = timePicker.getCurrentMinute();
            prefs.setAlarmReminderTime(hour, minute);
            // The time is saved synchronously above, and only the AlarmManager call runs on the
            // task.
            new AlarmScheduleTask(this, minute, hour).execute();
        }
    }

    public void setDialogListener(ReminderDialogListener listener) {
        this.listener = listener;
    }
}
