package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

/**
 * STAND-IN: the device's photo picker and image chooser the custom-program editor launches
 * (androidx.activity's PickVisualMedia and GetMultipleContents contracts, registered by the
 * editor's screen). This host has no gallery: a launch picks nothing, as when the user backs out.
 */
public final class NoImagePicker extends ActivityResultLauncher<Object> {
    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
    }

    @Override
    public void unregister() {
    }
}
