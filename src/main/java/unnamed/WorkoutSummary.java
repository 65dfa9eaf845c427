package unnamed;

import org.json.JSONObject;

public class WorkoutSummary {
    public String appId;
    public String appName;
    public String iconUrl;

    public WorkoutSummary(JSONObject workout) {
        appId = workout.optString("id");
        appName = workout.optString("name");
        iconUrl = "http://www.workoutapp.example/api/workout/icons/"+workout.optString("icon");
    }
}
