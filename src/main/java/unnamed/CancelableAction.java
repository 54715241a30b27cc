/*
 * Contract for a cancelable action that filters TaggedDispatcher entries, yields a Listener and
 * reports completion.
 */
package unnamed;

public interface CancelableAction {

    boolean accepts(TaggedDispatcher entry);

    Listener apply();

    void cancel();

    boolean isDone();
}
