package unnamed;

import android.content.Context;

/** STAND-IN (see ViewHolderBase): a holder of one Android view inside a Compose layout. */
public final class ComposeViewHolder extends ViewHolderBase {
    public ComposeViewHolder(Context context) {
        super(context);
    }
}
