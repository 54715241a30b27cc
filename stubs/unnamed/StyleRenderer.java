package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * R8-merged bag: only the outlined text of a slider setting's value is here (SwitchLambda kind 21):
 * the optional formatter's text, else the plain value's (ComponentsKt.formatValue).
 */
public final class StyleRenderer {
    private StyleRenderer() {
    }

    public static String apply(Double value, Function1 formatter) {
        return ComponentsKt.formatValue(value, formatter);
    }
}
