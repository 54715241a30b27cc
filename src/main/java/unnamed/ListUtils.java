package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

/**
 * R8-merged static bag: one class holding static members of several libraries. The members here
 * hand on to the Kotlin runtime (kotlin.collections, kotlin.ranges, lazy). Other parts add their
 * own members (the text editor's values and undo steps, pointer gestures, the statistics record
 * parser, ...).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ListUtils {
    private ListUtils() {
    }

    /** CollectionsKt.listOf(element). */
    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** CollectionsKt.listOf(vararg elements). */
    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** CollectionsKt.listOf(element). */
    public static List of(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** CollectionsKt.listOf(vararg elements) with two elements. */
    public static <T> List<T> of(T first, T second) {
        return CollectionsKt.listOf(first, second);
    }

    /** CollectionsKt.listOf(element). */
    public static List singletonList(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** CollectionsKt.listOf(element). */
    public static List copyList(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** CollectionsKt.elementAt. */
    public static Object elementAt(Iterable iterable, int index) {
        return CollectionsKt.elementAt(iterable, index);
    }

    /** CollectionsKt.getLastIndex. */
    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** buildList's first step: CollectionsKt.createListBuilder. */
    public static List q() {
        return CollectionsKt.createListBuilder();
    }

    /** buildList's last step: CollectionsKt.build. */
    public static List h(List builder) {
        return CollectionsKt.build(builder);
    }

    /** RangesKt.coerceIn. */
    public static float coerceInFloat(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** LazyKt.lazy(mode, initializer). */
    public static Lazy lazy(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /** A text range's start and end packed in one long (Compose's TextRange). */
    public static long packRange(int start, int end) {
        return androidx.compose.ui.text.TextRange.pack(start, end);
    }

    /**
     * Foundation's drag detector as PointerGestureHandler calls it (the key-signature cell's press
     * tracking): shouldAwaitTouchSlop, onDragStart, onDrag, onDragEnd, onDragCancel.
     */
    public static Object r(androidx.compose.ui.input.pointer.PointerInputScope scope, Function0 shouldAwaitTouchSlop,
            kotlin.jvm.functions.Function1 onDragStart, kotlin.jvm.functions.Function2 onDrag,
            kotlin.jvm.functions.Function1 onDragEnd, Function0 onDragCancel, kotlin.coroutines.Continuation continuation) {
        return androidx.compose.foundation.gestures.DragGestureDetectorKt.detectDragGestures(scope, shouldAwaitTouchSlop,
                onDragStart, onDrag, onDragEnd, onDragCancel, continuation);
    }

    /**
     * The choosers' drag (PointerDragHandler): a press where startsOn answers true begins a
     * selection there (onBegan), each move goes to onMoved, the release to onEnded, each with its
     * packed Offset boxed; a cancelled drag to onCancel. A press elsewhere begins nothing.
     */
    public static Object dispatch(androidx.compose.ui.input.pointer.PointerInputScope scope, kotlin.jvm.functions.Function1 startsOn,
            kotlin.jvm.functions.Function1 onBegan, kotlin.jvm.functions.Function1 onMoved, kotlin.jvm.functions.Function1 onEnded,
            Function0 onCancel, kotlin.coroutines.Continuation continuation) {
        return androidx.compose.foundation.gestures.DragGestureDetectorKt.detectDragGestures(scope, () -> Boolean.FALSE,
                position -> {
                    androidx.compose.ui.geometry.Offset at = new androidx.compose.ui.geometry.Offset((Long) position);
                    if ((Boolean) startsOn.invoke(at)) {
                        onBegan.invoke(at);
                    }
                    return kotlin.Unit.INSTANCE;
                },
                (change, amount) -> {
                    onMoved.invoke(new androidx.compose.ui.geometry.Offset(((androidx.compose.ui.input.pointer.PointerInputChange) change).getPosition()));
                    return kotlin.Unit.INSTANCE;
                },
                up -> {
                    onEnded.invoke(new androidx.compose.ui.geometry.Offset(((androidx.compose.ui.input.pointer.PointerInputChange) up).getPosition()));
                    return kotlin.Unit.INSTANCE;
                },
                onCancel, continuation);
    }
}
