/*
 * Light view of one workout from API JSON. The id and name are read with optString, so absent keys
 * don't throw, and the icon URL is the fixed API icons path followed by the "icon" value.
 */
package unnamed;

import org.json.JSONObject;

public class WorkoutSummary {
    public String id;
    public String name;
    public String iconUrl;

    public WorkoutSummary(JSONObject workout) {
        id = workout.optString("id");
        name = workout.optString("name");
        iconUrl = "http://www.workoutapp.example/api/workout/icons/"+workout.optString("icon");
    }
}
