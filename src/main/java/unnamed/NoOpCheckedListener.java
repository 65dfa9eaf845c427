/*
 * Ignores selection changes in the sound picker's group, because the confirm button reads the
 * checked button only when it is pressed.
 */
package unnamed;

import android.widget.RadioGroup;

class NoOpCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final SoundPickerDialog dialog;

    NoOpCheckedListener(SoundPickerDialog dialog) {
        this.dialog = dialog;
    }

    // Do nothing on check
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }
}
