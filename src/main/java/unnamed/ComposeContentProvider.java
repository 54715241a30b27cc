/*
 * Composable content block that either wraps a copy of itself or sets up composition locals before
 * rendering the model's content, depending on kind. Kind 0 is the outer step: it builds a kind-1
 * instance with the same context, flag, model and content. It hands that instance, as a composable
 * lambda, to AppHelpers.showLocalizedContent. Kind 1, and any other kind value, provides three
 * composition locals: the context's Resources, the enabled flag and a default value. It then
 * composes a ComposeLambda over model and content inside them.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ComposeContentProvider implements ContentBlock {
    public final byte kind;
    public final Context context;
    public final boolean enabled;
    public final ScreenModel model;
    public final ContentLambda content;

    public ComposeContentProvider(Context context, boolean z, ScreenModel model, ContentLambda content, byte b) {
        this.kind = b;
        this.context = context;
        this.enabled = z;
        this.model = model;
        this.content = content;
    }

    @Override
    public final Object composeContent(Object composer, Object i) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        Composer composer2 = (Composer) composer;
        // The second argument is the Compose change-flags integer. When its low two bits equal 2
        // the group is a candidate for skipping, and bit 0 is passed along so shouldExecute makes
        // the final choice; a skipped group must still call skipToGroupEnd.
        int intValue = ((Integer) i).intValue();
        switch (b) {
            case 0:
                if (composer2.shouldExecute((intValue & 3) != 2 ? true : z, intValue & 1)) {
                    AppHelpers.showLocalizedContent(ComposableLambdaFactory.create(96092017, new ComposeContentProvider(this.context, this.enabled, this.model, this.content, (byte) 1), composer2), composer2, 6);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                if (composer2.shouldExecute((intValue & 3) != 2 ? true : z, intValue & 1)) {
                    ProvidedValue[] providedLocals = new ProvidedValue[3];
                    ProvidableCompositionLocal resourcesKey = AndroidLocals.resources;
                    Resources resources = this.context.getResources();
                    resources.getClass();
                    providedLocals[0] = resourcesKey.provides(resources);
                    providedLocals[1] = LocalBooleanSetting.current.provides(this.enabled);
                    providedLocals[2] = ComposeLocalHelpers.localProvider.provides(LocalDefaults.VALUE);
                    FlowBuilders.provideAll(providedLocals, ComposableLambdaFactory.create(-1298885583, new ComposeLambda(this.model, this.content, (byte) 0), composer2), composer2, 48);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
