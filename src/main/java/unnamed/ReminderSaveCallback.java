package unnamed;

import com.syvalio.workout.activity.SettingsActivity;

/**
 * Shows the saved reminder time in the settings row.
 */
class ReminderSaveCallback implements ReminderDialogListener {
    final ReminderClickListener parent;

    ReminderSaveCallback(ReminderClickListener parent) {
        this.parent = parent;
    }

    /**
     * Cancelling leaves the row unchanged.
     */
    public void onCancel() {
    }

    public void onSave() {
        SettingsActivity.showReminderTime(parent.activity);
    }
}
