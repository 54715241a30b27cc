/*
 * Read access to received content: its source, clip data, flags and platform ContentInfo.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ReceivedContent {
    int getSource();

    ClipData getClip();

    int getFlags();

    ContentInfo getContentInfo();
}
