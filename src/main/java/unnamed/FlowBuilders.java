package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function2;

/**
 * R8-merged class (first-commit classes extend it: it stays open). The members here:
 * provideAll = CompositionLocalProvider with several values (the Compose runtime), checkElements =
 * Guava's null check of an array's elements. Other parts add their own members (a text segment
 * finder's boundaries, ...).
 */
public class FlowBuilders {

    public static void provideAll(ProvidedValue<?>[] values, Object content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, (Function2) content, composer, changed);
    }

    /** Guava's checkElementsNotNull: NullPointerException naming the first null element. */
    public static Object[] checkElements(int length, Object[] elements) {
        for (int index = 0; index < length; index++) {
            if (elements[index] == null) {
                throw new NullPointerException("at index " + index);
            }
        }
        return elements;
    }
}
