package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The Compose runtime members of this merged helper class: each hands on to
 * ComposableLambdaKt.rememberComposableLambda (key, tracked, block, composer, changed), with the
 * arguments the compiler passes and R8 dropped (tracked = true, changed = 54).
 */
public final class ComposableLambdaFactory {

    public static ComposableLambda create(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, threeArguments(block), composer, 54);
    }

    public static ComposableLambda J(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, threeArguments(block), composer, 54);
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, threeArguments(block), composer, 54);
    }

    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    public static ComposableLambda remember(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    public static ComposableLambda lambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    public static ComposableLambda lambdaInstance(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** Bag member (kotlinx.coroutines' empty stack trace, as AppUtils.EMPTY_TRACE). */
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    /** kotlin.collections.MapsKt.getValue: the value of key, NoSuchElementException when absent. */
    public static Object resolveValues(Object key, java.util.Map map) {
        return kotlin.collections.MapsKt.getValue(map, key);
    }

    /** Content that composes nothing (ComponentsKt.emptyLayout's box). */
    public static final ComposableLambda emptyContent = ComposableLambdaKt.composableLambdaInstance(-1032565893, false,
            new kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit>() {
                @Override
                public kotlin.Unit invoke(Composer composer, Integer changed) {
                    if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        composer.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            });

    /** Foundation's Canvas: a spacer that draws onDraw behind (CommonUtilsKt.renderProgressRing). */
    public static void canvas(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        SpacerKt.Spacer(DrawModifierKt.drawBehind(modifier, onDraw), composer, 0);
    }

    /** Foundation's Canvas: a spacer of modifier's size that draws onDraw. */
    public static void drawCanvas(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        SpacerKt.Spacer(DrawModifierKt.drawBehind(modifier, onDraw), composer, 0);
    }

    /**
     * A row that is also its own click or toggle callback (CallbackTriple with Function0 or
     * Function1: the options' rows) is handed over as its three-argument lambda alone: the runtime
     * takes a lambda's lowest FunctionN as its arity, and composes the row with three arguments.
     */
    static Object threeArguments(Object block) {
        if (block instanceof CallbackTriple row && (block instanceof kotlin.jvm.functions.Function0 || block instanceof Function1)) {
            return (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) row::invoke;
        }
        return block;
    }
}
