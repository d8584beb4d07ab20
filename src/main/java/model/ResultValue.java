/*
 * Observers test error first, so an error wins even when data is set.
 */
package model;

/**
 * The outcome of a request: data on success, or an error message.
 */
public final class ResultValue<T> {
    public final T data;
    public final String error;

    public ResultValue(T data, String error) {
        this.data = data;
        this.error = error;
    }
}
