/*
 * Suspends a coroutine until a view reports a size. On each pre-draw pass it asks the holder for
 * its size and, once one is known, unregisters itself and resumes the continuation with that size.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;
import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public boolean drawn;
    public final ViewHolder view;
    public final ViewTreeObserver observer;
    public final CancellableContinuation listener;

    public PreDrawListener(ViewHolder view, ViewTreeObserver observer, CancellableContinuation listener) {
        this.view = view;
        this.observer = observer;
        this.listener = listener;
    }

    @Override
    public final boolean onPreDraw() {
        Size2 size = view.getSize();
        if (size != null) {
            if (this.observer.isAlive()) {
                this.observer.removeOnPreDrawListener(this);
            } else {
                // A dead observer has been replaced and rejects calls, so removal goes through the
                // host view's current observer.
                ViewHolder viewHolder = this.view;
                viewHolder.hostView.getViewTreeObserver().removeOnPreDrawListener(this);
            }

            // Guards against a second resume if another pre-draw pass arrives before the removal
            // takes effect.
            if (!this.drawn) {
                this.drawn = true;
                this.listener.resumeWith(size);
            }
        }

        return true;
    }
}
