package unnamed

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

// Every kind flashes the same way
class FlashCoroutine(private val owner: FloatEasing<Boolean>, private val kind: Byte) {

    /**
     * Cancelling during the delay skips the reset, leaving the value true.
     */
    suspend operator fun invoke() {
        val oneShot = 300.toDuration(DurationUnit.MILLISECONDS)
        owner.setValue(true)
        delay(oneShot)
        owner.setValue(false)
    }
}

// MutableState's setter under the name this file calls it by.
private fun FloatEasing<Boolean>.setValue(flag: Boolean) {
    value = flag
}
