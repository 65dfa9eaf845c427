/*
 * Volley request that sends a string body and delivers the response body to its listener as a
 * String, with an Accept header asking for JSON. RequestFactory builds these, and network failures
 * go to the error listener passed in.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.util.HashMap;
import java.util.Map;

public class ApiRequest extends JsonRequest {

    int cacheSeconds;

    public ApiRequest(int method, String url, String requestBody, Response.Listener listener, Response.ErrorListener errorListener, int cacheSeconds) {
        super(method, url, requestBody, listener, errorListener);
        this.cacheSeconds = cacheSeconds;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Accept", "application/json");
        return headers;
    }

    @Override
    protected Response<?> parseNetworkResponse(NetworkResponse response) {
        Response<?> result = null;
        if (response == null) {
            result = null;
        } else {

            // Decodes the bytes with the platform default charset and ignores any charset named in
            // the response headers.
            String jsonString = new String(response.data);
            // Both branches attach the cache entry parsed from the response headers; whether
            // Volley stores it depends on setShouldCache.
            if (this.getMethod() != Request.Method.GET ) {
                Logger.logDebug("--- BE Request ! DON'T CACHE !");
                result = Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
            } else {
                Logger.logInfo("--- BE Request ! Use Cache");
                result = Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
            }
        }
        return result;
    }

    @Override
    public int compareTo(Object another) {
        // Casts to Request and reuses Volley's ordering, which compares priority first and then
        // sequence number.
        return super.compareTo((Request) another);
    }

}
