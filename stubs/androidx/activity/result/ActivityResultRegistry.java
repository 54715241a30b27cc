// Stand-in for androidx.activity's ActivityResultRegistry (an AAR; see README "Stand-ins"): the
// registrations of an activity's result callbacks by key. A launch starts the contract's intent
// for a result when something on the device answers it; when nothing does (no app or page of the
// service on this host), the callback gets a cancelled result at once, as when the user backs out.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

import java.util.HashMap;
import java.util.Map;

public final class ActivityResultRegistry {
    private final Activity activity;
    private final Map<Integer, Registration> pending = new HashMap<>();
    private int nextRequestCode = 0x10000;

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public <I, O> ActivityResultLauncher<I> register(String key, ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        Registration<I, O> registration = new Registration<>(contract, callback, nextRequestCode++);
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input, ActivityOptionsCompat options) {
                Intent intent = contract.createIntent(activity, input);
                if (intent.resolveActivity(activity.getPackageManager()) == null) {
                    callback.onActivityResult(contract.parseResult(Activity.RESULT_CANCELED, null));
                    return;
                }
                pending.put(registration.requestCode, registration);
                activity.startActivityForResult(intent, registration.requestCode);
            }

            @Override
            public void unregister() {
                pending.remove(registration.requestCode);
            }
        };
    }

    /** The activity's onActivityResult: true when a registration took the result. */
    @SuppressWarnings("unchecked")
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        Registration registration = pending.remove(requestCode);
        if (registration == null) {
            return false;
        }
        registration.callback.onActivityResult(registration.contract.parseResult(resultCode, data));
        return true;
    }

    private static final class Registration<I, O> {
        final ActivityResultContract<I, O> contract;
        final ActivityResultCallback<O> callback;
        final int requestCode;

        Registration(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback, int requestCode) {
            this.contract = contract;
            this.callback = callback;
            this.requestCode = requestCode;
        }
    }
}
