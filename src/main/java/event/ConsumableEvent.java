/*
 * Observers set hasBeenHandled themselves; once it is set, every later delivery of the same event
 * is skipped.
 */
package event;

/**
 * Wraps a LiveData value so that each observer shows it once: the observer marks it handled.
 */
public final class ConsumableEvent<T> {
    public boolean hasBeenHandled;
    public final T content;

    public ConsumableEvent(T content) {
        this.content = content;
    }
}
