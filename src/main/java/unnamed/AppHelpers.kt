/*
 * Gathers static helpers for three concerns: the statistics files kept under the app's files
 * directory, the account, settings and vibration screens built directly on the Composer's group
 * calls, and platform glue for advertising and attribution ids, icons, bundles, coroutine
 * contexts, accessibility collection info and Row/Column measuring. Statistics text passes from
 * base64 through an XOR mask and a raw inflater into validateStatisticsFile. On disk every file is
 * an 8-byte header followed by whole 32-byte records, and the list, read, append and prune methods
 * all assume that layout. Each composable method opens a restart group and hands the private
 * restart classes below a block that runs it again with the force bit set. The instance part is a
 * lock-based compare-and-set helper for a future's value, listener stack and waiter stack, and two
 * volatile caches (cachedFlags, AttributionIds.cached) are shared across the process.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")
package unnamed

import androidx.compose.runtime.internal.ComposableLambda as ComposableBlock
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Parcelable
import android.os.StrictMode
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.core.graphics.drawable.IconCompat
import com.zalberio.completemusicreadingtrainer.R
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.RandomAccessFile
import java.io.Serializable
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import java.util.zip.Inflater
import java.util.zip.InflaterInputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import unnamed.AppHelpersNames.*
import unnamed.AppHelpersNames.UiUtils
import unnamed.AppHelpersNames.Shapes
import unnamed.AppHelpersNames.TextStyles
import unnamed.AppHelpersNames.AvatarPicker
import unnamed.AppHelpersNames.AppTheme
import unnamed.AppHelpersNames.NavigationAction

/**
 * Every compare-and-set here locks on the state object itself, so the updates are atomic only
 * against other code that takes that same monitor before it touches listeners, waiters or value.
 */
abstract class AppHelpers {

    /**
     * Get-and-set: swaps in the tombstone and returns what was there, so the caller takes over the
     * listener chain once. A later call finds the tombstone already in place, leaves it, and gets
     * the tombstone back, which tells the caller the chain was already taken.
     */
    open fun gasListeners(state: FutureState): ListenerNode {
        val tombstone = ListenerNode.TOMBSTONE
        val previous: ListenerNode
        synchronized(state) {
            previous = state.listeners
            if (previous !== tombstone) {
                state.listeners = tombstone
            }
        }
        return previous
    }

    /**
     * Same swap for the waiter stack: the first caller gets the parked waiters, and every later
     * caller gets WaiterNode.TOMBSTONE itself.
     */
    open fun gasWaiters(state: FutureState): WaiterNode {
        val tombstone = WaiterNode.TOMBSTONE
        val previous: WaiterNode
        synchronized(state) {
            previous = state.waiters
            if (previous !== tombstone) {
                state.waiters = tombstone
            }
        }
        return previous
    }

    /**
     * Writes the link directly and takes no lock, unlike the cas methods, so another thread sees
     * it only through some later synchronization on the state.
     */
    open fun putNext(waiter: WaiterNode, next: WaiterNode?) {
        waiter.next = next
    }

    /**
     * Records the thread parked on this waiter, or clears it with null, again without taking the
     * state's lock.
     */
    open fun putThread(waiter: WaiterNode, thread: Thread?) {
        waiter.thread = thread
    }

    /**
     * Compares by identity (!==), not by equals. It writes update and returns true only when the
     * field still holds the exact expected node; otherwise nothing is written. A null expected
     * matches only a null field.
     */
    open fun casListeners(state: FutureState, expected: ListenerNode?, update: ListenerNode?): Boolean {
        synchronized(state) {
            if (state.listeners !== expected) {
                return false
            }
            state.listeners = update
        }
        return true
    }

    /**
     * Same identity-based swap for the result slot: two equal but distinct boxed values do not
     * match, so callers must pass the very object they read.
     */
    open fun casValue(state: FutureState, expected: Any?, update: Any?): Boolean {
        synchronized(state) {
            if (state.value !== expected) {
                return false
            }
            state.value = update
        }
        return true
    }

    /**
     * Identity compare-and-set of the waiter stack head under the same monitor as gasWaiters, so a
     * push that races with the tombstone swap either lands before it or fails.
     */
    open fun casWaiters(state: FutureState, expected: WaiterNode?, update: WaiterNode?): Boolean {
        synchronized(state) {
            if (state.waiters !== expected) {
                return false
            }
            state.waiters = update
        }
        return true
    }

    abstract fun handleThrowable(error: Throwable)

    abstract fun handleItem(item: ItemRef)

    companion object {
        // Result of getHermeticFlags, either absent or present. @Volatile lets the unlocked first
        // read there see a value published inside the synchronized block, and nothing here clears
        // it, so the overrides file is read at most once per process.
        @JvmField
        @Volatile
        var cachedFlags: OptionalRef? = null

        // Shared zero-length result that toArray(collection) returns for empty collections, so
        // those calls allocate nothing; each caller gets the same instance.
        @JvmField
        val emptyObjectArray: Array<Any?> = arrayOfNulls<Any>(0)

        // The seven types isBundleSafeValue accepts outright. Its loop runs 0 until 7, so a type
        // added here also needs that bound raised.
        @JvmField
        val parcelableTypes: Array<Class<*>> = arrayOf(
            Serializable::class.java,
            Parcelable::class.java,
            String::class.java,
            SparseArray::class.java,
            Binder::class.java,
            Size::class.java,
            SizeF::class.java,
        )

        // 10^0 through 10^9, indexed by exponent; 10^9 is the largest power of ten that fits in an
        // Int.
        @JvmField
        val powersOfTen: IntArray = intArrayOf(
            1, 10, 100, 1_000, 10_000, 100_000, 1_000_000, 10_000_000, 100_000_000, 1_000_000_000
        )

        @JvmField
        val gridIndicesA: IntArray = intArrayOf(1, 2, 4, 5, 7, 8, 10, 11, 13, 14)

        @JvmField
        val gridIndicesB: IntArray = intArrayOf(3, 6)

        @JvmField
        val gridIndicesC: IntArray = intArrayOf(1, 2, 4, 5, 7, 8)

        // Vibration choices in the order the list preference shows them. Entry i pairs with
        // vibrationLabelIds[i], so both arrays must keep the same length and order;
        // vibrationPreference loops over 9 entries of each.
        @JvmField
        val vibrationDurations: IntArray = intArrayOf(0, 10, 20, 40, 60, 80, 100, 150, 200)

        // Labels parallel to vibrationDurations: index 0, the disabled label, goes with duration
        // 0, and each later label with the duration at the same index.
        @JvmField
        val vibrationLabelIds: IntArray = intArrayOf(
            R.string.pref_vibration_disabled,
            R.string.pref_vibration_10ms,
            R.string.pref_vibration_20ms,
            R.string.pref_vibration_40ms,
            R.string.pref_vibration_60ms,
            R.string.pref_vibration_80ms,
            R.string.pref_vibration_100ms,
            R.string.pref_vibration_150ms,
            R.string.pref_vibration_200ms,
        )

        // Undoes the stored encoding in three stages: base64 text to bytes, the XOR mask removed
        // by xorWithKey, then a raw deflate stream inflated to the file bytes.
        // validateStatisticsFile checks and trims those bytes before they are returned. Bad base64
        // is reported with the file name, while a corrupt deflate stream surfaces as the inflater
        // stream's own exception.
        @JvmStatic
        @OptIn(kotlin.io.encoding.ExperimentalEncodingApi::class)
        fun decodeStatisticsData(base64Data: String, fileRef: String): ByteArray {
            val compressed = try {
                kotlin.io.encoding.Base64.Default.decode(base64Data)
            } catch (e: IllegalArgumentException) {
                // The decoder's own message is dropped, so only fileRef tells which input failed.
                throw RuntimeException("Invalid base64 data for statistics file: $fileRef")
            }
            // The mask sits over the compressed stream, so it has to come off before inflating;
            // XOR with the same cyclic key is its own inverse.
            val obfuscated = xorWithKey(compressed)
            // Raw mode (nowrap): the data carries no zlib header and no Adler-32 trailer.
            val inflater = Inflater(true)
            // The extra trailing byte is required by a raw (nowrap) inflater.
            val bytes = try {
                // use closes the stream, and inflater.end in finally frees the inflater's native
                // memory even when reading throws. InflaterInputStream does not end an Inflater
                // that was passed in to it when it is closed.
                InflaterInputStream(
                    ByteArrayInputStream(Arrays.copyOf(obfuscated, obfuscated.size + 1)),
                    inflater
                ).use { it.readBytes() }
            } finally {
                inflater.end()
            }
            // Trimming to whole 32-byte records happens in this call, so a decoded file with a
            // torn last record still loads, minus that record.
            return validateStatisticsFile(fileRef, bytes)
        }

        // Fills an outline in one color with the Fill style and picks the draw call by outline
        // kind. Offsets and sizes travel as two floats packed into one Long, with x or width in
        // the high 32 bits and y or height in the low 32 bits, the same layout packFloats builds.
        @JvmStatic
        fun drawShape(canvas: DrawCanvas, outline: Outline, color: Long) {
            val fill = FillStyle.instance
            when (outline) {
                is RectOutline -> {
                    val rect = outline.rect
                    val left = rect.left
                    val top = rect.top
                    // Example: left 10f and top 20f give (bits of 10f) shl 32 or (bits of 20f).
                    // Masking top with 0xffffffff stops a negative float's sign-extended bits from
                    // spilling into the high half.
                    val topLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                    val width = rect.right - rect.left
                    val height = rect.bottom - rect.top
                    val widthBits = width.toRawBits().toLong()
                    // Size packs width high and height low. The two halves are joined in the
                    // opposite order to the offset but give the same layout, and alpha 1 draws at
                    // full opacity.
                    canvas.drawRect(color, topLeft, (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32), 1.0f, fill, 3)
                }
                is RoundedOutline -> {
                    val path = outline.path
                    // A rounded outline that carries a path is drawn as that path and nothing
                    // more.
                    if (path != null) {
                        canvas.drawPath(path, color, fill)
                        return
                    }
                    val roundRect = outline.roundRect
                    val top = roundRect.top
                    val left = roundRect.left
                    // Only the top-left corner's x radius is read, from the high half of its
                    // packed pair. It is used for both axes, so every corner is drawn with that
                    // one radius.
                    val radius = Float.fromBits((roundRect.topLeftRadius shr 32).toInt())
                    val topLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                    val width = roundRect.right - left
                    val height = roundRect.bottom - top
                    // The corner radius Long repeats the same float in both halves, giving
                    // circular corners.
                    canvas.drawRoundRect(
                        1.0f, color, topLeft,
                        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                        (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL)
                    )
                }
                is PathOutline -> canvas.drawPath(outline.path, color, fill)
            }
        }

        // Merges a scope's context with an added one and copies CopyableThreadContextElements for
        // the child coroutine. When either side holds a copyable element, every element of context
        // is folded through CopyFoldOp, which swaps copyable ones for copyForChild(). other is
        // added last, so its elements replace same-key ones.
        @JvmStatic
        fun combineNodes(context: CoroutineContext, other: CoroutineContext, folding: Boolean): CoroutineContext {
            // ContextFoldOp(29) ORs across the elements, so the result is true when any element is
            // copyable; the fold starts at false, so an empty context yields false.
            val contextHasCopyable = context.fold(false, ContextFoldOp(29)) as Boolean
            val otherHasCopyable = other.fold(false, ContextFoldOp(29)) as Boolean
            if (!contextHasCopyable && !otherHasCopyable) {
                // Fast path: no copies are needed, and plain + merges, with other's elements
                // replacing same-key ones from context.
                return context + other
            }
            val foldOp = CopyFoldOp(0)
            val empty: CoroutineContext = EmptyCoroutineContext
            val folded = context.fold(empty, foldOp) as CoroutineContext
            // other is refolded only when it holds a copyable element; otherwise it is added as it
            // is.
            return folded + (if (otherHasCopyable) other.fold(empty, CopyFoldOp(1)) as CoroutineContext else other)
        }

        // Appends the leading zero to the first builder and the value to the second one.
        @JvmStatic
        fun appendPaddedInt(builder: StringBuilder, target: StringBuilder, value: Int) {
            if (value < 10) {
                builder.append('0')
            }
            target.append(value)
        }

        @JvmStatic
        fun fetchAdvertisingInfo(context: Context): AttributionIds? {
            // getBinder() below waits on a blocking queue that the ServiceConnection callback
            // fills, and those callbacks arrive on the main thread, so the lookup is refused
            // there.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return null
            }
            // Read once and reused below, where the provider-stage cache check depends on it.
            val reliability = FeatureManager.isEnabled(FeatureFlag.AndroidAdvertisingIDReliability)
            if (reliability) {
                val cached = AttributionIds.cached
                if (cached != null) {
                    val age = System.currentTimeMillis() - cached.fetchTime
                    // A cache entry is reused for an hour (3600000 ms) when it holds an advertiser
                    // id fetched for it, and for five minutes (300000 ms) when the id is missing
                    // or borrowed from an older entry. A negative age, from a clock moved
                    // backwards, counts as stale.
                    val maxAge = if (cached.advertiserId != null && !cached.isCachedFallback) 3600000L else 300000L
                    if (0L <= age && age < maxAge) {
                        return cached
                    }
                }
            }
            var ids: AttributionIds? = try {
                var found: AttributionIds? = null
                // Reflection keeps Play services optional: when the method cannot be found,
                // findMethodByName gives null and this stage yields nothing.
                if (FeatureManager.isEnabled(FeatureFlag.AndroidAdvertisingIDReliability) || isPlayServicesAvailable(context)) {
                    val method = MiscUtils.findMethodByName(
                        "com.google.android.gms.ads.identifier.AdvertisingIdClient",
                        "getAdvertisingIdInfo", Context::class.java
                    )
                    if (method != null) {
                        val info = MiscUtils.invokeQuietly(null, method, context)
                        if (info != null) {
                            val getId = MiscUtils.findMethod(info.javaClass, "getId")
                            val isLimited = MiscUtils.findMethod(info.javaClass, "isLimitAdTrackingEnabled")
                            // Both accessors must resolve. A null limit-tracking result counts as
                            // not limited.
                            if (getId != null && isLimited != null) {
                                val fromReflection = AttributionIds()
                                fromReflection.advertiserId = MiscUtils.invokeQuietly(info, getId) as String?
                                val limited = MiscUtils.invokeQuietly(info, isLimited) as Boolean?
                                fromReflection.limitTracking = limited ?: false
                                found = fromReflection
                            }
                        }
                    }
                }
                found
            } catch (e: Exception) {
                // The catch for LinkageError is separate because it is an Error, not an Exception;
                // it arises when reflected classes are present but incompatible. Either way this
                // stage yields null.
                null
            } catch (e: LinkageError) {
                null
            }
            // Second route, taken only when reflection produced nothing: bind the identifier
            // service and query it over the binder.
            if (ids == null) {
                if (isPlayServicesAvailable(context)) {
                    val connection = AdvertisingServiceConnection()
                    val intent = Intent("com.google.android.gms.ads.identifier.service.START")
                    intent.setPackage("com.google.android.gms")
                    // bindService throws SecurityException when binding is not permitted; that is
                    // treated the same as not bound.
                    val bound = try {
                        context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
                    } catch (e: SecurityException) {
                        false
                    }
                    if (bound) {
                        try {
                            // Blocks until onServiceConnected delivers the binder. Any failure
                            // leaves ids null, and the finally unbinds on every path.
                            val service = AdvertisingInterface(connection.getBinder())
                            val fromService = AttributionIds()
                            fromService.advertiserId = service.getAdvertiserId()
                            fromService.limitTracking = service.isTrackingLimited()
                            ids = fromService
                        } catch (e: Exception) {
                            // Falls back to an empty result below.
                        } finally {
                            // Runs after every successful bind, so the connection is released
                            // whether the queries succeeded or threw.
                            context.unbindService(connection)
                        }
                    }
                }
            }
            // From here on a result object always exists, even when every id field is still null.
            val attribution = ids ?: AttributionIds()
            var cursor: Cursor? = null
            val readFromProvider: Boolean
            try {
                val cached = AttributionIds.cached
                // With the reliability flag off, an entry younger than an hour returns before the
                // provider query. With the flag on, the two-tier ages above already decided this.
                if (!reliability && cached != null && System.currentTimeMillis() - cached.fetchTime < 3600000L) {
                    return cached
                }
                val columns = arrayOf("aid", "androidid", "limit_tracking")
                val katana = context.packageManager
                    .resolveContentProvider("com.facebook.katana.provider.AttributionIdProvider", 0)
                val wakizashi = context.packageManager
                    .resolveContentProvider("com.facebook.wakizashi.provider.AttributionIdProvider", 0)
                // A provider is used only when it resolves and its package passes validation, and
                // the first provider is preferred over the second.
                val uri: Uri? = if (katana != null && PackageValidator.validate(context, katana.packageName)) {
                    Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider")
                } else if (wakizashi != null && PackageValidator.validate(context, wakizashi.packageName)) {
                    Uri.parse("content://com.facebook.wakizashi.provider.AttributionIdProvider")
                } else {
                    null
                }
                val packageManager: PackageManager? = context.packageManager
                // Recorded whether or not a provider is found. A null installer, meaning none is
                // known, leaves the field as it was.
                val installerPackageName = packageManager?.getInstallerPackageName(context.packageName)
                if (installerPackageName != null) {
                    attribution.installerPackage = installerPackageName
                }
                // No usable provider: cache and return what the advertising stages found.
                if (uri == null) {
                    storeInCache(attribution)
                    return attribution
                }
                cursor = context.contentResolver.query(uri, columns, null, null, null)
                // Only the first row is read. A null or empty cursor caches the partial result
                // here, and readFromProvider false keeps it from being stored a second time below.
                readFromProvider = if (cursor != null && cursor.moveToFirst()) {
                    val aidIndex = cursor.getColumnIndex("aid")
                    val androidIdIndex = cursor.getColumnIndex("androidid")
                    val limitIndex = cursor.getColumnIndex("limit_tracking")
                    attribution.attributionId = cursor.getString(aidIndex)
                    // The provider's advertiser id and limit flag are used only when both columns
                    // exist (index above 0) and no earlier stage found an id. limit_tracking is
                    // parsed as text, so anything but "true" (any case) means false.
                    if (androidIdIndex > 0 && limitIndex > 0 && attribution.advertiserIdValue() == null) {
                        attribution.advertiserId = cursor.getString(androidIdIndex)
                        attribution.limitTracking = java.lang.Boolean.parseBoolean(cursor.getString(limitIndex))
                    }
                    true
                } else {
                    storeInCache(attribution)
                    false
                }
            } catch (e: Exception) {
                e.toString()
                cursor?.close()
                // Any exception in the provider stage returns null, discarding ids found earlier
                // and leaving the cache as it was; other Throwables close the cursor and
                // propagate.
                return null
            } catch (e: Throwable) {
                cursor?.close()
                throw e
            }
            // Only the normal path closes the cursor here; the catch blocks leave the method, so
            // they close it themselves.
            cursor?.close()
            if (readFromProvider) {
                storeInCache(attribution)
            }
            return attribution
        }

        @JvmStatic
        fun getViewBounds(view: View): AutofillIdCompat? {
            if (Build.VERSION.SDK_INT >= 26) {
                val id = Api26Helper.autofillIdOf(view)
                return AutofillIdCompat(id)
            }
            return null
        }

        @JvmStatic
        fun validateStatisticsFile(fileName: String, bytes: ByteArray): ByteArray {
            if (bytes.size >= 8) {
                val header = StatisticsFormat.header
                if (bytes.copyOfRange(0, header.size).contentEquals(header) &&
                    (bytes[5].toInt() and 0xff) == StatsVersion.current.code
                ) {
                    val payloadBytes = bytes.size - 8
                    val recordCount = payloadBytes / 32
                    val trimmedSize = (recordCount shl 5) + 8
                    return if (trimmedSize == bytes.size) bytes else Arrays.copyOf(bytes, trimmedSize)
                }
            }
            throw RuntimeException("Invalid statistics file: $fileName")
        }

        @JvmStatic
        fun getStatisticsDir(): File? {
            val context = AppContainer.shared.context
            val dir = File(context.filesDir, "Statistics")
            val dirPath = File(dir.path)
            if (!dirPath.exists() && !dirPath.mkdirs() && !dirPath.exists()) {
                AppLog.warn("Unable to create the statistics directory")
                return null
            }
            return dir
        }

        @JvmStatic
        fun listStatisticsFiles(): ArrayList<File>? {
            val files = getStatisticsDir()!!.listFiles()
            if (files == null) {
                AppLog.warn("Unable to list the statistics files")
                return null
            }
            val filtered = ArrayList<File>()
            for (file in files) {
                if (StatisticsFormat.fileNameRegex.matches(file.name)) {
                    filtered.add(file)
                }
            }
            return filtered
        }

        @JvmStatic
        fun buildStatisticsHeader(): ByteArray {
            val header = StatisticsFormat.header
            val headerWriter = ByteCursor(8 - header.size, 3)
            headerWriter.writeByte(1)
            headerWriter.writeByte(StatsVersion.current.code)
            headerWriter.writeLittleEndian(2, 32L)
            val headerRest = headerWriter.buffer
            // Concatenation: the prefix is copied into a larger array and the cursor's bytes are
            // placed after it.
            val result = Arrays.copyOf(header, header.size + headerRest.size)
            System.arraycopy(headerRest, 0, result, header.size, headerRest.size)
            return result
        }

        @JvmStatic
        fun countStatisticsRecords(): LinkedHashMap<String, Int> {
            val counts = LinkedHashMap<String, Int>()
            val files = listStatisticsFiles()!!
            for (file in files) {
                val payloadBytes = file.length().toInt() - 8
                val recordCount = payloadBytes / 32
                counts[file.name] = recordCount
            }
            return counts
        }

        @JvmStatic
        fun readStatisticsRecords(file: File): ArrayList<ByteArray> {
            val storedBytes = file.readBytes()
            val bytes = validateStatisticsFile(file.name, storedBytes)
            val payloadBytes = bytes.size - 8
            val recordCount = payloadBytes / 32
            val records = ArrayList<ByteArray>(recordCount)
            for (index in 0 until recordCount) {
                // index shl 5 is index * 32.
                val start = index shl 5
                records.add(bytes.copyOfRange(start + 8, start + 40))
            }
            return records
        }

        @JvmStatic
        fun isPlayServicesAvailable(context: Context): Boolean {
            val method = MiscUtils.findMethodByName(
                "com.google.android.gms.common.GooglePlayServicesUtil",
                "isGooglePlayServicesAvailable", Context::class.java
            )
            if (method != null) {
                val result = MiscUtils.invokeQuietly(null, method, context)
                if (result is Int && result == 0) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isPrintableKeyDown(keyEvent: KeyEvent): Boolean =
            keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)

        @JvmStatic
        fun measureRowColumn(
            policy: RowColumnPolicy,
            mainAxisMin: Int,
            crossAxisMin: Int,
            mainAxisMax: Int,
            crossAxisMax: Int,
            arrangementSpacing: Int,
            scope: MeasureScopeRef,
            measurables: List<*>,
            placeables: Array<PlaceableItem?>,
            startIndex: Int,
            endIndex: Int,
            crossAxisOffset: IntArray?,
            currentLineIndex: Int,
        ): MeasureResult {
            val spacing = arrangementSpacing.toLong()
            val count = endIndex - startIndex
            // childSizes is indexed from 0 (index - startIndex), while measurables and placeables
            // use absolute indices.
            val childSizes = IntArray(count)
            var crossAxisSpace = 0
            var weightChildrenCount = 0
            var anyAlignBy = false
            var fixedSpace = 0
            var spaceAfterLast = 0
            var totalWeight = 0.0f
            for (index in startIndex until endIndex) {
                val child = measurables[index] as Measurable
                val data = ShapeOutline.layoutData(child)
                val weight = ShapeOutline.weightOf(data)
                // Once one child aligns by an alignment line, later children are not inspected
                // here; the pass near the end handles all of them.
                if (!anyAlignBy) {
                    val alignment = data?.crossAlignment
                    anyAlignBy = alignment is AlignmentLineAlignment
                }
                if (weight > 0.0f) {
                    totalWeight += weight
                    weightChildrenCount++
                } else {
                    var placeable = placeables[index]
                    // Space still left for this child: its max is the rest of the main axis,
                    // floored at 0, or unbounded when the parent is unbounded.
                    val remaining = mainAxisMax - fixedSpace
                    if (placeable == null) {
                        placeable = child.measure(
                            policy.createConstraints(
                                0,
                                if (mainAxisMax == Int.MAX_VALUE) Int.MAX_VALUE else if (remaining < 0) 0 else remaining,
                                crossAxisMax,
                                false
                            )
                        )
                    }
                    val mainSize = policy.mainAxisSize(placeable)
                    val crossSize = policy.crossAxisSize(placeable)
                    childSizes[index - startIndex] = mainSize
                    // The spacing counted after a child is only what still fits, min(spacing,
                    // leftover). Example: max 100, child 90 and spacing 16 leave 10, so only 10 is
                    // added.
                    var afterChild = remaining - mainSize
                    if (afterChild < 0) {
                        afterChild = 0
                    }
                    spaceAfterLast = Math.min(arrangementSpacing, afterChild)
                    fixedSpace += mainSize + spaceAfterLast
                    crossAxisSpace = Math.max(crossAxisSpace, crossSize)
                    placeables[index] = placeable
                }
            }
            var weightedSpace: Int
            if (weightChildrenCount == 0) {
                // With no weighted children, the last child's trailing spacing is taken back,
                // since spacing goes only between children.
                fixedSpace -= spaceAfterLast
                weightedSpace = 0
            } else {
                // The gaps between weighted children are count - 1 times the spacing, computed as
                // a Long.
                val spacingTotal = (weightChildrenCount - 1) * spacing
                // The target is the max when bounded and otherwise the min, since an unbounded
                // axis leaves nothing to share. Example: max 300, fixed 100, and two weighted
                // children with one gap of 8 leave 192.
                var remainingToTarget = (if (mainAxisMax != Int.MAX_VALUE) mainAxisMax else mainAxisMin) - fixedSpace - spacingTotal
                if (remainingToTarget < 0L) {
                    remainingToTarget = 0L
                }
                // Space per unit of weight: with weights 1 and 2 and 192 left, each unit gets 64.
                val weightUnitSpace = remainingToTarget / totalWeight
                // Subtracts each child's rounded share (weightless children add 0), so
                // remainingToTarget ends as the rounding error. Example: 100 over three weight-1
                // children rounds to 33 each and leaves 1, which the first weighted child below
                // takes.
                for (index in startIndex until endIndex) {
                    remainingToTarget -= Math.round(
                        ShapeOutline.weightOf(ShapeOutline.layoutData(measurables[index] as Measurable)) * weightUnitSpace
                    ).toLong()
                }
                var weightedSize = 0
                for (index in startIndex until endIndex) {
                    // At this point only weighted children lack a placeable, so a weightless child
                    // without one breaks the invariant.
                    if (placeables[index] == null) {
                        val child = measurables[index] as Measurable
                        val data = ShapeOutline.layoutData(child)
                        val weight = ShapeOutline.weightOf(data)
                        if (!(weight > 0.0f)) {
                            Checks.fail("All weights <= 0 should have placeables")
                        }
                        // Spreads the rounding remainder one pixel at a time.
                        val remainderUnit = java.lang.Long.signum(remainingToTarget)
                        remainingToTarget -= remainderUnit.toLong()
                        // Each child takes plus or minus one of the error until it is used up, and
                        // a negative remainder cannot push a size below 0.
                        val childMainSize = Math.max(0, Math.round(weightUnitSpace * weight) + remainderUnit)
                        // A child that fills, the default when it has no layout data, gets min =
                        // max = its share; otherwise min 0 lets it be smaller.
                        val placeable = child.measure(
                            policy.createConstraints(
                                if ((data?.fill ?: true) && childMainSize != Int.MAX_VALUE) childMainSize else 0,
                                childMainSize,
                                crossAxisMax,
                                true
                            )
                        )
                        val mainSize = policy.mainAxisSize(placeable)
                        val crossSize = policy.crossAxisSize(placeable)
                        childSizes[index - startIndex] = mainSize
                        weightedSize += mainSize
                        crossAxisSpace = Math.max(crossAxisSpace, crossSize)
                        placeables[index] = placeable
                    }
                }
                // The weighted total includes the gaps and is clamped to at least 0 and at most
                // the space left after the fixed children.
                weightedSpace = (weightedSize + spacingTotal).toInt()
                val available = mainAxisMax - fixedSpace
                if (weightedSpace < 0) {
                    weightedSpace = 0
                }
                if (weightedSpace > available) {
                    weightedSpace = available
                }
            }
            var afterAlignmentLine = 0
            var beforeAlignmentLine = 0
            // Children aligned by a line need the largest distance above the line plus the largest
            // below it. Int.MIN_VALUE means the child lacks that line, and such a child adds
            // nothing to either side. Example: a line at 20 in a 30-high child and at 10 in a
            // 40-high child give 20 above and 30 below, so the cross size is at least 50.
            if (anyAlignBy) {
                for (index in startIndex until endIndex) {
                    val placeable = placeables[index]!!
                    val data = placeable.parentData() as? RowColumnData
                    val alignment = data?.crossAlignment
                    val linePosition = alignment?.alignmentLinePosition(placeable)
                    if (linePosition != null) {
                        var position: Int = linePosition
                        val crossSize = policy.crossAxisSize(placeable)
                        beforeAlignmentLine = Math.max(beforeAlignmentLine, if (position != Int.MIN_VALUE) linePosition else 0)
                        if (position == Int.MIN_VALUE) {
                            position = crossSize
                        }
                        afterAlignmentLine = Math.max(afterAlignmentLine, crossSize - position)
                    }
                }
            }
            // The main size is fixed plus weighted space, at least mainAxisMin. The cross size is
            // the tallest child, or crossAxisMin, or what the alignment lines need, whichever is
            // largest.
            val mainAxisLayoutSize = fixedSpace + weightedSpace
            val layoutMain = Math.max(if (mainAxisLayoutSize < 0) 0 else mainAxisLayoutSize, mainAxisMin)
            val layoutCross = Math.max(crossAxisSpace, Math.max(crossAxisMin, afterAlignmentLine + beforeAlignmentLine))
            val positions = IntArray(count)
            // The policy fills positions from the arrangement and the children's sizes before
            // placing.
            policy.populatePositions(layoutMain, childSizes, positions, scope)
            return policy.placeChildren(
                placeables, scope, beforeAlignmentLine, positions, layoutMain, layoutCross,
                crossAxisOffset, currentLineIndex, startIndex, endIndex
            )
        }

        @JvmStatic
        fun newLoggingBundle(loggerId: String?): Bundle {
            val bundle = Bundle()
            bundle.putLong("1_timestamp_ms", System.currentTimeMillis())
            bundle.putString("0_auth_logger_id", loggerId)
            bundle.putString("3_method", "")
            bundle.putString("2_result", "")
            bundle.putString("5_error_message", "")
            bundle.putString("4_error_code", "")
            bundle.putString("6_extras", "")
            return bundle
        }

        @JvmStatic
        fun newContext(scope: CoroutineScope, context: CoroutineContext): CoroutineContext {
            val combined = combineNodes(scope.coroutineContext, context, true)
            val dispatcher = Dispatchers.Default
            return if (combined !== dispatcher && combined[ContinuationInterceptor] == null) combined + dispatcher else combined
        }

        @JvmStatic
        fun mainAxisSize(holder: MeasuredSizeHolder, orientation: ScrollOrientation): Int {
            return (if (orientation == ScrollOrientation.Vertical) holder.packedSize and 0xffffffffL else holder.packedSize shr 32).toInt()
        }

        @JvmStatic
        fun thenCallback(modifier: Modifier, callback: Function1<Any?, Any?>): Modifier {
            return modifier.then(CallbackElement(callback))
        }

        @JvmStatic
        fun expectChar(text: String, expected: String, position: Int, predicate: Function1<Any?, Any?>): GenericHolder? {
            val charAt = text[position]
            if (predicate.call(charAt) as Boolean) {
                return null
            }
            return parseFailure(text, "Expected $expected, but got '$charAt' at position $position")
        }

        @JvmStatic
        fun parseFailure(text: String, message: String): GenericHolder {
            return GenericHolder(
                23,
                StringBuilder(message).append(" when parsing an Instant from \"").append(truncate(64, text)).append('"')
                    .toString(),
                text, false
            )
        }

        @JvmStatic
        fun twoDigits(index: Int, text: String): Int {
            val tens = (text[index].code - 48) * 10
            return text[index + 1].code - 48 + tens
        }

        @JvmStatic
        fun unitScale(): ScalePair {
            return ScalePair(1.0f, 1.0f)
        }

        @JvmStatic
        suspend fun runInputSession(
            host: HostView,
            state: InputStateRef,
            session: InputSessionRef,
            layout: LayoutStateRef,
            selection: SelectionRef,
            toolbar: ToolbarRef,
            legacyHandler: GenericHolder,
            owner: SessionOwner,
            options: ImeOptionsRef,
            actions: ImeActionsRef,
        ): Nothing {
            return coroutineScope(
                InputSessionBlock(owner, state, session, legacyHandler, host, layout, selection, toolbar, options, actions)
            )
        }

        @JvmStatic
        fun provideFontResolver(content: ComposableBlock, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-746063520)
            var weightAdjustment = 0
            // Skips when the lone parameter is reported unchanged ((changed and 3) == 2) and the
            // force bit is clear.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val context = composer.consume(AndroidLocals.context) as Context
                val local = UiLocals.fontResolver
                var resolver = composer.consume(local) as FontResolver
                val sdk = Build.VERSION.SDK_INT
                // Both branches open and close a replace group under different keys, so the slot
                // table keeps the same shape whatever the API level.
                if (sdk >= 31) {
                    composer.startReplaceGroup(477702523)
                    weightAdjustment = ConfigCompat.fontWeightAdjustment(composer.consume(AndroidLocals.configuration) as Configuration)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(477777481)
                    composer.endGroup(false)
                }
                val invalid = composer.changed(context) or composer.changed(resolver) or composer.changedInt(weightAdjustment)
                var value = composer.rememberedValue()
                if (invalid || value === RememberSlot.EMPTY) {
                    // Int.MAX_VALUE is the platform's value for an undefined adjustment, so only a
                    // real, non-zero adjustment leads to the rebuilt resolver.
                    if (sdk >= 31 && weightAdjustment != 0 && weightAdjustment != Int.MAX_VALUE) {
                        val configuration = Configuration()
                        // Sets the adjustment to 0 on an otherwise empty configuration, so
                        // createConfigurationContext overrides only that field.
                        ConfigCompat.applyFontWeight(configuration)
                        val adjustedContext = context.createConfigurationContext(configuration)
                        resolver = FontResolverFactory.create(adjustedContext)
                    }
                    composer.updateRememberedValue(resolver)
                    value = resolver
                }
                LocalProvider.provide(local.provides(value as FontResolver), content, composer, 48)
            } else {
                composer.skipToGroupEnd()
            }
            // When a scope comes back, it gets the block that reruns this function with the same
            // content and change bits.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ContentRestarter(content, changed, 5)
            }
        }

        @JvmStatic
        suspend fun startInputSession(
            host: HostView,
            state: InputStateRef,
            session: InputSessionRef,
            layout: LayoutStateRef,
            selection: SelectionRef,
            toolbar: ToolbarRef,
            owner: SessionOwner,
            options: ImeOptionsRef,
            actions: ImeActionsRef,
        ): Nothing {
            val view = host.view
            val legacyHandler = if (Build.VERSION.SDK_INT >= 34) GenericHolderApi34(view, 9) else GenericHolder(view, 9)
            runInputSession(host, state, session, layout, selection, toolbar, legacyHandler, owner, options, actions)
        }

        @JvmStatic
        fun accountActions(account: UserAccount, viewModel: AccountViewModel, buttonWidth: Float, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1562260971)
            // Each parameter has a three-bit change field starting at bit 1: account in bits 1-3,
            // viewModel in 4-6 and buttonWidth in 7-9. 4, 32 and 256 mark a change; 2, 16 and 128
            // mark no change.
            val dirty = changed or (if (composer.changed(account)) 4 else 2) or
                (if (composer.changed(viewModel)) 32 else 16) or (if (composer.changedFloat(buttonWidth)) 256 else 128)
            // 0x93 picks the force bit and the low bit of each field; 146 (2 + 16 + 128) means all
            // three are unchanged and nothing is forced, so the body is skipped.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val uriOpener = composer.consume(UiLocals.uriHandler) as UriOpener
                val dimens = composer.consume(DimenLocals.localDimens) as DimenResolver
                val resources = composer.consume(AndroidLocals.resources) as Resources
                val signOutLabel = Res.string(R.string.sign_out, composer)
                val signOutTop = AccountDimens.signOutTop.resolveIn(dimens)
                val signOutBottom = dimens.resolve(AccountDimens.signOutBottom)
                val base = Modifier.Companion
                val signOutModifier = PaddingModifiers.padding(base, 0.0f, signOutTop, 0.0f, signOutBottom, 5)
                val viewModelBits = dirty and 0x70
                // viewModel's field equals 32 only when it changed, and then the sign-out action
                // is made again around the new view model.
                val viewModelChanged = viewModelBits == 32
                var signOutAction = composer.rememberedValue()
                val empty = RememberSlot.EMPTY
                if (viewModelChanged || signOutAction === empty) {
                    signOutAction = AccountActions(viewModel, 2)
                    composer.updateRememberedValue(signOutAction)
                }
                // Moves buttonWidth's field (bits 7-9) up 12 places to bits 19-21, the field of
                // the button's seventh parameter minWidth, which receives buttonWidth. 0x30 fills
                // the second parameter's field with the static marker, since the color is a
                // constant. Example: a changed width gives 256 shl 12 = 0x100000.
                val buttonFlags = (dirty shl 12) and 0x380000 or 0x30
                AppButton.show(
                    signOutLabel, ButtonColor.WHITE, signOutModifier, 0.0f, false, false, buttonWidth, 0.0f,
                    false, false, false, signOutAction as Callback0, composer, buttonFlags, 0, 4024
                )
                val deleteLabel = Res.string(R.string.dialog_delete, composer)
                val deleteTop = dimens.resolve(AccountDimens.deleteTop)
                val deleteModifier = PaddingModifiers.padding(base, 0.0f, deleteTop, 0.0f, dimens.resolve(AccountDimens.deleteBottom), 5)
                // The delete action captures resources and viewModel, so a change in either
                // rebuilds it.
                val deleteChanged = composer.changedInstance(resources) or (viewModelBits == 32)
                var deleteAction = composer.rememberedValue()
                if (deleteChanged || deleteAction === empty) {
                    deleteAction = ResourceActions(resources, viewModel, 1)
                    composer.updateRememberedValue(deleteAction)
                }
                AppButton.show(
                    deleteLabel, ButtonColor.ORANGE, deleteModifier, 0.0f, false, false, buttonWidth, 0.0f,
                    false, false, false, deleteAction as Callback0, composer, buttonFlags, 0, 4024
                )
                val footer = Res.string(R.string.my_account_footer, composer)
                val footerModifier = PaddingModifiers.padding(base, 0.0f, dimens.resolve(AccountDimens.footerTop), 0.0f, 0.0f, 13)
                // The footer link depends on the uri opener and on the account; (dirty and 0xe) ==
                // 4 means the account changed.
                val footerChanged = composer.changedInstance(uriOpener) or ((dirty and 0xe) == 4)
                var footerAction = composer.rememberedValue()
                if (footerChanged || footerAction === empty) {
                    footerAction = LinkActions(uriOpener, account, 17)
                    composer.updateRememberedValue(footerAction)
                }
                AccountTexts.bodyText(
                    footer, ShapeOutline.clickable(footerModifier, null, null, false, null, footerAction as Callback0, 28),
                    null, 0.0f, composer, 0, 12
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // kind 2 sends reruns back to accountActions.
                scope.updateBlock = AccountSectionRestart(account, viewModel, buttonWidth, changed, 2)
            }
        }

        @JvmStatic
        fun cloudSyncSection(account: UserAccount, viewModel: AccountViewModel, buttonWidth: Float, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(237326581)
            val dimens = composer.consume(DimenLocals.localDimens) as DimenResolver
            val locale = Locale.forLanguageTag(AppContainer.shared.settings().getLanguage().tag)
            val fullVersion = AppContainer.shared.getLicenseManager().isUnlocked()
            // The result is not kept; the sync state comes from the static isSyncEnabled read
            // below.
            AppContainer.shared.cloudSync()
            val syncEnabled = CloudSync.isSyncEnabled()
            val hasSubscription = AppContainer.shared.getLicenseManager().activeSubscription() != null
            val noSubscription = !hasSubscription
            // defaults 2 marks the tint as omitted, so sectionHeaderIcon ignores the 0L passed and
            // uses Unspecified.
            sectionHeaderIcon(R.drawable.cloud, 0L, composer, 0, 2)
            val title = Res.string(R.string.cloud_sync_title, composer)
            AccountTexts.titleText(UiUtils.uppercase(title, locale), null, AccountDimens.titleSize.resolveIn(dimens), composer, 0, 2)
            val base = Modifier.Companion
            val empty = RememberSlot.EMPTY
            // Each branch emits the same number of replace groups under its own keys, empty ones
            // included, so the groups line up across recompositions when the licence state flips.
            if (!fullVersion) {
                composer.startReplaceGroup(680783333)
                AccountTexts.bodyText(Res.string(R.string.cloud_sync_unavailable, composer), null, null, 0.0f, composer, 0, 14)
                composer.endGroup(false)
                composer.startReplaceGroup(682368301)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(680914029)
                composer.endGroup(false)
                if (!account.isCloudLinked()) {
                    composer.startReplaceGroup(681003681)
                    val toggleTop = dimens.resolve(AccountDimens.syncToggleTop)
                    val toggleModifier = PaddingModifiers.padding(base, 0.0f, toggleTop, 0.0f, dimens.resolve(AccountDimens.syncToggleBottom), 5)
                    val toggleChanged = composer.changed(viewModel)
                    var toggleAction = composer.rememberedValue()
                    if (toggleChanged || toggleAction === empty) {
                        toggleAction = AccountActions(viewModel, 0)
                        composer.updateRememberedValue(toggleAction)
                    }
                    val clickableToggle = ShapeOutline.clickable(toggleModifier, null, null, false, null, toggleAction as Callback0, 28)
                    // A Box laid out by hand: policy, locals, key hash and modifier are set on the
                    // node, the switch and the overlay are its children, and endGroup(true) below
                    // closes the node.
                    val policy = BoxSupport.measurePolicy(UiConstant.topStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ComposeSupport.materializeModifier(composer, clickableToggle)
                    composer.startNode()
                    // inserting is true on first composition, when the node must be created; later
                    // passes reuse the existing node.
                    if (composer.inserting) {
                        composer.createNode(LayoutNodes.factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(NodeSetters.measurePolicy, composer, policy)
                    NodeUpdater.update(NodeSetters.locals, composer, locals)
                    NodeUpdater.update(NodeSetters.keyHash, composer, keyHash)
                    NodeUpdater.reconcileKeyHash(composer)
                    NodeUpdater.update(NodeSetters.modifier, composer, materialized)
                    SyncSwitch.render(syncEnabled, SwitchContext.MY_ACCOUNT, null, true, null, composer, 3120, 20)
                    // Overlay that swallows touches so the whole row handles the click.
                    val overlay = BoxScopeHolder.instance.matchParentSize(base)
                    var handler = composer.rememberedValue()
                    // The handler is constant, so it is remembered once with no key.
                    if (handler === empty) {
                        handler = TouchHandlers.swallow
                        composer.updateRememberedValue(handler)
                    }
                    BoxSupport.box(PointerModifiers.pointerInput(overlay, UnitKey.value, handler as PointerInputEventHandler), composer, 0)
                    composer.endGroup(true)
                    val description = Res.string(R.string.cloud_sync_desc, composer)
                    val descriptionChanged = composer.changed(viewModel)
                    var descriptionAction = composer.rememberedValue()
                    if (descriptionChanged || descriptionAction === empty) {
                        descriptionAction = AccountActions(viewModel, 1)
                        composer.updateRememberedValue(descriptionAction)
                    }
                    AccountTexts.bodyText(
                        description, ShapeOutline.clickable(base, null, null, false, null, descriptionAction as Callback0, 28),
                        null, 0.0f, composer, 0, 12
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(682368301)
                    composer.endGroup(false)
                }
            }
            // The panel appears for a full-version user when sync is on or the account is linked,
            // which covers the linked case the toggle branch above left out.
            if (fullVersion && (syncEnabled || account.isCloudLinked())) {
                composer.startReplaceGroup(682562702)
                val spacing = dimens.resolve(AccountDimens.syncPanelSpacing)
                val padding = dimens.resolve(AccountDimens.syncPanelPadding)
                splitRow(
                    spacing, padding,
                    PaddingModifiers.padding(base, 0.0f, dimens.resolve(AccountDimens.syncPanelTop), 0.0f, 0.0f, 13),
                    ComposableLambdas.remember(-866301122, AccountPanelContent(2, account, viewModel, locale, noSubscription), composer),
                    composer, 3072
                )
                var lifetimeOwned = false
                // A lifetime purchase without a subscription hides the incentive, and its empty
                // replace group keeps the slots aligned.
                if (!hasSubscription) {
                    val billing = AppContainer.shared.billing()
                    if (BillingState.hasPurchase("cmt_lifetime_access", billing.purchases)) {
                        composer.startReplaceGroup(685398861)
                        composer.endGroup(false)
                        lifetimeOwned = true
                    }
                }
                if (!lifetimeOwned) {
                    composer.startReplaceGroup(684470225)
                    val incentive: String
                    if (!hasSubscription) {
                        composer.startReplaceGroup(684544935)
                        incentive = Res.string(R.string.change_subscription_incentive, composer)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(684652939)
                        incentive = Res.formattedString(R.string.manage_subscription_incentive, arrayOf<Any?>("vendor.example"), composer)
                        composer.endGroup(false)
                    }
                    val incentivePadding = dimens.resolve(AccountDimens.incentivePadding)
                    val incentiveModifier = PaddingModifiers.padding(base, 0.0f, dimens.resolve(AccountDimens.incentiveTop), 0.0f, 0.0f, 13)
                    val background = UiUtils.color(3140908942L)
                    AccountTexts.bodyText(
                        incentive,
                        Backgrounds.background(incentiveModifier, background, Shapes.rounded(dimens.resolve(AccountDimens.incentiveCorner))),
                        null, incentivePadding, composer, 0, 4
                    )
                    composer.endGroup(false)
                }
                val refreshLabel = Res.string(R.string.menu_refresh, composer)
                val refreshTop = dimens.resolve(AccountDimens.refreshButtonTop)
                val refreshModifier = PaddingModifiers.padding(base, 0.0f, refreshTop, 0.0f, dimens.resolve(AccountDimens.refreshButtonBottom), 5)
                var refreshAction = composer.rememberedValue()
                // NavigationAction captures nothing, so it is remembered once; kind 19 refreshes
                // the licence and runs a full account sync.
                if (refreshAction === empty) {
                    refreshAction = NavigationAction(19)
                    composer.updateRememberedValue(refreshAction)
                }
                AppButton.show(
                    refreshLabel, ButtonColor.GREEN, refreshModifier, 0.0f, false, false, buttonWidth, 0.0f,
                    false, false, false, refreshAction as Callback0, composer, 48, 384, 4024
                )
                val changeLabel = Res.string(R.string.change_subscription, composer)
                val changeTop = dimens.resolve(AccountDimens.changeSubButtonTop)
                val changeModifier = PaddingModifiers.padding(base, 0.0f, changeTop, 0.0f, dimens.resolve(AccountDimens.changeSubButtonBottom), 5)
                var changeAction = composer.rememberedValue()
                // kind 20 opens the plans.
                if (changeAction === empty) {
                    changeAction = NavigationAction(20)
                    composer.updateRememberedValue(changeAction)
                }
                AppButton.show(
                    changeLabel, ButtonColor.BLUE, changeModifier, 0.0f, false, false, buttonWidth, 0.0f,
                    false, false, false, changeAction as Callback0, composer, 48, 384, 4024
                )
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(686528749)
                composer.endGroup(false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // kind 1 sends reruns back to cloudSyncSection.
                scope.updateBlock = AccountSectionRestart(account, viewModel, buttonWidth, changed, 1)
            }
        }

        @JvmStatic
        fun labeledValue(label: String, value: String, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(589592218)
            val dirty = (if (composer.changed(label)) 4 else 2) or changed or (if (composer.changed(value)) 32 else 16)
            // 0x13 against 18: both strings are unchanged and nothing is forced.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val dimens = composer.consume(DimenLocals.localDimens) as DimenResolver
                val width = AccountDimens.labelWidth.resolveIn(dimens)
                TextLabel.render(
                    label, width, null, null,
                    TextStyle(UiUtils.color(4291611852L), 0L, null, 0L, 0L, 0, 0, 0L, null, 16777214),
                    0, false, 0, 0, composer, (dirty and 0xe) or 0x6000, 2028
                )
                TextLabel.render(
                    value, width, null, TextStyles.valueLine,
                    TextStyle(UiUtils.color(4294967295L), 0L, null, 0L, 0L, 0, 0, 0L, null, 16777214),
                    0, false, 0, 0, composer, (dirty shr 3) and 0xe or 0x6c00, 2020
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TextPairRestart(label, value, changed, 3)
            }
        }

        @JvmStatic
        fun deleteOrLog(file: File) {
            if (file.delete()) {
                return
            }
            AppLog.warn("Unable to remove ${file.name}")
        }

        @JvmStatic
        fun splitRow(spacing: Float, padding: Float, modifier: Modifier, content: ComposableBlock, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-167469840)
            val dirty = (if (composer.changedFloat(spacing)) 4 else 2) or changed or
                (if (composer.changedFloat(padding)) 32 else 16) or (if (composer.changed(modifier)) 256 else 128)
            // 0x493 takes the force bit and the low bit of all four fields; 1170 (2 + 16 + 128 +
            // 1024) also needs content's field, bits 10-12, to read unchanged.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // (dirty and 0xe) == 4 means spacing changed and (dirty and 0x70) == 32 means
                // padding changed.
                val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
                var policy = composer.rememberedValue()
                if (invalid || policy === RememberSlot.EMPTY) {
                    policy = SplitPolicy(spacing, padding, 1)
                    composer.updateRememberedValue(policy)
                }
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ComposeSupport.materializeModifier(composer, modifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNodes.factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(NodeSetters.measurePolicy, composer, policy as MeasurePolicy)
                NodeUpdater.update(NodeSetters.locals, composer, locals)
                NodeUpdater.update(NodeSetters.keyHash, composer, keyHash)
                NodeUpdater.reconcileKeyHash(composer)
                NodeUpdater.update(NodeSetters.modifier, composer, materialized)
                ContentSupport.invokeAndEnd(6, content, composer, true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SplitRestart(spacing, padding, modifier, content, changed)
            }
        }

        @JvmStatic
        fun pruneStatisticsOlderThan(minTimestamp: Long): ArrayList<String> {
            val changedFiles = ArrayList<String>()
            val files = listStatisticsFiles()!!
            for (file in files) {
                val records = readStatisticsRecords(file)
                val retainedRecords = ArrayList<ByteArray>()
                for (record in records) {
                    // The timestamp is stored little-endian right after the first byte.
                    var timestamp = 0L
                    // Example: bytes 1..8 reading 00 10 00 00 00 00 00 00 give 0x1000 = 4096,
                    // since byte 1 is the lowest.
                    for (byteIndex in 0 until 8) {
                        val b = record[1 + byteIndex].toLong() and 0xFFL
                        timestamp = timestamp or (b shl (byteIndex shl 3))
                    }
                    if (timestamp >= minTimestamp) {
                        retainedRecords.add(record)
                    }
                }
                if (retainedRecords.isEmpty()) {
                    deleteOrLog(file)
                } else if (retainedRecords.size < records.size) {
                    val rebuilt = ByteArrayOutputStream()
                    // The header is built afresh with the current version, in front of the kept
                    // records in their original order.
                    rebuilt.write(buildStatisticsHeader())
                    for (record in retainedRecords) {
                        rebuilt.write(record)
                    }
                    writeFileAtomically(rebuilt.toByteArray(), file)
                }
                if (retainedRecords.size < records.size) {
                    changedFiles.add(file.name)
                }
            }
            return changedFiles
        }

        @JvmStatic
        fun fullVersionSection(buttonWidth: Float, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1849184787)
            val dimens = composer.consume(DimenLocals.localDimens) as DimenResolver
            val locale = Locale.forLanguageTag(AppContainer.shared.settings().getLanguage().tag)
            val fullVersion = AppContainer.shared.getLicenseManager().isUnlocked()
            // An explicit tint is passed with defaults 0, so the tint is compared; the locked
            // state passes Unspecified.
            sectionHeaderIcon(R.drawable.crown, if (fullVersion) AppTheme.instance.colors.accent else UiColors.unspecified, composer, 0, 0)
            val title = Res.string(R.string.menu_full_version, composer)
            AccountTexts.titleText(UiUtils.uppercase(title, locale), null, AccountDimens.titleSize.resolveIn(dimens), composer, 0, 2)
            if (!fullVersion) {
                composer.startReplaceGroup(-1812768275)
                val price = AppContainer.shared.getLicenseManager().priceOf("full_app_unlock_cmrt")
                val buyLabel: String
                // A missing or empty price falls back to the plain buy label.
                if (price != null && price.length != 0) {
                    composer.startReplaceGroup(-1812616840)
                    buyLabel = Res.formattedString(R.string.dialog_buy_with_price, arrayOf<Any?>(price), composer)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1812519190)
                    buyLabel = Res.string(R.string.dialog_buy, composer)
                    composer.endGroup(false)
                }
                val buyTop = dimens.resolve(AccountDimens.buyButtonTop)
                val buyBottom = dimens.resolve(AccountDimens.buyButtonBottom)
                val buyModifier = PaddingModifiers.padding(Modifier.Companion, 0.0f, buyTop, 0.0f, buyBottom, 5)
                var buyAction = composer.rememberedValue()
                // NavigationAction(21) opens the full-version offer; it captures nothing, so it is
                // remembered once.
                if (buyAction === RememberSlot.EMPTY) {
                    buyAction = NavigationAction(21)
                    composer.updateRememberedValue(buyAction)
                }
                AppButton.show(
                    buyLabel, ButtonColor.GREEN, buyModifier, 0.0f, false, false, buttonWidth, 0.0f,
                    false, false, false, buyAction as Callback0, composer, 48, 384, 4024
                )
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1811899531)
                composer.endGroup(false)
            }
            if (fullVersion) {
                composer.startReplaceGroup(-1811840135)
                AccountTexts.bodyText(Res.string(R.string.full_version_owned, composer), null, null, 0.0f, composer, 0, 14)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1811751723)
                composer.endGroup(false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = FullVersionRestart(buttonWidth, changed, 0)
            }
        }

        @JvmStatic
        fun scrollable(
            modifier: Modifier,
            state: ScrollStateRef,
            orientation: ScrollOrientation,
            overscroll: OverscrollRef?,
            enabled: Boolean,
            fling: FlingRef?,
            interactions: InteractionRef?,
            bringIntoView: BringIntoViewRef?,
        ): Modifier {
            val vertical = ScrollOrientation.Vertical
            val base = Modifier.Companion
            return modifier.then(
                if (orientation == vertical) StateHolders.clipScroll(base, ScrollClips.vertical)
                else StateHolders.clipScroll(base, ScrollClips.horizontal)
            ).then(ScrollableElement(bringIntoView, fling, interactions, orientation, overscroll, state, enabled, false))
        }

        @JvmStatic
        fun sectionHeaderIcon(iconRes: Int, tint: Long, composer: UiComposer, changed: Int, defaults: Int) {
            var tintColor = tint
            composer.startRestartGroup(-587176905)
            val withIcon = changed or (if (composer.changedInt(iconRes)) 4 else 2)
            val tintDefaulted = defaults and 2
            // An omitted tint is marked static (0x30) rather than compared.
            val dirty = if (tintDefaulted != 0) {
                withIcon or 0x30
            } else {
                withIcon or (if (composer.changedLong(tintColor)) 32 else 16)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                if (tintDefaulted != 0) {
                    tintColor = UiColors.unspecified
                }
                val dimens = composer.consume(DimenLocals.localDimens) as DimenResolver
                // dirty and 0xe passes iconRes's change field on as the painter call's first
                // parameter.
                val painter = Res.painter(iconRes, dirty and 0xe, composer)
                val filter = TintFilter(5, tintColor)
                val bottomPadding = AccountDimens.iconBottomPadding.resolveIn(dimens)
                val padded = PaddingModifiers.padding(Modifier.Companion, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
                ImageRender.image(
                    painter, null,
                    MiscUtils.aspectRatio(
                        SizeModifiers.sized(padded, dimens.resolve(AccountDimens.iconSize)),
                        Float.fromBits((painter.intrinsicSize shr 32).toInt()) /
                            Float.fromBits((painter.intrinsicSize and 0xffffffffL).toInt())
                    ),
                    null, ScaleModes.fit, 0.0f, filter, composer, 24632, 40
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The rerun gets the resolved tint and the same defaults mask, so it resolves the
                // tint the same way.
                scope.updateBlock = HeaderIconRestart(iconRes, changed, defaults, tintColor)
            }
        }

        @JvmStatic
        fun applyCollectionInfo(nodeInfo: NodeInfoCompat, node: SemanticsNodeRef) {
            val info = nodeInfo.info
            val collection = node.config().props.get(SemanticsKeys.collectionInfo) as CollectionInfoValue?
            if (collection != null) {
                // Not hierarchical, and selection mode 0 (none).
                info.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(collection.rowCount, collection.columnCount, false, 0))
                return
            }
            val selectableChildren = ArrayList<SemanticsNodeRef>()
            // Only a node marked as a selectable group is searched, and only its children with a
            // selected property count.
            if (node.config().props.get(SemanticsKeys.selectableGroup) != null) {
                val children = SemanticsNodeRef.children(4, node)
                for (index in 0 until children.size) {
                    val child = children[index] as SemanticsNodeRef
                    if (child.config().props.containsKey(SemanticsKeys.selected)) {
                        selectableChildren.add(child)
                    }
                }
            }
            if (selectableChildren.isNotEmpty()) {
                val horizontal = isHorizontalList(selectableChildren)
                var columns = 1
                val rows: Int
                if (horizontal) {
                    columns = selectableChildren.size
                    rows = 1
                } else {
                    rows = selectableChildren.size
                }
                // Example: three selectable tabs side by side give 1 row and 3 columns; stacked
                // vertically, 3 rows and 1 column.
                info.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(rows, columns, false, 0))
            }
        }

        @JvmStatic
        fun stackedContainer(modifier: Modifier, content: ComposableBlock, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1545957900)
            val dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                var policy = composer.rememberedValue()
                if (policy === RememberSlot.EMPTY) {
                    policy = Policies.stacked
                    composer.updateRememberedValue(policy)
                }
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ComposeSupport.materializeModifier(composer, modifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNodes.factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(NodeSetters.measurePolicy, composer, policy as MeasurePolicy)
                NodeUpdater.update(NodeSetters.locals, composer, locals)
                NodeUpdater.update(NodeSetters.keyHash, composer, keyHash)
                NodeUpdater.reconcileKeyHash(composer)
                NodeUpdater.update(NodeSetters.modifier, composer, materialized)
                ContentSupport.invokeAndEnd(6, content, composer, true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ContainerRestart(modifier, content, changed, 1)
            }
        }

        // Removes the maximum from a binary max-heap, dropping all duplicates of it.
        @JvmStatic
        fun popMax(heap: IntHeapList): Int {
            // The top is read first, and removal repeats while the root still equals it, so every
            // copy of the maximum goes in this one call. An empty heap throws at get(0).
            val top = heap.get(0)
            while (heap.size != 0 && heap.get(0) == top) {
                // Removal: the last element moves to the root and sinks down.
                heap.set(0, heap.last())
                heap.removeAt(heap.size - 1)
                val count = heap.size
                val half = count ushr 1
                var index = 0
                while (index < half) {
                    val value = heap.get(index)
                    // The children of index i are 2i+1 (left) and 2i+2 (right); only indices below
                    // size / 2 have any child.
                    val right = index + 1 shl 1
                    val left = right - 1
                    val leftValue = heap.get(left)
                    if (right < count) {
                        val rightValue = heap.get(right)
                        // The larger child moves up when it exceeds the sinking value, and ties
                        // between the children go to the left. Example: popping 9 from [9, 5, 7]
                        // moves 7 to the root; its only child 5 is not larger, so the result is
                        // [7, 5].
                        if (rightValue > leftValue) {
                            if (rightValue > value) {
                                heap.set(index, rightValue)
                                heap.set(right, value)
                                index = right
                                continue
                            }
                            break
                        }
                    }
                    // Stops once the larger child is not greater, because heap order then holds.
                    if (leftValue <= value) {
                        break
                    }
                    heap.set(index, leftValue)
                    heap.set(left, value)
                    index = left
                }
            }
            return top
        }

        @JvmStatic
        fun schoolSection(account: UserAccount, viewModel: AccountViewModel, buttonWidth: Float, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(692082859)
            val dirty = changed or (if (composer.changed(account)) 4 else 2) or
                (if (composer.changed(viewModel)) 32 else 16) or (if (composer.changedFloat(buttonWidth)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val dimens = composer.consume(DimenLocals.localDimens) as DimenResolver
                val resources = composer.consume(AndroidLocals.resources) as Resources
                AccountTexts.bodyText(Res.string(R.string.school_part_of, composer), null, null, 0.0f, composer, 0, 14)
                val schoolName = account.schoolName
                AccountTexts.bodyText(schoolName ?: "Unknown school", null, TextStyles.schoolLine, 0.0f, composer, 384, 10)
                val leaveLabel = Res.string(R.string.school_leave_button, composer)
                val leaveTop = AccountDimens.leaveButtonTop.resolveIn(dimens)
                val leaveBottom = dimens.resolve(AccountDimens.leaveButtonBottom)
                val leaveModifier = PaddingModifiers.padding(Modifier.Companion, 0.0f, leaveTop, 0.0f, leaveBottom, 5)
                val leaveChanged = composer.changedInstance(resources) or ((dirty and 0x70) == 32)
                var leaveAction = composer.rememberedValue()
                if (leaveChanged || leaveAction === RememberSlot.EMPTY) {
                    leaveAction = ResourceActions(resources, viewModel, 0)
                    composer.updateRememberedValue(leaveAction)
                }
                AppButton.show(
                    leaveLabel, ButtonColor.BLUE, leaveModifier, 0.0f, false, false, buttonWidth, 0.0f,
                    false, false, false, leaveAction as Callback0, composer, (dirty shl 12) and 0x380000 or 0x30, 0, 4024
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // kind 0 sends reruns back to schoolSection.
                scope.updateBlock = AccountSectionRestart(account, viewModel, buttonWidth, changed, 0)
            }
        }

        @JvmStatic
        fun toArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result = arrayOfNulls<Any>(size)
                    var index = 0
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Grows to about 1.5 times. If that overflows (newSize not above
                            // next), the cap 2147483645 is used, and a collection already that
                            // long throws OutOfMemoryError.
                            var newSize = next * 3 + 1 ushr 1
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            return Arrays.copyOf(result, next)
                        }
                        index = next
                    }
                }
            }
            // Size 0, or an iterator that yields nothing despite a nonzero size, returns the
            // shared empty array.
            return emptyObjectArray
        }

        @JvmStatic
        fun myAccountScreen(title: String, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-719694558)
            val dirty = changed or (if (composer.changed(title)) 4 else 2)
            // Runs unless title is reported unchanged and nothing is forced.
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val account = AppContainer.shared.accounts().currentAccount()
                val content = ComposableLambdas.remember(768830965, AccountScreenContent(account, title), composer)
                ScreenComponents.screen(
                    title, ChooserType.MY_ACCOUNT, null, null, null, null, null, null, true, false, null, false, null, true, null,
                    null, null, false, null, null, null, null, content, composer, (dirty and 0xe) or 0x30000030, 24576, 24576, 16760316
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = StringRestart(title, changed, 25)
            }
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var index = 0
            if (size == 0) {
                // Empty collection: a non-empty array gets null at index 0 as the end marker and
                // is returned.
                if (array.size > 0) {
                    array[0] = null
                    return array
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = next * 3 + 1 ushr 1
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // Example: an array of 5 and 3 elements fill indices 0..2 and index 3
                            // is set to null; index 4 keeps its old value and array itself is
                            // returned.
                            if (result === array) {
                                array[next] = null
                                return array
                            }
                            return Arrays.copyOf(result, next)
                        }
                        index = next
                    }
                }
                // A nonzero size with nothing iterated gets the same end marker as the empty case.
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        @JvmStatic
        fun myAccountContent(title: String, account: UserAccount, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1665796005)
            val dirty = (if (composer.changed(title)) 4 else 2) or changed or (if (composer.changed(account)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val titleBits = dirty and 0xe
                val keys = arrayOf<Any?>(title)
                // Title counts as changed when the caller reported it changed, or when its field
                // is uncertain (0) and the composer sees a new value. Of 0, 2, 4 and 6, only 0
                // passes the xor test, giving 6 > 4.
                val titleChanged = ((titleBits xor 6) > 4 && composer.changed(title)) || (dirty and 6) == 4
                var factory = composer.rememberedValue()
                if (titleChanged || factory === RememberSlot.EMPTY) {
                    factory = ViewModelFactoryLambda(title, 6)
                    composer.updateRememberedValue(factory)
                }
                // The view model is looked up by its class name's hash and the title, so a new
                // title gives a new view model made by the factory.
                val viewModel = StateHolders.remember(
                    AccountViewModel::class.java.name.hashCode(), Arrays.copyOf(keys, 1), factory as Callback0, composer, 0
                ) as AccountViewModel
                val busy = AppContainer.shared.accounts().isBusy()
                val syncStatus = AppContainer.shared.cloudSync().status()
                val metrics = composer.consume(WindowLocals.metrics) as WindowMetrics
                val dimens = composer.consume(DimenLocals.localDimens) as DimenResolver
                val availableWidth = AccountDims.availableWidth(metrics, dimens)
                val contentWidth = Math.min(dimens.resolve(AccountDimens.maxContentWidth), availableWidth)
                // The busy state is cast straight to Boolean, so it must hold a non-null Boolean.
                val showProgress = busy || syncStatus == CloudSyncStatus.CLOUD_SYNC_IN_PROGRESS || viewModel.busyState.getValue() as Boolean
                val verticalPadding = AccountDims.verticalPadding
                val basePadding = dimens.resolve(verticalPadding)
                // Example: a vertical padding of 8 plus a contentPaddingTop of 16 gives a top
                // padding of 24; the bottom is worked out the same way.
                val topPadding = basePadding + dimens.resolve(AccountDimens.contentPaddingTop)
                val bottomBase = dimens.resolve(verticalPadding)
                val bottomPadding = dimens.resolve(AccountDimens.contentPaddingBottom) + bottomBase
                AccountTexts.scrollColumn(
                    title, showProgress, null, true,
                    ComposableLambdas.remember(
                        1348134340,
                        AccountLayoutContent(metrics, topPadding, bottomPadding, account, viewModel, contentWidth, dimens),
                        composer
                    ),
                    composer, titleBits or 0x6c00, 4
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The three-argument AccountScreenContent is the restart form, which reruns this
                // function with the force bit set.
                scope.updateBlock = AccountScreenContent(changed, account, title)
            }
        }

        @JvmStatic
        fun toIcon(compat: IconCompat, context: Context?): Icon? {
            val icon: Icon
            when (compat.mType) {
                -1 -> return compat.mObj1 as Icon
                1 -> icon = Icon.createWithBitmap(compat.mObj1 as Bitmap)
                2 -> icon = Icon.createWithResource(compat.resPackage, compat.mInt1)
                3 -> icon = Icon.createWithData(compat.mObj1 as ByteArray, compat.mInt1, compat.mInt2)
                4 -> icon = Icon.createWithContentUri(compat.mObj1 as String)
                5 -> {
                    val sdk = Build.VERSION.SDK_INT
                    val bitmap = compat.mObj1
                    // Below API 26 the platform has no adaptive icons, so the legacy helper turns
                    // the adaptive bitmap into a plain one.
                    icon = if (sdk >= 26) {
                        Api26Helper.iconFromAdaptiveBitmap(bitmap as Bitmap)
                    } else {
                        Icon.createWithBitmap(IconCompat.createLegacyIconFromAdaptiveIcon(bitmap as Bitmap, false))
                    }
                }
                6 -> {
                    val sdk = Build.VERSION.SDK_INT
                    // From API 30 the platform loads an adaptive bitmap from a uri itself. Earlier
                    // versions need the context to open the uri, and the bitmap is decoded here.
                    if (sdk >= 30) {
                        icon = Api30Icons.adaptiveFromUri(compat.uri)
                    } else {
                        if (context == null) {
                            AppLog.errorConcat(compat.uri, "Context is required to resolve the file uri of the icon: ")
                            return null
                        }
                        val stream = compat.getUriInputStream(context)
                        if (stream == null) {
                            AppLog.warnConcat(compat.uri, "Cannot load adaptive icon from uri: ")
                            return null
                        }
                        // use closes the stream once decoding ends, whether it succeeds or throws.
                        val decoded = stream.use { BitmapFactory.decodeStream(it) }
                        icon = if (sdk >= 26) {
                            Api26Helper.iconFromAdaptiveBitmap(decoded)
                        } else {
                            Icon.createWithBitmap(IconCompat.createLegacyIconFromAdaptiveIcon(decoded, false))
                        }
                    }
                }
                else -> {
                    Failures.illegalArgument("Unknown type")
                    return null
                }
            }
            val tintList = compat.mTintList
            if (tintList != null) {
                icon.setTintList(tintList)
            }
            val tintMode = compat.mTintMode
            if (tintMode != IconCompat.DEFAULT_TINT_MODE) {
                icon.setTintMode(tintMode)
            }
            return icon
        }

        @JvmStatic
        fun accountHeader(account: UserAccount, viewModel: AccountViewModel, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1011813533)
            val dirty = (if (composer.changed(account)) 4 else 2) or changed or (if (composer.changed(viewModel)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val resources = composer.consume(AndroidLocals.resources) as Resources
                // avatarKey is read here so that a new avatar changes it and, through
                // avatarChanged, the avatar path is checked again.
                val avatarKey = AppContainer.shared.profile().avatarKey.getValue() as String?
                var subtitle = account.email
                val provider = account.signInProvider
                if (subtitle != null && subtitle.length != 0) {
                    composer.startReplaceGroup(856830344)
                    composer.endGroup(false)
                } else if (provider == null || provider.length == 0) {
                    composer.startReplaceGroup(856979113)
                    composer.endGroup(false)
                    subtitle = null
                } else {
                    composer.startReplaceGroup(856900218)
                    subtitle = Res.formattedString(R.string.signed_in_via, arrayOf<Any?>(provider), composer)
                    composer.endGroup(false)
                }
                val accountBits = dirty and 0xe
                // accountBits == 4 means the account was reported changed; the composer compares
                // the avatar key itself.
                val avatarChanged = (accountBits == 4) or composer.changed(avatarKey)
                var avatarPath = composer.rememberedValue()
                val empty = RememberSlot.EMPTY
                if (avatarChanged || avatarPath === empty) {
                    var existingPath: String? = null
                    val candidate = AvatarStore.pathFor(account)
                    // The path is kept only when the file exists; otherwise null is remembered and
                    // the picker gets no path. pathFor is asked twice, once for the test and once
                    // for the value kept.
                    if (if (candidate == null) false else File(candidate).exists()) {
                        existingPath = AvatarStore.pathFor(account)
                    }
                    composer.updateRememberedValue(existingPath)
                    avatarPath = existingPath
                }
                val path = avatarPath as String?
                val viewModelBits = dirty and 0x70
                // The three avatar callbacks are bound references to the view model and are
                // rebuilt together whenever viewModel's field reports a change.
                val pickChanged = viewModelBits == 32
                var onPicked = composer.rememberedValue()
                if (pickChanged || onPicked === empty) {
                    onPicked = ViewModelMethodRef(0, viewModel, AccountViewModel::class.java, "onAvatarPicked", "onAvatarPicked()V", 0, 2)
                    composer.updateRememberedValue(onPicked)
                }
                val resetChanged = viewModelBits == 32
                var onReset = composer.rememberedValue()
                if (resetChanged || onReset === empty) {
                    onReset = ViewModelMethodRef(0, viewModel, AccountViewModel::class.java, "onAvatarReset", "onAvatarReset()V", 0, 3)
                    composer.updateRememberedValue(onReset)
                }
                val removeChanged = viewModelBits == 32
                var onRemove = composer.rememberedValue()
                if (removeChanged || onRemove === empty) {
                    onRemove = ViewModelMethodRef(0, viewModel, AccountViewModel::class.java, "onAvatarRemove", "onAvatarRemove()V", 0, 4)
                    composer.updateRememberedValue(onRemove)
                }
                AvatarPicker.render(path, onPicked as Callback0, onReset as Callback0, onRemove as Callback0, null, composer, 0)
                val clickChanged = composer.changedInstance(resources) or (accountBits == 4) or (viewModelBits == 32)
                var clickAction = composer.rememberedValue()
                if (clickChanged || clickAction === empty) {
                    // The column's click action captures resources, account and view model, and is
                    // rebuilt when any of them changes.
                    clickAction = QueuedTask(resources, account, viewModel, 18)
                    composer.updateRememberedValue(clickAction)
                }
                val columnModifier = ShapeOutline.clickable(Modifier.Companion, null, null, false, null, clickAction as Callback0, 28)
                val alignment = UiConstant.columnAlignment
                val policy = ColumnSupport.measurePolicy(AccountTexts.topArrangement, alignment, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ComposeSupport.materializeModifier(composer, columnModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNodes.factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(NodeSetters.measurePolicy, composer, policy)
                NodeUpdater.update(NodeSetters.locals, composer, locals)
                NodeUpdater.update(NodeSetters.keyHash, composer, keyHash)
                NodeUpdater.reconcileKeyHash(composer)
                NodeUpdater.update(NodeSetters.modifier, composer, materialized)
                AccountTexts.titleText(account.displayName(), null, 0.0f, composer, 0, 6)
                if (subtitle != null) {
                    composer.startReplaceGroup(89021913)
                    AccountTexts.bodyText(subtitle, null, null, 0.0f, composer, 0, 14)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(89085339)
                    composer.endGroup(false)
                }
                // Closes the column node opened by startNode above.
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TextPairRestart(4, changed, account, viewModel)
            }
        }

        @JvmStatic
        fun truncate(limit: Int, text: String): String {
            if (text.length <= limit) {
                return text.toString()
            }
            return text.subSequence(0, limit).toString() + "..."
        }

        @JvmStatic
        fun settingsScreen(title: String, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1769391238)
            val dirty = changed or (if (composer.changed(title)) 4 else 2)
            var twoPane = false
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val titleBits = dirty and 0xe
                val keys = arrayOf<Any?>(title)
                var factory = composer.rememberedValue()
                if (factory === RememberSlot.EMPTY) {
                    factory = SettingsFactoryLambda(18)
                    composer.updateRememberedValue(factory)
                }
                StateHolders.remember(
                    SettingsViewModel::class.java.name.hashCode(), Arrays.copyOf(keys, 1), factory as Callback0, composer, 384
                ) as SettingsViewModel
                val largeScreen = composer.consume(DeviceLocals.isLargeScreen) as Boolean
                val metrics = composer.consume(WindowLocals.metrics) as WindowMetrics
                val dimens = composer.consume(DimenLocals.localDimens) as DimenResolver
                val kind = ChooserType.SETTINGS
                val availableWidth = metrics.width
                val minTwoPane = dimens.resolve(SettingsDims.minTwoPaneWidth)
                val maxColumn = dimens.resolve(SettingsDims.maxColumnWidth)
                val columnRatio = SettingsDims.columnRatio.valueIn(dimens)
                val sidePadding = dimens.resolve(SettingsDims.sidePadding)
                // Two panes start once availableWidth reaches minTwoPaneWidth. The column is
                // (availableWidth - 2*sidePadding)*columnRatio, capped at maxColumnWidth and
                // centered in two-pane mode. Example: 1000, padding 20, ratio 0.6 and cap 700 give
                // a 576 column with 212 on each side.
                if (DimenMath.compare(availableWidth, minTwoPane) >= 0) {
                    twoPane = true
                }
                val columnWidth = Math.min((availableWidth - sidePadding * 2.0f) * columnRatio, maxColumn)
                val horizontalPadding = if (twoPane) (availableWidth - columnWidth) / 2.0f else sidePadding
                ScreenComponents.screen(
                    title, kind, null, Res.string(R.string.title_settings, composer), null, null, null, null, false, false, null, false, null, false, null, null, null,
                    false, null, null, null, null,
                    ComposableLambdas.remember(1042549639, SettingsContent(largeScreen, dimens, twoPane, metrics, horizontalPadding), composer),
                    composer, titleBits or 0x30, 384, 24576, 16773116
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SettingsRestart(title, changed, 1)
            }
        }

        @JvmStatic
        fun findUndispatchedCompletion(frame: Continuation<*>, context: CoroutineContext, oldValue: Any?): UndispatchedCompletion? {
            val isStackFrame = frame is CoroutineStackFrame
            var completion: UndispatchedCompletion? = null
            if (isStackFrame && context[UndispatchedKey.marker] != null) {
                var current: CoroutineStackFrame = frame as CoroutineStackFrame
                while (current !is DispatchedFrame) {
                    current = current.callerFrame ?: break
                    if (current is UndispatchedCompletion) {
                        completion = current
                        break
                    }
                }
                completion?.saveThreadContext(context, oldValue)
                return completion
            }
            return completion
        }

        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            return (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
        }

        // Writes to a temporary file first so a crash never leaves a half-written file behind.
        @JvmStatic
        fun writeFileAtomically(bytes: ByteArray, target: File) {
            val tempFile = File(target.parentFile, target.name + ".tmp")
            FileOutputStream(tempFile).use { fos ->
                fos.write(bytes)
                fos.fd.sync()
            }
            if (tempFile.renameTo(target)) {
                return
            }
            tempFile.delete()
            AppLog.warn("Unable to replace ${target.name}")
        }

        @JvmStatic
        fun vibrationPreference(changed: Int, composer: UiComposer) {
            composer.startRestartGroup(1829407612)
            if (composer.shouldExecute(changed and 1, changed != 0)) {
                val settings = AppContainer.shared.settings()
                val vibration = settings.vibration
                val resources = composer.consume(AndroidLocals.resources) as Resources
                val current = vibration.value()
                val durations = vibrationDurations
                // indexOf gives -1 for a value outside the list, for example a stored 30, and the
                // else branch turns that into an empty summary.
                val selectedIndex = durations.indexOf(current)
                val title = Res.string(R.string.pref_title_vibrations, composer)
                val labels = vibrationLabelIds
                val summary: String
                if (selectedIndex >= 0) {
                    composer.startReplaceGroup(1419102882)
                    summary = Res.string(labels[selectedIndex], composer)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1042558914)
                    composer.endGroup(false)
                    summary = ""
                }
                val selected: Int? = vibration.value()
                val resourcesChanged = composer.changed(resources)
                var options = composer.rememberedValue()
                val empty = RememberSlot.EMPTY
                // Option labels are resolved strings, so they are rebuilt when resources change,
                // for example after a locale switch.
                if (resourcesChanged || options === empty) {
                    val builder = ImmutableLists.factory.builder()
                    // 9 is the length of both parallel arrays.
                    for (index in 0 until 9) {
                        builder.add(OptionItem(12, durations[index], Objects.requireNonNull(resources.getString(labels[index])), false))
                    }
                    options = builder.build()
                    composer.updateRememberedValue(options)
                }
                val settingsChanged = composer.changed(settings)
                var changeAction = composer.rememberedValue()
                if (settingsChanged || changeAction === empty) {
                    changeAction = SettingChangeAction(settings, 27)
                    composer.updateRememberedValue(changeAction)
                }
                PreferenceRows.listPreference(
                    title, summary, selected, options as ImmutableListRef, false, false, changeAction as Function1<Any?, Any?>, composer, 0, 48
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = IntRestart(changed, 8)
            }
        }

        @JvmStatic
        fun saveStatisticsFile(fileName: String, bytes: ByteArray) {
            if (!StatisticsFormat.fileNameRegex.matches(fileName)) {
                throw RuntimeException("Invalid statistics file name: $fileName")
            }
            writeFileAtomically(bytes, File(getStatisticsDir(), fileName))
        }

        // Inserts a value into a binary max-heap unless it already sits at either end.
        @JvmStatic
        fun pushUnique(heap: IntHeapList, value: Int) {
            if (heap.size != 0 && (heap.get(0) == value || heap.get(heap.size - 1) == value)) {
                return
            }
            var index = heap.size
            heap.add(value)
            while (index > 0) {
                // (index + 1) / 2 - 1 equals (index - 1) / 2, the parent of a 0-based node.
                val parent = (index + 1 ushr 1) - 1
                val parentValue = heap.get(parent)
                if (value <= parentValue) {
                    break
                }
                heap.set(index, parentValue)
                index = parent
            }
            heap.set(index, value)
        }

        @JvmStatic
        fun xorWithKey(bytes: ByteArray): ByteArray {
            val keyBytes = "JcVAwhgDhz2FAr".toByteArray(Charsets.UTF_8)
            return ByteArray(bytes.size) { i ->
                (bytes[i].toInt() xor keyBytes[i % keyBytes.size].toInt()).toByte()
            }
        }

        @JvmStatic
        fun appendStatisticsRecord(record: ByteArray, fileName: String, fileNumber: Int) {
            val file = File(getStatisticsDir(), "$fileName-$fileNumber")
            if (!file.exists()) {
                val fileData = buildStatisticsHeader()
                val bytes = Arrays.copyOf(fileData, fileData.size + record.size)
                System.arraycopy(record, 0, bytes, fileData.size, record.size)
                writeFileAtomically(bytes, file)
                return
            }
            RandomAccessFile(file, "rw").use { raf ->
                val length = raf.length().toInt()
                // Drops a partially written trailing record before appending.
                val alignedLength = ((length - 8) / 32 shl 5) + 8
                // Example: a 109-byte file (header, three records, 5 stray bytes) is cut to 104
                // and the new record is written at 104.
                if (alignedLength != length) {
                    raf.setLength(alignedLength.toLong())
                }
                // Writing at alignedLength rather than at the old end keeps every record on a
                // 32-byte boundary after the header.
                raf.seek(alignedLength.toLong())
                raf.write(record)
            }
        }

        @JvmStatic
        fun getHermeticFlags(context: Context): OptionalRef {
            val current = cachedFlags
            if (current != null) {
                return current
            }
            synchronized(AppHelpers::class.java) {
                var flags: OptionalRef? = cachedFlags
                if (flags == null) {
                    val type = Build.TYPE
                    val tags = Build.TAGS
                    // Absent when either test fails: the build type is neither eng nor userdebug,
                    // or the tags carry neither dev-keys nor test-keys.
                    if (type != "eng" && type != "userdebug" || !tags.contains("dev-keys") && !tags.contains("test-keys")) {
                        flags = AbsentRef.instance
                    } else {
                        // Device-protected storage is readable before the user first unlocks the
                        // device, so the flags can also load during direct boot.
                        val storageContext = if (context.isDeviceProtectedStorage) {
                            context
                        } else {
                            context.createDeviceProtectedStorageContext()
                        }
                        // Disk reads and writes are allowed on this thread for the lookup, since
                        // getDir may create the directory. The previous policy is restored in
                        // finally, even on failure.
                        val policy = StrictMode.allowThreadDiskReads()
                        flags = try {
                            StrictMode.allowThreadDiskWrites()
                            val overridesFile: File? = try {
                                File(storageContext.getDir("phenotype_hermetic", 0), "overrides.txt")
                            } catch (e: RuntimeException) {
                                Log.e("HermeticFileOverrides", "no data dir", e)
                                null
                            }
                            val found: OptionalRef = if (overridesFile == null) {
                                AbsentRef.instance
                            } else if (overridesFile.exists()) {
                                PresentRef(overridesFile)
                            } else {
                                AbsentRef.instance
                            }
                            if (!found.isPresent()) {
                                AbsentRef.instance
                            } else {
                                val file = found.get() as File
                                val overrides = try {
                                    BufferedReader(InputStreamReader(FileInputStream(file))).use { reader ->
                                        val byPackage = OverrideMap(0)
                                        // Caches decoded values so repeated ones share one instance.
                                        val decodedValues = HashMap<String, String>()
                                        while (true) {
                                            val line = reader.readLine() ?: break
                                            // limit 3 keeps spaces inside the value: "pkg flag a
                                            // b" splits into pkg, flag and "a b". Any other count
                                            // of parts is logged and the line skipped.
                                            val parts = line.split(" ", limit = 3)
                                            if (parts.size != 3) {
                                                Log.e(
                                                    "HermeticFileOverrides",
                                                    StringBuilder(line.length + 9).append("Invalid: ").append(line).toString()
                                                )
                                                continue
                                            }
                                            val packageName = String(parts[0].toCharArray())
                                            val flagName = Uri.decode(String(parts[1].toCharArray()))
                                            var value = decodedValues[parts[2]]
                                            if (value == null) {
                                                val raw = String(parts[2].toCharArray())
                                                val decoded = Uri.decode(raw)
                                                value = decoded
                                                // Example: a 2000-character value that decoding
                                                // changed is still used but does not enter the
                                                // cache.
                                                if (decoded.length < 1024 || decoded === raw) {
                                                    decodedValues[raw] = decoded
                                                }
                                            }
                                            // A later line for the same package and flag
                                            // overwrites the earlier one.
                                            var packageFlags = byPackage.get(packageName) as OverrideMap?
                                            if (packageFlags == null) {
                                                packageFlags = OverrideMap(0)
                                                byPackage.put(packageName, packageFlags)
                                            }
                                            packageFlags.put(flagName, value)
                                        }
                                        val path = file.toString()
                                        val appPackage: String? = storageContext.packageName
                                        Log.w(
                                            "HermeticFileOverrides",
                                            StringBuilder(path.length + 28 + appPackage.toString().length).append("Parsed ").append(path)
                                                .append(" for Android package ").append(appPackage).toString()
                                        )
                                        FileOverrides(byPackage)
                                    }
                                } catch (e: IOException) {
                                    // A read error becomes an unchecked exception. cachedFlags is
                                    // then left unset, so the next call tries again.
                                    throw RuntimeException(e)
                                }
                                PresentRef(overrides)
                            }
                        } finally {
                            StrictMode.setThreadPolicy(policy)
                        }
                    }
                    // An absent result is cached too, so the checks above run once per process.
                    cachedFlags = flags
                }
                return flags!!
            }
        }

        @JvmStatic
        fun findGroupIndex(key: Int, items: ItemList): Int {
            var high = items.size - 1
            var low = 0
            while (low < high) {
                // (high - low) / 2 + low avoids the overflow that high + low could cause.
                val mid = (high - low) / 2 + low
                val entries = items.entries
                val midKey = (entries[mid] as KeyedItem).key
                if (midKey == key) {
                    return mid
                }
                if (midKey >= key) {
                    high = mid - 1
                    continue
                }
                low = mid + 1
                // After stepping past mid, if the next key already exceeds key, mid is the
                // containing entry.
                if (key < (entries[low] as KeyedItem).key) {
                    return mid
                }
            }
            return low
        }

        @JvmStatic
        fun toBundle(vararg params: KeyValue): Bundle? {
            return Bundle(params.size).apply {
                for (param in params) {
                    val key = param.key as String
                    val value = param.value
                    // Order matters: Bundle comes before Parcelable, CharSequence (and so String)
                    // before Serializable, and arrays before the final Serializable branch, since
                    // a broader branch would otherwise take them.
                    when (value) {
                        null -> putString(key, null)
                        is Boolean -> putBoolean(key, value)
                        is Byte -> putByte(key, value)
                        is Char -> putChar(key, value)
                        is Double -> putDouble(key, value)
                        is Float -> putFloat(key, value)
                        is Int -> putInt(key, value)
                        is Long -> putLong(key, value)
                        is Short -> putShort(key, value)
                        is Bundle -> putBundle(key, value)
                        is CharSequence -> putCharSequence(key, value)
                        is Parcelable -> putParcelable(key, value)
                        is BooleanArray -> putBooleanArray(key, value)
                        is ByteArray -> putByteArray(key, value)
                        is CharArray -> putCharArray(key, value)
                        is DoubleArray -> putDoubleArray(key, value)
                        is FloatArray -> putFloatArray(key, value)
                        is IntArray -> putIntArray(key, value)
                        is LongArray -> putLongArray(key, value)
                        is ShortArray -> putShortArray(key, value)
                        is Array<*> -> {
                            // The array's runtime component type decides, not its elements. An
                            // Array<Any> holding strings has component Object and is rejected,
                            // while a Serializable component type stores the whole array as one
                            // Serializable value.
                            val componentType = value.javaClass.componentType!!
                            @Suppress("UNCHECKED_CAST")
                            when {
                                // Parcelable is tested first, so a component type that is both
                                // Parcelable and Serializable is stored as a Parcelable array.
                                Parcelable::class.java.isAssignableFrom(componentType) -> {
                                    putParcelableArray(key, value as Array<Parcelable>)
                                }

                                // String arrays are checked before CharSequence arrays, so they go
                                // into the string-array slot.
                                String::class.java.isAssignableFrom(componentType) -> {
                                    putStringArray(key, value as Array<String>)
                                }

                                CharSequence::class.java.isAssignableFrom(componentType) -> {
                                    putCharSequenceArray(key, value as Array<CharSequence>)
                                }

                                Serializable::class.java.isAssignableFrom(componentType) -> {
                                    putSerializable(key, value as Serializable)
                                }

                                else -> {
                                    ErrorText.fail("Illegal value array type ", componentType.canonicalName, " for key \"", key, 34)
                                    return null
                                }
                            }
                        }

                        is Serializable -> putSerializable(key, value)
                        is IBinder -> putBinder(key, value)
                        is Size -> putSize(key, value)
                        is SizeF -> putSizeF(key, value)
                        else -> {
                            ErrorText.fail("Illegal value type ", value.javaClass.canonicalName, " for key \"", key, 34)
                            return null
                        }
                    }
                }
            }
        }

        // Keeps a recently fetched advertiser id when the new lookup returned none.
        @JvmStatic
        fun storeInCache(ids: AttributionIds) {
            val currentTimeMillis = System.currentTimeMillis()
            ids.fetchTime = currentTimeMillis
            if (ids.advertiserId != null) {
                ids.advertiserIdTime = currentTimeMillis
            } else if (FeatureManager.isEnabled(FeatureFlag.AndroidAdvertisingIDReliability)) {
                val cached = AttributionIds.cached
                if (cached != null) {
                    val cachedId = cached.advertiserId
                    if (cachedId != null) {
                        val cachedTime = cached.advertiserIdTime
                        val age = currentTimeMillis - cachedTime
                        if (0L <= age && age < 7200000L) {
                            ids.advertiserId = cachedId
                            ids.limitTracking = cached.limitTracking
                            ids.advertiserIdTime = cachedTime
                            ids.isCachedFallback = true
                        }
                    }
                }
            }
            // The new object replaces the cache outright, even when it holds fewer ids than the
            // old one.
            AttributionIds.cached = ids
        }

        // True when the items spread further horizontally than vertically.
        @JvmStatic
        fun isHorizontalList(items: ArrayList<*>): Boolean {
            if (items.size >= 2) {
                val deltas: List<PackedOffset>
                if (items.size <= 1) {
                    deltas = emptyList()
                } else {
                    val list = ArrayList<PackedOffset>()
                    var previous = items[0]
                    val last = items.size - 1
                    var index = 0
                    while (index < last) {
                        index++
                        val current = items[index]
                        val currentNode = current as SemanticsNodeRef
                        val previousNode = previous as SemanticsNodeRef
                        val dx = Math.abs(
                            Float.fromBits((previousNode.coordinates().positionInRoot() shr 32).toInt()) -
                                Float.fromBits((currentNode.coordinates().positionInRoot() shr 32).toInt())
                        )
                        val dy = Math.abs(
                            Float.fromBits((previousNode.coordinates().positionInRoot() and 0xffffffffL).toInt()) -
                                Float.fromBits((currentNode.coordinates().positionInRoot() and 0xffffffffL).toInt())
                        )
                        val packed = (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL)
                        list.add(PackedOffset(packed))
                        previous = current
                    }
                    deltas = list
                }
                val total: Long = if (deltas.size == 1) {
                    deltas.first().packed
                } else {
                    deltas.reduce { acc, next -> PackedOffset(PackedOffset.plus(acc.packed, next.packed)) }.packed
                }
                val totalX = Float.fromBits((total shr 32).toInt())
                // Written as !(y < x), so a NaN total also gives false.
                if (!(Float.fromBits((total and 0xffffffffL).toInt()) < totalX)) {
                    return false
                }
            }
            return true
        }

        // The names the other files call these members by (holders, handing on).

        /** A lazy list's empty layout density (TextDefaults). */
        @JvmStatic
        fun createUnitScale(): ScalePair = unitScale()

        /** The content with the font resolver of the configuration (ComposeContentProvider). */
        @JvmStatic
        fun showLocalizedContent(content: ComposableBlock, composer: UiComposer, changed: Int) = provideFontResolver(content, composer, changed)

        // Callable under the JVM name ProfileHeader. callbacks must actually be an
        // AccountViewModel, or the cast throws ClassCastException.
        @JvmStatic
        @JvmName("ProfileHeader")
        fun profileHeaderHolder(account: UserAccount, callbacks: AccountCallbacks, composer: UiComposer, changed: Int) =
            accountHeader(account, callbacks as AccountViewModel, composer, changed)

        // Callable under the JVM name FullVersionSection; the arguments pass through unchanged.
        @JvmStatic
        @JvmName("FullVersionSection")
        fun fullVersionSectionHolder(buttonWidth: Float, composer: UiComposer, changed: Int) = fullVersionSection(buttonWidth, composer, changed)

        // Callable under the JVM name AccountActions, with the same AccountViewModel cast as the
        // other holders.
        @JvmStatic
        @JvmName("AccountActions")
        fun accountActionsHolder(account: UserAccount, callbacks: AccountCallbacks, buttonWidth: Float, composer: UiComposer, changed: Int) =
            accountActions(account, callbacks as AccountViewModel, buttonWidth, composer, changed)

        // Callable under the JVM name CloudSyncSection, with the same AccountViewModel cast.
        @JvmStatic
        @JvmName("CloudSyncSection")
        fun cloudSyncSectionHolder(account: UserAccount, callbacks: AccountCallbacks, buttonWidth: Float, composer: UiComposer, changed: Int) =
            cloudSyncSection(account, callbacks as AccountViewModel, buttonWidth, composer, changed)

        // Callable under the JVM name SchoolSection, with the same AccountViewModel cast.
        @JvmStatic
        @JvmName("SchoolSection")
        fun schoolSectionHolder(account: UserAccount, callbacks: AccountCallbacks, buttonWidth: Float, composer: UiComposer, changed: Int) =
            schoolSection(account, callbacks as AccountViewModel, buttonWidth, composer, changed)

        /** Collection.toArray() (SwitchableCollection). */
        @JvmStatic
        fun collectionToArray(collection: Collection<*>): Array<Any?> = toArray(collection)

        /** Collection.toArray(T[]) (SwitchableCollection). */
        @JvmStatic
        fun collectionToTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> = toArray(collection, array)

        // Same as deleteOrLog: a failure is logged, not thrown.
        @JvmStatic
        fun deleteFile(file: File) = deleteOrLog(file)

        /** The statistics files, none where they cannot be listed (ResetWarningDialogJob). */
        @JvmStatic
        fun statisticsFiles(): ArrayList<File> = listStatisticsFiles() ?: ArrayList()

        @JvmStatic
        fun isBundleSafeValue(value: Any?): Boolean {
            if (value !is SnapshotStateRef) {
                if (value is LambdaMarker && value is Serializable) {
                    return false
                }
                for (i in 0 until 7) {
                    if (parcelableTypes[i].isInstance(value)) {
                        return true
                    }
                }
                return false
            }
            if (value.policy() !== StructuralEquality.policy && value.policy() !== ReferentialEquality.policy &&
                value.policy() !== NeverEqual.policy
            ) {
                return false
            }
            val inner = value.getValue()
            if (inner != null) {
                return isBundleSafeValue(inner)
            }
            return true
        }
    }
}

/** Restart block of provideFontResolver: composes it again with the same arguments (updateScope). */
private class ContentRestarter(val content: ComposableBlock, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    /**
     * or 1 sets bit 0, which each method with a skip check passes to shouldExecute, so the rerun
     * is not skipped.
     */
    override fun invoke(composer: Composer, force: Int) {
        AppHelpers.provideFontResolver(content, composer, ChangedFlags.update(changed or 1))
    }
}

/** Restart block of accountActions/cloudSyncSection/schoolSection: composes it again with the same arguments (updateScope). */
private class AccountSectionRestart(val account: UserAccount, val viewModel: AccountViewModel, val buttonWidth: Float, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // kind 2 comes from accountActions, 1 from cloudSyncSection and 0 from schoolSection,
        // matching the value each passes.
        when (kind.toInt()) {
            2 -> AppHelpers.accountActions(account, viewModel, buttonWidth, composer, ChangedFlags.update(changed or 1))
            1 -> AppHelpers.cloudSyncSection(account, viewModel, buttonWidth, composer, ChangedFlags.update(changed or 1))
            0 -> AppHelpers.schoolSection(account, viewModel, buttonWidth, composer, ChangedFlags.update(changed or 1))
            else -> throw IllegalStateException("no restart block of kind $kind")
        }
    }
}

/** Restart block of accountHeader/labeledValue: composes it again with the same arguments (updateScope). */
private class TextPairRestart(val label: String?, val value: String?, val changed: Int, val kind: Int, val account: UserAccount?, val viewModel: AccountViewModel?) : (Composer, Int) -> Unit {
    /**
     * Form made by labeledValue, kind 3.
     */
    constructor(label: String, value: String, changed: Int, kind: Int) : this(label, value, changed, kind, null, null)

    /**
     * Form made by accountHeader, kind 4, with no strings.
     */
    constructor(kind: Int, changed: Int, account: UserAccount, viewModel: AccountViewModel) : this(null, null, changed, kind, account, viewModel)

    override fun invoke(composer: Composer, force: Int) {
        when (kind.toInt()) {
            3 -> AppHelpers.labeledValue(label!!, value!!, composer, ChangedFlags.update(changed or 1))
            4 -> AppHelpers.accountHeader(account!!, viewModel!!, composer, ChangedFlags.update(changed or 1))
            else -> throw IllegalStateException("no restart block of kind $kind")
        }
    }
}

/** Restart block of splitRow: composes it again with the same arguments (updateScope). */
private class SplitRestart(val spacing: Float, val padding: Float, val modifier: UiModifier, val content: ComposableBlock, val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        AppHelpers.splitRow(spacing, padding, modifier, content, composer, ChangedFlags.update(changed or 1))
    }
}

/** Restart block of fullVersionSection: composes it again with the same arguments (updateScope). */
private class FullVersionRestart(val buttonWidth: Float, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        AppHelpers.fullVersionSection(buttonWidth, composer, ChangedFlags.update(changed or 1))
    }
}

/** Restart block of sectionHeaderIcon: composes it again with the same arguments (updateScope). */
private class HeaderIconRestart(val iconRes: Int, val changed: Int, val defaults: Int, val tint: Long) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        AppHelpers.sectionHeaderIcon(iconRes, tint, composer, ChangedFlags.update(changed or 1), defaults)
    }
}

/** Restart block of stackedContainer: composes it again with the same arguments (updateScope). */
private class ContainerRestart(val modifier: UiModifier, val content: ComposableBlock, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        AppHelpers.stackedContainer(modifier, content, composer, ChangedFlags.update(changed or 1))
    }
}

/** Restart block of myAccountScreen: composes it again with the same arguments (updateScope). */
private class StringRestart(val title: String, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        AppHelpers.myAccountScreen(title, composer, ChangedFlags.update(changed or 1))
    }
}

/**
 * myAccountContent's restart block (composes it again with the same arguments), and, made with the
 * account and title only, myAccountScreen's content (the screen's body for the signed-in user).
 */
private class AccountScreenContent(val changed: Int, val account: UserAccount?, val title: String, val isContent: Boolean) : (Composer, Int) -> Unit {
    /**
     * Restart form (isContent false): reruns myAccountContent with the force bit set.
     */
    constructor(changed: Int, account: UserAccount, title: String) : this(changed, account, title, false)

    /**
     * Content form made by myAccountScreen; account may be null, and then nothing is drawn.
     */
    constructor(account: UserAccount?, title: String) : this(0, account, title, true)

    override fun invoke(composer: Composer, force: Int) {
        // The restart form always reruns. The content form composes the body with no change bits
        // and skips when the composer allows it.
        if (!isContent) {
            AppHelpers.myAccountContent(title, account!!, composer, ChangedFlags.update(changed or 1))
        } else if (!composer.shouldExecute((force and 3) != 2, force and 1)) {
            composer.skipToGroupEnd()
        } else if (account != null) {
            // Without a signed-in user the screen shows nothing.
            AppHelpers.myAccountContent(title, account, composer, 0)
        }
    }
}

/** Restart block of settingsScreen: composes it again with the same arguments (updateScope). */
private class SettingsRestart(val title: String, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        AppHelpers.settingsScreen(title, composer, ChangedFlags.update(changed or 1))
    }
}

/** Restart block of vibrationPreference: composes it again with the same arguments (updateScope). */
private class IntRestart(val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        AppHelpers.vibrationPreference(ChangedFlags.update(changed or 1), composer)
    }
}

// ---------------------------------------------------------------------------------------------
// The names this file's lines use, joined to their canonical classes (docs/names.md, "Merged
// classes: AppHelpers.kt, MiscUtils.kt, the custom-program and account view models"). Types are file-private typealiases; the objects the lines call members on are
// holders nested in AppHelpersNames (imported above), handing on to the canonical code. Library
// roles with no class of their own here are plain stand-ins nested there, saying what they stand
// for.
// ---------------------------------------------------------------------------------------------

/** Guava's AbstractFuture as its synchronized atomic helper (the first part of AppHelpers) sees it. */
private typealias FutureState = FutureBase
private typealias ListenerNode = FutureListener
/** handleItem's parameter: an R8-merged abstract method no class implements or calls. */
private typealias ItemRef = Any

/** Compose's DrawScope.drawOutline (drawShape): the outline kinds of the Outline stand-in. */
private typealias DrawCanvas = androidx.compose.ui.graphics.drawscope.DrawScope
private typealias RectOutline = Outline.Rectangle
private typealias RoundedOutline = Outline.Rounded
private typealias PathOutline = Outline.Generic

/** The stand-in's rounded outline keeps no path: it is drawn as a rounded rectangle. */
private val Outline.Rounded.path: androidx.compose.ui.graphics.Path? get() = null

/**
 * Bounds come from the outline's rect and the first two entries of its radii, packed by
 * RoundedBounds.
 */
private val Outline.Rounded.roundRect: RoundedBounds get() = RoundedBounds(rect, radii)

/** A rounded outline's bounds and top-left corner radius (x and y packed as two floats). */
private class RoundedBounds(rect: androidx.compose.ui.geometry.Rect, radii: FloatArray) {
    val left = rect.left
    val top = rect.top
    val right = rect.right
    val bottom = rect.bottom
    // radii[0] goes in the high half and radii[1] in the low half; drawShape reads only the high
    // half.
    val topLeftRadius = AppHelpers.packFloats(radii[0], radii[1])
}

/** drawRect(color, topLeft, size, alpha, style, blendMode): the stand-in draws source-over. */
private fun DrawCanvas.drawRect(color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawStyle, blendMode: Int) =
    drawRect(color, topLeft, size, alpha, style)

/**
 * Draws at full opacity, alpha 1.
 */
private fun DrawCanvas.drawPath(path: androidx.compose.ui.graphics.Path, color: Long, style: DrawStyle) =
    drawPath(path, color, 1.0f, style)

/** drawRoundRect(alpha, color, topLeft, size, cornerRadius) with the corner radius's x and y packed. */
private fun DrawCanvas.drawRoundRect(alpha: Float, color: Long, topLeft: Long, size: Long, cornerRadius: Long) =
    drawRoundRect(
        color, topLeft, size, Float.fromBits((cornerRadius shr 32).toInt()), Float.fromBits(cornerRadius.toInt()), alpha, Fill.INSTANCE
    )

/** kotlinx.coroutines' undispatched-coroutine bookkeeping (internal classes of the real jar). */
private typealias UndispatchedCompletion = kotlinx.coroutines.UndispatchedCoroutine<*>
private typealias DispatchedFrame = kotlinx.coroutines.DispatchedCoroutine<*>

private typealias AutofillIdCompat = androidx.core.view.autofill.AutofillIdCompat

/** Compose foundation's Row/Column measuring (measureRowColumn) on the layout stand-in's types. */
private typealias MeasureScopeRef = androidx.compose.ui.layout.MeasureScope
private typealias PlaceableItem = androidx.compose.ui.layout.Placeable
private typealias RowColumnData = androidx.compose.foundation.layout.RowColumnParentData

private fun PlaceableItem.parentData(): Any? = getParentData()

/** A child's own cross-axis alignment, where it aligns by an alignment line. */
private val RowColumnData.crossAlignment: AlignmentLineAlignment? get() = crossAxisAlignment as? AlignmentLineAlignment

/** The lazy layouts' orientation is the app's copy of Compose's Orientation. */
private typealias ScrollOrientation = Orientation

/** expectChar's predicate is a plain Function1. */
private fun Function1<Any?, Any?>.call(value: Any?): Any? = invoke(value)

/** A lazy list's empty layout density (Density(1, 1)). */
private typealias ScalePair = androidx.compose.ui.unit.Density

private fun ScalePair(density: Float, fontScale: Float): ScalePair = androidx.compose.ui.unit.DensityKt.Density(density, fontScale)

/** Compose foundation's text input session (startInputSession): values handed through unread. */
private typealias InputStateRef = Any
private typealias InputSessionRef = Any
private typealias LayoutStateRef = Any
private typealias SelectionRef = Any
private typealias ToolbarRef = Any
private typealias SessionOwner = Any
private typealias ImeOptionsRef = Any
private typealias ImeActionsRef = Any

/** The font resolver local (provideFontResolver) is Compose's FontFamily.Resolver. */
private typealias FontResolver = androidx.compose.ui.text.font.FontFamily.Resolver

/** The my-account screen: the user is B's APIUser, its view model AccountViewModel. */
private typealias UserAccount = com.zalberio.completetrainerapps.api.data.APIUser

/** A cloud sync subscription (the server's licence data) keeps the account's data synced. */
private fun UserAccount.isCloudLinked(): Boolean = isPremium()

private val UserAccount.signInProvider: String? get() = signedInVia

private fun UserAccount.displayName(): String = getNameOrDefaultName()

private typealias UriOpener = androidx.compose.ui.platform.UriHandler
private typealias PaddingModifiers = Paddings
private typealias ButtonColor = ChooserStyle
private typealias Callback0 = Function0<Unit>
private typealias UiConstant = UiConstants
private typealias CloudSync = CloudSyncManager
private typealias ImageRender = ClefWizardContent
private typealias ScaleModes = ContentScales

/** The vibration setting (Settings2.vibrations) and its value. */
private val Settings2.vibration: IntCounter get() = vibrations

private fun IntCounter.value(): Int = intValue

/** The licence manager's purchases as the store reported them. */
private val LicenseManager.purchases: java.util.ArrayList<*> get() = cachedLicenses

/** A list preference's option: its value and label, as the settings rows list them. */
private fun OptionItem(kind: Int, value: Any?, label: String, disabled: Boolean): LabelEntry =
    LabelEntry(value, androidx.compose.ui.text.AnnotatedString(label))

/** Compose's PrioritySet (popMax, pushUnique) keeps its heap in an androidx.collection MutableIntList. */
private typealias IntHeapList = androidx.collection.MutableIntList

/** Compose foundation's interval list (findGroupIndex): a MutableVector of intervals by start index. */
private typealias ItemList = androidx.compose.runtime.collection.MutableVector<*>

/**
 * content is the vector's backing array, which can be longer than its size; findGroupIndex bounds
 * its search by size.
 */
private val ItemList.entries: Array<*> get() = content

/** The phenotype flags' hermetic overrides (getHermeticFlags) on Guava's Optional and androidx's SimpleArrayMap. */
private typealias OptionalRef = com.google.common.base.Optional<Any>
private typealias OverrideMap = androidx.collection.SimpleArrayMap<Any?, Any?>

/**
 * Optional.of throws on null, so only non-null values are wrapped.
 */
private fun PresentRef(value: Any): OptionalRef = com.google.common.base.Optional.of(value)

/** androidx.core's bundleOf (toBundle): its pairs are kotlin Pairs. */
private typealias KeyValue = Pair<*, *>

private val KeyValue.key: Any? get() = first

private val KeyValue.value: Any? get() = second

/** An Offset box (isHorizontalList sums the steps between semantics nodes). */
private typealias PackedOffset = androidx.compose.ui.geometry.Offset

private val PackedOffset.packed: Long get() = packedValue

/** Compose's snapshot states and mutation policies (isBundleSafeValue: rememberSaveable's canBeSaved). */
private typealias SnapshotStateRef = androidx.compose.runtime.snapshots.SnapshotMutableState<*>
private typealias LambdaMarker = kotlin.jvm.internal.Lambda<*>

private fun SnapshotStateRef.policy(): androidx.compose.runtime.SnapshotMutationPolicy<*> = policy

/** A state's value, read the way the Java callers do (getValue()). */
private fun androidx.compose.runtime.State<*>.getValue(): Any? = value

/** The Kotlin bound reference of a view model's method (onAvatarPicked, ...). */
private typealias ViewModelMethodRef = BoundFunction

private fun androidx.compose.ui.layout.LayoutCoordinates.positionInRoot(): Long =
    androidx.compose.ui.layout.LayoutCoordinatesKt.positionInRoot(this)

/** Compose foundation's scrollable (AppHelpers.scrollable, which nothing calls): values handed to its element. */
private typealias ScrollStateRef = Any
private typealias OverscrollRef = Any
private typealias FlingRef = Any
private typealias InteractionRef = Any
private typealias BringIntoViewRef = Any

private class AppHelpersNames {
    object FillStyle {
        @JvmField
        val instance: DrawStyle = Fill.INSTANCE
    }

    /**
     * kotlinx.coroutines' foldCopies steps: kind 29 asks whether an element is a
     * CopyableThreadContextElement; CopyFoldOp adds each element, a copyable one as its copy for the
     * child coroutine (kind 0 for the scope's context, 1 for the added one).
     */
    class ContextFoldOp(val kind: Int) : (Any?, CoroutineContext.Element) -> Any? {
        /**
         * Once true, it stays true: the OR stops at the accumulated result.
         */
        override fun invoke(result: Any?, element: CoroutineContext.Element): Any? =
            result as Boolean || element is kotlinx.coroutines.CopyableThreadContextElement<*>
    }

    class CopyFoldOp(val kind: Int) : (Any?, CoroutineContext.Element) -> Any? {
        @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class, kotlinx.coroutines.DelicateCoroutinesApi::class)
        override fun invoke(result: Any?, element: CoroutineContext.Element): Any? {
            // copyForChild gives the child coroutine its own copy; other elements are added
            // unchanged, a later element replacing an earlier one with the same key.
            val copy = if (element is kotlinx.coroutines.CopyableThreadContextElement<*>) element.copyForChild() else element
            return (result as CoroutineContext) + copy
        }
    }

    object UndispatchedKey {
        @JvmField
        val marker: CoroutineContext.Key<*> = kotlinx.coroutines.UndispatchedMarker
    }

    /**
     * STAND-IN for the Facebook SDK's AttributionIdentifiers (fetchAdvertisingInfo, storeInCache):
     * the advertiser id and attribution id as last looked up, cached for the process.
     */
    class AttributionIds {
        @JvmField
        var advertiserId: String? = null
        @JvmField
        var attributionId: String? = null
        @JvmField
        var installerPackage: String? = null
        @JvmField
        var limitTracking = false
        /**
         * Set by storeInCache on every store; fetchAdvertisingInfo measures an entry's age from
         * it.
         */
        @JvmField
        var fetchTime = 0L
        /**
         * When the advertiser id itself was fetched. It is kept apart from fetchTime so a borrowed
         * id ages from its real fetch.
         */
        @JvmField
        var advertiserIdTime = 0L
        /**
         * True when advertiserId was borrowed from an older entry; such an entry is reused for
         * only five minutes.
         */
        @JvmField
        var isCachedFallback = false

        /**
         * fetchAdvertisingInfo calls this to see whether an earlier stage already found an id.
         */
        fun advertiserIdValue(): String? = advertiserId

        companion object {
            /**
             * Volatile so the unlocked reads and writes in fetchAdvertisingInfo and storeInCache
             * see the latest entry; concurrent lookups are not serialized, so the last store wins.
             */
            @JvmField
            @Volatile
            var cached: AttributionIds? = null
        }
    }

    /**
     * The Facebook SDK's feature gate as the attribution lookup asks it; as the
     * com.facebook.internal.FeatureManager stand-in, no feature is ever fetched, so none is on.
     */
    object FeatureManager {
        fun isEnabled(feature: FeatureFlag): Boolean = false
    }

    enum class FeatureFlag {
        AndroidAdvertisingIDReliability
    }

    /**
     * STAND-IN for the Facebook SDK's connection to Play services' advertising id service: the
     * binder the service hands back when it is bound (Play services is not on this host, so
     * bindService fails and the lookup goes on without it).
     */
    class AdvertisingServiceConnection : android.content.ServiceConnection {
        /**
         * Unbounded queue that hands the binder from the connection callback to the waiting lookup
         * thread.
         */
        private val binders = java.util.concurrent.LinkedBlockingQueue<IBinder>()

        override fun onServiceConnected(name: android.content.ComponentName?, service: IBinder?) {
            // A null binder is not queued.
            if (service != null) {
                binders.put(service)
            }
        }

        override fun onServiceDisconnected(name: android.content.ComponentName?) {
        }

        /**
         * Blocks until a binder arrives, with no timeout.
         */
        fun getBinder(): IBinder = binders.take()
    }

    /**
     * STAND-IN for the Facebook SDK's advertising id interface: asks the bound identifier service
     * (interface com.google.android.gms.ads.identifier.internal.IAdvertisingIdService) for the id
     * (transaction 1) and the limit-tracking flag (transaction 2).
     */
    class AdvertisingInterface(private val binder: IBinder) {
        fun getAdvertiserId(): String? = call(1) { reply -> reply.readString() }

        fun isTrackingLimited(): Boolean = call(2) { reply -> reply.readInt() != 0 } ?: false

        /**
         * Writes the interface token first so the service accepts the call, adds an int 1 for
         * transaction 2, then makes a synchronous transact. readException rethrows any failure the
         * service reported before the reply is read, and both parcels are recycled in finally.
         */
        private fun <T> call(code: Int, read: (android.os.Parcel) -> T): T? {
            val data = android.os.Parcel.obtain()
            val reply = android.os.Parcel.obtain()
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                if (code == 2) {
                    data.writeInt(1)
                }
                binder.transact(code, data, reply, 0)
                reply.readException()
                return read(reply)
            } finally {
                reply.recycle()
                data.recycle()
            }
        }
    }

    /**
     * The Facebook SDK's signature check of the Facebook apps' attribution providers. No Facebook
     * app is trusted on this host: every package fails.
     */
    object PackageValidator {
        fun validate(context: Context, packageName: String?): Boolean = false
    }

    /** The platform calls of API 26 and 30 that androidx.core's helpers wrap. */
    object Api26Helper {
        /**
         * API 26 and later only; getViewBounds checks the version before calling.
         */
        fun autofillIdOf(view: View): Any? = view.autofillId

        fun iconFromAdaptiveBitmap(bitmap: Bitmap): Icon = Icon.createWithAdaptiveBitmap(bitmap)
    }

    /** Compose foundation's Row/Column measure policy as measureRowColumn calls it. */
    interface RowColumnPolicy {
        fun createConstraints(mainAxisMin: Int, mainAxisMax: Int, crossAxisMax: Int, isPrioritizing: Boolean): Long

        fun mainAxisSize(placeable: PlaceableItem): Int

        fun crossAxisSize(placeable: PlaceableItem): Int

        fun populatePositions(mainAxisLayoutSize: Int, childrenMainAxisSize: IntArray, mainAxisPositions: IntArray, scope: MeasureScopeRef)

        fun placeChildren(
            placeables: Array<PlaceableItem?>, scope: MeasureScopeRef, beforeCrossAxisAlignmentLine: Int, mainAxisPositions: IntArray,
            mainAxisLayoutSize: Int, crossAxisLayoutSize: Int, crossAxisOffset: IntArray?, currentLineIndex: Int, startIndex: Int,
            endIndex: Int,
        ): MeasureResult
    }

    /** A child's cross-axis alignment by an alignment line: the line's position in the child. */
    interface AlignmentLineAlignment {
        fun alignmentLinePosition(placeable: PlaceableItem): Int
    }

    /** A lazy layout's measured item: its size packed as two ints (width high, height low). */
    interface MeasuredSizeHolder {
        val packedSize: Long
    }

    /** A modifier element carrying a callback (thenCallback); the layout stand-in reads none. */
    class CallbackElement(@JvmField val callback: Function1<Any?, Any?>) : Modifier.Element

    /**
     * Two R8-merged roles under one name: kind 23 is kotlinx-datetime's parse failure (its message
     * and the whole input); kind 9 is Compose's input method manager of a view (the text input
     * session's legacy handler).
     */
    open class GenericHolder private constructor(
        @JvmField val kind: Int,
        @JvmField val message: String?,
        @JvmField val input: String?,
        @JvmField val view: View?,
    ) {
        constructor(kind: Int, message: String, input: String, unused: Boolean) : this(kind, message, input, null)

        constructor(view: View, kind: Int) : this(kind, null, null, view)
    }

    /** The input method manager of API 34 and later (kind 9). */
    class GenericHolderApi34(view: View, kind: Int) : GenericHolder(view, kind)

    /** The host of a text input session: the view it serves. */
    interface HostView {
        val view: View
    }

    /**
     * The text input session's body (runInputSession): R8 kept no body of it here, so the
     * session stays open, handling nothing, until it is cancelled.
     */
    class InputSessionBlock(
        val owner: SessionOwner, val state: InputStateRef, val session: InputSessionRef, val legacyHandler: GenericHolder,
        val host: HostView, val layout: LayoutStateRef, val selection: SelectionRef, val toolbar: ToolbarRef,
        val options: ImeOptionsRef, val actions: ImeActionsRef,
    ) : suspend (CoroutineScope) -> Nothing {
        override suspend fun invoke(scope: CoroutineScope): Nothing = kotlinx.coroutines.awaitCancellation()
    }

    /** The composition locals provideFontResolver and the account screen read. */
    object UiLocals {
        @JvmField
        val fontResolver = androidx.compose.ui.platform.CompositionLocalsKt.LocalFontFamilyResolver

        @JvmField
        val uriHandler = androidx.compose.ui.platform.CompositionLocalsKt.LocalUriHandler
    }

    /**
     * The configuration's font weight adjustment (API 31). The resolver provideFontResolver builds
     * for an adjusted configuration comes from a context whose adjustment is cleared (0), so the
     * app's fonts keep their own weights.
     */
    object ConfigCompat {
        fun fontWeightAdjustment(configuration: Configuration): Int = configuration.fontWeightAdjustment

        fun applyFontWeight(configuration: Configuration) {
            configuration.fontWeightAdjustment = 0
        }
    }

    object FontResolverFactory {
        fun create(context: Context): FontResolver =
            androidx.compose.ui.text.font.FontFamilyResolver_androidKt.createFontFamilyResolver(context)
    }

    /** The string and painter resources (the first commit's stringResource and painterResource in UiUtils). */
    object Res {
        fun string(id: Int, composer: Composer): String = unnamed.UiUtils.getStringRes(id, composer)

        fun formattedString(id: Int, args: Array<Any?>, composer: Composer): String =
            unnamed.UiUtils.getFormattedStringRes(id, args, composer)

        fun painter(id: Int, changed: Int, composer: Composer): androidx.compose.ui.graphics.painter.Painter =
            unnamed.UiUtils.painterResource(id, changed, composer)
    }

    /** The colour and text helpers the account screen calls UiUtils by (not UiUtils' own members). */
    object UiUtils {
        fun color(argb: Long): Long = androidx.compose.ui.graphics.ColorKt.Color(argb)

        /**
         * Uses the app language's locale, so that language's case rules apply, such as the Turkish
         * dotted i.
         */
        fun uppercase(text: String, locale: Locale): String = text.uppercase(locale)
    }

    /** The app's chooser button (NoteChipDefaults.NoteChooser) as the account screen calls it. */
    object AppButton {
        fun show(
            text: String, style: ChooserStyle, modifier: Modifier, fontSize: Float, enabled: Boolean, flat: Boolean, minWidth: Float,
            height: Float, emphasized: Boolean, muted: Boolean, direct: Boolean, onClick: Callback0, composer: Composer, changed: Int,
            changed1: Int, defaults: Int,
        ) = NoteChipDefaults.NoteChooser(
            text, style, modifier, fontSize, enabled, flat, minWidth, height, emphasized, muted, direct, onClick, composer, changed,
            changed1, defaults
        )
    }

    /**
     * The account screen's texts: the dialog title and text of DrillUiUtils (the Java callers'
     * DrillValueText and DrillLabel), its column arrangement, and its scrolling body.
     */
    object AccountTexts {
        @JvmField
        val topArrangement: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top

        fun titleText(text: String, modifier: Modifier?, fontSize: Float, composer: Composer, changed: Int, defaults: Int) =
            DialogTitle(text, modifier ?: Modifier.Companion, fontSize, composer, changed, defaults)

        fun bodyText(
            text: String, modifier: Modifier?, weight: androidx.compose.ui.text.font.FontWeight?, padding: Float, composer: Composer,
            changed: Int, defaults: Int,
        ) = DialogText(text, modifier ?: Modifier.Companion, weight, padding, composer, changed, defaults)

        /** The screen's body: its content scrolling, with the busy indicator over it while busy. */
        fun scrollColumn(
            title: String, busy: Boolean, modifier: Modifier?, scrollable: Boolean, content: ComposableBlock, composer: Composer,
            changed: Int, defaults: Int,
        ) = AccountScreen.scrollColumn(busy, modifier, scrollable, content, composer)
    }

    /** The Box pieces (BoxKt) the account screen calls. */
    object BoxSupport {
        fun measurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
            androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

        fun box(modifier: Modifier, composer: Composer, changed: Int) = androidx.compose.foundation.layout.BoxKt.Box(modifier, composer, changed)
    }

    object ColumnSupport {
        fun measurePolicy(
            arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: androidx.compose.ui.Alignment.Horizontal,
            composer: Composer, changed: Int,
        ): MeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed)
    }

    object LayoutNodes {
        @JvmField
        val factory: () -> androidx.compose.ui.node.ComposeUiNode = androidx.compose.ui.node.ComposeUiNode.Constructor
    }

    /** A layout's content, then the end of its node (ReusableComposeNode's tail). */
    object ContentSupport {
        /**
         * Closes the group after the content: it must follow a startNode when isNode is true, or a
         * replace group otherwise.
         */
        fun invokeAndEnd(changed: Int, content: ComposableBlock, composer: Composer, isNode: Boolean) {
            content.invoke(composer, changed)
            if (isNode) composer.endNode() else composer.endReplaceGroup()
        }
    }

    object PointerModifiers {
        fun pointerInput(modifier: Modifier, key: Any?, handler: androidx.compose.ui.input.pointer.PointerInputEventHandler): Modifier =
            modifier.pointerInput(key, handler)
    }

    object TouchHandlers {
        @JvmField
        val swallow: androidx.compose.ui.input.pointer.PointerInputEventHandler = PointerHandlers.TAKE_FROM_BELOW
    }

    object UnitKey {
        @JvmField
        val value: Unit = Unit
    }

    object UiColors {
        const val unspecified: Long = androidx.compose.ui.graphics.Color.Unspecified
    }

    /** The app's accent colour (ColorPalette's accent pair, its light colour). */
    object AppTheme {
        @JvmField
        val instance = AppTheme

        /**
         * colors returns the object itself, so AppTheme.instance.colors.accent reads like a theme
         * lookup.
         */
        val colors get() = this

        val accent: Long get() = ColorPalette.accent.color
    }

    /** A rounded corner shape of the given radius in dp. */
    object Shapes {
        fun rounded(radius: Float): androidx.compose.ui.graphics.Shape =
            androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(radius)
    }

    /** Text weights of the account screen's lines: neither name says a weight, so both are the normal one. */
    object TextStyles {
        @JvmField
        val valueLine: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.Normal

        @JvmField
        val schoolLine: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.Normal
    }

    /** The avatar picker (AvatarPicker.show). */
    object AvatarPicker {
        fun render(path: String?, onPicked: Callback0, onReset: Callback0, onRemove: Callback0, modifier: Modifier?, composer: Composer, changed: Int) =
            unnamed.AvatarPicker.show(path, onPicked, onReset, onRemove, modifier, composer, changed)
    }

    /** rememberSaveable with a key (the first commit's CommonUtilsKt.rememberKeyed). */
    object StateHolders {
        fun remember(hash: Int, keys: Array<Any?>, init: Callback0, composer: Composer, changed: Int): Any? =
            CommonUtilsKt.rememberKeyed(hash, keys, init, composer, changed)

        /** Compose foundation's clipScrollableContainer: the scroll axis clipped. */
        fun clipScroll(modifier: Modifier, clip: Modifier): Modifier = modifier.then(clip)
    }

    object ScrollClips {
        @JvmField
        val vertical: Modifier = androidx.compose.ui.draw.ClipKt.clip(Modifier.Companion, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape())

        @JvmField
        val horizontal: Modifier = androidx.compose.ui.draw.ClipKt.clip(Modifier.Companion, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape())
    }

    /**
     * STAND-IN for Compose foundation's ScrollableElement (AppHelpers.scrollable, which nothing
     * calls): the scrollable's settings; the layout stand-in's scrolling is ScrollKt's own.
     */
    class ScrollableElement(
        val bringIntoView: BringIntoViewRef?, val fling: FlingRef?, val interactions: InteractionRef?, val orientation: ScrollOrientation,
        val overscroll: OverscrollRef?, val state: ScrollStateRef, val enabled: Boolean, val reverseDirection: Boolean,
    ) : Modifier.Element

    /** The windowing locals the settings screen reads. */
    object DeviceLocals {
        @JvmField
        val isLargeScreen = AccountScreen.isLargeScreenLocal
    }

    /** androidx.core's AccessibilityNodeInfoCompat: the platform node info it wraps. */
    class NodeInfoCompat(@JvmField val info: android.view.accessibility.AccessibilityNodeInfo)

    /** A lazy interval (its start index is its key). */
    interface KeyedItem {
        val key: Int
    }

    /** androidx.core's bundleOf failure: IllegalArgumentException with the template's text. */
    object ErrorText {
        /**
         * Always throws. The Int is appended as a character: 34 is the double quote that closes
         * the key.
         */
        fun fail(prefix: String, typeName: String?, middle: String, key: String, quote: Int): Nothing =
            throw IllegalArgumentException(prefix + typeName + middle + key + quote.toChar())
    }

    /** Guava's absent Optional (getHermeticFlags). */
    object AbsentRef {
        @JvmField
        val instance: OptionalRef = com.google.common.base.Optional.absent()
    }

    /** STAND-IN for phenotype's HermeticFileOverrides: the flag overrides by package, as read from the file. */
    class FileOverrides(@JvmField val byPackage: OverrideMap)

    /** The snapshot mutation policies rememberSaveable's canBeSaved accepts. */
    object StructuralEquality {
        @JvmField
        val policy: Any = androidx.compose.runtime.structuralEqualityPolicy<Any?>()
    }

    object ReferentialEquality {
        @JvmField
        val policy: Any = androidx.compose.runtime.referentialEqualityPolicy<Any?>()
    }

    object NeverEqual {
        @JvmField
        val policy: Any = androidx.compose.runtime.neverEqualPolicy<Any?>()
    }

    /** The immutable lists' factory (kotlinx.collections.immutable's persistentListOf). */
    object ImmutableLists {
        @JvmField
        val factory: kotlinx.collections.immutable.PersistentList<Any?> = kotlinx.collections.immutable.persistentListOf()
    }

    /** The settings' list preference: the selected option's label under the title (ComponentsKt.selectedItem). */
    object PreferenceRows {
        fun listPreference(
            title: String, summary: String, selected: Any?, options: ImmutableListRef, disabled: Boolean, hidden: Boolean,
            onChange: Function1<Any?, Any?>, composer: Composer, changed: Int, changed1: Int,
        ) = ComponentsKt.selectedItem(title, null, selected, options as kotlinx.collections.immutable.ImmutableList<Any?>, onChange, composer, 0)
    }

    /** The my-account screen's widths: the window's available width, and its vertical padding (chosen). */
    object AccountDims {
        @JvmField
        val verticalPadding: Length = MediaSupport.spacingLayout(8.0f, null, null, 254)

        fun availableWidth(metrics: PaddingProvider, dimens: SizeResolver): Float = ScreenWidths.available(metrics, dimens)
    }

    /**
     * The settings screen's layout (chosen; the first commit's comment gives the column's ratio
     * 0.6, its cap 700 and a side padding of 20 as its example; the ratio is a unitless FIXED length,
     * as a SIZE one is resolved to whole display units and 0.6 became 0).
     */
    object SettingsDims {
        @JvmField
        val minTwoPaneWidth: Length = MediaSupport.sizeLayout(840.0f, null, null, 254)

        @JvmField
        val maxColumnWidth: Length = MediaSupport.sizeLayout(700.0f, null, null, 254)

        @JvmField
        val columnRatio: Length = MediaSupport.fixedLayout(0.6f, emptyList<Any>())

        @JvmField
        val sidePadding: Length = MediaSupport.spacingLayout(20.0f, null, null, 254)
    }

    /** The toolbar's height (the screen scaffold's top bar). */
    object ScreenDims {
        fun toolbarHeight(screen: ChooserType, dimens: SizeResolver): Float = dimens.resolveSize(TopBarDimens.height)
    }

    /** Dp comparison. */
    object DimenMath {
        /**
         * Negative, zero or positive as a is below, equal to or above b; Float.compareTo sorts NaN
         * above every other value.
         */
        fun compare(a: Float, b: Float): Int = a.compareTo(b)
    }

    /**
     * The account screen's buttons that need no view model: 19 refreshes the account and its
     * licences from the server, 20 offers the plans, 21 the full version (SubscriptionOffers).
     */
    class NavigationAction(@JvmField val kind: Int) : Function0<Unit> {
        /**
         * Any kind other than 19 and 20 opens the full-version offer, which is how kind 21 is
         * handled.
         */
        override fun invoke() {
            val app = AppContainer.shared
            when (kind) {
                19 -> {
                    app.getLicenseManager().refreshUnlockState()
                    // The licence state is refreshed first, then a full account sync starts.
                    app.accountManager().sync(SyncScope.FULL, 0L)
                }
                20 -> SubscriptionOffers.plans()
                else -> SubscriptionOffers.fullVersion()
            }
        }
    }

    /** stackedContainer's policy: the children on top of each other from the top start (a Box's). */
    object Policies {
        @JvmField
        val stacked: MeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
    }

    object Api30Icons {
        fun adaptiveFromUri(uri: String): Icon = Icon.createWithAdaptiveBitmapContentUri(uri)
    }
}
