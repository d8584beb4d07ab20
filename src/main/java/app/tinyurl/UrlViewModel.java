package app.tinyurl;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.s_2;

import java.util.ArrayList;

import event.ConsumableEvent;
import h2.p_2;
import i2.k_2;
import model.HistoryItem;
import model.ResultValue;
import s5.h_2;

public final class UrlViewModel extends AndroidViewModel {

    public final s_2<ConsumableEvent<ResultValue>> createResult = new s_2<ConsumableEvent<ResultValue>>();
    public final s_2<ConsumableEvent<ResultValue>> aliasResult = new s_2<ConsumableEvent<ResultValue>>();
    public final s_2<ConsumableEvent<ResultValue>> changeResult = new s_2<ConsumableEvent<ResultValue>>();
    public final s_2<ConsumableEvent<ResultValue>> archiveResult = new s_2<ConsumableEvent<ResultValue>>();

    /**
     * Link history lives in this file; the API key is read from a different file, named after the
     * package, in createAlias and fetchAlias.
     */
    public final SharedPreferences preferences = d.getSharedPreferences(
            "com.lanrorio.tinyurlclient", Context.MODE_PRIVATE);

    public final p_2 requestQueue = k_2.a(d);

    public UrlViewModel(Application context) {
        super(context);
    }

    /**
     * Read, append, write back: the whole list is serialized again on each call, and a repeated
     * item is appended again.
     */
    public final void saveToHistory(HistoryItem item) {
        var j = preferences.getString("history", null);
        // With no stored history the list starts empty.
        var list = j == null ? new ArrayList<HistoryItem>() : (ArrayList<HistoryItem>) new h_2().b(j, new HistoryListType().b);
        list.add(item);
        j = new h_2().f(list);
        preferences.edit().putString("history", j).apply();
    }

    public final void createAlias(String url, String domain, String alias) {
        // The key is read on every call, so a key changed elsewhere applies to the next request.
        var apiKey = d.getSharedPreferences(d.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                        .getString("api_key", null);

        // A null or empty key reports an error value and queues no request.
        if (apiKey == null || apiKey.isEmpty()) {
            createResult.j(new ConsumableEvent<>(
                    new ResultValue<>(null, "API Key is not set")));
            return;
        }

        CreateAliasRequest request = new CreateAliasRequest(
                new ShortenResponseListener(this, url, domain, alias),
                new ErrorResponseListener(this), url, domain, alias, apiKey);
        requestQueue.a(request);
    }

    public final void fetchAlias(String domain, String alias) {
        var apiKey = d.getSharedPreferences(d.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getString("api_key", null);

        if (apiKey == null || apiKey.isEmpty()) {
            aliasResult.j(new ConsumableEvent<>(new ResultValue<>(null, "API Key is not set")));
            return;
        }

        var request = new AliasLookupRequest("https://api.tinyurl.com/alias/" +
                domain + "/" + alias, new UrlInfoObserver(this),
                new ArchiveErrorListener(this), apiKey);

        requestQueue.a(request);
    }
}
