/*
 * Opens the sound picker in Repetition mode. Its confirm button then stores the chosen index as
 * the repetition sound and updates that settings label.
 */
package unnamed;

import android.view.View;

import com.syvalio.workout.activity.SettingsActivity;

public class RepetitionTypeClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    public RepetitionTypeClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        new SoundPickerDialog(activity, PickerType.Repetition).show(activity.getSupportFragmentManager(), "radio_dialog");
    }
}
