/*
 * Base class whose hooks default to doing nothing: update ignores its arguments, getOrder returns
 * zero and getDependencies returns an immutable empty set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public abstract class BaseStateHolder {
    public static final SettingsExtension EMPTY = new SettingsExtension();

    public void update(StateContext stateContext, StateSnapshot stateSnapshot) {
    }

    public int getOrder() {
        return 0;
    }

    public Set getDependencies() {
        return Collections.EMPTY_SET;
    }
}
