/*
 * Bundles many small, unrelated implementations behind one class. They cover window bounds for a
 * context, Compose arrangements and word-boundary selection, typed configuration lookups, executor
 * factories, and a bind-send-unbind call to an external app service. The companion holds one
 * shared instance per kind, plus a helper that is created lazily under the companion lock in
 * obtainHelper. sendToRemoteService gets its target from findFacebookIntent and reports the
 * outcome as an int code.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Point
import android.graphics.Rect
import android.inputmethodservice.InputMethodService
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.WindowManager
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.ui.text.TextRange
import java.text.BreakIterator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Only a() and toString() choose behavior by kind; every other override has a single branch and
 * acts the same for all kinds.
 */
open class DefaultDispatcherKey(@JvmField val kind: Byte) : lv0, yp0, BoundaryResolver, td0, uq5, f6, Arrangement.Horizontal, Arrangement.Vertical, bu0, r44, na, w76 {

    /**
     * Pairs the activity's bounds from yd0.a().f with cd.c(activity); h routes here when the given
     * context unwraps to an Activity.
     */
    override fun e(activity: Activity, cd: cd1): qq5 {
        return when (kind) {
            else -> {
                val bounds = yd0.a().f(activity)
                val ud = ud0(bounds)
                val c1 = cd.c(activity)
                qq5(ud, c1)
            }
        }
    }

    override fun getSpacing(): Float {
        return when (kind) {
            else -> 0.0f
        }
    }

    override fun d(l: Long, l1: Long): Long {
        return when (kind) {
            else -> {
                // The same scale is packed into both 32-bit halves.
                val floatBits1 = fp4.r(l, l1)
                val dBits = floatBits1.toRawBits().toLong()
                // The and-mask below matters for negative scales: toLong() sign-extends, so
                // without it the low word's leading ones would overwrite the upper half.
                val cBits = floatBits1.toRawBits().toLong()
                (dBits shl 32) or (cBits and 0xFFFFFFFFL)
            }
        }
    }

    /**
     * Packs the word range around offset i in the selectable's text; a null text is treated as
     * empty and gives the range 0..0.
     */
    override fun measureText(y: SelectableInfo, i: Int): Long {
        return when (kind) {
            else -> wordBoundary(y.text ?: "", i)
        }
    }

    /**
     * Creates the shared c53 once under the companion lock, from the activity or, if that is null,
     * from mt1.a(). Later calls return that same instance whatever activity they pass, so the
     * first caller's context is the one kept.
     */
    fun obtainHelper(activity: Activity?): c53 = synchronized(DefaultDispatcherKey.Companion) {
        val context: Context = activity ?: mt1.a()
        val helper = sharedHelper
        if (helper == null) {
            val created = c53(context, mt1.b())
            sharedHelper = created
            created
        } else {
            helper
        }
    }

    /**
     * Each kind reads one typed value from h36.a or t26.a after touching the g36 or ff6/s26
     * holders. Kinds 22 and 23 give Booleans, 24 a String, 25 to 27 Longs, and 28 plus any other
     * kind an Int narrowed from a Long. The casts are unchecked, so a stored value of another type
     * throws ClassCastException.
     */
    override fun a(): Any {
        return when (kind.toInt()) {
            22 -> {
                g36.s.get()
                val booleanValue = h36.a.A(6, "45784434", false).get() as Boolean
                booleanValue
            }
            23 -> {
                g36.s.get()
                val booleanValue = h36.a.A(19, "45770416", true).get() as Boolean
                booleanValue
            }
            24 -> {
                ff6.a
                s26.s.get()
                t26.a.D(4, "measurement.gbraid_campaign.campaign_params_triggering_info_update", "gclid,gbraid,gad_campaignid").get() as String
            }
            25 -> {
                ff6.a
                s26.s.get()
                t26.a.B(56, 120000L, "measurement.sgtm.upload.retry_interval").get() as Long
            }
            26 -> {
                ff6.a
                s26.s.get()
                t26.a.B(45, 3600000L, "45811200").get() as Long
            }
            27 -> {
                ff6.a
                s26.s.get()
                t26.a.B(32, 10000L, "measurement.upload.realtime_upload_interval").get() as Long
            }
            28 -> {
                ff6.a
                s26.s.get()
                (t26.a.B(17, 4L, "measurement.lifetimevalue.max_currency_tracked").get() as Long).toInt()
            }
            else -> {
                ff6.a
                s26.s.get()
                (t26.a.B(19, 500L, "measurement.upload.max_event_parameter_value_length").get() as Long).toInt()
            }
        }
    }

    /**
     * Only the last argument to cf5.c0 changes: it is true exactly when the layout is
     * right-to-left.
     */
    override fun arrange(bd: Density, i: Int, iss: IntArray, cs: LayoutDirection, iss1: IntArray) {
        when (kind) {
            else -> {
                if (cs === LayoutDirection.Ltr) {
                    cf5.c0(i, iss, iss1, false)
                } else {
                    cf5.c0(i, iss, iss1, true)
                }
            }
        }
    }

    /**
     * The vertical form has no layout direction and always passes false.
     */
    override fun arrange(bd: Density, i: Int, iss: IntArray, iss1: IntArray) {
        when (kind) {
            else -> cf5.c0(i, iss, iss1, false)
        }
    }

    open fun onLayoutChanged(v: v04, i: Int, i1: Int) {
        when (kind) {
            else -> {  }
        }
    }

    /**
     * Walks baseContext links until it reaches an Activity or InputMethodService. Reaching a
     * non-wrapper resets ctx to the original context. So an Application passed directly still
     * matches the Application branch, while a wrapper around an Application ends as that wrapper
     * and falls through to the error.
     */
    override fun h(context: Context, cd: cd1): qq5? {
        // Unwrap to the nearest Activity or InputMethodService, falling back to the given context.
        var ctx: Context = context
        while (true) {
            if (ctx !is ContextWrapper) {
                ctx = context
                break
            }
            if (ctx is Activity || ctx is InputMethodService) break
            val newCtx = ctx.baseContext ?: break
            ctx = newCtx
        }
        if (ctx is Activity) {
            return e(ctx, cd)
        }
        if (ctx is InputMethodService || ctx is Application) {
            // For these contexts the bounds are the default display's full real size at origin
            // 0,0, read through the original context's window manager.
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val size = Point()
            display.getRealSize(size)
            val viewBounds = Rect(0, 0, size.x, size.y)
            return qq5(viewBounds, cd.c(context))
        }
        // Any other context, including the reset fallback above, is reported through hr1.f and
        // yields null.
        hr1.f("Must provide a UiContext or Application Context")
        return null
    }

    /**
     * Emits a debug line only when that tag is loggable at level 3 (Log.DEBUG); the bundle is
     * never read.
     */
    override fun k(bundle: Bundle) {
        when (kind) {
            else -> {
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null as Throwable?)
                }
            }
        }
    }

    /**
     * Kinds 5, 9 and 19 have fixed names; every other kind uses Any's default.
     */
    override fun toString(): String {
        return when (kind.toInt()) {
            5 -> "NeverEqualPolicy"
            9 -> "Arrangement#SpaceBetween"
            19 -> "ReusedSlotId"
            else -> super.toString()
        }
    }

    /**
     * Each call builds a new single-thread executor, so callers get separate threads rather than a
     * shared one.
     */
    override fun get(): Any = when (kind) {
        else -> x92(Executors.newSingleThreadExecutor(), 2)
    }

    /**
     * Looks up the Executor registered under the b13 qualifier in kh and wraps it in yr1; the cast
     * throws if the lookup returns something else.
     */
    override fun x(kh: kh2): Any? = when (kind) {
        else -> {
            val container = kh.g(c54(b13::class.java, Executor::class.java))
            val executor = container as Executor
            yr1(executor)
        }
    }

    companion object {
        /**
         * Shared instances, one per listed kind, whose kind byte the when blocks compare against.
         */
        @JvmField val TYPE_0 = DefaultDispatcherKey(0)
        @JvmField val TYPE_1 = DefaultDispatcherKey(1)
        @JvmField val TYPE_2 = DefaultDispatcherKey(2)
        @JvmField val TYPE_3 = DefaultDispatcherKey(3)
        @JvmField val TYPE_4 = DefaultDispatcherKey(4)
        @JvmField val TYPE_5 = DefaultDispatcherKey(5)
        @JvmField val TYPE_6 = DefaultDispatcherKey(6)
        @JvmField val TYPE_7 = DefaultDispatcherKey(7)
        @JvmField val TYPE_22 = DefaultDispatcherKey(22)
        @JvmField val TYPE_23 = DefaultDispatcherKey(23)
        @JvmField val TYPE_24 = DefaultDispatcherKey(24)
        @JvmField val TYPE_25 = DefaultDispatcherKey(25)
        @JvmField val TYPE_26 = DefaultDispatcherKey(26)
        @JvmField val TYPE_27 = DefaultDispatcherKey(27)
        @JvmField val TYPE_28 = DefaultDispatcherKey(28)
        @JvmField val TYPE_29 = DefaultDispatcherKey(29)

        @JvmField var debugFlag: Boolean? = null
        /**
         * Written only inside obtainHelper's synchronized block.
         */
        @JvmField var sharedHelper: c53? = null
    }

    /**
     * Returns false for every pair, identical keys included, whatever the kind.
     */
    override fun c(key1: Any?, key2: Any?): Boolean {
        return when (kind) {
            else -> false
        }
    }

    /**
     * Tries the first package, then the second. An intent is returned only when that package
     * resolves the ReceiverService action and ot1.a also passes for it. An instance listed in
     * dw0.a is skipped, and any Throwable is handed to dw0.a(this, e) and becomes null.
     */
    fun findFacebookIntent(context: Context): Intent? {
        if (dw0.a.contains(this)) return null
        try {
            val pm = context.packageManager ?: return null
            val serviceIntent = Intent("ReceiverService")
            serviceIntent.`package` = "com.facebook.katana"
            val si = pm.resolveService(serviceIntent, 0)
            if (si != null && ot1.a(context, "com.facebook.katana")) {
                return serviceIntent
            }
            val wakizashi = Intent("ReceiverService")
            wakizashi.`package` = "com.facebook.wakizashi"
            val si2 = pm.resolveService(wakizashi, 0)
            if (si2 != null && ot1.a(context, "com.facebook.wakizashi")) {
                return wakizashi
            }
            return null
        } catch (e: Throwable) {
            dw0.a(this, e)
            return null
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(pm: PackageManager, packageName: String): Array<Signature>? {
        // Throws NameNotFoundException when the package is not installed; the returned signatures
        // array may itself be null.
        return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    /**
     * Fills rect with the whole display size from the view's resources at origin 0,0; the view's
     * own position and size play no part.
     */
    open fun getDisplayFrame(view: View, rect: Rect) {
        val displayMetrics = view.resources.displayMetrics
        rect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    /**
     * Result codes: 0 when this instance is in dw0.a or a Throwable escapes; 2 when no target
     * intent is found or the service is still null after waiting. It returns 1 once a binder was
     * obtained, whether or not t84.i produced data to send; 3 when binding fails or
     * InterruptedException or RemoteException is thrown.
     */
    fun sendToRemoteService(randomVar1: Int, data: String, randomVar2: List<*>): Int {
        if (dw0.a.contains(this)) return 0
        try {
            val context = mt1.a()
            val intent = findFacebookIntent(context) ?: return 2
            var result = 2
            val connection = u84()
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                try {
                    // Blocks the calling thread up to 5 seconds; however the wait ends,
                    // connection.s then decides the outcome.
                    connection.r.await(5, TimeUnit.SECONDS)
                    val service = connection.s
                    if (service != null) {
                        val binder = rd2.a(service)
                        val protocollData = t84.i(randomVar1, data, randomVar2)
                        if (protocollData != null) {
                            (binder as qd2).a(protocollData)
                            protocollData.toString()
                        }
                        result = 1
                    }
                    return result
                } catch (e: InterruptedException) {
                    // Reported as a failed service call below.
                } catch (e: RemoteException) {
                    // Reported as a failed service call below.
                } finally {
                    // Runs on every way out of the inner try, including the early return, so a
                    // successful bind is always undone here.
                    context.unbindService(connection)
                }
            }
            // Reached when bindService returns false or after one of the two caught exceptions.
            return 3
        } catch (e: Throwable) {
            dw0.a(this, e)
            return 0
        }
    }

    /**
     * Requests the image at up to 1024x1024 with FILL, INEXACT and both yg0 policies disabled.
     * Only an s05 result continues on the IO dispatcher in ImageLoadCoroutine; any other result or
     * exception yields false.
     */
    suspend fun loadImageSuspending(c: Uri): Any? {
        try {
            val ctx = AppContainer.shared.context

            val ne = ne2(ctx)
            ne.c = c
            val size = x93.g(1024, 1024)
            ne.l = u64(size)
            ne.m = nf4.FILL
            ne.n = a14.INEXACT
            ne.b().a.put(se2.g, false)
            ne.k = yg0.DISABLED
            ne.j = yg0.DISABLED
            val qe = ne.a()

            val imageLoader = pq4.a(ctx)
            val result = imageLoader.b(qe)
            if (result !is s05) {
                return false
            }

            return withContext(
                Dispatchers.IO,
                ImageLoadCoroutine(result, null, 0) as suspend CoroutineScope.() -> Any?
            )
        } catch (e: CancellationException) {
            // Rethrown so a cancelled caller stops instead of reading false; kotlinx's
            // CancellationException is this same class.
            throw e
        } catch (e: Exception) {
            return false
        }
    }
}

/**
 * The word around offset in text (kind 6, the selection's word boundary: Compose's
 * getWordBoundary), as a packed TextRange; an offset at the end gives the empty range there.
 */
private fun wordBoundary(text: String, offset: Int): Long {
    val words = BreakIterator.getWordInstance()
    words.setText(text)
    // Out-of-range offsets are clamped, e.g. -3 becomes 0 and 99 on a 5-character text becomes 5.
    val at = offset.coerceIn(0, text.length)
    // For "hi there" at offset 4: 4 is not a boundary, so start is preceding(4) = 3; coerceAtLeast
    // turns DONE (-1) into 0.
    val start = if (words.isBoundary(at)) at else words.preceding(at).coerceAtLeast(0)
    val following = if (at < text.length) words.following(at) else BreakIterator.DONE
    // Continuing the example, following(4) = 8, giving 3..8, the word "there"; offset 2 is itself
    // a boundary and gives 2..3, the space.
    val end = if (following == BreakIterator.DONE) text.length else following
    return TextRange.pack(start, end)
}
