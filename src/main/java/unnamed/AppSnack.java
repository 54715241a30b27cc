/*
 * Immutable value holding an optional message string, an optional resource id, an optional action
 * resource id and an optional Function0 action. equals and hashCode cover all four fields, so two
 * instances with equal fields and equal action objects behave as the same key in maps and sets.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class AppSnack {

    public final String message;

    public final Integer resource;

    public final Integer actionResource;

    public final Function0 action;

    public AppSnack(String p, Integer r, Integer ar, Function0 a) {
        message = p;
        resource = r;
        actionResource = ar;
        action = a;
    }

    /**
     * Builds an instance with no message string; the int resource is boxed, so resource is never
     * null when this constructor is used.
     */
    public AppSnack(int res, Integer ar, Function0 action) {
        this(null, res, ar, action);
    }

    public boolean equals(Object another) {

        // The identity check short-circuits to true. Otherwise each field is compared in turn with
        // GraphRequestUtils.objectsEqual, and a mismatch, a non-AppSnack or a null argument falls
        // through to false.
        if (this != another) {

            if (another instanceof AppSnack) {

                AppSnack appSnack = (AppSnack) another;

                if (GraphRequestUtils.objectsEqual(message, appSnack.message)) {

                    if (GraphRequestUtils.objectsEqual(resource, appSnack.resource)) {

                        if (GraphRequestUtils.objectsEqual(actionResource, appSnack.actionResource)) {

                            if (GraphRequestUtils.objectsEqual(action, appSnack.action)) {

                                return true;
                            }
                        }
                    }
                }
            }

            return false;
        }

        return true;
    }

    public int hashCode() {

        String pText = message;

        // The message hash is scaled by 961 (31*31) before the other fields are folded in, so the
        // total is h(message)*31^4 + resource*31^2 + actionResource*31 + h(action). For example,
        // message and action null, resource 2 and actionResource 3 give 1922 + 93 = 2015.
        int result = (pText == null ? 0 : pText.hashCode()) * 961;

        Integer resId = resource;

        result += resId == null ? 0 : resId.intValue();

        result *= 31;

        Integer actionResId = actionResource;

        result += actionResId == null ? 0 : actionResId.intValue();

        result *= 31;

        Function0 action = this.action;

        result += action == null ? 0 : action.hashCode();

        return result;
    }

    public String toString() {

        StringBuilder sb = new StringBuilder();

        sb.append("AppSnack(message=");

        sb.append(message);

        sb.append(", actionString=");

        sb.append((Object) null);

        sb.append(", resource=");

        sb.append(resource);

        sb.append(", actionResource=");

        sb.append(actionResource);

        sb.append(", action=");

        sb.append(action);

        sb.append(')');

        return sb.toString();
    }

}
