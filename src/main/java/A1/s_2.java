package A1;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * R8 group of the older version's (B's) activity-result callbacks (kind: what it does). Kind 10:
 * the result goes on to the callback it wraps (the sign-in screen's).
 */
public final class s_2 implements ActivityResultCallback<ActivityResult> {

  private final int kind;
  private final ActivityResultCallback<ActivityResult> callback;

  public s_2(int kind, ActivityResultCallback<ActivityResult> callback) {
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public void onActivityResult(ActivityResult result) {
    if (kind == 10) {
      callback.onActivityResult(result);
    }
  }
}
