/*
 * Suspends for the given milliseconds, then passes the flag to the binder's setFlag.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun delayedSet(delayMillis: Int, binder: ActivityBinder, flag: Boolean) { delay(delayMillis.toLong()); binder.setFlag(flag) }
