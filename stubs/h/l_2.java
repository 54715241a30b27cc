package h;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the obfuscated name of AppCompatActivity (h.l) in the older version's (B's)
 * wizard: the app's AppCompatActivity stand-in, with g() (R8's name for the back-press
 * dispatcher) taking callbacks as a(owner, callback).
 */
public class l_2 extends AppCompatActivity {

  public final BackCallbacks g() {
    return new BackCallbacks();
  }

  /** The back-press dispatcher under R8's names: a(owner, callback) adds the callback. */
  public final class BackCallbacks {
    public void a(Object owner, OnBackPressedCallback callback) {
      getOnBackPressedDispatcher().addCallback(callback);
    }
  }
}
