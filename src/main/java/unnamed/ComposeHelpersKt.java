package unnamed;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * R8-merged static bag. The members here: spreadBits / updateChangedFlags =
 * RecomposeScopeImplKt.updateChangedFlags (the Compose runtime: the changed flags a restarted
 * composable is called with); kotlinx.coroutines' empty stack trace; the Facebook SDK's reflection
 * helpers for the billing library (a class, a public method, a call, each null where it is not
 * there); AppAuth's check of a response's additional parameters. Other parts add their own
 * members (the custom drill's description and note range, Coil's options, theme sizes, ...).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ComposeHelpersKt {
    private ComposeHelpersKt() {
    }

    /** kotlinx.coroutines' empty stack trace of its stackless exceptions. */
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    /** material3's button content padding, start/end and top/bottom sides (dp; LayoutDefaults). */
    public static final float iconSizeX = 24.0F;
    public static final float iconSizeY = 24.0F;

    public static int spreadBits(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** The class of this name, null where it is not there. */
    public static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The public method of this name and parameter types, null where it is not there. */
    public static Method findPublicMethod(Class<?> type, String name, Class<?>... parameterTypes) {
        try {
            return type.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /**
     * Calls the public method of this name that takes as many arguments as given on the receiver;
     * its result, or null where there is no such method or the call fails.
     */
    public static Object invokeMethod(Class<?> type, String name, Object receiver, Object[] args) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                try {
                    return method.invoke(type.cast(receiver), args);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * AppAuth's check of additional parameters: no null key or value and none that the request or
     * response has a field for; an unmodifiable copy.
     */
    public static Map filterAdditionalParameters(Map parameters, Set builtInParameters) {
        if (parameters == null) {
            return Collections.emptyMap();
        }
        LinkedHashMap checked = new LinkedHashMap();
        for (Object entryObject : parameters.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (key == null || value == null) {
                throw new NullPointerException("additional parameter keys and values cannot be null");
            }
            if (builtInParameters.contains(key)) {
                throw new IllegalArgumentException("Parameter " + key + " has its own field; it cannot be an additional parameter");
            }
            checked.put(key, value);
        }
        return Collections.unmodifiableMap(checked);
    }

    /** AnimatedVisibility; bit i of defaults set means the i-th argument was left out. */
    public static void AnimatedVisibilityWithDefaults(boolean visible, Modifier modifier, EnterTransition enter,
            ExitTransition exit, String label,
            Function3<? super AnimatedVisibilityScope, ? super Composer, ? super Integer, Unit> content, Composer composer,
            int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, defaults);
    }

    /** The same with the content as a composable lambda (CommonComposables, SurfaceAnimation). */
    public static void AnimatedVisibilityWithDefaults(boolean visible, Modifier modifier, EnterTransition enter,
            ExitTransition exit, String label, androidx.compose.runtime.internal.ComposableLambda content,
            Composer composer, int changed, int defaults) {
        AnimatedVisibilityWithDefaults(visible, modifier, enter, exit, label,
                (Function3<? super AnimatedVisibilityScope, ? super Composer, ? super Integer, Unit>) (Function3) content,
                composer, changed, defaults);
    }

    /**
     * The lowest and the highest note a custom drill asks, as packed notes (CalendarUtils; the
     * note ids of com.zalberio.musictheory.Note): first the lowest, second the highest.
     */
    public static ValuePair getNoteRange(CustomDrill drill) {
        com.zalberio.musictheory.Note lowest = new com.zalberio.musictheory.Note();
        com.zalberio.musictheory.Note highest = new com.zalberio.musictheory.Note();
        drill.getNoteRange(lowest, highest);
        return new ValuePair(new CalendarUtils(lowest.getId()), new CalendarUtils(highest.getId()));
    }

    /** A custom drill's automatic description: its clefs and their notes' ranges, in the naming. */
    public static String getClefDescription(CustomDrill drill, NoteNames naming, android.content.res.Resources resources) {
        return drill.getDefaultDescription(naming.getCode(), resources);
    }
}
