package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

/**
 * STAND-IN: a lazy layout's item reuse policy over its item content cache (ComposeLambdaBody kind 1,
 * Compose's LazyLayoutItemReusePolicy). Kind 8 (the Facebook login's, LoginViewModel): the login
 * page's result goes to the login callback registered under the login's request code, then the
 * launcher is unregistered (the Facebook SDK's LoginManager does both; see FacebookLoginStandIns).
 */
public final class ResultHandler implements ActivityResultCallback<ActivityResult> {
    public final ProducerCache factory;
    private final ActivityHolder activityHolder;
    private final CallbackHolder launcherHolder;

    public ResultHandler(ProducerCache factory) {
        this.factory = factory;
        this.activityHolder = null;
        this.launcherHolder = null;
    }

    public ResultHandler(ActivityHolder activityHolder, CallbackHolder launcherHolder, byte kind) {
        this.factory = null;
        this.activityHolder = activityHolder;
        this.launcherHolder = launcherHolder;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (activityHolder == null) {
            return;
        }
        Object callback = activityHolder.registry.callbacks.get(RequestCodes.INSTANCE.forOffset(1));
        if (callback instanceof LoginResultCallback) {
            ((LoginResultCallback) callback).onActivityResult(result.getResultCode(), result.getData());
        }
        Object launcher = launcherHolder.value;
        if (launcher instanceof ActivityResultLauncher) {
            ((ActivityResultLauncher) launcher).unregister();
        }
        launcherHolder.value = null;
    }
}
