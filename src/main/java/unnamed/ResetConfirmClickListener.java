package unnamed;

import android.view.View;

import com.syvalio.workout.activity.SettingsActivity;

/**
 * Asks for confirmation before settings go back to defaults.
 */
public class ResetConfirmClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    public ResetConfirmClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // create an alert dialog
        final ReminderDialog alert = new ReminderDialog(activity);

        // Settings are reset only on the positive answer.
        alert.setDialogListener(new ResetConfirmCallback(this));

        alert.show();
    }
}
