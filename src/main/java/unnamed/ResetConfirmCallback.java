package unnamed;

import com.syvalio.workout.activity.SettingsActivity;

/**
 * Positive answer of the reset dialog.
 */
class ResetConfirmCallback implements ConfirmListener {
    final ResetConfirmClickListener parent;

    ResetConfirmCallback(ResetConfirmClickListener parent) {
        this.parent = parent;
    }

    /**
     * Cancelling leaves settings unchanged.
     */
    public void onNegative() {
    }

    public void onPositive() {
        SettingsActivity.resetToDefaults(parent.activity);
    }
}
