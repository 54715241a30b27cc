/*
 * Declares callbacks an implementer supplies: two binding methods over a FieldValue, a listener
 * setter taking a TextPoint, start, stop, reset and release hooks, and a swap of two FieldValues.
 */
package unnamed;

public interface PlaybackCallbacks {
    void bindItem(FieldValue fieldValue, ItemHolder itemHolder, ChangeObserver changeObserver, ActionHandler2 actionHandler2);

    void bindWithListeners(FieldValue fieldValue, StyleSpec styleSpec, Decoration decoration, Handler2 handler2, TextPoint firstPoint, TextPoint secondPoint);

    void release();

    void reset();

    void setListener(TextPoint point);

    void start();

    void stop();

    void swapItems(FieldValue fieldValue, FieldValue otherFieldValue);
}
