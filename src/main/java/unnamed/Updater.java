package unnamed;

import androidx.compose.runtime.Composer;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose's Updater as the node-emitting code calls it (the runtime's own is inline and cannot be
 * called from Java): it hands a value to the current node through a setter
 * (androidx.compose.ui.node.ComposeUiNode's setters).
 */
public final class Updater {
    private Updater() {
    }

    /**
     * Hands value to the current node through setter when the node is new or the value differs
     * from the one remembered at this place.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void set(Function2 setter, Composer composer, Object value) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** The step applied to the node after its key hash; the stand-in's nodes have nothing to do there. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void updateCompositeKeyHash(Composer composer) {
        composer.apply(Unit.INSTANCE, (Function2) AFTER_KEY_HASH);
    }

    private static final Function2<Object, Unit, Unit> AFTER_KEY_HASH = (node, unit) -> Unit.INSTANCE;
}
