/*
 * Singleton that builds ApiRequest objects for the workout API. Each one posts a JSON body to a
 * fixed endpoint, turns off Volley's response cache and times out after 15 seconds. Callers add
 * the returned request to their request queue, and results reach the listeners they pass in.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestFactory {
    /**
     * Passed to ApiRequest as its cacheSeconds argument.
     */
    private final int timeoutSeconds = 60;

    private static RequestFactory instance;

    private RequestFactory() {
    }

    /**
     * Not synchronized; the first call creates the instance.
     */
    public static RequestFactory getInstance() {
        if (instance == null) {
            instance = new RequestFactory();
        }
        return instance;
    }

    public ApiRequest getCollectionById(String collectionId, Response.Listener listener, Response.ErrorListener errorListener) throws JSONException {
        JSONObject paramsObj = new JSONObject();
        // For the id "42", the body is {"collectionID":"42"}.
        paramsObj.put("collectionID", collectionId);

        ApiRequest request = new ApiRequest(Request.Method.POST, "http://www.workoutapp.example/api/workout/o/v2_getCollection", paramsObj.toString(), listener, errorListener, timeoutSeconds);
        request.setShouldCache(false);
        // With a negative max retry count, Volley makes one attempt and reports the first timeout
        // or failure without retrying.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return request;
    }

    public ApiRequest getCollection(Response.Listener listener, Response.ErrorListener errorListener) {
        JSONObject paramsObj = new JSONObject();

        // Same endpoint as getCollectionById, but the body is the empty object {}.
        ApiRequest request = new ApiRequest(Request.Method.POST, "http://www.workoutapp.example/api/workout/o/v2_getCollection", paramsObj.toString(), listener, errorListener, timeoutSeconds);
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(15000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return request;
    }

    public ApiRequest getWorkout(String workoutId, Response.Listener listener, Response.ErrorListener errorListener) throws JSONException {
        JSONObject paramsObj = new JSONObject();
        // For the id "7", the body is {"workoutID":"7"}.
        paramsObj.put("workoutID", workoutId);

        ApiRequest request = new ApiRequest(Request.Method.POST, "http://www.workoutapp.example/api/workout/o/v2_getWorkout", paramsObj.toString(), listener, errorListener, timeoutSeconds);
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(15000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return request;
    }
}
