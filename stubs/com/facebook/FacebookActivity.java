// Stand-in for the Facebook SDK's com.facebook.FacebookActivity (see README "Stand-ins"): the SDK's
// login page. There is no Facebook login on this host: the page closes at once with a cancelled
// result, as when the user backs out.
package com.facebook;

import android.app.Activity;
import android.os.Bundle;

public class FacebookActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
