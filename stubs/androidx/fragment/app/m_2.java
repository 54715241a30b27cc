// Stand-in for the activity-result launcher a fragment registers, under the obfuscated name the
// older version's (B's) code casts it to (an AAR; see README "Stand-ins"): as it is launched, the
// fragment's activity starts the contract's activity, and its result goes to the callback.
package androidx.fragment.app;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

public final class m_2 extends ActivityResultLauncher<Object> {
    private final Fragment fragment;
    private final G_2 contract;
    private final ActivityResultCallback<ActivityResult> callback;
    private boolean registered = true;

    m_2(Fragment fragment, G_2 contract, ActivityResultCallback<ActivityResult> callback) {
        this.fragment = fragment;
        this.contract = contract;
        this.callback = callback;
    }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
        if (registered) {
            fragment.requireActivity().registerForActivityResult(contract, callback).launch(input, options);
        }
    }

    @Override
    public void unregister() {
        registered = false;
    }
}
