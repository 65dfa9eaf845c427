/*
 * Opens the sound picker in Exercise mode from the settings screen, under the same "radio_dialog"
 * tag the repetition picker uses.
 */
package unnamed;

import android.view.View;

import com.syvalio.workout.activity.SettingsActivity;

public class ExerciseTypeClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    public ExerciseTypeClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        new SoundPickerDialog(activity, PickerType.Exercise).show(activity.getSupportFragmentManager(), "radio_dialog");
    }
}
