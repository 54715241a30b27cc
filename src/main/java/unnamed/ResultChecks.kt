@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

/*
 * Holders: kotlin.Result's throwOnFailure (the first step of a resumed state machine, which
 * rethrows the failure a continuation was resumed with) under the names the code calls it by.
 * Each hands on to kotlin's own throwOnFailure.
 */

object Results {
    @JvmStatic
    fun throwOnFailure(result: Any?) = Result<Any?>(result).throwOnFailure()
}

object CoroutineResults {
    @JvmStatic
    fun throwOnFailure(result: Any?) = Result<Any?>(result).throwOnFailure()
}

object ResultChecks {
    @JvmStatic
    fun throwOnFailure(result: Any?) = Result<Any?>(result).throwOnFailure()
}

object ResumeGuard {
    @JvmStatic
    fun check(result: Any?) = Result<Any?>(result).throwOnFailure()
}
