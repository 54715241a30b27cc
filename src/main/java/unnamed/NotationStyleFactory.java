package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The notation style a wizard page draws its staff in (kind 28: AppUtil's wizard page, kind 29:
 * UiUtils.KeySignatureWizard): the user's display style, a random one when that is RANDOM.
 * Remembered through rememberSaveable, so the page keeps it across recreation.
 */
public final class NotationStyleFactory implements Function0 {
    public final byte kind;

    public NotationStyleFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return AppContainer.getShared().getSettings().getDisplayStyle().resolveNotationStyle();
    }
}
