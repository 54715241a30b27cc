/*
 * Pairs a label with a Kotlin Function callback as an immutable value object. Equality, hashing
 * and the string form are built from just these two fields, so two instances with equal labels and
 * equal actions compare equal and hash alike.
 */
package unnamed;

import kotlin.Function;

public final class AccessibilityAction {
    public final String label;
    public final Function action;

    public AccessibilityAction(String label, Function action) {
        this.label = label;
        this.action = action;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccessibilityAction)) {
            return false;
        }
        AccessibilityAction that = (AccessibilityAction) obj;
        if (!GraphRequestUtils.objectsEqual(this.label, that.label) || !GraphRequestUtils.objectsEqual(this.action, that.action)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.label;
        int i = 0;
        // A null label or action contributes 0, so a label with hash h and a null action gives
        // 31*h.
        int labelHash = (str != null ? str.hashCode() : 0) * 31;
        Function actionHandler = this.action;
        if (actionHandler != null) {
            i = actionHandler.hashCode();
        }
        return labelHash + i;
    }

    @Override
    public final String toString() {
        return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ")";
    }
}
