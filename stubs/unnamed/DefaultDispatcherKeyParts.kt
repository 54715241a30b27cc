// Stand-ins (merged library code; see README "Stand-ins"): the library roles R8 merged into
// DefaultDispatcherKey, under the code's names. No file builds those kinds (ResolveContext reads
// kind 6, the selection's word boundary, which is written in the class): androidx.window's window
// metrics calculator (lv0, cd1, qq5, yd0, ud0), ContentScale's factor (yp0), the measurement SDK's
// flags with their defaults (td0, g36, h36, ff6, s26, t26), Crashlytics' analytics event logger
// (uq5), executors and Firebase component factories (f6, bu0, x92, kh2, c54, b13, yr1), the
// never-equal mutation policy (r44), the Facebook SDK's remote service call (c53, mt1, ot1, u84,
// rd2, t84, qd2) and Coil's image request (ne2, u64, a14, se2, yg0, pq4, s05, ImageLoadCoroutine).
// Nothing is sent, measured or kept outside the app.
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.graphics.Rect
import android.os.Bundle
import android.os.IBinder
import android.util.Size
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** WindowMetricsCalculator: the window's current bounds for an activity, the largest for a context. */
interface lv0 {
    fun e(activity: Activity, cd: cd1): qq5
    fun h(context: Context, cd: cd1): qq5?
}

/** ContentScale: the scale factor (two floats packed) for a source and a destination size. */
interface yp0 {
    fun d(l: Long, l1: Long): Long
}

/** A measurement flag's value source. */
interface td0 {
    fun a(): Any
}

/** Crashlytics' analytics event logger. */
interface uq5 {
    fun k(bundle: Bundle)
}

/** A provider. */
interface f6 {
    fun get(): Any
}

/** A Firebase component factory. */
interface bu0 {
    fun x(kh: kh2): Any?
}

/** A mutation policy's equivalence. */
interface r44 {
    fun c(key1: Any?, key2: Any?): Boolean
}

interface na

interface w76

/** The density helper of the window metrics: the context's density. */
class cd1 {
    fun c(context: Context): Any? = context.resources.displayMetrics.density
}

/** A window's metrics: its bounds and the density. */
class qq5(val bounds: Any, val density: Any?)

/** A window's bounds. */
class ud0(val rect: Rect)

/** The bounds helper for the running API level: the activity window's current bounds. */
class yd0 private constructor() {
    fun f(activity: Activity): Rect {
        val view = activity.window.decorView
        return Rect(0, 0, view.width, view.height)
    }

    companion object {
        private val instance = yd0()

        @JvmStatic
        fun a(): yd0 = instance
    }
}

/** A measurement flag: the value is its default (no remote configuration here). */
class MeasurementFlag<T>(private val value: T) {
    fun get(): T = value
}

/** The flags' warm-up provider (its value is not read). */
class FlagWarmupSource {
    fun get(): Any = Unit
}

class g36 {
    companion object {
        @JvmField val s = FlagWarmupSource()
    }
}

class h36 {
    fun A(id: Int, name: String, default: Boolean): MeasurementFlag<Boolean> = MeasurementFlag(default)

    companion object {
        @JvmField val a = h36()
    }
}

class ff6 {
    companion object {
        @JvmField val a = ff6()
    }
}

class s26 {
    companion object {
        @JvmField val s = FlagWarmupSource()
    }
}

class t26 {
    fun D(id: Int, name: String, default: String): MeasurementFlag<String> = MeasurementFlag(default)

    fun B(id: Int, default: Long, name: String): MeasurementFlag<Long> = MeasurementFlag(default)

    companion object {
        @JvmField val a = t26()
    }
}

/** A view whose layout changed (the listener's argument). */
class v04

/** A Firebase component container: g gives the dependency a qualified key names. */
interface kh2 {
    fun g(key: c54): Any?
}

/** A qualified dependency key: an annotation and a type. */
class c54(val qualifier: Class<*>, val type: Class<*>)

/** The background-executor qualifier. */
annotation class b13

/** An executor handed out as a component. */
class yr1(val executor: Executor)

/** The Facebook SDK's helper for its application context (c53). */
class c53(val context: Context, val applicationId: Any?)

/** The Facebook SDK's context and application id: none is configured here. */
object mt1 {
    @JvmStatic
    fun a(): Context = throw IllegalStateException("The Facebook SDK is not initialised")

    @JvmStatic
    fun b(): Any? = null
}

/** The Facebook app's signature check: no Facebook app is trusted here. */
object ot1 {
    @JvmStatic
    fun a(context: Context, packageName: String): Boolean = false
}

/** The connection to the remote service: r opens once it is connected, s is its binder. */
class u84 : ServiceConnection {
    @JvmField val r = CountDownLatch(1)
    @JvmField var s: IBinder? = null

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        s = service
        r.countDown()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        s = null
    }
}

/** The remote service's interface for a binder. */
object rd2 {
    @JvmStatic
    fun a(binder: IBinder): Any = binder
}

/** The remote service's call data: none is built here. */
object t84 {
    @JvmStatic
    fun i(kind: Int, data: String, items: List<*>): Bundle? = null
}

/** The remote service. */
interface qd2 {
    fun a(data: Bundle)
}

/** Coil's image request builder (data, size, scale, precision, extras, cache policies). */
class ne2(val context: Context) {
    @JvmField var c: Any? = null
    @JvmField var l: u64? = null
    @JvmField var m: Any? = null
    @JvmField var n: a14? = null
    @JvmField var k: yg0? = null
    @JvmField var j: yg0? = null
    private val extras = Extras()

    fun b(): Extras = extras

    fun a(): ImageRequestData = ImageRequestData(context, c, l)

    class Extras {
        @JvmField val a = HashMap<Any, Any?>()
    }
}

class ImageRequestData(val context: Context, val data: Any?, val size: u64?)

/** A fixed size resolver. */
class u64(val size: Size)

enum class a14 { EXACT, INEXACT }

class se2 {
    companion object {
        @JvmField val g = se2()
    }
}

enum class yg0 { ENABLED, READ_ONLY, WRITE_ONLY, DISABLED }

/** Coil's image loader: the data's drawable when it is a local file or a resource. */
class pq4(private val context: Context) {
    fun b(request: ImageRequestData): Any {
        val data = request.data
        val drawable = when (data) {
            is Int -> context.getDrawable(data)
            is android.net.Uri -> context.contentResolver.openInputStream(data)?.use {
                android.graphics.drawable.Drawable.createFromStream(it, null)
            }
            is String -> android.graphics.drawable.Drawable.createFromPath(data)
            else -> null
        }
        return if (drawable != null) s05(drawable) else ErrorResult
    }

    object ErrorResult

    companion object {
        @JvmStatic
        fun a(context: Context): pq4 = pq4(context)
    }
}

/** A successful image result. */
class s05(val drawable: android.graphics.drawable.Drawable)

/** After a successful load (on the IO dispatcher): the image came, true. */
class ImageLoadCoroutine(private val result: s05, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = true
}
