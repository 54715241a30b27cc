package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A navigation action run by the session: opens screen with args over the stack. The new entry
 * takes the place of the top index entries (a drill replaced by its results, a set-up screen by the
 * next one); the stack's first entry always stays. The given entries go in between, so going back
 * from the new screen shows them first.
 */
public final class NavigateRouteAction implements Function0 {
    public final int index;
    public final List entries;
    public final EditorSession session;
    public final ChooserType screen;
    public final ArgumentBundle args;

    public NavigateRouteAction(int index, List entries, EditorSession session, ChooserType screen, ArgumentBundle args) {
        this.index = index;
        this.entries = entries;
        this.session = session;
        this.screen = screen;
        this.args = args;
    }

    @Override
    public final Object invoke() {
        NavigationStack stack = (NavigationStack) session.state;
        for (int i = 0; i < index && stack.entries.size() > 1; i++) {
            stack.pop();
        }
        if (entries != null) {
            for (Object entry : entries) {
                stack.push((NavigationEntry) entry);
            }
        }
        stack.push(screen, args);
        return Unit.INSTANCE;
    }
}
