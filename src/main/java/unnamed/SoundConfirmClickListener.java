/*
 * Saves the sound picker's selection. The checked radio id equals its list index. It is stored as
 * the repetition or exercise sound index, depending on the dialog's PickerType.
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import com.syvalio.workout.activity.SettingsActivity;

class SoundConfirmClickListener implements View.OnClickListener {
    final SoundPickerDialog dialog;
    final RadioGroup group;

    SoundConfirmClickListener(SoundPickerDialog dialog, RadioGroup group) {
        this.dialog = dialog;
        this.group = group;
    }

    public void onClick(View v) {
        int choice = group.getCheckedRadioButtonId();

        // nothing selected
        if (choice == -1) {
            // Closing here leaves both sound settings and their labels unchanged.
            dialog.dismissAllowingStateLoss();
            return;
        }

        if (dialog.pickerType == PickerType.Repetition) {
            SettingsActivity.getSettings(dialog.activity).setSoundIndexRep(choice);
            SettingsActivity.getRepetitionSoundText(dialog.activity).setText(SoundResources.soundNames[choice]);
        } else {
            SettingsActivity.getSettings(dialog.activity).setSoundIndexExercise(choice);
            SettingsActivity.getExerciseSoundText(dialog.activity).setText(SoundResources.soundNames[choice]);
        }
        dialog.dismissAllowingStateLoss();
    }
}
