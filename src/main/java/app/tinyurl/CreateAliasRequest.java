/*
 * Volley POST request (method 1) to the TinyURL create endpoint. The JSON body carries the long
 * url, the domain and the alias, and the API key travels as a Bearer token.
 * UrlViewModel.createAlias builds it only after checking that the key is non-empty.
 */
package app.tinyurl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.toolbox.StringRequest;

public final class CreateAliasRequest extends StringRequest {

    public final String url;
    public final String domain;
    public final String alias;
    public final String apiKey;

    public CreateAliasRequest(ShortenResponseListener listener, ErrorResponseListener errorListener,
                       String url, String domain, String alias, String apiKey) {
        super(1, "https://api.tinyurl.com/create" ,listener, errorListener);
        this.url = url;
        this.domain = domain;
        this.alias = alias;
        this.apiKey = apiKey;
    }

    @Override
    public final byte[] getBody() {
        // A null alias or domain is left out of the body, because JSONObject.put with a null value
        // removes the key instead of writing null. On a JSONException the body keeps only the keys
        // put before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", url);
            jsonObject.put("domain", domain);
            jsonObject.put("alias", alias);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString().getBytes();
    }

    @Override
    public final String getBodyContentType() {
        return "application/json";
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> params = new HashMap<>();
        params.put("accept", "application/json");
        params.put("Authorization", "Bearer " + apiKey);
        // Content-Type is also set here, in addition to getBodyContentType(), so both report JSON.
        params.put("Content-Type", "application/json");
        return params;
    }
}
