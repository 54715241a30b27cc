// Stand-in for androidx.activity.ComponentActivity (an AAR; see README "Stand-ins"), the base of the
// app's activity, called BaseActivity and HostActivity by the code: an android.app.Activity that is
// the owner of its lifecycle (lifecycleRegistry follows the activity's callbacks), the owner the
// view tree is tagged with, and the dispatcher of the back button (and its owner).
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

public class BaseActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner, SavedStateRegistryOwner, ConnectionHost {
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    /** Back presses go to the callbacks added here; with none enabled the activity finishes. */
    public final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(() -> super.onBackPressed());

    /** The callbacks of the activities this one starts for a result (the Facebook login's). */
    public final ActivityResultRegistry resultRegistry = new ActivityResultRegistry(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Redraws the options menu (the code's menu host hands this on as a Runnable). */
    public static void refreshMenu(BaseActivity activity) {
        activity.invalidateOptionsMenu();
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    /** The back dispatcher as the dialog host (SurfaceAnimation) takes it: it owns one (ConnectionHost). */
    private final ConnectionHolder backConnection = new ConnectionHolder(onBackPressedDispatcher);

    @Override
    public ConnectionHolder connection() {
        return backConnection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        onBackPressedDispatcher.onBackPressed();
    }
}
