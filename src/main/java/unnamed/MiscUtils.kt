@file:Suppress("EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
package unnamed

import com.zalberio.completemusicreadingtrainer.CustomProgramChapter
import com.zalberio.completetrainerapps.api.data.CustomProgram
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.util.AtomicFile
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.TextView

import com.zalberio.completemusicreadingtrainer.R

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import java.util.Objects
import java.util.UUID
import java.util.concurrent.Executor

import org.json.JSONObject

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.Modifier
import unnamed.MiscUtilsNames.*
import unnamed.MiscUtilsNames.PreferenceStore
import unnamed.MiscUtilsNames.TaskQueue
import unnamed.MiscUtilsNames.Options
import com.google.firebase.crashlytics.internal.settings.Settings
import com.google.firebase.crashlytics.internal.settings.Settings.FeatureFlags
import com.google.firebase.crashlytics.internal.settings.Settings.ReportingOptions
import com.google.firebase.crashlytics.internal.settings.Settings.SessionSettings

import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.math.ceil
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Each instance implements all of these interfaces. Only supply and toString read typeCode. Every
 * other override answers the same way whatever the code is, so the companion's shared instances
 * can be passed wherever any of these interfaces is wanted.
 */
class MiscUtils(@JvmField val typeCode: Byte) : ScaleStrategy, NodeFactory,
    ErrorListener, HorizontalArrangement, VerticalArrangement, ComponentFactory, SettingsParser, FlagSupplier,
    JsonObjectCallback {

    /** Luhn check on the digits of the view's text. */
    fun isCreditCardNumber(view: TextView): Boolean {
        // Once CrashShield lists this instance as crashing, the check is skipped and returns
        // false. Otherwise any throwable inside it is reported to CrashShield and also gives
        // false, so the check cannot crash the view code that calls it.
        if (!CrashShield.crashingObjects.contains(this)) {
            try {
                val text = TextViewUtils.textOf(view)
                val digits = Regex("").replace(text, "")
                val length = digits.length
                // Only 12 to 19 characters can pass. Shorter or longer text goes straight to the
                // final false without a checksum.
                if (length >= 12 && length <= 19) {
                    var sum = 0
                    var doubleDigit = 0
                    // Walks from the rightmost character leftwards. doubleDigit flips between 0
                    // and 1, so every second digit, counting from the right and starting with the
                    // second one, is doubled. Worked example with 4111111111111111: the eight
                    // undoubled ones add 8, seven doubled ones add 14, the leading 4 doubled adds
                    // 8, and the total of 30 passes.
                    for (i in length - 1 downTo 0) {
                        val charAt = digits[i]
                        // A single non-digit character anywhere rejects the whole text at once.
                        if (!Character.isDigit(charAt)) {
                            return false
                        }
                        var digit = charAt.digitToInt()
                        if (doubleDigit != 0) {
                            digit = digit shl 1
                            if (digit > 9) {
                                // For a doubled value from 10 to 18, digit % 10 + 1 equals the sum
                                // of its two digits, which is the value minus 9. For example, 7
                                // doubles to 14, and 14 % 10 + 1 = 5.
                                digit = digit % 10 + 1
                            }
                        }
                        sum += digit
                        doubleDigit = doubleDigit xor 1
                    }
                    // A total that is not a multiple of ten falls through to the final false.
                    if (sum % 10 == 0) {
                        return true
                    }
                }
            } catch (e: Throwable) {
                CrashShield.handleThrowable(this, e)
                return false
            }
        }
        return false
    }

    fun matchesText(sequence: CharSequence): Boolean {
        // Returns false for every sequence, so this instance never reports a match.
        return false
    }

    /**
     * Marks a program as removed while the user may still be looking at it. If the shown screen is
     * that program's drills or chapters list, the navigator leaves it first. The coroutine then
     * waits for the busy flag to clear, sets it, writes the removal mark and saves the program.
     * The flag is cleared again on every path, including a missing or already removed program.
     */
    suspend fun markProgramRemoved(programUid: String, route: String) {
        val busyState = AppContainer.shared.busyState()
        val store = AppContainer.shared.customPrograms()
        val navigator = AppContainer.shared.navigator
        val state = navigator.currentState()
        val screen = state.screen
        val arguments = state.arguments
        // Leaves the screen only when it lists this very program's chapters or drills. Any other
        // screen, or one showing another program, is left alone.
        if (screen == ChooserType.CUSTOM_PROGRAM_DRILLS || screen == ChooserType.CUSTOM_PROGRAM_CHAPTERS) {
            // With no arguments bundle, or a customProgramUID that is not a String, shownUid is
            // null and never equals the uid.
            val shownUid: String? = if (arguments != null) {
                arguments.values["customProgramUID"] as? String
            } else {
                null
            }
            if (programUid == shownUid) {
                navigator.popTo(route, false)
            }
        }
        // Wait until no other edit is in progress.
        while (busyState.isBusy()) {
            // delay suspends the coroutine instead of blocking its thread, and the flag is checked
            // again every 10 milliseconds.
            delay(10.milliseconds)
        }
        busyState.setBusy(true)
        val program = store.programs[programUid]
        // A program missing from the map, or one already marked removed, gets no save and no
        // commit. Only the busy flag is released for it.
        if (program != null && !program.isRemoved()) {
            // Overwrites the program's version with the removal value, then writes the program
            // back into the repository's map.
            program.syncState = -6L
            store.programs[programUid] = program
            AppContainer.shared.changes().notifyChanged(DataCategory.CUSTOM_PROGRAMS)
            // The change is marked before the save, and the commit that schedules the sync comes
            // after it.
            store.save(programUid, false, false)
            busyState.commit()
        }
        busyState.setBusy(false)
    }

    /**
     * Reads one remote flag chosen by typeCode and returns it boxed: a Boolean for 22 and 23, an
     * Int for 24, 28 and the fallback, a Long for 25 and 27, and a String for 26. Each branch
     * first asks its supplier for its instance before reading the registry. Any code outside 22 to
     * 28, including 29, takes the fallback branch.
     */
    override fun supply(): Any {
        return when (typeCode.toInt()) {
            22 -> {
                BooleanFlagsSupplier.instance.get()
                // The flag is read with id, name and default as given. The cast throws
                // ClassCastException if the registry returns anything other than a Boolean.
                val booleanValue = BooleanFlags.registry.flag(4, "", false).get() as Boolean
                booleanValue
            }
            23 -> {
                BooleanFlagsSupplier.instance.get()
                val booleanValue = BooleanFlags.registry.flag(12, "", true).get() as Boolean
                booleanValue
            }
            24 -> {
                // FlagNames.all is only touched here, so that it is loaded before the long-flag
                // registry is read. Its value is not used.
                FlagNames.all
                LongFlagsSupplier.instance.get()
                (LongFlags.registry.longFlag(12, 10L, "").get() as Long).toInt()
            }
            25 -> {
                FlagNames.all
                LongFlagsSupplier.instance.get()
                // Returned as a Long without narrowing, unlike codes 24 and 28, which are cut to
                // Int.
                LongFlags.registry.longFlag(57, 7200000L, "measurement.sgtm.upload.retry_max_wait").get() as Long
            }
            26 -> {
                FlagNames.all
                LongFlagsSupplier.instance.get()
                // Code 26 returns a single comma-separated String. It is not split here.
                LongFlags.registry.stringFlag(
                    44, "",
                    "com.example.shop,com.example.outlet,com.example.bank,com.measurement.testapp,com.example.furniture,com.example.travel,com.example.pharmacy"
                ).get() as String
            }
            27 -> {
                FlagNames.all
                LongFlagsSupplier.instance.get()
                LongFlags.registry.longFlag(9, 1000L, "measurement.upload.debug_upload_interval").get() as Long
            }
            28 -> {
                FlagNames.all
                LongFlagsSupplier.instance.get()
                (LongFlags.registry.longFlag(22, 200L, "measurement.audience.filter_result_max_count").get() as Long)
                    .toInt()
            }
            else -> {
                // The fallback for every code not matched above, including MAX_BUNDLES_SETTING's
                // 29.
                FlagNames.all
                LongFlagsSupplier.instance.get()
                (LongFlags.registry.longFlag(3, 100L, "measurement.max_bundles_per_iteration").get() as Long).toInt()
            }
        }
    }

    override fun getSpacing(): Float {
        // Zero spacing: the arrange overloads below place the items edge to edge.
        return 0.0f
    }

    override fun onError(error: ServiceError) {
        // Logs with an empty tag. Nothing is rethrown, so the error stops here.
        Log.e("", "Got unexpected exception: $error")
    }

    // Sizes are two floats packed into a long; returns a packed scale of (1, 1) when the source fits.
    override fun computeScaleFactor(srcSize: Long, dstSize: Long): Long {
        // Each size is two floats in one Long: the high 32 bits hold the first value and the low
        // 32 bits the second. The source fits only when both of its values are no larger than the
        // destination's.
        if (Float.fromBits((srcSize shr 32).toInt()) <= Float.fromBits((dstSize shr 32).toInt())
            && Float.fromBits((srcSize and 0xffffffffL).toInt()) <= Float.fromBits((dstSize and 0xffffffffL).toInt())
        ) {
            return 4575657222473777152L
        }
        // A single factor comes back from ScaleMath.minScale, and the same 32 raw bits fill both
        // halves of the result, so both axes are scaled equally.
        val scale = ScaleMath.minScale(srcSize, dstSize)
        // The mask is needed because toLong sign-extends the Int. A bit pattern with its top bit
        // set would otherwise fill the high half with ones and overwrite the first factor.
        return (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL)
    }

    override fun onCompleted(json: JSONObject?) {
        // optString returns a String for any non-null object, so id can be null only when json is
        // null. That makes json!! below unable to fail.
        val id: String? = if (json != null) {
            json.optString("")
        } else {
            null
        }
        if (id == null) {
            Log.w("", "No user ID returned on Me request")
            return
        }
        val link = json!!.optString("link")
        // A missing profile_picture leaves the profile's picture Uri null instead of parsing a
        // value.
        val picture = CommonUtils.optNullableString("profile_picture", json)
        val profile = UserProfile(
            id, json.optString("first_name"), json.optString("middle_name"),
            json.optString("last_name"), json.optString("name"), Uri.parse(link),
            if (picture != null) Uri.parse(picture) else null
        )
        // The built profile replaces the current one through the profile manager, with the second
        // argument true.
        ProfileRegistry.shared.manager().setCurrentProfile(profile, true)
    }

    override fun createInitialState(timeProvider: TimeProvider, json: JSONObject): Settings {
        // The JSON is ignored, so every call gets the fixed defaults of createRetryPolicy, timed
        // from the current clock.
        return createRetryPolicy(timeProvider)
    }

    override fun arrange(
        density: ScreenDensity,
        totalSize: Int,
        sizes: IntArray,
        direction: Direction,
        outPositions: IntArray
    ) {
        // Ltr places the items from the start. Any other direction passes true to the same helper
        // so that the order is reversed.
        if (direction == Direction.Ltr) {
            ArrangeHelpers.placeFromStart(totalSize, sizes, outPositions, false)
            return
        }
        ArrangeHelpers.placeFromStart(totalSize, sizes, outPositions, true)
    }

    override fun newRef(map: NodeContext, initialCapacity: Int): NodeRef {
        // Backs the map's strong-key behaviour: every segment this factory makes is a
        // StrongKeySegment of the requested capacity.
        return StrongKeySegment(map, initialCapacity)
    }

    /**
     * Does nothing, so a value passed here is not stored on the entry by this factory.
     */
    override fun setValue(segment: NodeRef, entry: KeyValueNode, value: Any?) {
    }

    override fun arrange(density: ScreenDensity, totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        // The overload without a direction always places from the start, with no reversal.
        ArrangeHelpers.placeFromStart(totalSize, sizes, outPositions, false)
    }

    override fun keyStrength(): Strength {
        // Keys and values are both held strongly, so entries stay until removed and are never
        // cleared by the garbage collector.
        return Strength.STRONG
    }

    override fun valueStrength(): Strength {
        return Strength.STRONG
    }

    override fun newNode(segment: NodeRef, key: Any?, hash: Int, next: KeyValueNode?): KeyValueNode {
        // Builds a strong node that holds the key, its hash and the link to the next node in the
        // chain.
        return StrongKeyNode(key, hash, next)
    }

    /**
     * Returns one shared TlsSuite per Java name. The map is read and written while this instance's
     * monitor is held, so cipherSuiteFor calls on the same instance cannot both create a suite for
     * a missing name.
     */
    fun cipherSuiteFor(javaName: String): TlsSuite {
        var suite: TlsSuite?
        synchronized(this) {
            val suites = TlsSuite.byJavaName
            suite = suites[javaName]
            if (suite == null) {
                // substring(4) drops the four-character prefix, and the lookup then tries the
                // other spelling. For example, an uncached TLS_X is looked up as SSL_X, and an
                // uncached SSL_X as TLS_X.
                suite = suites[
                    if (javaName.startsWith("TLS_")) "SSL_" + javaName.substring(4)
                    else if (javaName.startsWith("SSL_")) "TLS_" + javaName.substring(4) else javaName
                ]
                if (suite == null) {
                    // Neither spelling is known, so a new suite is made from the requested name.
                    suite = TlsSuite(javaName)
                }
                // Cached under the requested name even when it was found under the other prefix,
                // so the next call for that name hits the first lookup.
                suites[javaName] = suite!!
            }
        }
        return suite!!
    }

    override fun toString(): String {
        return when (typeCode.toInt()) {
            // typeCode 9 prints as an empty string. Every other code uses the default Object text.
            9 -> ""
            else -> super.toString()
        }
    }

    fun current(): Options {
        synchronized(this) {
            // ScopeConfigs.find below always returns null, so this always falls back to the shared
            // Options.DEFAULT instance.
            val config = ScopeConfigs.find(CurrentScope.get())
            if (config != null) {
                return config.options
            }
            return Options.DEFAULT.value
        }
    }

    override fun create(container: ServiceHolder): Any {
        // Asks the container for the Executor registered under the Background qualifier. The cast
        // throws if the stored dependency is of another type.
        val executor = container.getDependency(QualifiedKey(Background::class.java, Executor::class.java)) as Executor
        return ExecutorWrapper(executor)
    }

    override fun copy(segment: NodeRef, entry: KeyValueNode, newNext: KeyValueNode?): KeyValueNode {
        // Rebuilds the node with the entry's key and depth, linked to newNext. The old node is
        // left as it was.
        return StrongKeyNode(entry.key, entry.depth, newNext)
    }

    companion object {
        /**
         * Used by isSensitiveView as the instance whose Luhn and inputType checks CrashShield
         * tracks.
         */
        @JvmField
        val ZERO_TYPE = MiscUtils(0)

        @JvmField
        val TYPE_TWO = MiscUtils(2)

        @JvmField
        val TYPE_THREE = MiscUtils(3)

        @JvmField
        val TYPE_FOUR = MiscUtils(4)

        @JvmField
        val TYPE_FIVE = MiscUtils(5)

        @JvmField
        val STRING_PROVIDER_14 = StringProvider(14)

        @JvmField
        val STRING_PROVIDER_15 = StringProvider(15)

        @JvmField
        val STRING_PROVIDER_16 = StringProvider(16)

        @JvmField
        val STRING_PROVIDER_17 = StringProvider(17)

        @JvmField
        val STRING_PROVIDER_18 = StringProvider(18)

        @JvmField
        val DEFAULT_PROVIDER = DefaultProvider()

        /**
         * Codes 22 to 29 match the branches of supply, each instance reading one remote flag.
         */
        @JvmField
        val FLAG_OFF_SETTING = MiscUtils(22)

        @JvmField
        val FLAG_ON_SETTING = MiscUtils(23)

        @JvmField
        val RETRY_COUNT_SETTING = MiscUtils(24)

        @JvmField
        val RETRY_MAX_WAIT_SETTING = MiscUtils(25)

        @JvmField
        val TRUSTED_APPS_SETTING = MiscUtils(26)

        @JvmField
        val DEBUG_INTERVAL_SETTING = MiscUtils(27)

        @JvmField
        val FILTER_MAX_COUNT_SETTING = MiscUtils(28)

        /**
         * Code 29 has no branch of its own in supply and is served by its fallback.
         */
        @JvmField
        val MAX_BUNDLES_SETTING = MiscUtils(29)

        @JvmStatic
        fun createTextBitmap(paint: Paint, text: String): Bitmap {
            // Sizes the bitmap to the text. The height is ascent to descent plus leading, and both
            // sides are raised to at least one pixel, because Bitmap.createBitmap throws for a
            // zero width or height. Worked example: ascent -20.5, descent 5.2 and leading 0 give
            // ceil(25.7) = 26 rows.
            val fontMetrics = paint.fontMetrics
            val width = ceil(paint.measureText(text)).toInt()
            val bitmapWidth = if (width < 1) 1 else width
            val height = ceil(fontMetrics.descent - fontMetrics.ascent + fontMetrics.leading).toInt()
            val bitmap = Bitmap.createBitmap(bitmapWidth, if (height >= 1) height else 1, Bitmap.Config.ARGB_8888)
            // The baseline sits at y = -ascent, which moves the text down so that its ascent
            // starts at the top row. In the example above that is y = 20.5.
            Canvas(bitmap).drawText(text, 0.0f, -fontMetrics.ascent, paint)
            return bitmap
        }

        @JvmStatic
        fun registerCipherSuite(javaName: String): TlsSuite {
            val suite = TlsSuite(javaName)
            // Replaces any suite already cached under this name, so later cipherSuiteFor lookups
            // return this one.
            TlsSuite.byJavaName[javaName] = suite
            return suite
        }

        @JvmStatic
        fun isSensitiveView(view: View): Boolean {
            val detector = ZERO_TYPE
            val crashing = CrashShield.crashingObjects
            // If CrashShield lists MiscUtils itself as crashing, every view is reported as not
            // sensitive.
            val skipped = crashing.contains(MiscUtils::class.java)
            var sensitive = false
            if (!skipped) {
                try {
                    // Only TextViews are checked. Any other view stays not sensitive.
                    if (view is TextView) {
                        val isPassword: Boolean = if (!crashing.contains(detector)) {
                            try {
                                // Compares the whole inputType with 128, so a value carrying extra
                                // flag bits does not match. A password transformation method
                                // counts on its own as well.
                                if (view.inputType == 128) true
                                else view.transformationMethod is PasswordTransformationMethod
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(detector, e)
                                false
                            }
                        } else {
                            false
                        }
                        // return@matched leaves this block and reaches the line that sets
                        // sensitive to true. Only the failed email test returns false from inside
                        // it.
                        run matched@{
                            // A password field or a number that passes the Luhn check skips every
                            // remaining test and is sensitive.
                            if (!isPassword && !detector.isCreditCardNumber(view)) {
                                if (!CrashShield.crashingObjects.contains(detector)) {
                                    try {
                                        // Exact inputType values 96, 112 and 3 each count as
                                        // sensitive. A throwing read is reported and the next test
                                        // runs.
                                        if (view.inputType == 96) {
                                            return@matched
                                        }
                                    } catch (e: Throwable) {
                                        CrashShield.handleThrowable(detector, e)
                                    }
                                }
                                if (!CrashShield.crashingObjects.contains(detector)) {
                                    try {
                                        if (view.inputType == 112) {
                                            return@matched
                                        }
                                    } catch (e: Throwable) {
                                        CrashShield.handleThrowable(detector, e)
                                    }
                                }
                                if (!CrashShield.crashingObjects.contains(detector)) {
                                    try {
                                        if (view.inputType == 3) {
                                            return@matched
                                        }
                                    } catch (e: Throwable) {
                                        CrashShield.handleThrowable(detector, e)
                                    }
                                }
                                val isEmail: Boolean = if (!CrashShield.crashingObjects.contains(detector)) {
                                    try {
                                        // Email is either the exact inputType 32 or non-empty text
                                        // that matches Patterns.EMAIL_ADDRESS. Empty text is never
                                        // matched.
                                        if (view.inputType == 32) {
                                            true
                                        } else {
                                            val text = TextViewUtils.textOf(view)
                                            if (text.length != 0) {
                                                Patterns.EMAIL_ADDRESS.matcher(text).matches()
                                            } else {
                                                false
                                            }
                                        }
                                    } catch (e: Throwable) {
                                        CrashShield.handleThrowable(detector, e)
                                        false
                                    }
                                } else {
                                    false
                                }
                                if (!isEmail) {
                                    // No test matched, so the method returns sensitive, which is
                                    // still false here.
                                    return sensitive
                                }
                            }
                        }
                        sensitive = true
                    }
                } catch (e: Throwable) {
                    // Any throwable outside the inner guards is reported on the class and gives
                    // false.
                    CrashShield.handleThrowable(MiscUtils::class.java, e)
                    return false
                }
            }
            return sensitive
        }

        /** Copies the source file to the destination and then deletes the source. */
        @JvmStatic
        fun copyFile(sourcePath: String, destinationPath: String) {
            val source = File(sourcePath)
            val destination = File(destinationPath)
            // Both channels are closed by use even when the transfer throws. The transfer starts
            // at position 0 and asks for the source's full size.
            FileInputStream(source).channel.use { input ->
                FileOutputStream(destination).channel.use { output ->
                    input.transferTo(0L, input.size(), output)
                }
            }
            // Reached only when the copy did not throw, so a failed copy keeps the source. The
            // result of delete is ignored.
            source.delete()
        }

        @JvmStatic
        fun copyNonDirectoryFiles(source: File, destination: File) {
            // listFiles returns null for a path that is not a readable directory, and then nothing
            // is copied.
            val files = source.listFiles(FileTypeFilter(0))
            if (files != null) {
                for (file in files) {
                    // Subdirectories are skipped and not recursed into.
                    if (!file.isDirectory) {
                        // copyFile deletes each source after copying it, so the files are moved. A
                        // file with the same name in the destination is overwritten.
                        copyFile(file.path, destination.path + "/" + file.name)
                    }
                }
            }
        }

        @JvmStatic
        fun randomUuid(): String {
            // A random version-4 UUID in its 36-character text form.
            return UUID.randomUUID().toString()
        }

        /** Pastes all chapters of the copied program into the given program. */
        @JvmStatic
        fun pasteChapter(programUid: String, afterChapterUid: String?) {
            val store = AppContainer.shared.customPrograms()
            val programs = store.programs
            val busyState = AppContainer.shared.busyState()
            // The selection is the repository's clipboard. Only an all-chapters selection is
            // handled here. Any other selection, or none, leaves everything untouched.
            val clipboard = store.getSelection()
            if (clipboard != null) {
                val sourceUid = clipboard.programUid
                val isCut = clipboard.isCut
                if (clipboard.isAllChapters()) {
                    busyState.setBusy(true)
                    // Cutting all chapters and pasting them into the same program is a no-op. The
                    // selection is dropped so the cut does not stay pending.
                    if (isCut && clipboard.isAllChapters() && sourceUid == programUid) {
                        busyState.setBusy(false)
                        store.setSelection(null)
                        return
                    }
                    val target = programs[programUid]
                    val targetChapters = target?.chapters
                    // checkNotNull throws IllegalStateException if an all-chapters selection
                    // carries no program uid.
                    val source = programs[checkNotNull(sourceUid)]
                    val sourceChapters = source?.chapters
                    if (target != null && targetChapters != null && sourceChapters != null) {
                        val size = sourceChapters.size
                        // A program holds at most 20 chapters in total. Worked example: 15
                        // existing chapters plus 6 pasted makes 21, so a snackbar explains the
                        // limit, the busy flag is cleared and nothing is pasted.
                        if (targetChapters.size + size > 20) {
                            val snackbars = AppContainer.shared.snackbars()
                            val message = AppContainer.shared.context().resources
                                .getString(R.string.error_snack_max_chapters, 20)
                            snackbars.show(message)
                            busyState.setBusy(false)
                            return
                        }
                        // With no chapter to follow, the paste goes to the end. Otherwise it goes
                        // to the slot just after the named chapter.
                        val position = if (afterChapterUid == null) targetChapters.size
                        else target.indexAfterChapter(afterChapterUid)
                        val destination = programs[programUid]
                        if (destination != null) {
                            val origin = programs[sourceUid]
                            if (origin != null && origin.hasChapters) {
                                val pasted = ArrayList<CustomProgramChapter>()
                                if (!isCut || origin.uid != programUid) {
                                    val originChapters = origin.chapters
                                    if (originChapters != null) {
                                        // The loop runs over a snapshot. When a copy is pasted
                                        // into its own program, origin and destination share one
                                        // list, and adding to it while iterating it directly would
                                        // throw ConcurrentModificationException.
                                        val copies = ArrayList(originChapters)
                                        val destinationChapters = destination.chapters
                                            ?: ArrayList<CustomProgramChapter>().also { destination.chapters = it }
                                        for (chapter in copies) {
                                            val newChapter = CustomProgramChapter(
                                                CustomProgramStore.newUid(destination, null), chapter.name, ArrayList()
                                            )
                                            // Adding at pasted.size + position keeps the source
                                            // order. For example, with position 2, three chapters
                                            // land at 2, 3 and 4.
                                            destinationChapters.add(pasted.size + position, newChapter)
                                            pasted.add(newChapter)
                                            val drills = chapter.drills
                                            if (drills != null) {
                                                for (drill in drills) {
                                                    // Each drill gets a fresh uid from the destination
                                                    // program. Its definition is carried over as
                                                    // serialized JSON, and both time arguments are set
                                                    // to the current time.
                                                    val uid = CustomProgramStore.newUid(destination, null)
                                                    val json = drill.definition().toJson()
                                                    val now = System.currentTimeMillis()
                                                    val newDrill = Drill(now, now, uid, json)
                                                    // The repository's drill defaults are applied before
                                                    // the drill is put in the new chapter. That chapter
                                                    // was built with a list, so checkNotNull cannot fail
                                                    // here.
                                                    store.addDrill(programUid, newDrill)
                                                    checkNotNull(newChapter.drills).add(newDrill)
                                                }
                                            }
                                        }
                                        destination.touch()
                                        // A cut also empties the origin program's chapters and
                                        // saves that program, passing isShared so it is saved with
                                        // its scores when it belongs to another user.
                                        if (isCut) {
                                            origin.chapters?.clear()
                                            origin.touch()
                                            val shared = store.isShared(origin.uid)
                                            store.save(origin.uid, false, shared)
                                        }
                                        AppContainer.shared.changes().notifyChanged(DataCategory.CUSTOM_PROGRAMS)
                                    }
                                }
                            }
                        }
                        // The busy flag is cleared before the destination is saved and the sync
                        // committed. The selection is dropped here even when the destination or
                        // origin vanished meanwhile.
                        busyState.setBusy(false)
                        store.save(programUid, false, false)
                        busyState.commit()
                        store.setSelection(null)
                        return
                    }
                    // A missing target program or missing chapter lists release the flag but keep
                    // the selection.
                    busyState.setBusy(false)
                    return
                }
            }
        }

        /** Pastes all copied drills (of a program, chapter or the quick drills) into the given place. */
        @JvmStatic
        fun pasteDrill(programUid: String, chapterUid: String?, afterDrillUid: String?) {
            val store = AppContainer.shared.customPrograms()
            val programs = store.programs
            val busyState = AppContainer.shared.busyState()
            val clipboard = store.getSelection()
            if (clipboard != null) {
                val isCut = clipboard.isCut
                val sourceChapterUid = clipboard.chapterUid
                val sourceUid = clipboard.programUid
                // Handles selections of all drills of one place or of all quick custom drills. Any
                // other selection is left untouched.
                if (clipboard.isAllDrills() || clipboard.isAllQuickDrills()) {
                    busyState.setBusy(true)
                    // Cutting all drills and pasting them back into the same program and chapter
                    // is a no-op that only drops the selection.
                    if (isCut && clipboard.isAllDrills() && sourceUid == programUid && sourceChapterUid == chapterUid) {
                        busyState.setBusy(false)
                        store.setSelection(null)
                        return
                    }
                    val program = programs[programUid]
                    if (program == null) {
                        busyState.setBusy(false)
                        return
                    }
                    // With no chapterUid, or one the program lacks, chapter is null and the
                    // program's own drill list is used.
                    val chapter = if (chapterUid != null) program.findChapter(chapterUid) else null
                    val size: Int
                    if (clipboard.isAllQuickDrills()) {
                        // The quick drills' keys come from one preference string, with empty
                        // pieces dropped. A list with no keys left counts as zero drills.
                        val quickDrillKeys = (PreferenceStore.get(PrefKey.QUICK_CUSTOM_DRILLS) as String)
                            .split(*charArrayOf())
                            .filter { it.length > 0 }
                            .takeIf { it.isNotEmpty() }
                        size = quickDrillKeys?.size ?: 0
                    } else {
                        val source = programs[checkNotNull(sourceUid)]
                        if (source == null) {
                            busyState.setBusy(false)
                            return
                        }
                        // A source with chapters counts the selected chapter's drills (zero
                        // without a chapter uid). A source without chapters counts its own drill
                        // list.
                        size = if (source.hasChapters) {
                            if (sourceChapterUid != null) {
                                source.findChapter(sourceChapterUid)?.drills?.size ?: 0
                            } else {
                                0
                            }
                        } else {
                            source.drills?.size ?: 0
                        }
                    }
                    // Starts at the target's current drill count, so the default position is the
                    // end of the list.
                    var position = (if (chapter != null) chapter.drills?.size else program.drills?.size) ?: 0
                    // At most 20 drills fit in one place. Worked example: 15 existing plus 6
                    // pasted makes 21, which shows the chapter or no-chapter message and stops.
                    if (size + position > 20) {
                        val snackbars = AppContainer.shared.snackbars()
                        val message = AppContainer.shared.context().resources.getString(
                            if (chapter != null) R.string.error_snack_max_drills_chapters
                            else R.string.error_snack_max_drills_no_chapters, 20
                        )
                        snackbars.show(message)
                        busyState.setBusy(false)
                        return
                    }
                    // The limit is checked first, against the count before any position is chosen.
                    // Only then does a named drill move the insertion point to just after it.
                    if (afterDrillUid != null) {
                        position = if (chapter != null) chapter.indexAfterDrill(afterDrillUid)
                        else program.indexAfterDrill(afterDrillUid)
                    }
                    val destination = programs[programUid]
                    run paste@{
                        if (destination != null) {
                            val pasted = ArrayList<Drill>()
                            val allQuick = clipboard.isAllQuickDrills()
                            val category = DataCategory.CUSTOM_PROGRAMS
                            if (allQuick) {
                                val quickDrillKeys = (PreferenceStore.get(PrefKey.QUICK_CUSTOM_DRILLS) as String)
                                    .split(*charArrayOf())
                                    .filter { it.length > 0 }
                                    .takeIf { it.isNotEmpty() }
                                if (quickDrillKeys != null) {
                                    val targetDrills: MutableList<Drill>
                                    if (destination.hasChapters) {
                                        // A target program with chapters needs a target chapter.
                                        // Without one the paste stops, but the save, commit and
                                        // selection reset below still run.
                                        if (chapterUid == null) {
                                            return@paste
                                        }
                                        val targetChapter = destination.findChapter(chapterUid) ?: return@paste
                                        targetDrills = targetChapter.drills
                                            ?: ArrayList<Drill>().also { targetChapter.drills = it }
                                    } else {
                                        targetDrills = destination.drills
                                            ?: ArrayList<Drill>().also { destination.drills = it }
                                    }
                                    // Holds uids given out in this batch. The new drills are not
                                    // in the program until addAll, so newUid could otherwise hand
                                    // out the same uid twice.
                                    val usedUids = HashSet<String>(quickDrillKeys.size)
                                    for (key in quickDrillKeys) {
                                        // A key whose stored definition cannot be read ends the
                                        // paste before anything goes into the target list.
                                        val definition = runCatching {
                                            DrillDefinition(PreferenceStore.get(PrefKey.QUICK_CUSTOM_DRILL, key) as String)
                                        }.getOrNull() ?: return@paste
                                        val uid = CustomProgramStore.newUid(destination, usedUids)
                                        val json = definition.toJson()
                                        val now = System.currentTimeMillis()
                                        val drill = Drill(now, now, uid, json)
                                        usedUids.add(uid)
                                        store.addDrill(programUid, drill)
                                        pasted.add(drill)
                                    }
                                    // Inserting the whole batch at one position keeps the quick
                                    // drills' order.
                                    targetDrills.addAll(position, pasted)
                                    destination.touch()
                                    // A cut removes every pasted key from the quick drills and
                                    // saves them once after the loop.
                                    if (isCut) {
                                        for (key in quickDrillKeys) {
                                            QuickDrills.remove(key)
                                        }
                                        QuickDrills.save()
                                    }
                                    AppContainer.shared.changes().notifyChanged(category)
                                }
                            } else if (sourceUid != null) {
                                val source = programs[sourceUid]
                                if (source != null) {
                                    val sourceChapter: CustomProgramChapter?
                                    if (source.hasChapters) {
                                        if (sourceChapterUid == null) {
                                            return@paste
                                        }
                                        sourceChapter = source.findChapter(sourceChapterUid) ?: return@paste
                                    } else {
                                        sourceChapter = null
                                    }
                                    val sourceDrills = if (sourceChapter != null) sourceChapter.drills else source.drills
                                    if (sourceDrills != null) {
                                        // A cut within the same program moves the existing drill
                                        // objects with their uids, instead of copying them. This
                                        // only happens when the program has chapters and a target
                                        // chapter is named.
                                        if (isCut && source.uid == destination.uid) {
                                            if (destination.hasChapters && chapterUid != null) {
                                                val targetChapter = destination.findChapter(chapterUid)
                                                if (targetChapter != null) {
                                                    val targetDrills = targetChapter.drills
                                                        ?: ArrayList<Drill>().also { targetChapter.drills = it }
                                                    // The drills are copied into a new list before the
                                                    // source list is cleared, because clearing first
                                                    // would leave nothing to insert.
                                                    val moved = ArrayList(sourceDrills)
                                                    targetDrills.addAll(position, moved)
                                                    pasted.addAll(moved)
                                                    sourceDrills.clear()
                                                    destination.touch()
                                                    AppContainer.shared.changes().notifyChanged(category)
                                                }
                                            }
                                        } else {
                                            val usedUids = HashSet<String>(sourceDrills.size)
                                            for (drill in sourceDrills) {
                                                val uid = CustomProgramStore.newUid(destination, usedUids)
                                                val json = drill.definition().toJson()
                                                val now = System.currentTimeMillis()
                                                val copy = Drill(now, now, uid, json)
                                                usedUids.add(uid)
                                                // Drill defaults are applied only to drills that
                                                // come from another program. Copies within the same
                                                // program keep what their definition holds.
                                                if (programUid != sourceUid) {
                                                    store.addDrill(programUid, copy)
                                                }
                                                pasted.add(copy)
                                            }
                                            val targetDrills: MutableList<Drill>
                                            if (destination.hasChapters) {
                                                if (chapterUid == null) {
                                                    return@paste
                                                }
                                                val targetChapter = destination.findChapter(chapterUid) ?: return@paste
                                                targetDrills = targetChapter.drills
                                                    ?: ArrayList<Drill>().also { targetChapter.drills = it }
                                            } else {
                                                targetDrills = destination.drills
                                                    ?: ArrayList<Drill>().also { destination.drills = it }
                                            }
                                            // The copies go in as one block at the position found
                                            // earlier, so their order matches the source.
                                            targetDrills.addAll(position, pasted)
                                            destination.touch()
                                            // Cutting from another place empties the source list
                                            // and saves the source program, passing its shared
                                            // state.
                                            if (isCut) {
                                                sourceDrills.clear()
                                                source.touch()
                                                val shared = store.isShared(source.uid)
                                                store.save(source.uid, false, shared)
                                            }
                                            AppContainer.shared.changes().notifyChanged(category)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Runs after every paste, including one stopped early inside the block. A copy
                    // also ends with the selection dropped, so it cannot be pasted a second time
                    // here.
                    busyState.setBusy(false)
                    store.save(programUid, false, false)
                    busyState.commit()
                    store.setSelection(null)
                    return
                }
            }
        }

        @JvmStatic
        fun pasteAllDrillsIntoQuick(programUid: String?) {
            val store = AppContainer.shared.customPrograms()
            val clipboard = store.getSelection()
            // Only drill-list selections are handled. Any other selection is left in place.
            if (clipboard != null && (clipboard.isAllDrills() || clipboard.isAllQuickDrills())) {
                // Cutting the quick drills and pasting them into the quick drills is a no-op that
                // only drops the selection.
                if (clipboard.isCut && clipboard.isAllQuickDrills()) {
                    store.setSelection(null)
                    return
                }
                // The selection is dropped before the task is queued, and the task gets the
                // clipboard object itself to work from.
                store.setSelection(null)
                // Queued as a critical task under this name on the container's task runner, so the
                // paste runs in the background and not on the caller's thread.
                TaskQueue.enqueue(
                    AppContainer.shared.taskQueue(), "pasteAllDrillsIntoQuickCustomDrills",
                    PasteIntoQuickTask(clipboard, store, programUid, null)
                )
                return
            }
        }

        /** Pastes or moves a single copied chapter into the given program. */
        @JvmStatic
        fun moveChapter(programUid: String, afterChapterUid: String?) {
            val store = AppContainer.shared.customPrograms()
            val programs = store.programs
            val busyState = AppContainer.shared.busyState()
            val clipboard = store.getSelection()
            if (clipboard != null) {
                val sourceUid = clipboard.programUid
                val sourceChapterUid = clipboard.chapterUid
                val isCut = clipboard.isCut
                if (clipboard.isAllChapters()) {
                    // A selection of all chapters is handed to pasteChapter. This method itself
                    // handles a single chapter.
                    pasteChapter(programUid, afterChapterUid)
                    return
                }
                if (clipboard.isChapter()) {
                    busyState.setBusy(true)
                    val program = programs[programUid]
                    val chapters = program?.chapters
                    if (program == null || chapters == null) {
                        busyState.setBusy(false)
                        return
                    }
                    val category = DataCategory.CUSTOM_PROGRAMS
                    // Cutting a chapter and pasting it into its own program is a reorder: the
                    // chapter object is moved and keeps its uid.
                    if (isCut && clipboard.isChapter() && sourceUid == programUid) {
                        // Dropping a chapter right after itself changes nothing, so only the
                        // selection is dropped.
                        if (afterChapterUid == sourceChapterUid) {
                            busyState.setBusy(false)
                            store.setSelection(null)
                            return
                        }
                        // One less than the slot after the chapter is the chapter's own index, so
                        // this removes the selected chapter.
                        val chapter = chapters.removeAt(program.indexAfterChapter(checkNotNull(sourceChapterUid)) - 1)
                        program.chapters = chapters
                        // The new position is worked out on the list without the moved chapter.
                        // Worked example: in [A, B, C, D], moving A after C removes index 0 to
                        // give [B, C, D], C's following slot is then 2, and the result is [B, C,
                        // A, D].
                        chapters.add(
                            if (afterChapterUid == null) chapters.size else program.indexAfterChapter(afterChapterUid),
                            chapter
                        )
                        program.chapters = chapters
                        program.touch()
                        programs[programUid] = program
                        busyState.setBusy(false)
                        AppContainer.shared.changes().notifyChanged(category)
                        store.save(programUid, false, false)
                        busyState.commit()
                    } else {
                        // A program that already has 20 chapters takes no more, whichever program
                        // the chapter comes from.
                        if (chapters.size >= 20) {
                            val snackbars = AppContainer.shared.snackbars()
                            val message = AppContainer.shared.context().resources
                                .getString(R.string.error_snack_max_chapters, 20)
                            snackbars.show(message)
                            busyState.setBusy(false)
                            return
                        }
                        // A null afterChapterUid appends, otherwise the chapter goes just after
                        // the named one.
                        val position = if (afterChapterUid == null) chapters.size
                        else program.indexAfterChapter(afterChapterUid)
                        val destination = programs[programUid]
                        if (destination != null && sourceUid != null) {
                            val source = programs[sourceUid]
                            if (source != null && source.hasChapters && sourceChapterUid != null) {
                                val chapter = source.findChapter(sourceChapterUid)
                                if (chapter != null) {
                                    if (isCut && source.uid == programUid) {
                                        val destinationChapters = destination.chapters
                                        if (destinationChapters != null) {
                                            // Every chapter with the selected uid is removed
                                            // before the same object is inserted at the position,
                                            // so it ends up there once.
                                            destinationChapters.removeAll(SameChapter(chapter, 0))
                                            destinationChapters.add(position, chapter)
                                            destination.touch()
                                            AppContainer.shared.changes().notifyChanged(category)
                                        }
                                    } else {
                                        val destinationChapters = destination.chapters
                                            ?: ArrayList<CustomProgramChapter>().also { destination.chapters = it }
                                        // A copy gets a new uid and an empty list, which is then
                                        // filled with fresh copies of the drills.
                                        val newChapter = CustomProgramChapter(
                                            CustomProgramStore.newUid(destination, null), chapter.name, ArrayList()
                                        )
                                        destinationChapters.add(position, newChapter)
                                        val drills = chapter.drills
                                        if (drills != null) {
                                            for (drill in drills) {
                                                val uid = CustomProgramStore.newUid(destination, null)
                                                val json = drill.definition().toJson()
                                                val now = System.currentTimeMillis()
                                                val newDrill = Drill(now, now, uid, json)
                                                store.addDrill(programUid, newDrill)
                                                checkNotNull(newChapter.drills).add(newDrill)
                                            }
                                        }
                                        destination.touch()
                                        if (isCut) {
                                            // The cut source loses its chapter by uid and is saved
                                            // with its own shared state.
                                            source.chapters?.removeAll(SameChapter(chapter, 1))
                                            source.touch()
                                            val shared = store.isShared(source.uid)
                                            store.save(source.uid, false, shared)
                                        }
                                        AppContainer.shared.changes().notifyChanged(category)
                                    }
                                }
                            }
                        }
                        busyState.setBusy(false)
                        store.save(programUid, false, false)
                        busyState.commit()
                    }
                    // Only a cut drops the selection. A copied chapter can be pasted again.
                    if (isCut) {
                        store.setSelection(null)
                    }
                }
            }
        }

        /** Pastes or moves a single copied drill (from a program or the quick drills) into the given place. */
        @JvmStatic
        fun moveDrill(programUid: String, chapterUid: String?, afterDrillUid: String?) {
            val store = AppContainer.shared.customPrograms()
            val programs = store.programs
            val busyState = AppContainer.shared.busyState()
            val clipboard = store.getSelection()
            if (clipboard != null) {
                val sourceChapterUid = clipboard.chapterUid
                val sourceUid = clipboard.programUid
                val drillUid = clipboard.drillUid
                val isCut = clipboard.isCut
                if (clipboard.isAllDrills() || clipboard.isAllQuickDrills()) {
                    // Selections of all drills or all quick drills go to pasteDrill. This method
                    // handles one drill.
                    pasteDrill(programUid, chapterUid, afterDrillUid)
                    return
                }
                if (clipboard.isDrill() || clipboard.isQuickDrill()) {
                    busyState.setBusy(true)
                    val program = programs[programUid]
                    if (program == null) {
                        busyState.setBusy(false)
                        return
                    }
                    val chapter = if (chapterUid != null) program.findChapter(chapterUid) else null
                    val category = DataCategory.CUSTOM_PROGRAMS
                    // Cutting a drill and pasting it into its own program and chapter is a reorder
                    // of the existing drill object.
                    if (isCut && clipboard.isDrill() && sourceUid == programUid && sourceChapterUid == chapterUid) {
                        if (afterDrillUid == drillUid) {
                            busyState.setBusy(false)
                            store.setSelection(null)
                            return
                        }
                        // Taking one off the slot after the drill gives its own index. Worked
                        // example: in [a, b, c, d], moving a after c removes index 0 to give [b,
                        // c, d], c's following slot is then 2, and the result is [b, c, a, d].
                        var index = if (chapter != null) {
                            chapter.indexAfterDrill(checkNotNull(drillUid))
                        } else {
                            program.indexAfterDrill(checkNotNull(drillUid))
                        }
                        index--
                        val drill = if (chapter != null) {
                            checkNotNull(chapter.drills).removeAt(index)
                        } else {
                            checkNotNull(program.drills).removeAt(index)
                        }
                        // A null afterDrillUid appends to the end of the shortened list.
                        val position = if (afterDrillUid == null) {
                            if (chapter != null) {
                                checkNotNull(chapter.drills).size
                            } else {
                                checkNotNull(program.drills).size
                            }
                        } else if (chapter != null) {
                            chapter.indexAfterDrill(afterDrillUid)
                        } else {
                            program.indexAfterDrill(afterDrillUid)
                        }
                        if (chapter != null) {
                            checkNotNull(chapter.drills).add(position, drill)
                        } else {
                            checkNotNull(program.drills).add(position, drill)
                        }
                        program.touch()
                        programs[programUid] = program
                        busyState.setBusy(false)
                        AppContainer.shared.changes().notifyChanged(category)
                        store.save(programUid, false, false)
                        busyState.commit()
                    } else {
                        // One drill more must still fit: a place that already holds 20 drills
                        // shows the matching message and stops.
                        var position = (if (chapter != null) chapter.drills?.size else program.drills?.size) ?: 0
                        if (position >= 20) {
                            val snackbars = AppContainer.shared.snackbars()
                            val message = AppContainer.shared.context().resources.getString(
                                if (chapter != null) R.string.error_snack_max_drills_chapters
                                else R.string.error_snack_max_drills_no_chapters, 20
                            )
                            snackbars.show(message)
                            busyState.setBusy(false)
                            return
                        }
                        if (afterDrillUid != null) {
                            position = if (chapter != null) chapter.indexAfterDrill(afterDrillUid)
                            else program.indexAfterDrill(afterDrillUid)
                        }
                        val quickDrillKey = clipboard.quickDrillKey
                        val destination = programs[programUid]
                        run paste@{
                            if (destination != null) {
                                if (clipboard.isQuickDrill()) {
                                    // checkNotNull throws if a quick-drill selection carries no
                                    // key. A key with no stored drill leaves the program
                                    // unchanged.
                                    val definition = QuickDrills.find(checkNotNull(quickDrillKey))
                                    if (definition != null) {
                                        val uid = CustomProgramStore.newUid(destination, null)
                                        val json = definition.toJson()
                                        val now = System.currentTimeMillis()
                                        val drill = Drill(now, now, uid, json)
                                        // The quick drill becomes a new program drill with a fresh
                                        // uid and the program's defaults. It is inserted into the
                                        // named chapter, or into the program's own list when the
                                        // program has no chapters.
                                        store.addDrill(programUid, drill)
                                        if (destination.hasChapters) {
                                            if (chapterUid == null) {
                                                return@paste
                                            }
                                            val targetChapter = destination.findChapter(chapterUid) ?: return@paste
                                            val targetDrills = targetChapter.drills
                                                ?: ArrayList<Drill>().also { targetChapter.drills = it }
                                            targetDrills.add(position, drill)
                                        } else {
                                            val targetDrills = destination.drills
                                                ?: ArrayList<Drill>().also { destination.drills = it }
                                            targetDrills.add(position, drill)
                                        }
                                        destination.touch()
                                        AppContainer.shared.changes().notifyChanged(category)
                                        // A cut takes the drill out of the quick drills and saves
                                        // them, and only after it was inserted.
                                        if (isCut) {
                                            QuickDrills.remove(quickDrillKey)
                                            QuickDrills.save()
                                        }
                                    }
                                } else if (sourceUid != null) {
                                    val source = programs[sourceUid]
                                    if (source != null) {
                                        val sourceChapter: CustomProgramChapter?
                                        if (source.hasChapters) {
                                            if (sourceChapterUid == null) {
                                                return@paste
                                            }
                                            sourceChapter = source.findChapter(sourceChapterUid) ?: return@paste
                                        } else {
                                            sourceChapter = null
                                        }
                                        val drill: Drill?
                                        if (sourceChapter != null) {
                                            if (drillUid == null) {
                                                return@paste
                                            }
                                            drill = sourceChapter.findDrill(drillUid)
                                        } else {
                                            if (drillUid == null) {
                                                return@paste
                                            }
                                            drill = source.findDrill(drillUid)
                                        }
                                        if (drill != null) {
                                            // Moving within one program keeps the drill object and
                                            // its uid. Across chapters, it is removed from the
                                            // source chapter by uid before being added to the
                                            // target chapter.
                                            if (isCut && source.uid == programUid) {
                                                if (destination.hasChapters) {
                                                    if (chapterUid == null) {
                                                        return@paste
                                                    }
                                                    val targetChapter = destination.findChapter(chapterUid)
                                                        ?: return@paste
                                                    checkNotNull(sourceChapter).drills?.removeAll(SameDrill(drill, 1))
                                                    val targetDrills = targetChapter.drills
                                                        ?: ArrayList<Drill>().also { targetChapter.drills = it }
                                                    targetDrills.add(position, drill)
                                                } else {
                                                    // In a program without chapters, the drill is
                                                    // removed by uid from the program's own list and
                                                    // added back at the position found before the
                                                    // removal.
                                                    val targetDrills = destination.drills ?: return@paste
                                                    targetDrills.removeAll(SameDrill(drill, 2))
                                                    targetDrills.add(position, drill)
                                                }
                                                destination.touch()
                                                AppContainer.shared.changes().notifyChanged(category)
                                            } else {
                                                val uid = CustomProgramStore.newUid(destination, null)
                                                val json = drill.definition().toJson()
                                                val now = System.currentTimeMillis()
                                                val copy = Drill(now, now, uid, json)
                                                // Drills copied within the same program skip the
                                                // repository's defaults.
                                                if (programUid != sourceUid) {
                                                    store.addDrill(programUid, copy)
                                                }
                                                if (destination.hasChapters) {
                                                    if (chapterUid == null) {
                                                        return@paste
                                                    }
                                                    val targetChapter = destination.findChapter(chapterUid)
                                                        ?: return@paste
                                                    val targetDrills = targetChapter.drills
                                                        ?: ArrayList<Drill>().also { targetChapter.drills = it }
                                                    targetDrills.add(position, copy)
                                                } else {
                                                    val targetDrills = destination.drills
                                                        ?: ArrayList<Drill>().also { destination.drills = it }
                                                    targetDrills.add(position, copy)
                                                }
                                                destination.touch()
                                                // A cut from another place removes the original by
                                                // uid from its chapter or its program list, then
                                                // saves the source with its shared state.
                                                if (isCut) {
                                                    if (source.hasChapters) {
                                                        checkNotNull(sourceChapter).drills
                                                            ?.removeAll(SameDrill(drill, 3))
                                                    } else {
                                                        source.drills?.removeAll(SameDrill(drill, 0))
                                                    }
                                                    source.touch()
                                                    val shared = store.isShared(source.uid)
                                                    store.save(source.uid, false, shared)
                                                }
                                                AppContainer.shared.changes().notifyChanged(category)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        busyState.setBusy(false)
                        store.save(programUid, false, false)
                        busyState.commit()
                    }
                    // Only a cut drops the selection. A copied drill stays available for more
                    // pastes.
                    if (isCut) {
                        store.setSelection(null)
                    }
                }
            }
        }

        @JvmStatic
        fun pasteDrillIntoQuick(programUid: String?) {
            val store = AppContainer.shared.customPrograms()
            val clipboard = store.getSelection()
            if (clipboard != null) {
                if (clipboard.isAllDrills() || clipboard.isAllQuickDrills()) {
                    // A whole-list selection is handed to pasteAllDrillsIntoQuick.
                    pasteAllDrillsIntoQuick(programUid)
                    return
                }
                if (clipboard.isDrill() || clipboard.isQuickDrill()) {
                    // A cut drops the selection before the task is queued. A copy keeps it, so the
                    // same drill can be pasted again.
                    if (clipboard.isCut) {
                        store.setSelection(null)
                    }
                    TaskQueue.enqueue(
                        AppContainer.shared.taskQueue(), "pasteDrillIntoQuickCustomDrills",
                        PasteIntoQuickTask(clipboard, programUid, store, null)
                    )
                    return
                }
            }
        }

        /**
         * Starts loading a program's user list for whichever view models are given. Each one must
         * be in its NONE state, and is switched to GETTING_USER_LIST before the background task
         * starts. The program read last wins, so a drills view model overrides a chapters one, and
         * both override the program view model.
         */
        @JvmStatic
        fun fetchUserList(
            programViewModel: CustomProgramViewModel3? = null,
            chapterViewModel: CustomProgramViewModel? = null,
            drillViewModel: CustomProgramViewModel2? = null
        ) {
            val mode = ProgramLoadMode.UI
            var program: CustomProgram? = null
            if (programViewModel != null) {
                val state = programViewModel.programState(mode)
                // A view model whose state is not NONE is already fetching or done, so a second
                // call returns here and starts no second task.
                if (state == null || programViewModel.userListState() != UserListState.NONE) {
                    return
                }
                programViewModel.userListStateHolder.value = UserListState.GETTING_USER_LIST
                program = state.program
            }
            if (chapterViewModel != null) {
                val listState = chapterViewModel.userListState
                program = chapterViewModel.program(mode)
                // A chapters view model with no loaded program stops the whole call, even if an
                // earlier view model was already switched to GETTING_USER_LIST.
                if (program == null || listState.value as ChapterListState != ChapterListState.NONE) {
                    return
                }
                listState.value = ChapterListState.GETTING_USER_LIST
            }
            if (drillViewModel != null) {
                val listState = drillViewModel.userListState
                val drillsState = drillViewModel.drillsState(mode)
                if (drillsState == null || listState.value as DrillListState != DrillListState.NONE) {
                    return
                }
                listState.value = DrillListState.GETTING_USER_LIST
                program = drillsState.program
            }
            if (program != null) {
                val uid = program.uid
                if (uid != null) {
                    // The task runs on the container's coroutine scope and is given all three view
                    // models, so it can update their states when the list arrives.
                    AppContainer.shared.scope.launch(
                        block = FetchUserListTask(uid, programViewModel, chapterViewModel, drillViewModel, null)
                    )
                    return
                }
            }
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            // Looper.myLooper returns null on a thread without a looper, which also gives false.
            return Looper.myLooper() == Looper.getMainLooper()
        }

        @JvmStatic
        fun <T> addRepeated(list: ArrayList<T>, item: T, count: Int) {
            // A zero or negative count adds nothing.
            for (i in 0 until count) {
                list.add(item)
            }
        }

        /** Builds a reflective wrapper around the Play billing client, or null when it is not available. */
        @JvmStatic
        fun createBillingWrapper(context: Context): BillingWrapper? {
            // The holder is read while the ServiceHolder class lock is held. If reading it fails,
            // or CrashShield lists the class as crashing, ServiceHolderFactory builds a new one.
            val holder = synchronized(ServiceHolder::class.java) {
                val instance: ServiceHolder? = if (!CrashShield.crashingObjects.contains(ServiceHolder::class.java)) {
                    try {
                        ServiceHolder.instance
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(ServiceHolder::class.java, e)
                        null
                    }
                } else {
                    null
                }
                instance ?: ServiceHolderFactory.create()
            }
            if (holder == null) {
                return null
            }
            // The billing classes are looked up by name at runtime. If any one of the seven is
            // missing, the warning is logged and null is returned.
            val clientClass = Reflection.findClass("com.android.billingclient.api.BillingClient")
            val purchaseClass = Reflection.findClass("com.android.billingclient.api.Purchase")
            val purchasesResultClass = Reflection.findClass("com.android.billingclient.api.Purchase\$PurchasesResult")
            val skuDetailsClass = Reflection.findClass("com.android.billingclient.api.SkuDetails")
            val historyRecordClass = Reflection.findClass("com.android.billingclient.api.PurchaseHistoryRecord")
            val skuDetailsListenerClass =
                Reflection.findClass("com.android.billingclient.api.SkuDetailsResponseListener")
            val historyListenerClass =
                Reflection.findClass("com.android.billingclient.api.PurchaseHistoryResponseListener")
            if (clientClass != null && purchasesResultClass != null && purchaseClass != null && skuDetailsClass != null
                && skuDetailsListenerClass != null && historyRecordClass != null && historyListenerClass != null
            ) {
                // Every method the wrapper calls is looked up once here. Any single one missing
                // gives the same warning and null.
                val queryPurchases = Reflection.findMethod(clientClass, "queryPurchases", String::class.java)
                val getPurchasesList = Reflection.findMethod(purchasesResultClass, "getPurchasesList")
                val purchaseJson = Reflection.findMethod(purchaseClass, "getOriginalJson")
                val skuDetailsJson = Reflection.findMethod(skuDetailsClass, "getOriginalJson")
                val historyRecordJson = Reflection.findMethod(historyRecordClass, "getOriginalJson")
                val paramsClass: Class<*>? = if (!CrashShield.crashingObjects.contains(holder)) {
                    try {
                        holder.paramsClass as Class<*>?
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(holder, e)
                        null
                    }
                } else {
                    null
                }
                val querySkuDetailsAsync =
                    Reflection.findMethod(clientClass, "querySkuDetailsAsync", paramsClass, skuDetailsListenerClass)
                val queryPurchaseHistoryAsync = Reflection.findMethod(
                    clientClass, "queryPurchaseHistoryAsync", String::class.java, historyListenerClass
                )
                if (queryPurchases != null && getPurchasesList != null && purchaseJson != null && skuDetailsJson != null
                    && historyRecordJson != null && querySkuDetailsAsync != null && queryPurchaseHistoryAsync != null
                ) {
                    val builderClass = Reflection.findClass("com.android.billingclient.api.BillingClient\$Builder")
                    val listenerClass = Reflection.findClass("com.android.billingclient.api.PurchasesUpdatedListener")
                    var client: Any? = null
                    if (builderClass != null && listenerClass != null) {
                        val newBuilder = Reflection.findMethod(clientClass, "newBuilder", Context::class.java)
                        val enablePendingPurchases = Reflection.findMethod(builderClass, "enablePendingPurchases")
                        val setListener = Reflection.findMethod(builderClass, "setListener", listenerClass)
                        val build = Reflection.findMethod(builderClass, "build")
                        if (newBuilder != null && enablePendingPurchases != null && setListener != null && build != null) {
                            // newBuilder is static, so it is invoked with a null receiver and the
                            // context as its only argument.
                            val builder = Reflection.invoke(clientClass, newBuilder, null, context)
                            if (builder != null) {
                                // A dynamic proxy implements the listener interface at runtime.
                                // Every call on it goes to PurchasesUpdatedHandler.
                                val listener = Proxy.newProxyInstance(
                                    listenerClass.classLoader, arrayOf<Class<*>>(listenerClass),
                                    PurchasesUpdatedHandler(0)
                                )
                                // Each builder step is invoked on the object the previous step
                                // returned: setListener, then enablePendingPurchases, then build.
                                // A null at any step leaves client null.
                                val withListener = Reflection.invoke(builderClass, setListener, builder, listener)
                                val withPending = if (withListener != null) {
                                    Reflection.invoke(builderClass, enablePendingPurchases, withListener)
                                } else {
                                    null
                                }
                                client = if (withPending != null) {
                                    Reflection.invoke(builderClass, build, withPending)
                                } else {
                                    null
                                }
                            }
                        }
                    }
                    if (client == null) {
                        Log.w(
                            BillingWrapper.logTag(),
                            "Failed to build a Google Play billing library wrapper for in-app purchase auto-logging"
                        )
                        return null
                    }
                    val wrapper = BillingWrapper(
                        client, clientClass, skuDetailsClass, historyRecordClass, skuDetailsListenerClass,
                        historyListenerClass, skuDetailsJson, historyRecordJson, querySkuDetailsAsync,
                        queryPurchaseHistoryAsync, holder
                    )
                    if (!CrashShield.crashingObjects.contains(BillingWrapper::class.java)) {
                        try {
                            // The wrapper is stored as the shared BillingWrapper.instance. The
                            // value returned is read back from that field, not the local variable.
                            BillingWrapper.instance = wrapper
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(BillingWrapper::class.java, e)
                        }
                    }
                    if (!CrashShield.crashingObjects.contains(BillingWrapper::class.java)) {
                        try {
                            return BillingWrapper.instance
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(BillingWrapper::class.java, e)
                        }
                    }
                    return null
                }
                Log.w(
                    BillingWrapper.logTag(),
                    "Failed to create Google Play billing library wrapper for in-app purchase auto-logging"
                )
                return null
            }
            Log.w(
                BillingWrapper.logTag(),
                "Failed to create Google Play billing library wrapper for in-app purchase auto-logging"
            )
            return null
        }

        /** Decodes Base64 text and XORs it with the repeating key; returns null on any failure. */
        @JvmStatic
        fun decodeXor(encoded: String?, key: CharArray): String? {
            try {
                // Flag 0 selects Base64's default alphabet. Malformed input throws
                // IllegalArgumentException, which the catch below turns into null.
                val bytes = Base64.decode(encoded, 0)
                val chars = String(Objects.requireNonNull(bytes), Charsets.UTF_8).toCharArray()
                val length = chars.size
                val decoded = CharArray(length)
                for (i in 0 until length) {
                    // The key repeats over the text. Worked example: with a three-character key,
                    // the character at index 4 is XORed with key[1]. An empty key makes i %
                    // key.size throw ArithmeticException, which also ends in null.
                    decoded[i] = (chars[i].code xor key[i % key.size].code).toChar()
                }
                return String(decoded)
            } catch (e: Exception) {
                return null
            }
        }

        @JvmStatic
        fun createRetryPolicy(timeProvider: TimeProvider): Settings {
            // timeProvider is not read. The settings expire 3600000 ms, one hour, after the
            // current wall-clock time.
            val sessionSettings = SessionSettings(8)
            val featureFlags = FeatureFlags(true, false, false)
            val expiresAt = System.currentTimeMillis() + 3600000L
            val reportingOptions = ReportingOptions(false)
            return Settings(expiresAt, sessionSettings, featureFlags, 10.0, 1.2, 60, reportingOptions)
        }

        @JvmStatic
        fun deleteRecursively(file: File) {
            // Children are deleted first, so a directory is empty by the time its own delete runs.
            if (file.isDirectory) {
                val files = file.listFiles()
                if (files != null) {
                    for (child in files) {
                        deleteRecursively(child)
                    }
                }
            }
            // The result of delete is ignored, so a directory whose child could not be deleted is
            // left in place without an error.
            file.delete()
        }

        @JvmStatic
        fun downloadFile(url: String, path: String) {
            val file = File(path)
            val parentFile = file.parentFile
            if (parentFile != null) {
                val directory = File(parentFile.path)
                // The second exists() covers another thread creating the directory between the
                // first check and mkdirs. Only a directory that is still missing afterwards is a
                // failure.
                if (!directory.exists() && !directory.mkdirs() && !directory.exists()) {
                    IoErrors.fail("Unable to create directory: " + parentFile.path)
                    return
                }
            }
            // A URL whose connection is not HTTP or HTTPS gets no download and goes to the failure
            // at the end.
            val connection = URL(url).openConnection() as? HttpURLConnection
            if (connection != null) {
                connection.doInput = true
                // Connecting and reading each give up after 60 seconds.
                connection.connectTimeout = 60000
                connection.readTimeout = 60000
                try {
                    connection.connect()
                    val responseCode = connection.responseCode
                    // Only status codes from 200 to 299 are accepted. For example, 304 throws
                    // IOException with the text "Response code is 304" after the connection is
                    // closed.
                    if (200 > responseCode || responseCode >= 300) {
                        throw IOException("Response code is $responseCode")
                    }
                    // AtomicFile writes to a temporary file that replaces the target only in
                    // finishWrite. A failed download calls failWrite, which drops the partial data
                    // and leaves any existing file as it was.
                    val atomicFile = AtomicFile(file)
                    val stream = atomicFile.startWrite()
                    try {
                        connection.inputStream.use { input ->
                            CommonUtils.copyStream(input, stream)
                        }
                        atomicFile.finishWrite(stream)
                    } catch (e: Throwable) {
                        atomicFile.failWrite(stream)
                        throw e
                    }
                } finally {
                    // The connection is closed on success and on every exception, and the
                    // exception is then rethrown.
                    connection.disconnect()
                }
                return
            }
            IoErrors.fail("URL is not HTTP: $url")
        }

        @JvmStatic
        fun fromIndex(entryIndex: Int): PitchName? {
            // Maps 1 to 7 onto C, D, E, F, G, A and B. Zero, eight and every other value give
            // null.
            return when (entryIndex) {
                1 -> PitchName.C
                2 -> PitchName.D
                3 -> PitchName.E
                4 -> PitchName.F
                5 -> PitchName.G
                6 -> PitchName.A
                7 -> PitchName.B
                else -> null
            }
        }

        @JvmStatic
        fun lerpClamped(value: Float, time1: Float, value2: Float, time2: Float, value1: Float, min: Float): Float {
            // Linear from value1, reached when value equals time1 * value2, to min, reached when
            // value equals time1 * time2. The result is then clamped between those two ends.
            // Worked example: value 5, time1 1, value2 0, time2 10, value1 0 and min 100 give 100
            // * 5 / 10 = 50. A value of 20 gives 200, which is clamped to 100.
            return ((min - value1) * (value - time1 * value2) / ((time2 - value2) * time1) + value1)
                .coerceIn(Math.min(value1, min), Math.max(value1, min))
        }

        // The Facebook SDK's reflection helpers (AppHelpers' advertising id lookup), handing on to
        // ComposeHelpersKt's: null where the class or method is not there.
        @JvmStatic
        fun findMethodByName(className: String, methodName: String, vararg parameterTypes: Class<*>): java.lang.reflect.Method? {
            // An unknown class returns null without searching for the method.
            val type = ComposeHelpersKt.findClass(className) ?: return null
            return ComposeHelpersKt.findPublicMethod(type, methodName, *parameterTypes)
        }

        @JvmStatic
        fun findMethod(type: Class<*>, methodName: String, vararg parameterTypes: Class<*>): java.lang.reflect.Method? =
            ComposeHelpersKt.findPublicMethod(type, methodName, *parameterTypes)

        /** The method's result on the receiver, null where the call fails. */
        @JvmStatic
        fun invokeQuietly(receiver: Any?, method: java.lang.reflect.Method, vararg args: Any?): Any? =
            try {
                // Any Exception thrown by the reflective call gives null, including a wrapped one
                // from the invoked method. A method that itself returns null looks the same to the
                // caller.
                method.invoke(receiver, *args)
            } catch (e: Exception) {
                null
            }

        /** Compose's Modifier.aspectRatio(ratio) (width first). */
        @JvmStatic
        fun aspectRatio(modifier: Modifier, ratio: Float): Modifier =
            androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(modifier, ratio, false)

        /** Decodes the second segment of the token as a JSON object, or returns null. */
        @OptIn(ExperimentalEncodingApi::class)
        @JvmStatic
        fun decodeTokenPayload(token: String): JsonObject? {
            // URL-safe Base64 in which padding is allowed but not required, so segments with their
            // trailing '=' cut off still decode.
            val base64 = kotlin.io.encoding.Base64.UrlSafe
                .withPadding(kotlin.io.encoding.Base64.PaddingOption.ABSENT_OPTIONAL)
            // getOrNull(1) gives null when the token has fewer than two segments, and the method
            // then returns null.
            val payload = token.split(*charArrayOf()).getOrNull(1)
            if (payload != null) {
                try {
                    val bytes = base64.decode(payload)
                    val json = String(bytes, Charsets.UTF_8)
                    // Valid JSON that is not an object, such as an array or a plain number, also
                    // gives null.
                    val element = Json.decodeFromString(JsonElement.serializer(), json)
                    if (element is JsonObject) {
                        return element
                    }
                } catch (e: IllegalArgumentException) {
                }
            }
            return null
        }
    }
}

// The names this file gives the library types it implements and calls (docs/names.md, "Merged
// classes: the Kotlin helper files and the view models' base"); each is the canonical type.
private typealias ScaleStrategy = ContentScale
/**
 * Arrangement.Horizontal is served by the arrange overload that takes a direction. Vertical is
 * served by the one without.
 */
private typealias HorizontalArrangement = Arrangement.Horizontal
private typealias VerticalArrangement = Arrangement.Vertical
private typealias ScreenDensity = Density
private typealias Direction = LayoutDirection
private typealias ComponentFactory = Closeable2
private typealias ServiceHolder = BillingConfig
private typealias FlagSupplier = CharFilter
/**
 * Drills here are built as Drill(time, time, uid, json). Both time arguments receive the same
 * current clock value.
 */
private typealias Drill = CustomProgramDrill

// The names this file calls the custom programs' members by (B's CustomProgram and
// CustomProgramDrill, A's CustomProgramChapter, the repository's companion); each hands on to the
// canonical member.
/** An edited program gets a new version (the time of the edit). */
private fun CustomProgram.touch() = setVersion()

/**
 * The removal check that markProgramRemoved uses to skip a program already marked.
 */
private fun CustomProgram.isRemoved(): Boolean = isMarkedForDeletion()

/** The program's version; MARKED_FOR_DELETION (-6) marks it removed. */
private var CustomProgram.syncState: Long
    get() = getVersion()
    set(value) = setVersion(value)

/**
 * A pasted drill copies only its definition, serialized to JSON text. The new drill does not reuse
 * the original drill object.
 */
private fun CustomProgramDrill.definition(): CustomDrill = getCustomDrill()

private fun CustomDrill.toJson(): String = serialize()

/**
 * The taken set lists uids already handed out but not yet added to the program, so they are not
 * generated again.
 */
private fun CustomProgramRepository.Companion.newUid(program: CustomProgram, taken: HashSet<String>?): String =
    generateUniqueId(program, taken)

/** A pasted drill gets the program's drill defaults (the repository's addDrillDefaults). */
private fun CustomProgramRepository.addDrill(programId: String, drill: CustomProgramDrill) = addDrillDefaults(programId, drill)

// The custom-program view models' sync state under the names this file gives it.
private typealias UserListState = SyncState
private typealias ChapterListState = SyncState
private typealias DrillListState = SyncState

// The container's and navigation's members under the names this file calls them by (the
// custom-program editor's), each handing on to the canonical member (docs/names.md, "Merged
// classes: AppHelpers.kt, MiscUtils.kt, the custom-program and account view models"); a member the container gains under the same name takes their place.

/** The editor's lock: the account manager's busy flag (A's sync manager's busy); commit schedules the sync. */
private fun AppContainer.busyState(): AccountManager = accountManager()

/**
 * Schedules a full sync with zero delay. Every paste, move and removal calls this after its save.
 */
private fun AccountManager.commit() = scheduleSync(SyncScope.FULL, 0L)

/** The change tracker (the custom programs' change mark and the background sync it schedules). */
private fun AppContainer.changes(): ChangeTracker = getChangeTracker()

/**
 * Marks the given category as changed. The paste code always passes the custom-programs category.
 */
private fun ChangeTracker.notifyChanged(category: ProgramCategory) = markChanged(category)


/** The background task queue (TaskRunner3's critical queue). */
private fun AppContainer.taskQueue(): TaskRunner3 = getTaskRunner()

/** The shown screen's entry and its arguments. */
private fun EditorSession.currentState(): NavigationEntry = checkNotNull(getCurrent())

/**
 * May be null, which markProgramRemoved treats as "no program shown".
 */
private val NavigationEntry.arguments: ArgumentBundle? get() = args

/** Back from the route's screen when it is the top one. */
private fun EditorSession.popTo(route: String, inclusive: Boolean) = close(route, inclusive)

/** A snackbar text without an action. */
private fun MessageQueue.show(text: String) = show(text, null, null)

/**
 * Whether a program's scores are written with it (the repository's save, resetRevisions): a
 * program joined from another user (its creator is not the signed-in user) keeps its scores.
 */
private fun CustomProgramRepository.isShared(programId: String?): Boolean {
    // An unknown or null uid is not shared.
    val program = programs[programId] ?: return false
    val user = AppContainer.shared.accountManager().currentUser()
    // With nobody signed in, every existing program counts as shared.
    return user == null || program.getCreator() != user.getUID()
}

/** A stored quick custom drill's definition. */
private typealias DrillDefinition = CustomDrill

/**
 * The custom-program view models' states as fetchUserList reads them: the program view model's
 * (CustomProgramViewModel3) load state and program, the chapters' (CustomProgramViewModel) sync
 * state and program, and the drills' list state (ListState, which this file calls
 * CustomProgramViewModel2).
 */
private typealias CustomProgramViewModel2 = ListState

/**
 * The program view model's load in the given mode. Its result holds the program whose user list is
 * fetched.
 */
private fun CustomProgramViewModel3.programState(mode: ProgramLoadMode) = loadCustomProgram(mode)

private fun CustomProgramViewModel3.userListState(): SyncState = state

/**
 * The chapters view model's state holder. fetchUserList both reads and sets its value.
 */
private val CustomProgramViewModel.userListState get() = syncState

private fun CustomProgramViewModel.program(mode: ProgramLoadMode): CustomProgram? = syncProgramState(mode)

private val ListState.userListState get() = syncState

/**
 * Null when the drills view model has no program loaded, which stops fetchUserList for that view
 * model.
 */
private fun ListState.drillsState(mode: ProgramLoadMode): CustomProgramAndChapter? = loadProgramState(mode)

private val CustomProgramAndChapter.program: CustomProgram get() = customProgram

/** Fetching a program's users for the remove-users dialog is RemoveUsersCoroutine. */
private fun FetchUserListTask(
    programUid: String,
    programViewModel: CustomProgramViewModel3?,
    chapterViewModel: CustomProgramViewModel?,
    drillViewModel: ListState?,
    completion: Any?,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    RemoveUsersCoroutine(programUid, programViewModel, chapterViewModel, drillViewModel).invokeSuspend()
}

/**
 * Small helpers used only by this file, imported at the top under their own names.
 */
private class MiscUtilsNames {
    /**
     * STAND-INS for the options lookup R8 merged into MiscUtils (current()): no scope carries
     * options of its own here, so the default options are the answer. Nothing reads them.
     */
    class Options {
        companion object {
            @JvmField
            val DEFAULT: Lazy<Options> = lazy { Options() }
        }
    }

    class ScopeConfig(@JvmField val options: Options)

    object ScopeConfigs {
        /**
         * Returns null for every scope, so current() never takes the configured branch.
         */
        fun find(scope: Any?): ScopeConfig? = null
    }

    /** The current scope (CurrentStateHolder's, which starts at MiscUtils.DEFAULT_PROVIDER). */
    object CurrentScope {
        /**
         * Reads the shared current-state holder each time it is called. Nothing is cached here.
         */
        fun get(): Any? = CurrentStateHolder.currentState.get()
    }

    /** The quick custom drills' preferences: the keys ('|' between them) and each drill's definition. */
    object PrefKey {
        @JvmField
        val QUICK_CUSTOM_DRILLS: unnamed.PreferenceStore = PreferenceKeys.customDrills

        @JvmField
        val QUICK_CUSTOM_DRILL: unnamed.PreferenceStore = PreferenceKeys.customDrillPattern
    }

    /** A stored setting read by its pattern's arguments (PreferenceStore's Kotlin call form). */
    object PreferenceStore {
        /**
         * The vararg arguments are spread into the store's own get, so each pattern argument fills
         * its slot there.
         */
        fun get(store: unnamed.PreferenceStore, vararg args: Any?): Any? = store.get(*args)
    }

    /** The background queue: a critical task under its name (TaskRunner3.enqueueCritical). */
    object TaskQueue {
        /**
         * Tasks go through the runner's critical queue under the given name. The task returns a
         * Boolean result from its suspend block.
         */
        fun enqueue(runner: TaskRunner3, name: String, task: suspend () -> Boolean) = TaskRunner3.enqueueCritical(runner, name, task)
    }

    /** removeAll's predicates: the same chapter (by uid) and the same drill (by uid). */
    class SameChapter(val chapter: CustomProgramChapter, val kind: Int) : (CustomProgramChapter) -> Boolean {
        /**
         * Matches by uid, not by object identity. removeAll therefore drops every chapter carrying
         * that uid, including a separate object with the same uid.
         */
        override fun invoke(other: CustomProgramChapter): Boolean = other.uid == chapter.uid
    }

    class SameDrill(val drill: CustomProgramDrill, val kind: Int) : (CustomProgramDrill) -> Boolean {
        /**
         * Matches drills by uid, so removeAll removes the original even when the list holds
         * another object with that uid.
         */
        override fun invoke(other: CustomProgramDrill): Boolean = other.uid == drill.uid
    }
}
