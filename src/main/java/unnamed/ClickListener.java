package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The positive action of a prompt card (UiUtils.buildInfoCard): the card is recorded as shown,
 * then kind 15 (cloud sync) opens the account (login when signed out) from the home entry
 * `target` (a route), kind 16 (rate the app) asks the user to rate the app from the activity
 * `target`.
 */
public final class ClickListener implements Function0 {
    public final PromptType promptType;
    public final Object target;
    public final byte kind;

    public ClickListener(PromptType promptType, Object target, byte kind) {
        this.promptType = promptType;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        PromptStore.record(this.promptType, 14);
        if (this.kind == 15) {
            AppContainer.getShared().editorSession.openAccount((String) this.target);
        } else {
            AppHelper.ZERO.rateApp((Activity) this.target);
        }
        return Unit.INSTANCE;
    }
}
