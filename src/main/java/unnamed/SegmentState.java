package unnamed;

import androidx.activity.OnBackPressedCallback;

/**
 * The dialog host's back handler (SurfaceAnimation remembers one per host): while the dialog shown
 * may be cancelled it is enabled (SegmentEffect kind 8), and the back button then cancels that
 * dialog instead of leaving the screen. It is the key the host's effect (DispatchFunction kind 5)
 * hands the connection, released (it no longer takes the back button) when the effect ends.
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

    @Override
    public void release() {
        setEnabled(false);
    }
}
