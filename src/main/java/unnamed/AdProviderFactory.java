/*
 * Contract for loading ads: a fullscreen ad needs an Activity, while a banner needs only a
 * Context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface AdProviderFactory {
    AdLoadResult loadFullscreenAd(Activity context, AdRequest request);

    AdLoadResult loadBannerAd(Context context, AdRequest request);
}
