package unnamed;

import android.view.View;

/**
 * STAND-IN: the prefetch scheduler a lazy layout keeps on its host view (ComposeLambdaBody kind 1,
 * Compose's AndroidPrefetchScheduler); it runs nothing here (see x14).
 */
public final class qf implements x14 {
    public final View view;

    public qf(View view) {
        this.view = view;
    }
}
