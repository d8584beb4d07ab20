/*
 * Volley PATCH request (method 7) to the TinyURL archive endpoint. The JSON body names the link by
 * domain and alias, and the API key is sent as a Bearer token.
 */
package app.tinyurl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.toolbox.StringRequest;

public final class ArchiveAliasRequest extends StringRequest {

    public final String apiKey;
    public final String domain;
    public final String alias;

    public ArchiveAliasRequest(UrlArchivedCallback listener, UrlInfoMenuListener errorLister,
                               String apiKey, String domain, String alias) {
        super(7, "https://api.tinyurl.com/archive", listener, errorLister);
        this.apiKey = apiKey;
        this.domain = domain;
        this.alias = alias;
    }

    @Override
    public final byte[] getBody() {
        // The body is built from the fields on each call. A null domain or alias is left out,
        // because JSONObject.put with a null value removes the key. The bytes use the platform
        // default charset, which is UTF-8 on Android.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("domain", domain);
            jsonObject.put("alias", alias);
        } catch (JSONException exception) {
            // After a failure the body is still sent, holding whatever keys were put before the
            // exception.
            exception.printStackTrace();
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
        return params;
    }
}
