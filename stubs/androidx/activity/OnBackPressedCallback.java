// Stand-in for androidx.activity.OnBackPressedCallback (androidx.activity is an AAR; see README
// "Stand-ins"): one handler of the back button; only enabled callbacks are asked.
package androidx.activity;

public abstract class OnBackPressedCallback {
    private boolean enabled;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleOnBackPressed();
}
