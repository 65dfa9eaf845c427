package unnamed;

import com.syvalio.workout.activity.SettingsActivity;

/**
 * Positive answer of the reset dialog.
 */
class ResetConfirmCallback implements ReminderDialogListener {
    final ResetConfirmClickListener parent;

    ResetConfirmCallback(ResetConfirmClickListener parent) {
        this.parent = parent;
    }

    /**
     * Cancelling leaves settings unchanged.
     */
    public void onCancel() {
    }

    public void onSave() {
        SettingsActivity.resetToDefaults(parent.activity);
    }
}
