/*
 * Shows workout collections to pick from. onCreate chooses the source: a configured default
 * collection id loads that collection, otherwise the general collection is requested. Either load
 * clears the workouts list and queues an ApiRequest on the application's request queue. The
 * request carries success and error listeners that are given this activity.
 */
package com.syvalio.workout.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.syvalio.workout.FitnessApplication;
import com.syvalio.workout.R;

import java.util.ArrayList;

import org.json.JSONException;

import unnamed.ApiRequest;
import unnamed.RequestFactory;
import unnamed.WorkoutLoadErrorListener;
import unnamed.WorkoutLoadSuccessListener;
import unnamed.WorkoutSummary;

public class ChooseWorkout extends AppCompatActivity {

    public ArrayList<WorkoutSummary> workouts;
    public ListView listView;
    private Context context;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_workout);

        setTitle("Choose your workout:");

        context = this;

        this.listView = this.findViewById(R.id.listview);

        try {
            // The string "-1" in default_collection_id means there is no default collection, so
            // the general list is loaded instead.
            if (!getString(R.string.default_collection_id) .equals("-1"))
                loadWorkoutsFrom(getString(R.string.default_collection_id));
            else
                loadWorkouts();
        } catch (JSONException e) {
            // Only loadWorkoutsFrom declares JSONException, and here it is just printed.
            e.printStackTrace();
        }
    }

    public void loadWorkouts(){
        workouts = new ArrayList<WorkoutSummary>();

        // The queue is the application's, taken on the first load and reused by later ones.
        if (this.requestQueue == null)
        {
            this.requestQueue = FitnessApplication.getInstance().getRequestQueue();
        }
        ApiRequest request = RequestFactory.getInstance().getCollection(new WorkoutLoadSuccessListener(this), new WorkoutLoadErrorListener(this) );

        this.requestQueue.add(request);
    }

    public void loadWorkoutsFrom(String collectionId) throws JSONException {
        // The list is replaced with an empty one before each request, so entries from an earlier
        // load are dropped.
        workouts = new ArrayList<WorkoutSummary>();

        if (this.requestQueue == null)
        {
            this.requestQueue = FitnessApplication.getInstance().getRequestQueue();
        }
        ApiRequest request = RequestFactory.getInstance().getCollectionById(collectionId, new WorkoutLoadSuccessListener(this), new WorkoutLoadErrorListener(this) );

        this.requestQueue.add(request);

    }
}
