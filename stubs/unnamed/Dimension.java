package unnamed;

import androidx.activity.result.PickVisualMediaRequest;

/**
 * STAND-IN: androidx.activity's PickVisualMediaRequest builder as R8 merged it (AppHelper.pickImage):
 * imageRequest() is the request for images only.
 */
public final class Dimension {
    private Dimension() {
    }

    public static PickVisualMediaRequest imageRequest() {
        return new PickVisualMediaRequest("image/*");
    }
}
