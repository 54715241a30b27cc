package androidx.activity.result;

import androidx.core.app.ActivityOptionsCompat;

/**
 * Stand-in for androidx.activity's ActivityResultLauncher (an AAR): a launcher a result registry
 * hands out for one registered contract. launch starts the contract's request; unregister drops
 * the registration, after which the launcher is spent.
 */
public abstract class ActivityResultLauncher<I> {
    public void launch(I input) {
        launch(input, null);
    }

    public abstract void launch(I input, ActivityOptionsCompat options);

    public abstract void unregister();
}
