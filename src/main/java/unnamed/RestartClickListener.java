/*
 * Switches the app to the workout in the clicked row. It stores the new id, clears saved
 * exercises, drops the WorkoutPrefs singleton and starts WelcomeActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.syvalio.workout.activity.WelcomeActivity;

class RestartClickListener implements View.OnClickListener {
    final ExerciseListAdapter adapter;
    final int position;

    RestartClickListener(ExerciseListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.manager.setWorkoutId(adapter.workouts.get(position).id);
        // Clearing must come before resetInstance, because it works on the instance bound to the
        // previous workout.
        adapter.prefs.clearSavedExercises();
        adapter.prefs.resetInstance();
        adapter.context.startActivity(new Intent(adapter.context, WelcomeActivity.class));
    }
}
