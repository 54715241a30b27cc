// Stand-in for an androidx activity-result contract under the obfuscated name the older
// version's (B's) code makes it by (an AAR; see README "Stand-ins"): kind 2 is
// StartActivityForResult, an Intent in, the result code and data out.
package androidx.fragment.app;

import android.content.Intent;

public final class G_2 {
    public final int kind;

    public G_2(int kind) {
        this.kind = kind;
    }

    /** The intent that starts the activity for input. */
    public Intent createIntent(Object input) {
        return (Intent) input;
    }
}
