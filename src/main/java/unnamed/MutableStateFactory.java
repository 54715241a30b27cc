package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import kotlin.Unit;

/**
 * The Compose runtime members of this merged helper class. The state factories hand on to
 * SnapshotStateKt.mutableStateOf (structural equality, the policy R8 dropped) and
 * SnapshotStateKt.rememberUpdatedState; the states reach the callers as MutableStateHolder.
 */
public final class MutableStateFactory {

    public static <T> MutableStateHolder<T> create(T value) {
        return new MutableStateHolder<>(value);
    }

    public static <T> MutableStateHolder<T> createState(T value) {
        return new MutableStateHolder<>(value);
    }

    public static <T> MutableStateHolder<T> mutableStateOf(T value) {
        return new MutableStateHolder<>(value);
    }

    public static <T> MutableStateHolder<T> mutableState(T value) {
        return new MutableStateHolder<>(value);
    }

    public static <T> MutableStateHolder<T> stateOf(T value) {
        return new MutableStateHolder<>(value);
    }

    public static <T> MutableStateHolder<T> Y(T value) {
        return new MutableStateHolder<>(value);
    }

    public static <T> MutableStateHolder<T> rememberUpdated(T value, Composer composer) {
        return new MutableStateHolder<>(SnapshotStateKt.rememberUpdatedState(value, composer, 0));
    }

    public static <T> MutableStateHolder<T> rememberState(T value, Composer composer) {
        return new MutableStateHolder<>(SnapshotStateKt.rememberUpdatedState(value, composer, 0));
    }

    /** Kotlin's setOf(element): a set of one element (ComposeBlock 10's card sections). */
    public static <T> java.util.Set<T> singleton(T element) {
        return kotlin.collections.SetsKt.setOf(element);
    }

    /**
     * A custom program is on a student's school home when the home items (the user's home
     * customization, as B's MainFragment reads it) hold "cp:" and its uid; then no custom-training
     * screen is put under it. The user is the caller's, already checked.
     */
    public static boolean isProgramOwned(String programUid, Object user, java.util.List homeItems) {
        return homeItems.contains("cp:" + programUid);
    }

    /** isProgramOwned, as QueuedTask names it. */
    public static boolean isAllowed(String programUid, Object user, java.util.List homeItems) {
        return isProgramOwned(programUid, user, homeItems);
    }

    /**
     * A navigation entry's LifecycleOwner, remembered, and moved to maxLifecycle after each
     * composition (navigation's rememberLifecycleOwner; the entries here live in the process, so
     * no parent lifecycle caps it).
     */
    public static LifecycleOwner createLifecycleFlow(Lifecycle.State maxLifecycle, Composer composer) {
        Object owner = composer.rememberedValue();
        if (owner == Composer.Companion.getEmpty()) {
            owner = new EntryLifecycleOwner();
            composer.updateRememberedValue(owner);
        }
        LifecycleRegistry registry = ((EntryLifecycleOwner) owner).registry;
        EffectsKt.SideEffect(() -> {
            registry.setCurrentState(maxLifecycle);
            return Unit.INSTANCE;
        }, composer, 0);
        return (LifecycleOwner) owner;
    }

    static final class EntryLifecycleOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return this.registry;
        }
    }
    /**
     * The Facebook SDK's AppEventsLogger.getFlushBehavior as an int (1 AUTO, 2 EXPLICIT_ONLY): the
     * SDK's default, AUTO (nothing in the app changes it).
     */
    public static int getFlushMode() {
        return 1;
    }

    /** A custom program colour's light/dark pair (ColorPalette.programColor by its code). */
    public static ColorPair pairFor(ProgramColor color) {
        return ColorPalette.programColor(color.code);
    }

    /** The look of a button in a custom program's colour (the editor's save button). */
    public static ChooserStyle buttonColor(ProgramColor color) {
        switch (color) {
            case RED:
                return ChooserStyle.RED;
            case ORANGE:
                return ChooserStyle.ORANGE;
            case GREEN:
                return ChooserStyle.GREEN;
            default:
                return ChooserStyle.BLUE;
        }
    }
}
