// Stand-in for androidx.core's BundleCompat of API 33 (see README "Stand-ins"): the typed
// parcelable lookup of the profile picture of a Google ID credential bundle.
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class BundleCompat33 {
    private BundleCompat33() {
    }

    public static Object getProfilePictureUri(Bundle bundle) {
        return bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
    }
}
