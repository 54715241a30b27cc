/*
 * Passes each key event received through c to the wrapped KeyHandler and returns its boolean
 * result unchanged.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventForwarder implements mq2 {
    public final KeyHandler handler;

    public KeyEventForwarder(KeyHandler keyHandler) {
        this.handler = keyHandler;
    }

    @Override
    public final boolean c(KeyEvent event) {
        return this.handler.handleKeyEvent(event);
    }
}
