/*
 * Listener whose onEvent does nothing; use it where a callback is required.
 */
package unnamed;

public final class EmptyCallback implements Listener {
    @Override
    public final void onEvent() {}
}
