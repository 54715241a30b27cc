/*
 * Applies a preference value under a key on Dispatchers.Main.immediate and returns true once that
 * finishes.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetPreferenceLambda : suspend () -> Boolean {
    private val store: PreferenceStore
    private val key: String
    private val value: PreferenceValue
    private val variant: Byte

    /**
     * The two constructors differ only in argument order, value before key or key before value.
     * The variant records which order to use when building the apply block.
     */
    constructor(store: PreferenceStore, value: PreferenceValue, key: String) {
        this.variant = 0
        this.store = store
        this.value = value
        this.key = key
    }

    constructor(store: PreferenceStore, key: String, value: PreferenceValue) {
        this.variant = 1
        this.store = store
        this.key = key
        this.value = value
    }

    override suspend fun invoke(): Boolean {
        when (variant.toInt()) {
            0 -> withContext(Dispatchers.Main.immediate, ApplyPreferenceLambda(store, value, key))
            else -> withContext(Dispatchers.Main.immediate, ApplyPreferenceLambda(store, key, value))
        }
        // True comes back only when the apply block completes; any exception it throws propagates
        // instead.
        return true
    }
}
