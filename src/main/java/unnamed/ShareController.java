/*
 * Drives entry into a shared program identified by a share code. startSharing and joinSharing each
 * read the current account from the shared AppContainer. Without an account they record in state
 * which action to resume and route to login. With one they navigate straight to creating or
 * joining a custom program. The constructor registers a handler under the share code for the
 * screen-active event. Each read of AppContainer.shared reports it as uninitialized when it is
 * null.
 */
package unnamed;

import com.zalberio.completetrainerapps.api.data.APIUser;
import java.util.Map;

public final class ShareController extends BaseViewModel {
    public final String shareCode;
    public ShareState state;
    public boolean joinedWithShare;

    public ShareController(String str) {
        super();
        // getClass() rejects a null share code with NullPointerException.
        str.getClass();
        this.shareCode = str;
        this.state = ShareState.NONE;
        // This handler runs when the screen becomes active.
        ComposeBlock eventHandler = new ComposeBlock(this, (byte) 8);
        BaseViewModel.registerLifecycleHandler(this, this.shareCode, LifecycleEvent.ON_SCREEN_ACTIVE, eventHandler);
    }

    public final void startSharing() {
        AppContainer appContainer = AppContainer.shared;
        if (appContainer == null) {
            GraphRequestUtils.throwUninitialized("shared");
            throw null;
        }
        if (appContainer.accounts().currentAccount() == null) {
            // CREATE records that sharing should continue once login succeeds.
            this.state = ShareState.CREATE;
            AppContainer appContainer2 = AppContainer.shared;
            if (appContainer2 == null) {
                GraphRequestUtils.throwUninitialized("shared");
                throw null;
            }
            EditorSession.navigateWith(appContainer2.editorSession, ChooserType.LOGIN, this.shareCode, null, 0, 28);
            return;
        }
        this.state = ShareState.NONE;
        AppContainer appContainer3 = AppContainer.shared;
        if (appContainer3 != null) {
            EditorSession.navigateWith(appContainer3.editorSession, ChooserType.CUSTOM_PROGRAM, this.shareCode, null, 0, 28);
        } else {
            GraphRequestUtils.throwUninitialized("shared");
            throw null;
        }
    }

    public final void joinSharing() {
        AppContainer appContainer2 = AppContainer.shared;
        ArgumentBundle shareArguments = null;
        if (appContainer2 == null) {
            GraphRequestUtils.throwUninitialized("shared");
            throw null;
        }
        APIUser account = appContainer2.accounts().currentAccount();
        AppContainer appContainer3 = AppContainer.shared;
        if (appContainer3 == null) {
            GraphRequestUtils.throwUninitialized("shared");
            throw null;
        }
        EditorSession editorSession = appContainer3.editorSession;
        String shareCode = this.shareCode;
        // Parameters stored under the share code; the optional shareUID key is read from them
        // below.
        ArgumentBundle params = editorSession.getParams(shareCode);
        Map map = params.values;
        // With no account, JOIN is recorded and the user is sent to login. joinedWithShare notes
        // whether a String shareUID was present, and the stored params keep that value.
        if (account == null) {
            this.state = ShareState.JOIN;
            AppContainer appContainer4 = AppContainer.shared;
            if (appContainer4 == null) {
                GraphRequestUtils.throwUninitialized("shared");
                throw null;
            }
            EditorSession.navigateWith(appContainer4.editorSession, ChooserType.LOGIN, this.shareCode, null, 0, 28);
            Object obj = map.get("shareUID");
            if ((obj instanceof String ? (String) obj : null) != null) {
                this.joinedWithShare = true;
                return;
            }
            return;
        }
        Object obj2 = map.get("shareUID");
        // Only a String shareUID is forwarded; a value of any other type counts as absent.
        String str = obj2 instanceof String ? (String) obj2 : null;
        if (str != null) {
            shareArguments = new ArgumentBundle(new Pair2("shareUID", str));
        }
        // Non-empty params are stored back without shareUID so it is passed on only once. For
        // example, {shareUID: "x"} becomes the navigation arguments, and the saved entry no longer
        // has that key.
        if (!map.isEmpty()) {
            AppContainer appContainer = AppContainer.shared;
            if (appContainer == null) {
                GraphRequestUtils.throwUninitialized("shared");
                throw null;
            }
            appContainer.editorSession.updateEntry(shareCode, params.without("shareUID"));
        }
        // state is cleared to NONE before navigating to the join screen.
        this.state = ShareState.NONE;
        AppContainer appContainer5 = AppContainer.shared;
        if (appContainer5 != null) {
            EditorSession.navigateWith(appContainer5.editorSession, ChooserType.JOIN_CUSTOM_PROGRAM, this.shareCode, shareArguments, 0, 24);
        } else {
            GraphRequestUtils.throwUninitialized("shared");
            throw null;
        }
    }
}
