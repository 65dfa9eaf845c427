/*
 * Serves both the increment and decrement rows of a step. The clicked view carries the WorkoutStep
 * as its tag and the counter TextView under R.string.counter_text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.syvalio.workout.activity.SettingsActivity;

public class CounterClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    public CounterClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        WorkoutStep step = (WorkoutStep) v.getTag();
        TextView counterLabel = (TextView) v.getTag(R.string.counter_text);
        // Any view id other than the decrement row increases the step.
        if (v.getId() == R.id.decrement_row) {
            step.decrease();
        } else {
            step.increase();
        }

        counterLabel.setText(String.valueOf(step.getSeconds()));
    }
}
