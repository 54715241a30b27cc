package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The custom training dialog's buttons (ComposeLambdaBody kind 3) on its view model: 0 creates a
 * quick custom drill (the clef chooser, its first step), 1 creates a custom program, 2 joins one,
 * 3 signs in (the login screen).
 */
public final class t51 implements Function0 {
    public final ShareController controller;
    public final byte kind;

    public t51(ShareController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        EditorSession session = AppContainer.getShared().editorSession;
        switch (this.kind) {
            case 0:
                EditorSession.navigateWith(session, ChooserType.CLEF_CHOOSER, this.controller.shareCode, null, 0, 28);
                break;
            case 1:
                this.controller.startSharing();
                break;
            case 2:
                this.controller.joinSharing();
                break;
            default:
                EditorSession.navigateWith(session, ChooserType.LOGIN, this.controller.shareCode, null, 0, 28);
                break;
        }
        return Unit.INSTANCE;
    }
}
