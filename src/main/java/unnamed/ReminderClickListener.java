package unnamed;

import android.view.View;

import com.syvalio.workout.activity.SettingsActivity;

/**
 * Opens the reminder dialog from the settings reminder row.
 */
public class ReminderClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    public ReminderClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // create an alert dialog
        final ReminderDialog alert = new ReminderDialog(activity);

        // A saved reminder time is shown in the row.
        alert.setDialogListener(new ReminderSaveCallback(this));

        alert.show();
    }
}
