/*
 * Forwards checkbox changes to ReminderDialog.setReminderEnabled. That method sets the same
 * checked value again, and CompoundButton does not re-notify when the state is unchanged.
 */
package unnamed;

import android.widget.CompoundButton;

class ReminderCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ReminderDialog dialog;

    ReminderCheckListener(ReminderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        dialog.setReminderEnabled(isChecked);
    }
}
