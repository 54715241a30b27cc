/*
 * Wraps an input connection and answers two calls itself instead of passing them on to the wrapped
 * target.
 */
package unnamed;

import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public ContentCommitConnection(InputConnection inputConnection, boolean mutable) {
        super(inputConnection, mutable);
    }

    /**
     * Reports every content commit as not accepted, so rich content such as images is refused.
     */
    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        return false;
    }

    /**
     * Claims every private command as handled without forwarding it.
     */
    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean performPrivateCommand(String action, Bundle bundle) {
        return true;
    }
}
