/*
 * Base of workout steps, built from one exercise JSON object. It collects the images, display text
 * and default time, and takes the current seconds from the workout's WorkoutPrefs entry for its
 * position. Subclasses change seconds in increase and decrease and save them under the same
 * position, and reset restores the time from the JSON.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class WorkoutStep {

    private ArrayList<String> images;
    private int animationDuration;
    private int position;
    private String text;
    private int time;
    protected int seconds;

    private AppPreferences preferences = AppPreferences.getInstance();
    private WorkoutPrefs store = WorkoutPrefs.getInstance(preferences.getWorkoutId());

    public WorkoutStep(JSONObject exercise, int position) throws JSONException {
        images = new ArrayList<String>();
        JSONArray imagesArray = exercise.optJSONArray("animationImages");
        // When "animationImages" is present, "animationDuration" is required; otherwise a single
        // required "image" is used and the duration stays 0.
        if (imagesArray != null) {
            for (int j=0; j<imagesArray.length(); j++) {
                images.add(imagesArray.getString(j));
            }
            animationDuration = exercise.getInt("animationDuration");
        } else {
            images.add(exercise.getString("image"));
        }

        this.position = position;
        this.text = exercise.optString("text");
        this.time = exercise.getInt("time");
        this.seconds = store.getWorkoutRepTime(this.position);
        // A stored 0 means nothing was saved, so an exercise with time 30 and no stored value
        // starts at 30.
        if (this.seconds == 0) {
            this.seconds = this.time;
        }


    }

    public ArrayList<String> getImages() {
        return images;
    }

    public int getAnimationDuration() {
        return animationDuration;
    }

    public int getPosition() {
        return position;
    }

    public String getText() {
        return text;
    }

    public int getSeconds() {
        return seconds;
    }

    public void reset() {
        seconds = time;
        // Saving the default keeps the store in step with this object.
        store.setWorkoutRepTime(position, seconds);
    }

    public abstract void increase();
    public abstract void decrease();
}
