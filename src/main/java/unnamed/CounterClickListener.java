package unnamed;

import android.view.View;
import android.widget.TextView;

import com.syvalio.workout.activity.SettingsActivity;

/**
 * Changes a step's seconds, using the step and its label stored as view tags.
 */
public class CounterClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    public CounterClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        WorkoutStep step = (WorkoutStep) v.getTag();
        TextView counterLabel = (TextView) v.getTag(2131230861);
        // Only this id decreases; every other view increases.
        if (v.getId() == 2131689880) {
            step.decrease();
        } else {
            step.increase();
        }

        counterLabel.setText(String.valueOf(step.getSeconds()));
    }
}
