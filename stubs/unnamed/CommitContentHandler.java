package unnamed;

import android.os.Bundle;

/** STAND-IN: androidx's InputConnectionCompat.OnCommitContentListener: content (an image, a file) committed by the keyboard. */
public interface CommitContentHandler {
    boolean commitInputContent(CanvasTransform content, int flags, Bundle options);
}
