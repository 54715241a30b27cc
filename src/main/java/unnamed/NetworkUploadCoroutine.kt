/*
 * Runs a network upload as a hand-built two-argument suspend lambda with two kinds. Kind 0 hands a
 * fresh kind-1 instance and x73.a.w to y56.Q and finishes with Unit. Kind 1 returns false unless
 * getAuth().d() is non-null, an active network has internet capability, no upload is in progress
 * and the event queue has items. It then marks the upload in progress and delegates to
 * uploadState.upload, sharing that manager's lock and state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda

class NetworkUploadCoroutine(@JvmField val uploadState: UploadManager, completion: Continuation<*>?, @JvmField val kind: Byte) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Set before each suspending call; on the next invokeSuspend it sends control to the resume
     * branch, which only checks the value and returns.
     */
    @JvmField
    var resumed = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind.toInt()) {
            // Both branches build a fresh instance through create and start it with Unit, so this
            // instance's own resumed flag stays untouched.
            0 -> create(p1 as CoroutineScope, p2 as Continuation<*>) as NetworkUploadCoroutine
            else -> create(p1 as CoroutineScope, p2 as Continuation<*>) as NetworkUploadCoroutine
        }.invokeSuspend(Result.success(Unit))
    }

    override fun create(o: Any?, ou: Continuation<*>): Continuation<Unit> {
        return when (kind.toInt()) {
            // The copy keeps uploadState and kind, and takes ou as its continuation.
            0 -> NetworkUploadCoroutine(uploadState, ou, 0)
            else -> NetworkUploadCoroutine(uploadState, ou, 1)
        }
    }

    override fun invokeSuspend(resumedWith: Result<Any?>): Any? {
        val o: Any? = resumedWith.value
        return when (kind.toInt()) {
            0 -> if (resumed) {
                b16.O(o)
                Unit
            } else {
                b16.O(o)
                val uploadState1 = uploadState
                resumed = true
                // Returns the suspension marker when y56.Q suspends; otherwise its value is
                // dropped and Unit returned.
                if (y56.Q(x73.a.w, NetworkUploadCoroutine(uploadState1, null, 1), this) == CoroutineSingletons.COROUTINE_SUSPENDED) CoroutineSingletons.COROUTINE_SUSPENDED else Unit
            }
            else -> if (resumed) {
                b16.O(o)
                // On resumption after upload, the value upload produced becomes the coroutine's
                // result.
                o
            } else {
                b16.O(o)
                val app = AppContainer.shared
                // Without a value from d() on the auth object, no upload is attempted.
                if (app.getAuth().d() == null) return false
                val ctx = AppContainer.shared.context
                val connectivityService = ctx.getSystemService(Context.CONNECTIVITY_SERVICE)

                val isConnected = if (connectivityService is ConnectivityManager) {
                    val cm = connectivityService
                    // A SecurityException, such as when network-state permission is missing,
                    // counts as offline.
                    try {
                        val network = cm.activeNetwork
                        if (network != null) {
                            val caps = cm.getNetworkCapabilities(network)
                            caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                        } else {
                            false
                        }
                    } catch (e: SecurityException) {
                        false
                    }
                } else false

                if (!isConnected) {
                    return false
                }

                // Only one upload may run at a time, and only when items are pending.
                val uploadState1 = uploadState
                var started = false
                // The check and the state change share one lock, so two callers can't both see
                // NO_UPLOAD_IN_PROGRESS and both start.
                synchronized(uploadState1.lock) {
                    if (uploadState1.state == UploadStatus.NO_UPLOAD_IN_PROGRESS && !EventQueue.getInstance().items.isEmpty()) {
                        uploadState1.state = UploadStatus.UPLOAD_IN_PROGRESS
                        started = true
                    }
                }
                if (!started) {
                    return false
                }

                // Set before upload so that, if it suspends, the resumption lands in the branch
                // above.
                resumed = true
                uploadState1.upload(this)
            }
        }
    }
}
