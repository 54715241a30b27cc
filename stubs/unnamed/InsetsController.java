// Stand-in for androidx.core's WindowInsetsControllerCompat implementations (an AAR; see README
// "Stand-ins"): whether the status bar's icons are dark (light status bars), set on the window.
// InsetsControllerApi35/Api30 use the platform WindowInsetsController, Api26 and the base the
// system UI visibility flag.
package unnamed;

public abstract class InsetsController {
    public abstract void setLightStatusBars(boolean light);
}
