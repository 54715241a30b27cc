/*
 * Value holder for a screen, its arguments and a list of entries to add. Equality requires the
 * same screen reference, equal args and an equal list. The hash is built from the same three
 * parts.
 */
package unnamed;

import java.util.List;

public final class LastDrillObject {
    public final ChooserType screen;
    public final ArgumentBundle args;
    public final List entriesToAdd;

    public LastDrillObject(ChooserType screen, ArgumentBundle args, List entriesToAdd) {
        this.screen = screen;
        this.args = args;
        this.entriesToAdd = entriesToAdd;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            boolean result = false;
            if (other instanceof LastDrillObject) {
                LastDrillObject that = (LastDrillObject) other;
                // screen is compared by reference, while args and the list use equals, so a null
                // args or list fails with a NullPointerException.
                if (this.screen == that.screen && this.args.equals(that.args) && this.entriesToAdd.equals(that.entriesToAdd)) {
                    result = true;
                }
            }
            return result;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is (31 * screenHash + argsDataHash) * 31 + listHash, so it folds in args
        // through its data field.
        return 31 * (31 * this.screen.hashCode() + this.args.data.hashCode()) +
            this.entriesToAdd.hashCode();
    }

    @Override
    public final String toString() {
        return "LastDrillObject(screen=" + this.screen + ", args=" + this.args +
            ", entriesToAdd=" + this.entriesToAdd + ')';
    }
}
