package net.openid.appauth;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for AppAuth's AuthorizationManagementActivity, which would open the provider's sign-in
 * page in a browser. No browser or provider is reached here: it finishes at once as a user who
 * backs out would, with RESULT_CANCELED.
 */
public class AuthorizationManagementActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
