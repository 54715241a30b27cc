// Stand-in for the Facebook SDK's activity-result callback (CallbackManagerImpl.Callback) under
// the obfuscated name the older version's (B's) sign-in screen uses (see README "Stand-ins").
package T1;

import android.content.Intent;

public interface f_2 {
    boolean a(Intent data, int resultCode);
}
