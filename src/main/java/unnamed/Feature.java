package unnamed;

import android.content.res.Resources;

import com.zalberio.completemusicreadingtrainer.R;

/**
 * The popup helpers: a one-time message shown at a moment of use (cloud sync, once the app has
 * been used for a while without it), kept as shown in the PromptStore under its key, the name the
 * older versions gave it.
 */
public enum Feature implements PromptHost {
    CLOUD_SYNC("popup_helper_cloud_sync", R.string.popup_helper_cloud_sync_text);

    public final String id;
    public final int textRes;

    Feature(String id, int textRes) {
        this.id = id;
        this.textRes = textRes;
    }

    @Override
    public String key() {
        return this.id;
    }

    /** Shows the popup helper's message (the app's message queue) and marks it shown. */
    public static void prepare(Feature feature, Resources resources) {
        PromptStore.dismiss(feature, 14);
        AppContainer.shared.messenger().show(feature.textRes, null, null);
    }
}
