/*
 * Volley GET request (method 0) for the given URL. It sends a JSON accept header and a Bearer
 * token built from apiKey, and results and errors go to the listeners passed in.
 */
package app.tinyurl;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public final class AliasLookupRequest extends StringRequest {

    public final String apiKey;

    public AliasLookupRequest(String url, UrlInfoObserver listener, AliasLookupErrorListener errorListener, String apiKey) {
        super(0, url, listener, errorListener);
        this.apiKey = apiKey;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // This replaces Volley's default header map, so these two headers are the only ones added.
        HashMap<String, String> params = new HashMap<>();
        params.put("accept", "application/json");
        params.put("Authorization", "Bearer " + apiKey);
        return params;
    }
}
