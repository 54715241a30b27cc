package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * STAND-IN for a text field's session callbacks (SwitchLambda kinds 23 and 24): where each new
 * value goes, and the field's keyboard options that run an IME action (true when handled).
 */
public final class EditCallback {
    public static final class Options {
        private final Function1 action;

        public Options(Function1 action) {
            this.action = action;
        }

        public boolean runAction(int imeAction) {
            return (Boolean) this.action.invoke(imeAction);
        }
    }

    public static final class Session {
        public final Options options;

        public Session(Options options) {
            this.options = options;
        }
    }

    public final Function1 onValue;
    public final Session owner;

    public EditCallback(Function1 onValue, Session owner) {
        this.onValue = onValue;
        this.owner = owner;
    }

    public void accept(Object value) {
        this.onValue.invoke(value);
    }
}
