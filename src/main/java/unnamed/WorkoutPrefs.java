/*
 * Wraps a SharedPreferences file named by a fixed prefix plus a postfix. It offers typed access to
 * workout timing, sound choices, resume position, history JSON, saved exercises and reminder time.
 * One shared Editor is reused, and each setter commits synchronously. The single static instance
 * ignores later postfixes, so switching workouts needs resetInstance before the next getInstance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvalio.workout.FitnessApplication;

/**
 *  Storage of preferences of particular workout.
 */
public class WorkoutPrefs {

    private SharedPreferences prefs;
    /**
     * Created once and reused by every setter. Each commit writes on the calling thread.
     */
    private SharedPreferences.Editor editor;
    private static WorkoutPrefs instance = null;

    /**
     * @param postfix Postfix that allows to distinguish data of different workouts.
     */
    private WorkoutPrefs(String postfix) {
        prefs =  FitnessApplication.getInstance().getApplicationContext().getSharedPreferences(
                "com.snowfallmobileapps.planks.prefs" + postfix, Context.MODE_PRIVATE);
        editor  = prefs.edit();
    }

    /**
     * Synchronized so concurrent first calls build one instance. Example: getInstance("A") then
     * getInstance("B") returns the "A" instance.
     */
    public static synchronized WorkoutPrefs getInstance(String postfix) {
        if (instance == null) {
            instance = new WorkoutPrefs(postfix);
        }
        return instance;
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    public boolean isTimeRemaining() {
        return prefs.getBoolean("is_time_remaining", false);
    }

    public void setTimeRemaining(boolean isTimeRemaining) {
        editor.putBoolean("is_time_remaining", isTimeRemaining);
        editor.commit();
    }

    public int getWorkoutRepTime(int index) {
        // The index is appended to the key, so index 3 reads "workout_rep_time3". An unset index
        // gives 0.
        return prefs.getInt("workout_rep_time"+index, 0);
    }

    public void setWorkoutRepTime(int index, int repTime) {
        editor.putInt("workout_rep_time"+index, repTime);
        editor.commit();
    }

    public int getSoundIndexExercise() {
        return prefs.getInt("sound_index_exercise", 0);
    }

    public void setSoundIndexExercise(int index) {
        editor.putInt("sound_index_exercise", index);
        editor.commit();
    }

    public int getSoundIndexRep() {
        return prefs.getInt("sound_index_rep", 0);
    }

    public void setSoundIndexRep(int index) {
        editor.putInt("sound_index_rep", index);
        editor.commit();
    }

    public int getTimeBetweenExercises() {
        return prefs.getInt("time_between_exercises", 0);
    }

    public void setTimeBetweenExercises(int timeBetweenExercise) {
        editor.putInt("time_between_exercises", timeBetweenExercise);
        editor.commit();
    }

    public int getTimeBetweenSeries() {
        return prefs.getInt("time_between_series", 0);
    }

    public void setTimeBetweenSeries(int timeBetweenSeries) {
        editor.putInt("time_between_series", timeBetweenSeries);
        editor.commit();
    }

    public int getNumOfSeries() {
        return prefs.getInt("num_of_series", 0);
    }

    public void setNumOfSeries(int numOfSeries) {
        editor.putInt("num_of_series", numOfSeries);
        editor.commit();
    }

    public int[] getAlarmReminderTime() {
        // Order is hour then minute. -1 in either slot means no reminder is set.
        return new int[]{prefs.getInt("alarm_reminder_hours", -1), prefs.getInt("alarm_reminder_minutes", -1)};
    }

    /**
     * Both values go out in one commit, so they change together.
     */
    public void setAlarmReminderTime(int hour, int minute) {
        editor.putInt("alarm_reminder_hours", hour);
        editor.putInt("alarm_reminder_minutes", minute);
        editor.commit();
    }

    public String getHistoryJson() {
        // Returns an empty string when no history is stored.
        return prefs.getString("pushup_list","");
    }

    public void setHistoryJson(String historyJson) {
        editor.putString("pushup_list", historyJson);
        editor.commit();
    }

    public int getResumeExerciseIndex() {
        return prefs.getInt("resume_exercise_index", 0);
    }

    public void setResumeExerciseIndex(int serieIndex) {
        editor.putInt("resume_exercise_index", serieIndex);
        editor.commit();
    }

    public int getResumeSerieIndex() {
        // Defaults to 1, while the exercise index defaults to 0.
        return prefs.getInt("resume_serie_index", 1);
    }

    public void setResumeSerieIndex(int serieIndex) {
        editor.putInt("resume_serie_index", serieIndex);
        editor.commit();
    }

    public void setSavedExercises(String exercises) {
        editor.putString("saved_exercises_new", exercises);
        editor.commit();
    }

    public String getSavedExercises() {
        // The contains check makes a missing key return null.
        return prefs.contains("saved_exercises_new") ?
                prefs.getString("saved_exercises_new", null)
                : null;
    }

    public void clearSavedExercises() {
        // Putting null removes the key, so getSavedExercises then returns null.
        editor.putString("saved_exercises_new", null);
        editor.commit();
    }

    public void resetInstance() {
        // Only clears the static field. Holders such as an adapter or dialog keep the old instance
        // and its file.
        instance = null;
    }
}
