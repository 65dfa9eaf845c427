/*
 * Singleton wrapper around one private SharedPreferences file, with typed getters and setters for
 * the ads-free flag, the cached promo app list, a workout id and a title. Each setter writes
 * through one shared editor and commits synchronously, so the next getter reads the new value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvalio.workout.FitnessApplication;

public class AppPreferences {
    private static AppPreferences instance = null;
    /**
     * Resolved when the single instance is built, so the application object must already exist at
     * the first getInstance call.
     */
    private SharedPreferences prefs = FitnessApplication.getInstance().getApplicationContext().
            getSharedPreferences("com.snowfallmobileapps.planks.prefs",
                    Context.MODE_PRIVATE);
    private SharedPreferences.Editor editor = prefs.edit();

    private AppPreferences() {
    }

    /**
     * Synchronized so that concurrent first callers still get a single instance.
     */
    public synchronized static AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }
    public boolean isAdsFree() {
        // Until a value has been stored, the default comes from the adsFree boolean resource.
        return prefs.getBoolean("is_ads_free", FitnessApplication.getInstance().getApplicationContext().getResources().getBoolean(R.bool.adsFree));
    }

    public void setAdsFree(boolean adsFree) {
        editor.putBoolean("is_ads_free", adsFree);
        editor.commit();
    }

    public void setOtherApps(String appsList) {
        editor.putString("other_apps", appsList);
        editor.commit();
    }

    public String getOtherApps() {
        return prefs.getString("other_apps", "");
    }

    public  String getWorkoutId() {
        // Null until setWorkoutId has been called; other classes pass this value to
        // WorkoutPrefs.getInstance.
        return prefs.getString("workout_id", null);
    }

    public String getTitle() {
        return prefs.getString("title", null);
    }

    public void setTitle(String title) {
        editor.putString("title", title);
        editor.commit();
    }

    public Context getContext() {
        return FitnessApplication.getInstance().getApplicationContext();
    }

    public void setWorkoutId(String workoutId) {
        editor.putString("workout_id", workoutId);
        editor.commit();
    }
}
