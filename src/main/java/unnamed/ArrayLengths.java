package unnamed;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * R8-merged class: only its Compose UI members are here (setting the key hash on a layout node, a
 * remembered interaction source);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ArrayLengths {
    private ArrayLengths() {
    }

    /** ComposeHelpers.setCompositeKeyHash. */
    public static void setCompositeKeyHash(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        ComposeHelpers.setCompositeKeyHash(hash, composer, setter, applyComposer);
    }

    /** ComposeHelpers.setCompositeKeyHash. */
    public static void setCompoundKeyHash(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        ComposeHelpers.setCompositeKeyHash(hash, composer, setter, applyComposer);
    }

    /** ComposeHelpers.setCompositeKeyHash. */
    public static void applyKeyHash(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        ComposeHelpers.setCompositeKeyHash(hash, composer, setter, applyComposer);
    }

    /** ComposeHelpers.setCompositeKeyHash. */
    public static void setKeyHash(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        ComposeHelpers.setCompositeKeyHash(hash, composer, setter, applyComposer);
    }

    /** ComposeHelpers.setCompositeKeyHash, as one caller orders the arguments. */
    public static void setKeyHash(int hash, Composer composer, int sameHash, Function2 setter) {
        ComposeHelpers.setCompositeKeyHash(hash, composer, setter, composer);
    }

    /** A new MutableInteractionSource, remembered in the slot the caller found empty. */
    public static MutableInteractionSource createColorScheme(Composer composer) {
        MutableInteractionSource source = InteractionSourceKt.MutableInteractionSource();
        composer.updateRememberedValue(source);
        return source;
    }
}
