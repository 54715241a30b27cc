package androidx.credentials.playservices.controllers.identityauth;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

/**
 * Stand-in for Credential Manager's HiddenActivity, which would run Play services' sign-in UI.
 * There is no Play services here, so it behaves as a user who backs out: it reports a cancelled
 * result to the caller's RESULT_RECEIVER (with the request code the caller sent) and finishes.
 */
public class HiddenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultReceiver receiver = getIntent().getParcelableExtra("RESULT_RECEIVER", ResultReceiver.class);
        if (receiver != null) {
            Bundle result = new Bundle();
            result.putInt("ACTIVITY_REQUEST_CODE", getIntent().getIntExtra("ACTIVITY_REQUEST_CODE", 0));
            receiver.send(RESULT_CANCELED, result);
        }
        setResult(RESULT_CANCELED);
        finish();
    }
}
