package app.tinyurl;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import event.ConsumableEvent;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import model.HistoryItem;
import model.ResultValue;
import com.google.gson.Gson;

public final class UrlViewModel extends AndroidViewModel {

    public final MutableLiveData<ConsumableEvent<ResultValue>> createResult = new MutableLiveData<ConsumableEvent<ResultValue>>();
    public final MutableLiveData<ConsumableEvent<ResultValue>> aliasResult = new MutableLiveData<ConsumableEvent<ResultValue>>();
    public final MutableLiveData<ConsumableEvent<ResultValue>> changeResult = new MutableLiveData<ConsumableEvent<ResultValue>>();
    public final MutableLiveData archiveResult = new MutableLiveData<ConsumableEvent<ResultValue>>();

    /**
     * Field initializers run after super(context), so getApplication() already returns the
     * application here. The preferences and requestQueue fields below depend on this field and
     * must stay after it.
     */
    public final Context context = getApplication();

    public final SharedPreferences preferences = context.getSharedPreferences(
            "com.lanrorio.tinyurlclient", Context.MODE_PRIVATE);

    // The system property tinyurlclient.server, unset by default, points both TinyURL hosts at another server.
    public final RequestQueue requestQueue = Volley.newRequestQueue(context, System.getProperty("tinyurlclient.server") == null ? null
            : new HurlStack(url -> url.replaceFirst("^https://(api\\.)?tinyurl\\.com", System.getProperty("tinyurlclient.server"))));

    public UrlViewModel(Application context) {
        super(context);
    }

    public final void saveToHistory(HistoryItem item) {
        var history = preferences.getString("history", null);
        // Gson builds an ArrayList for a List type, and the cast relies on that. When nothing is
        // stored yet, the history starts as a fresh empty list.
        var list = history == null ? new ArrayList<HistoryItem>() : (ArrayList<HistoryItem>) new Gson().fromJson(history, new HistoryListType().getType());
        // The item is appended without checking for an existing entry, so saving the same item
        // twice stores it twice.
        list.add(item);
        history = new Gson().toJson(list);
        // Each save re-serializes the whole list and replaces the stored string, and apply()
        // writes it in the background.
        preferences.edit().putString("history", history).apply();
    }

    public final void createAlias(String url, String domain, String alias) {
        // The key comes from the packageName_preferences file, which is the file
        // PreferenceManager's default preferences use, not from the history file.
        var apiKey = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                        .getString("api_key", null);

        // A null key and an empty key both stop here. A ResultValue of null plus a message is
        // posted, and no request is queued. setValue must run on the main thread.
        if (apiKey == null || apiKey.isEmpty()) {
            createResult.setValue(new ConsumableEvent<>(
                    new ResultValue<>(null, "API Key is not set")));
            return;
        }

        CreateAliasRequest request = new CreateAliasRequest(
                new ShortenResponseListener(this, domain, alias, url),
                new ErrorResponseListener(this), url, domain, alias, apiKey);
        requestQueue.add(request);
    }

    public final void fetchAlias(String domain, String alias) {
        var apiKey = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getString("api_key", null);

        if (apiKey == null || apiKey.isEmpty()) {
            aliasResult.setValue(new ConsumableEvent<>(new ResultValue<>(null, "API Key is not set")));
            return;
        }

        var request = new AliasLookupRequest("https://api.tinyurl.com/alias/" +
                domain + "/" + alias, new UrlInfoObserver(this),
                new AliasLookupErrorListener(this), apiKey);

        requestQueue.add(request);
    }
}
