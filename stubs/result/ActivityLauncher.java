// Stand-in for androidx's activity-result launcher implementation under the name the older
// version's (B's) code casts it to (an AAR; see README "Stand-ins"): launch starts the activity
// for a result; the host hands the result to the callback (FragmentActivity.onActivityResult).
package result;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.G_2;

public class ActivityLauncher extends ActivityResultLauncher<Object> {
    public final Activity activity;
    public final int requestCode;
    public final G_2 contract;
    private boolean registered = true;

    public ActivityLauncher(Activity activity, int requestCode, G_2 contract) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
    }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
        if (registered) {
            activity.startActivityForResult(contract.createIntent(input), requestCode);
        }
    }

    @Override
    public void unregister() {
        registered = false;
    }
}
