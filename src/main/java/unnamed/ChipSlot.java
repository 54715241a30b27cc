package unnamed;

/**
 * Holder: androidx.compose.runtime.MutableState under the name some callers declare it by; the
 * runtime's states reach these callers as MutableStateHolder.
 */
public interface ChipSlot<T> extends StateValue<T> {
}
