package model;

/**
 * A saved link, stored as JSON in the history list. custom is true for an alias made through the API.
 */
public final class HistoryItem {
    public final String longUrl;
    public final String shortUrl;
    public final boolean custom;

    public HistoryItem(String longUrl, String shortUrl, boolean custom) {
        this.longUrl = longUrl;
        this.shortUrl = shortUrl;
        this.custom = custom;
    }
}
