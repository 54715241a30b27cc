/*
 * Holds a shared empty layout built once at class load, with zero sizes and counts, an empty item
 * list, a vertical axis, a scope over the empty context and a default unit scale. createStyle
 * remembers a saveable SuspendCounter for a composition.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;
public abstract class TextDefaults {
    public static final LayoutInfo emptyLayout;

    static {
        TextDefaults5 textDefaults5 = new TextDefaults5((byte) 1);
        CoroutineScope scope = ScopeFactory.create(EmptyContext.INSTANCE);
        Density unitScale = AppHelpers.createUnitScale();
        long constraints = ConstraintsFactory.create(0, 0, 0, 0, 15);
        emptyLayout = new LayoutInfo(null, 0, false, 0.0f, textDefaults5, 0.0f, false, scope, unitScale, constraints, 0, EmptyItems.INSTANCE, 0, 0, 0, Axis.Vertical, 0, 0);
    }

    public static final SuspendCounter createStyle(int initial, int defaults, Composer composer) {
        int first;
        // Bit 1 of defaults means the caller left initial out, so the counter starts at 0.
        if ((defaults & 1) != 0) {
            first = 0;
        } else {
            first = initial;
        }
        Object[] inputs = new Object[0];
        StateSaver saver = SuspendCounter.SAVER;
        boolean invalid = composer.changed(first) | composer.changed(0);
        Object factory = composer.rememberedValue();
        // The factory is rebuilt when the start value changes or nothing is remembered yet. The
        // second changed call always compares the constant 0.
        if (invalid || factory == EmptyHolder.EMPTY) {
            factory = new CounterFactory(first, (byte) 1);
            composer.updateRememberedValue(factory);
        }
        // The counter is created through the factory and saved and restored with
        // SuspendCounter.SAVER. With no inputs, its identity depends only on its position in the
        // composition.
        return (SuspendCounter) ChooserRunner.rememberSaveable(inputs, saver, (Function0) factory, composer, 0);
    }
}
