/*
 * Closes the sound picker without saving, even if the activity's state was already saved.
 */
package unnamed;

import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
    final SoundPickerDialog dialog;

    DialogCancelClickListener(SoundPickerDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }
}
