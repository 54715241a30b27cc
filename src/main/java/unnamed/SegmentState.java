package unnamed;

import androidx.activity.OnBackPressedCallback;

/**
 * The dialog host's back handler (SurfaceAnimation remembers one per host): while the dialog shown
 * may be cancelled it is enabled (SegmentEffect kind 8), and the back button then cancels that
 * dialog instead of leaving the screen.
 */
public final class SegmentState extends OnBackPressedCallback {
    public final DialogHelper dialog;

    public SegmentState(DialogHelper dialog) {
        super(false);
        this.dialog = dialog;
    }

    @Override
    public void handleOnBackPressed() {
        this.dialog.dismiss();
    }
}
