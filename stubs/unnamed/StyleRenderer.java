package unnamed;

import kotlin.jvm.functions.Function1;

/** R8-merged bag: only the outlined value.let(transform) of a slider setting is here (SwitchLambda kind 21). */
public final class StyleRenderer {
    private StyleRenderer() {
    }

    public static Object apply(Object value, Function1 transform) {
        return transform.invoke(value);
    }
}
