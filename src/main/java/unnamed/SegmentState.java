package unnamed;

import androidx.activity.OnBackPressedCallback;

/**
 * The dialog host's back handler (SurfaceAnimation remembers one per host): while the dialog shown
 * may be cancelled it is enabled (SegmentEffect kind 8), and the back button then cancels that
 * dialog instead of leaving the screen. It is the key the host's effect serves the insets connection
 * with (DispatchFunction kind 5).
 */
public final class SegmentState extends OnBackPressedCallback implements ConnectionKey {
    public final DialogHelper dialog;

    public SegmentState(DialogHelper dialog) {
        super(false);
        this.dialog = dialog;
    }

    @Override
    public void handleOnBackPressed() {
        this.dialog.dismiss();
    }

    /** The host's effect ends (SurfaceAnimation's DisposableEffect): the back button is no longer taken. */
    @Override
    public void release() {
        setEnabled(false);
    }
}
