package unnamed

import kotlinx.coroutines.CoroutineScope

/** A preference's value as SetPreferenceLambda hands it on (what the store's writer takes). */
typealias PreferenceValue = Any

/**
 * The block SetPreferenceLambda runs on the main thread: stores the value under the store's key
 * for the given key argument. The two constructors take the same things in either order.
 */
class ApplyPreferenceLambda private constructor(
    private val store: PreferenceStore,
    private val key: String,
    private val value: PreferenceValue,
    @Suppress("UNUSED_PARAMETER") order: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(store: PreferenceStore, value: PreferenceValue, key: String) : this(store, key, value, 0)

    constructor(store: PreferenceStore, key: String, value: PreferenceValue) : this(store, key, value, 1)

    override suspend fun invoke(scope: CoroutineScope) {
        store.set(value, arrayOf<Any?>(key))
    }
}
