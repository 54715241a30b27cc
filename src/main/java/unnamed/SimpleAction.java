package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "Our other apps" from the home screen: kind 16 from the prompt card, kind 17 from the card at the
 * end of the list. The prompt is recorded as shown (as the older versions did before showing the
 * apps), then the store page of the first other trainer that is not installed opens (the ear
 * trainer, then the rhythm trainer).
 */
public final class SimpleAction implements Function0 {
    public final byte kind;

    public SimpleAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        PromptStore.record(PromptType.OUR_OTHER_APPS, 14);
        AppContainer app = AppContainer.getShared();
        for (AppEdition edition : AppEdition.values()) {
            if (edition != ModeConfig.edition && !AppHelper.isAppInstalled(edition)) {
                AppHelper.openStorePage(app.toastHost(), edition);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
