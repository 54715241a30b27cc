package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkUploadCoroutine(@JvmField val uploadState: UploadManager, completion: ou0?, @JvmField val kind: Byte) : p15(2, completion), v42 {

    @JvmField
    var resumed = false

    override fun e(p1: Any?, p2: Any?): Any? {
        return when (kind.toInt()) {
            0 -> r(p2 as ou0, p1 as wv0) as NetworkUploadCoroutine
            else -> r(p2 as ou0, p1 as wv0) as NetworkUploadCoroutine
        }.t(gh5.a)
    }

    override fun r(ou: ou0?, o: Any?): ou0 {
        return when (kind.toInt()) {
            0 -> NetworkUploadCoroutine(uploadState, ou, 0)
            else -> NetworkUploadCoroutine(uploadState, ou, 1)
        }
    }

    override fun t(o: Any?): Any? {
        return when (kind.toInt()) {
            0 -> if (resumed) {
                b16.O(o)
                gh5.a
            } else {
                b16.O(o)
                val uploadState1 = uploadState
                resumed = true
                // Kind 0 only moves the kind-1 body onto x73.a.w through y56.Q and passes its
                // suspension back to the caller.
                if (y56.Q(x73.a.w, NetworkUploadCoroutine(uploadState1, null, 1), this) == xv0.COROUTINE_SUSPENDED) xv0.COROUTINE_SUSPENDED else gh5.a
            }
            else -> if (resumed) {
                b16.O(o)
                o
            } else {
                b16.O(o)
                val app = AppContainer.shared
                // No upload is attempted without a value from the auth d() call, and none while
                // there is no network with internet capability.
                if (app.getAuth().d() == null) return false
                val ctx = AppContainer.shared.context
                val connectivityService = ctx.getSystemService(Context.CONNECTIVITY_SERVICE)

                val isConnected = if (connectivityService is ConnectivityManager) {
                    val cm = connectivityService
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
                // Checking and setting the state under one lock keeps two concurrent runs from
                // both starting an upload.
                synchronized(uploadState1.lock) {
                    if (uploadState1.state == UploadStatus.NO_UPLOAD_IN_PROGRESS && !EventQueue.getInstance().items.isEmpty()) {
                        uploadState1.state = UploadStatus.UPLOAD_IN_PROGRESS
                        started = true
                    }
                }
                if (!started) {
                    return false
                }

                // Set before upload so that, if it suspends, the resume returns upload's result
                // as-is.
                resumed = true
                uploadState1.upload(this)
            }
        }
    }
}
