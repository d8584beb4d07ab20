/*
 * Holds one alias's details as final fields set once; the timestamps stay as the API's strings and
 * are never parsed here.
 */
package model;

/**
 * An alias as the API describes it. expiresAt is null when the alias never expires.
 */
public final class UrlInfo {
    /**
     * A long, so counts past Integer.MAX_VALUE still fit.
     */
    public final long hits;
    public final String createdAt;
    public final String expiresAt;
    public final boolean deleted;
    public final boolean archived;
    public final boolean analyticsEnabled;
    public final boolean analyticsPublic;
    public final String longUrl;
    public final String tinyUrl;

    public UrlInfo(long hits, String createdAt, String expiresAt, boolean deleted, boolean archived,
                   boolean analyticsEnabled, boolean analyticsPublic, String longUrl, String tinyUrl) {
        this.hits = hits;
        this.createdAt = createdAt;
        this.expiresAt = expiresAt;
        this.deleted = deleted;
        this.archived = archived;
        this.analyticsEnabled = analyticsEnabled;
        this.analyticsPublic = analyticsPublic;
        this.longUrl = longUrl;
        this.tinyUrl = tinyUrl;
    }
}
