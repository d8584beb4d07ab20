/*
 * Volley PATCH request (method 7) to the TinyURL change endpoint. It carries url, domain and alias
 * as JSON and is authenticated with a Bearer token built from apiKey; listener and errorListener
 * receive the outcome.
 */
package app.tinyurl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.toolbox.StringRequest;

public final class ChangeAliasRequest extends StringRequest {

    public final String apiKey;
    public final String url;
    public final String domain;
    public final String alias;

    public ChangeAliasRequest(HistorySaveListener listener, ErrorLogListener errorListener,
                              String apiKey, String url, String domain, String alias) {
        super(7, "https://api.tinyurl.com/change", listener, errorListener);
        this.apiKey = apiKey;
        this.url = url;
        this.domain = domain;
        this.alias = alias;
    }

    @Override
    public final byte[] getBody() {
        JSONObject jsonBody = new JSONObject();
        try{
            jsonBody.put("url", url);
            jsonBody.put("domain", domain);
            jsonBody.put("alias", alias);
        } catch (Exception e) {
            // This catches any Exception, not only JSONException. The request is still sent with
            // the keys added so far.
            e.printStackTrace();
        }
        return jsonBody.toString().getBytes();
    }

    @Override
    public final String getBodyContentType() {
        return "application/json";
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Unlike CreateAliasRequest, there is no Content-Type header; the type comes only from
        // getBodyContentType().
        HashMap<String, String> params = new HashMap<>();
        params.put("accept", "application/json");
        params.put("Authorization", "Bearer " + apiKey);
        return params;
    }
}
