// Stand-in for androidx.fragment.app.FragmentActivity (an AAR; see README "Stand-ins"): the
// activity that hosts the older versions' fragments, on the ComponentActivity stand-in
// (unnamed.BaseActivity): its FragmentManager follows the activity's lifecycle. Only what their
// activities call is here, and activity results registered as contracts (started for a result,
// handed to the callback).
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import java.util.HashMap;
import java.util.Map;

import result.ActivityLauncher;

/**
 * Forwards each lifecycle step to its FragmentManager, passing the states up on start and resume
 * and down before pause, stop and destroy, and hands activity results to the callbacks registered
 * under their request codes.
 */
public class FragmentActivity extends unnamed.BaseActivity {
    private static final int FIRST_REQUEST_CODE = 0x10000;

    private final Map<Integer, ActivityResultCallback<ActivityResult>> resultCallbacks = new HashMap<>();
    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragmentManager.dispatch(3);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentManager.dispatch(4);
    }

    @Override
    protected void onPause() {
        fragmentManager.dispatch(3);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragmentManager.dispatch(2);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragmentManager.dispatch(0);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        fragmentManager.saveState(outState);
    }

    public final ActivityResultLauncher<Object> registerForActivityResult(G_2 contract,
                                                                          ActivityResultCallback<ActivityResult> callback) {
        // Registering is allowed at any time here, unlike AndroidX, which throws
        // IllegalStateException when a registration comes after the activity has started.
        int requestCode = FIRST_REQUEST_CODE + resultCallbacks.size();
        resultCallbacks.put(requestCode, callback);
        return new ActivityLauncher(this, requestCode, contract);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultCallback<ActivityResult> callback = resultCallbacks.get(requestCode);
        if (callback != null) {
            callback.onActivityResult(new ActivityResult(resultCode, data));
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
