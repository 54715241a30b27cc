/*
 * Gathers unrelated helpers in one class whose Byte kind picks what each interface method does:
 * supply reads one configuration flag, serialize and deserialize turn a text field or an undo
 * history into a flat list and back, and encode packs text into output bytes three values at a
 * time. The companion holds analytics event helpers that share the mutable loggingEnabled and
 * audienceRules fields. The path runs logEvent, then putCommonParams, evaluateAudienceIds (through
 * matchesRule and evaluateCondition) and removeReservedParams. It also holds lesson prompt
 * building, key signature tables and shortcut icon choice. createShortcut gets its icon from
 * loadShortcutIcon, which runs an image request through the private request and loader types at
 * the end of the file.
 */
package unnamed

import com.zalberio.completetrainerapps.api.data.CustomProgram

import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.TextFieldState as TextEditState
import androidx.core.graphics.drawable.IconCompat
import unnamed.ProgramPictures as MediaSupport
import unnamed.UndoStacks
import unnamed.UndoStacks as ChapterSummary

import com.zalberio.completemusicreadingtrainer.R

import java.io.File
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

import org.json.JSONArray
import org.json.JSONObject

/**
 * One instance exists per kind, mostly through the companion's named fields. encodeChar, encode,
 * finishEncoding, getBlockSize and the two token names ignore kind and act the same for every
 * instance.
 */
open class KeySignatureUtil(@JvmField val kind: Byte) : StateSaver, TokenEndpoint, ModeEncoder, StartPolicy, CharFilter {
    override fun supply(): Any? {
        // Kinds 22 to 28 each return one flag's current value, typed by that flag: Boolean for 22
        // to 24, String for 25 and Long for 26 to 28. Every other kind, 29 and 0 to 7 included,
        // falls to the else branch. Each branch touches its source's supplier before it reads the
        // flag.
        when (kind.toInt()) {
            22 -> {
                FeatureFlagSource.supplier.delegate.value as FeatureFlags
                return FeatureFlags.enabled.get() as Boolean
            }
            23 -> {
                ExperimentFlagSource.supplier.get()
                val value = ExperimentFlags.flags.booleanFlag(16, "45770413", true).get() as Boolean
                return value
            }
            24 -> {
                RedactionFlagSource.supplier.get()
                val ko = RedactionFlags.flags.booleanFlag(5, "measurement.rb.attribution.enable_trigger_redaction", true)
                val value = ko.get() as Boolean
                return value
            }
            25 -> {
                UploadFlagSource.supplier.get()
                val ko = UploadFlags.flags.stringFlag(48, "measurement.sgtm.service_upload_apps_list", "de.aboutyou.mobile.app")
                val value = ko.get() as String
                return value
            }
            26 -> {
                UploadFlagSource.supplier.get()
                val ko = UploadFlags.flags.longFlag(55, 5000L, "measurement.sgtm.upload.min_delay_after_startup")
                val value = ko.get() as Long
                return value
            }
            27 -> {
                UploadFlagSource.supplier.get()
                val ko = UploadFlags.flags.longFlag(68, 43_200_000L, "measurement.upload.backoff_period")
                val value = ko.get() as Long
                return value
            }
            28 -> {
                UploadFlagSource.supplier.get()
                val ko = UploadFlags.flags.longFlag(82, 1_800_000L, "measurement.upload.retry_time")
                val value = ko.get() as Long
                return value
            }
            else -> {
                TestFlagSource.supplier.get()
                val intFlag = TestFlags.flags.longFlag(3, -2L, "measurement.test.int_flag")
                val simpleTypedRead = intFlag.get() as Long
                // Narrowing the Long to Int keeps the low 32 bits, so the default -2 stays -2,
                // while a value beyond the Int range wraps.
                return simpleTypedRead.toInt()
            }
        }
    }
    /**
     * Both token names are constants, the same for every kind.
     */
    override fun getRefreshTokenName(): String {
        return "refresh_access_token"
    }
    override fun getIgTokenName(): String {
        return "ig_refresh_token"
    }
    // Digits, capitals and space take one value; other characters get a shift value (0, 1 or 2) first
    open fun encodeChar(char: Char, sb: StringBuilder): Int {
        // The return value counts how many values were appended, and encode uses it to strip the
        // last character back out of sb. Base values stay below 40: space is 3, digits 4 to 13
        // ('0' is 48 - 44) and capitals 14 to 39 ('Z' is 90 - 51).
        if (char == ' ') {
            sb.append('\u0003')
            return 1
        }
        if (char >= '0' && char <= '9') {
            sb.append((char.code - 44).toChar())
            return 1
        }
        if (char >= 'A' && char <= 'Z') {
            sb.append((char.code - 51).toChar())
            return 1
        }
        // Control characters follow shift 0 with their own code, so a tab is written as 0, 9.
        if (char.code < 32) {
            sb.append('\u0000')
            sb.append(char)
            return 2
        }
        // Shift 1 maps three punctuation ranges onto consecutive values: '!' to '/' give 0 to 14,
        // ':' to '@' give 15 to 21 ('@' is 64 - 43) and '[' to '_' give 22 to 26 ('_' is 95 - 69).
        if (char >= '!' && char <= '/') {
            sb.append('\u0001')
            sb.append((char.code - 33).toChar())
            return 2
        }
        if (char >= ':' && char <= '@') {
            sb.append('\u0001')
            sb.append((char.code - 43).toChar())
            return 2
        }
        if (char >= '[' && char <= '_') {
            sb.append('\u0001')
            sb.append((char.code - 69).toChar())
            return 2
        }
        // Shift 2 takes '`' (96) through DEL (127) to 0 to 31, so 'a' becomes 2, 1.
        if (char >= '`' && char <= '\u007f') {
            sb.append('\u0002')
            sb.append((char.code - 96).toChar())
            return 2
        }
        // A character above 127 writes shift 1 with value 30, then recurses on its code minus 128.
        // For 'é' (233) that gives 1, 30 and then 'i' (105) as 2, 9, so the call returns 4.
        sb.append("\u0001\u001e")
        return 2 + encodeChar((char.code - 128).toChar(), sb)
    }
    /**
     * Reverses serialize for the same kind, reading the list by position. A shorter list or wrong
     * element types throw ClassCastException or IndexOutOfBoundsException.
     */
    override fun deserialize(value: Any?): Any? {
        when (kind.toInt()) {
            // Kind 7 expects [text, selection start, selection end, saved history], the layout
            // serialize writes for this kind.
            7 -> {
                val parts = value as List<*>
                val text = parts[0] as String
                val selectionStart = parts[1] as Int
                val selectionEnd = parts[2] as Int
                // packRange is given the two halves that serialize split out of the selection
                // Long.
                val selection = ListUtils.packRange(selectionStart, selectionEnd)
                // The saved history must not be null, because the double-bang throws there.
                val history = ResourceCloser.restoreHistory(parts[3]!!)
                val data = TextEditState(text, selection, history)
                return data
            }
            else -> {
                // The other kinds expect [capacity, undo count, redo count, undo entries..., redo
                // entries...]. For example, [100, 2, 1, a, b, c] restores undo [a, b], redo [c]
                // and capacity 100.
                val parts = value as List<*>
                val capacity = parts[0] as Int
                val undoCount = parts[1] as Int
                val redoCount = parts[2] as Int
                val entrySaver = Savers.entrySaver
                // index is shared by both loops, so reading redo entries starts right after the
                // last undo entry, at 3 + undoCount.
                var index = 3
                val undoEntries = buildList {
                    while (index < undoCount + 3) {
                        add(entrySaver.deserialize(parts[index]))
                        index++
                    }
                }
                val redoEntries = buildList {
                    while (index < undoCount + redoCount + 3) {
                        add(entrySaver.deserialize(parts[index]))
                        index++
                    }
                }
                // ChapterSummary is UndoStacks under its import alias, and its arguments go in the
                // order undo, redo, capacity.
                return ChapterSummary(undoEntries, redoEntries, capacity)
            }
        }
    }
    /**
     * Consumes characters from best one at a time, collecting their values in sb until the input
     * ends or the lookahead says to stop. finishEncoding then flushes what is left. index is
     * advanced before a character is encoded, so stepping it back re-exposes that character to
     * whatever reads best next.
     */
    override fun encode(best: TextCursor) {
        val sb = StringBuilder()
        while (best.hasMore()) {
            val ch = best.currentChar()
            best.index += 1
            var charBits = encodeChar(ch, sb)
            // shl binds looser than division, so this is two output bytes per completed triplet of
            // values. Seven values give 7 / 3 = 2 triplets, which is 4 bytes.
            var bitLength = sb.length / 3 shl 1
            val valueBits = bitLength + best.output.length
            best.ensureWidth(valueBits)
            // slack is measured against the segment's capacity after ensureWidth has been asked
            // for the projected size, and it is the room left after the full triplets.
            val slack = best.segment.capacity - valueBits
            // At the last character, leftover values that do not complete a triplet are trimmed
            // one character at a time, and index steps back so those characters stay unread.
            // charBits is re-measured into a scratch buffer, so the next trim removes the right
            // number of values.
            if (!best.hasMore()) {
                val buffer = StringBuilder()
                // Two leftover values are kept only when exactly two bytes of slack remain.
                if (sb.length % 3 == 2 && (slack < 2 || slack > 2)) {
                    sb.delete(sb.length - charBits, sb.length)
                    best.index -= 1
                    charBits = encodeChar(best.currentChar(), buffer)
                    best.segment = null
                }
                // One leftover value is kept only when slack is 1 and the last character took at
                // most 3 values. Otherwise trimming repeats until the remainder is no longer 1.
                while (sb.length % 3 == 1 && (charBits > 3 || slack != 1)) {
                    sb.delete(sb.length - charBits, sb.length)
                    best.index -= 1
                    charBits = encodeChar(best.currentChar(), buffer)
                    best.segment = null
                }
                break
            }
            // At each triplet boundary, lookAhead measures the coming text. Any answer other than
            // getBlockSize() (1 unless overridden) stops the loop with mark reset to 0.
            if (sb.length % 3 == 0) {
                val n = ResourceCloser.lookAhead(best.text, best.index, getBlockSize())
                if (n != getBlockSize()) {
                    best.mark = 0
                    break
                }
            }
        }
        // finishEncoding runs whether the loop ended at the end of input or at the lookahead
        // break.
        finishEncoding(best, sb)
    }
    /**
     * Produces the flat list that deserialize reads for the same kind, so the element order here
     * and there must change together.
     */
    override fun serialize(scope: SaveScope, value: Any?): Any? {
        when (kind.toInt()) {
            7 -> {
                val state = value as TextEditState
                val text = state.currentValue().text.toString()
                val selection = state.currentValue().selection
                // The selection Long holds the start in its high 32 bits and the end in its low
                // 32. Start 2 and end 5 come from 0x0000000200000005.
                return listOf(
                    text,
                    (selection shr 32).toInt(),
                    (state.currentValue().selection and 0xffffffffL).toInt(),
                    ResourceCloser.saveHistory(scope, state.history)
                )
            }
            else -> {
                // The two counts are stored ahead of the entries so deserialize knows where undo
                // ends. Capacity 100 with undo [a, b] and redo [c] gives [100, 2, 1, a, b, c].
                val data = value as ChapterSummary
                val entrySaver = Savers.entrySaver
                return buildList {
                    add(data.capacity)
                    add(data.undoEntries.size)
                    add(data.redoEntries.size)
                    val undoSize = data.undoEntries.size
                    for (te in 0 until undoSize) {
                        add(entrySaver.serialize(scope, data.undoEntries[te]))
                    }
                    val redoSize = data.redoEntries.size
                    for (te in 0 until redoSize) {
                        add(entrySaver.serialize(scope, data.redoEntries[te]))
                    }
                }
            }
        }
    }
    /**
     * Returns the program's own picture, fitted to the shortcut icon size, when it has one on disk
     * that loads. Otherwise it returns the drawable chosen by shortcutIconRes.
     */
    suspend fun loadShortcutIcon(n: CustomProgram): IconCompat {
        val context = AppContainer.shared.context
        // A program without its own picture uses the built-in drawable for its image key.
        if (!n.customImage) {
            val res = shortcutIconRes(n)
            return IconCompat.createWithResource(context.getResources(), context.getPackageName(), res)
        }
        // Here customImage is true, so a missing or empty file name falls back to shortcutIconRes,
        // which gives ic_shortcut_level1 for such programs.
        if (!MediaSupport.hasImage(n.image)) {
            val res = shortcutIconRes(n)
            return IconCompat.createWithResource(context.getResources(), context.getPackageName(), res)
        }
        // imageDirectory ends with a separator and creates the directory if needed, so the file
        // name is appended directly.
        val path = MediaSupport.imageDirectory() + n.image
        val builder = ImageRequestBuilder(context)
        builder.data = File(path)
        val width: Int
        val height: Int
        // ShortcutManager's icon limits exist only from API 25. Older devices get launcher icon
        // sizes from ErrorReporter, with true passed for the width and false for the height.
        if (Build.VERSION.SDK_INT >= 25) {
            width = context.getSystemService(ShortcutManager::class.java)!!.iconMaxWidth
            height = context.getSystemService(ShortcutManager::class.java)!!.iconMaxHeight
        } else {
            width = ErrorReporter.launcherIconSize(context, true)
            height = ErrorReporter.launcherIconSize(context, false)
        }
        // The size box is fixed, and execute scales against it.
        val size = FloatStateFactory.size(width, height)
        builder.sizeResolver = FixedSizeResolver(size)
        // FILL with INEXACT covers the whole box but never enlarges the picture; execute shows the
        // arithmetic.
        builder.scale = ScaleType.FILL
        builder.precision = PrecisionMode.INEXACT
        // The transformation list is stored in the builder's extras under TRANSFORMATIONS, and
        // build() reads it back from there.
        val transformations = arrayOf(IconTransformation()).toList()
        val copied = ImmutableLists.copyOf(transformations)
        val entries = builder.extras().entries
        // copyOf always returns a list, so the put branch is the one taken here.
        if (copied != null) {
            entries[RequestKeys.TRANSFORMATIONS] = copied
        } else {
            entries.remove(RequestKeys.TRANSFORMATIONS)
        }
        val keyFormatter = KeyFormatter()
        // The memory cache key part joins each transformation's key. With the single
        // IconTransformation it is that class's qualified name.
        val cacheKey = transformations.joinToString(transform = { keyFormatter.format(it) })
        var extras = builder.memoryCacheKeyExtras
        // the extras map is copied before it is written to
        if (extras != builder.extrasCopied) {
            if (extras !is Map<*, *>) {
                throw AssertionError()
            }
            // The initial memoryCacheKeyExtras is a read-only empty map, and putting into it would
            // throw. The LinkedHashMap copy is what the cast and put below write to.
            val copy = LinkedHashMap(extras)
            builder.memoryCacheKeyExtras = copy
            builder.extrasCopied = true
            extras = copy
        }
        (extras as MutableMap<String, Any?>)["coil#transformations"] = cacheKey
        builder.extras().entries[ImageKeys.HARDWARE] = false
        builder.memoryCachePolicy = CacheStrategy.DISABLED
        builder.diskCachePolicy = CacheStrategy.DISABLED
        // The request must be built after every setter above, because build() copies the builder's
        // values at that moment.
        val request = builder.build()
        val imageLoader = ImageLoaderFactory.get(context)
        val result = imageLoader.execute(request)
        // Any result other than SuccessfulLoad, such as FailedLoad when the file cannot be
        // decoded, falls back to the drawable.
        if (result is SuccessfulLoad) {
            val bitmap = Images.toBitmap(result.image)
            return IconCompat.createWithBitmap(bitmap)
        } else {
            val res = shortcutIconRes(n)
            return IconCompat.createWithResource(context.getResources(), context.getPackageName(), res)
        }
    }
    /**
     * Builds a launcher shortcut for one custom program, labelled with its display name and
     * opening the app's activity. It awaits loadShortcutIcon before setting any fields.
     */
    suspend fun createShortcut(n: CustomProgram): Any? {
        val context = AppContainer.shared.context
        // The same id string names the shortcut and, with a shortcut_ prefix, forms the intent's
        // data. Program 12 gives custom_program_12 and shortcut_custom_program_12.
        val path = "custom_program_${n.id}"
        val profile = AppContainer.shared.profiles().current()
        // With no current profile, the display name is asked for user 0.
        val profileId = profile?.id ?: 0
        val name = n.displayName(profileId)
        val shortcutBuilder = ShortcutHolder(context, path)
        val icon = loadShortcutIcon(n)
        val info = shortcutBuilder.info as ShortcutFields
        info.icon = icon
        info.label = name
        info.longLabel = name
        // Only one intent is set, an explicit VIEW aimed at CMRTActivity.
        val intents = arrayOf(Intent("android.intent.action.VIEW", Uri.parse("shortcut_$path"), context, com.zalberio.completemusicreadingtrainer.CMRTActivity::class.java))
        (shortcutBuilder.info as ShortcutFields).intents = intents
        return shortcutBuilder.build()
    }
    /**
     * encode compares lookAhead's answer with this value at each triplet boundary.
     */
    open fun getBlockSize(): Int = 1
    /**
     * Only kind 19 has its own text, and every other kind uses Any's default.
     */
    override fun toString(): String {
        return when (kind.toInt()) {
            19 -> "SharingStarted.Eagerly"
            else -> super.toString()
        }
    }
    /**
     * Flushes the values still in sb as byte pairs and may close the run with 254 (0xFE). The
     * branch depends on how many values are left over and how much room the segment has. mark
     * always ends at 0 unless the unexpected case returns early.
     */
    open fun finishEncoding(best: TextCursor, sb: StringBuilder) {
        // As in encode, this is two bytes per full triplet of leftover values.
        val trailerBits = sb.length / 3 shl 1
        val remainder = sb.length % 3
        val projectedValue = trailerBits + best.output.length
        best.ensureWidth(projectedValue)
        val slackAtEnd = best.segment.capacity - projectedValue
        // Two leftover values are completed with a padding 0 so they form one full triplet; "AB"
        // becomes 14, 15, 0.
        if (remainder == 2) {
            sb.append('\u0000')
            while (sb.length >= 3) {
                appendEncodedTriplet(best, sb)
            }
            if (best.hasMore()) {
                best.append('\u00fe')
            }
        } else if (slackAtEnd == 1 && remainder == 1) {
            // With one leftover value and one byte of slack, only full triplets are written. The
            // lone value is dropped from output, and index steps back below so its character is
            // read again.
            while (sb.length >= 3) {
                appendEncodedTriplet(best, sb)
            }
            if (best.hasMore()) {
                best.append('\u00fe')
            }
            best.index -= 1
        } else if (remainder == 0) {
            // An exact multiple of three needs no padding. The 254 byte is written only if room
            // remains or input continues.
            while (sb.length >= 3) {
                appendEncodedTriplet(best, sb)
            }
            if (slackAtEnd > 0 || best.hasMore()) {
                best.append('\u00fe')
            }
        } else {
            // Any other remainder and slack combination reaches Checks.fail and returns before
            // mark is reset.
            Checks.fail("Unexpected case. Please report!")
            return
        }
        best.mark = 0
    }
    companion object {
        /**
         * Only logEvent reads this. While it is false, events get no parameters added.
         */
        @JvmField
        var loggingEnabled = false
        /**
         * Each element is a JSON string such as {"id": 5, "rule": {...}}, read by
         * evaluateAudienceIds.
         */
        @JvmField
        var audienceRules: JSONArray? = null
        /**
         * Kinds 0 to 6 take the undo-history branch of serialize and deserialize and the test flag
         * branch of supply.
         */
        @JvmField
        val ZERO = KeySignatureUtil(0)
        /**
         * These are the 13 keys putCommonParams writes. removeReservedParams counts to 13 by hand,
         * so its length must stay 13.
         */
        @JvmField
        val RESERVED_PARAM_KEYS = arrayOf(
            "event",
            "_locale",
            "_appVersion",
            "_deviceOS",
            "_platform",
            "_deviceModel",
            "_nativeAppID",
            "_nativeAppShortVersion",
            "_timezone",
            "_carrier",
            "_deviceOSTypeName",
            "_deviceOSVersion",
            "_remainingDiskGB"
        )
        @JvmField
        val ONE = KeySignatureUtil(1)
        @JvmField
        val TWO = KeySignatureUtil(2)
        @JvmField
        val THREE = KeySignatureUtil(3)
        @JvmField
        val FOUR = KeySignatureUtil(4)
        @JvmField
        val FIVE = KeySignatureUtil(5)
        @JvmField
        val SIX = KeySignatureUtil(6)
        /**
         * This is the only instance whose serialize and deserialize handle a text field.
         */
        @JvmField
        val TEXT_STATE_SAVER = KeySignatureUtil(7)
        @JvmField
        val FEATURE_FLAG = KeySignatureUtil(22)
        @JvmField
        val EXPERIMENT_FLAG = KeySignatureUtil(23)
        @JvmField
        val TRIGGER_REDACTION = KeySignatureUtil(24)
        @JvmField
        val SGTM_UPLOAD_APPS = KeySignatureUtil(25)
        @JvmField
        val SGTM_MIN_DELAY = KeySignatureUtil(26)
        @JvmField
        val UPLOAD_BACKOFF = KeySignatureUtil(27)
        @JvmField
        val UPLOAD_RETRY = KeySignatureUtil(28)
        /**
         * Kind 29 has no branch of its own in supply and reaches the test flag through else.
         */
        @JvmField
        val TEST_INT_FLAG = KeySignatureUtil(29)

        /**
         * Packs the first three values of sb into two bytes as 1 + 1600a + 40b + c. Values below
         * 40 keep this at most 64000, which fits in two bytes.
         */
        @JvmStatic
        fun appendEncodedTriplet(best: TextCursor, sb: StringBuilder) {
            // For "AB" padded to 14, 15, 0, the value is 22400 + 600 + 0 + 1 = 23001, written as
            // 89 and 217 (23001 = 89 × 256 + 217).
            val value = 1 + (sb[0].code * 1600 + sb[1].code * 40 + sb[2].code)
            val highBits = value / 256
            val lowBits = value % 256
            val packed = ((highBits.toChar().toString()) + (lowBits.toChar().toString()))
            best.output.append(packed)
            // Removing the consumed values is what lets finishEncoding's while loops end.
            sb.delete(0, 3)
        }
        /**
         * Returns a random 22-character URL-safe Base64 id made from a UUID's 128 bits.
         */
        @JvmStatic
        fun generateId(): String {
            val uuid = UUID.randomUUID()
            // A 17-byte buffer leaves room for the relocated first byte, and byte 16 stays zero
            // until it is filled below.
            val buffer = ByteBuffer.wrap(ByteArray(17))
            buffer.putLong(uuid.mostSignificantBits)
            buffer.putLong(uuid.leastSignificantBits)
            val bytes = buffer.array()
            // the first byte moves to the end and its slot gets the high nibble 7
            bytes[16] = bytes[0]
            bytes[0] = ((bytes[16].toInt() and 0xf) or 0x70).toByte()
            // Seventeen bytes encode to 23 characters without padding, and keeping 22 drops the
            // final 4 bits. Because the first byte lies in 0x70 to 0x7F, the id always starts with
            // c, d, e or f.
            return String(Base64.encode(bytes, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE), Charset.defaultCharset()).substring(0, 22)
        }
        @JvmStatic
        fun putCommonParams(eventName: String, bundle: Bundle) {
            if (CrashGuard.crashingClasses.contains(KeySignatureUtil::class.java)) {
                return
            }
            try {
                bundle.putString("event", eventName)
                // Language and country are each defaulted separately, so a locale without a
                // country gives "en_".
                bundle.putString("_locale", (LocaleSource.locale?.language ?: "") + "_" + (LocaleSource.locale?.country ?: ""))
                bundle.putString("_appVersion", LocaleSource.appVersion ?: "")
                // constants
                bundle.putString("_deviceOS", "ANDROID")
                bundle.putString("_platform", "mobile")
                bundle.putString("_deviceModel", Build.MODEL ?: "")
                bundle.putString("_nativeAppID", DeviceLocale.appId())
                bundle.putString("_nativeAppShortVersion", LocaleSource.appVersion ?: "")
                bundle.putString("_timezone", LocaleSource.timezone)
                bundle.putString("_carrier", LocaleSource.carrier)
                bundle.putString("_deviceOSTypeName", "ANDROID")
                bundle.putString("_deviceOSVersion", Build.VERSION.RELEASE)
                bundle.putLong("_remainingDiskGB", LocaleSource.remainingDiskGb)
            } catch (e: Throwable) {
                CrashGuard.handle(KeySignatureUtil::class.java, e)
            }
        }
        @JvmStatic
        fun publishDrillState(request: PromptRequest) {
            for (drillPage in request.exercises) {
                DrillTracker.record(drillPage as LessonTopic, 14)
            }
            val editorState = AppContainer.shared.keyboardState.value as KeyboardState
            editorState.lessonSteps.value = request
        }
        @JvmStatic
        fun buildWizardDrills(level: ChapterLevel, forceAll: Boolean): PromptRequest? {
            val step = level.step
            val part = level.part
            val chapter = level.chapter
            val drills: MutableList<LessonTopic> = ArrayList<LessonTopic>()

            // The key signatures page is offered only where this part and chapter's drill image is
            // the key signatures drawable.
            if (forceAll || !DrillTracker.isShown(LessonTopic.KEY_SIGNATURES)) {
                if (NumberUtils.drillImage(part, chapter) == R.drawable.drill_key_signatures) {
                    drills.add(LessonTopic.KEY_SIGNATURES)
                }
            }

            // Part 1, chapter 2, step 3 gives wizard_drill_1_2_3. When no LessonTopic has that
            // key, the page is simply absent.
            val newNoteId = "wizard_drill_" + part + "_" + chapter + "_" + step
            val newNoteDrill: LessonTopic? = LessonTopic.entries.find { it.key == newNoteId }

            if (newNoteDrill != null) {
                if (forceAll || !DrillTracker.isShown(newNoteDrill)) {
                    drills.add(newNoteDrill)
                }
            }

            val introNoteId = "wizard_note_introduction_" + part + "_" + chapter + "_" + step
            val introNoteDrill: LessonTopic? = LessonTopic.entries.find { it.key == introNoteId }

            if (introNoteDrill != null) {
                if (forceAll || !DrillTracker.isShown(introNoteDrill)) {
                    drills.add(introNoteDrill)
                }
            }

            // If everything was skipped (or none exist), return null
            if (drills.isEmpty()) {
                return null
            }

            // The request carries the level's id, and the pages keep the order they were added.
            return PromptRequest(level.id, drills)
        }
        @JvmStatic
        fun buildArcadeDrill(request: BlurAreaRequest, forceAll: Boolean): PromptRequest? {
            if (!forceAll) {
                val arcade = LessonTopic.ARCADE_DRILL
                if (DrillTracker.isShown(arcade)) {
                    return null
                }
            }

            val steps = listOf(LessonTopic.ARCADE_DRILL)
            val id = request.id
            val pr = PromptRequest(id, steps)
            return pr
        }
        @JvmStatic
        fun shortcutIconRes(n: CustomProgram): Int {
            val res =
                if (n.customImage) R.drawable.ic_shortcut_level1
                else when (n.image) {
                    // EASY has a drawable only in the CET edition, and other editions take the
                    // reported fallback.
                    Level.EASY.key -> {
                        when (ModeConfig.edition) {
                            AppEdition.CET -> R.drawable.ic_shortcut_continue
                            else -> null
                        }
                    }
                    Level.APP.key -> {
                        when (ModeConfig.edition) {
                            AppEdition.CET -> 2131231021
                            else -> R.drawable.ic_shortcut_continue
                        }
                    }
                    Level.LEVEL1.key -> R.drawable.ic_shortcut_level1
                    Level.LEVEL2.key -> R.drawable.ic_shortcut_level2
                    Level.LEVEL3.key -> R.drawable.ic_shortcut_level3
                    // LEVEL4 has no drawable in CMRT, so it is reported and falls back.
                    Level.LEVEL4.key -> when (ModeConfig.edition) {
                        AppEdition.CMRT -> {
                            null
                        }
                        else -> 2131231027
                    }
                    Level.CUSTOM_DRILLS.key -> R.drawable.ic_shortcut_custom_training
                    Level.ARCADE.key -> R.drawable.ic_shortcut_arcade
                    Level.ACHIEVEMENTS.key -> R.drawable.ic_shortcut_achievements
                    else -> null
                }
            // The image key is included in the reported exception message.
            if (res == null) {
                ErrorReporter.recordException(RuntimeException("Invalid custom program image: " + n.image))
                // default to level 1
                return R.drawable.ic_shortcut_level1
            } else {
                return res
            }
        }
        /**
         * Maps -7 to 7 to the major key with that many flats (negative) or sharps (positive). -3
         * gives E-flat major, and counts outside the range give null.
         */
        @JvmStatic
        fun keySignatureFromCount(count: Int): KeySignature? = when (count) {

            -7 -> KeySignature.C_FLAT_MAJOR

            -6 -> KeySignature.G_FLAT_MAJOR

            -5 -> KeySignature.D_FLAT_MAJOR

            -4 -> KeySignature.A_FLAT_MAJOR

            -3 -> KeySignature.E_FLAT_MAJOR

            -2 -> KeySignature.B_FLAT_MAJOR

            -1 -> KeySignature.F_MAJOR

            0 -> KeySignature.C_MAJOR

            1 -> KeySignature.G_MAJOR

            2 -> KeySignature.D_MAJOR

            3 -> KeySignature.A_MAJOR

            4 -> KeySignature.E_MAJOR

            5 -> KeySignature.B_MAJOR

            6 -> KeySignature.F_SHARP_MAJOR

            7 -> KeySignature.C_SHARP_MAJOR

            else -> null
        }
        // a positive count means sharps, a negative one flats
        @JvmStatic
        fun absoluteAccidentalCount(keySignature: KeySignature): Int =
            if (keySignature.accidentalCount >= 0) keySignature.accidentalCount else -keySignature.accidentalCount
        /**
         * Gives the accidental the key signature puts on a pitch, by PitchName ordinal. Each
         * threshold is the count at which that pitch gains its sharp or flat. With count 3,
         * ordinals 0, 3 and 4 are sharp and the rest natural.
         */
        @JvmStatic
        fun accidentalFor(keySignature: KeySignature, noteName: PitchName): Accidental? {
            val count = keySignature.accidentalCount
            return when (noteName.ordinal) {
                // Ordinal 0 becomes sharp at 2 sharps and flat at 6 flats, so C-flat major (-7)
                // makes it flat.
                0 -> when {
                    count >= 2 -> Accidental.SHARP
                    count <= -6 -> Accidental.FLAT
                    else -> Accidental.NATURAL
                }
                1 -> when {
                    count >= 4 -> Accidental.SHARP
                    count <= -4 -> Accidental.FLAT
                    else -> Accidental.NATURAL
                }
                2 -> when {
                    count >= 6 -> Accidental.SHARP
                    count <= -2 -> Accidental.FLAT
                    else -> Accidental.NATURAL
                }
                3 -> when {
                    count >= 1 -> Accidental.SHARP
                    count <= -7 -> Accidental.FLAT
                    else -> Accidental.NATURAL
                }
                4 -> when {
                    count >= 3 -> Accidental.SHARP
                    count <= -5 -> Accidental.FLAT
                    else -> Accidental.NATURAL
                }
                5 -> when {
                    count >= 5 -> Accidental.SHARP
                    count <= -3 -> Accidental.FLAT
                    else -> Accidental.NATURAL
                }
                6 -> when {
                    count >= 7 -> Accidental.SHARP
                    count <= -1 -> Accidental.FLAT
                    else -> Accidental.NATURAL
                }
                else -> {
                    // unmatched throws NoWhenBranchMatchedException, so the null after it is never
                    // returned.
                    Branches.unmatched()
                    null
                }
            }
        }
        @JvmStatic
        fun logEvent(s: String, bundle: Bundle?) {
            if (CrashGuard.crashingClasses.contains(KeySignatureUtil::class.java)) {
                return
            }
            try {
                if (loggingEnabled && bundle != null) {
                    try {
                        putCommonParams(s, bundle)
                        // The order matters: audience rules are evaluated while the reserved keys
                        // are still present, so rules can test _platform or _locale. The keys are
                        // stripped afterwards, while _audiencePropertyIds and cs_maca stay.
                        bundle.putString("_audiencePropertyIds", evaluateAudienceIds(bundle))
                        bundle.putString("cs_maca", "1")
                        removeReservedParams(bundle)
                    } catch (e: Exception) {
                        // errors while adding the parameters are ignored
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handle(KeySignatureUtil::class.java, e)
            }
        }
        /**
         * Evaluates a rule given as JSON text. The forms are {"not": rule}, {"and": [rules]},
         * {"or": [rules]} or {param: {operator: value}}, and only the first key counts. A null
         * input, malformed JSON or any thrown error gives false.
         */
        @JvmStatic
        fun matchesRule(rule: String?, bundle: Bundle?): Boolean {
            if (!CrashGuard.crashingClasses.contains(KeySignatureUtil::class.java) && rule != null && bundle != null) {
                try {
                    val json = JSONObject(rule)
                    val key = firstKey(json)
                    if (key != null) {
                        val value = json.get(key)
                        when (key) {
                            "not" -> return !matchesRule(value.toString(), bundle)
                            "and" -> {
                                // An empty "and" array is true and an empty "or" array is false.
                                // Both stop at the first result that decides the answer.
                                val array = value as JSONArray
                                val length = array.length()
                                for (i in 0 until length) {
                                    if (!matchesRule(array.get(i).toString(), bundle)) {
                                        return false
                                    }
                                }
                                return true
                            }
                            "or" -> {
                                val array = value as JSONArray
                                val length = array.length()
                                for (i in 0 until length) {
                                    if (matchesRule(array.get(i).toString(), bundle)) {
                                        return true
                                    }
                                }
                                return false
                            }
                        }
                        // Any other key is taken as a parameter name, and its value must be an
                        // object, or the cast throws and false is returned.
                        return evaluateCondition(key, value as JSONObject, bundle)
                    }
                } catch (t: Throwable) {
                    CrashGuard.handle(KeySignatureUtil::class.java, t)
                }
            }
            return false
        }
        @JvmStatic
        fun evaluateCondition(s: String, obj: JSONObject, bundle: Bundle?): Boolean {
            if (CrashGuard.crashingClasses.contains(KeySignatureUtil::class.java)) {
                return false
            }
            try {
                // An empty condition object has no operator and gives false.
                val operator = firstKey(obj) ?: return false
                val conditionValue = obj.get(operator).toString()
                val jsonValues = obj.optJSONArray(operator)
                var values: ArrayList<String>? = null
                if (!CrashGuard.crashingClasses.contains(KeySignatureUtil::class.java) && jsonValues != null) {
                    try {
                        values = ArrayList()
                        val len = jsonValues.length()
                        for (i in 0 until len) values.add(jsonValues.get(i).toString())
                    } catch (t: Throwable) {
                        CrashGuard.handle(KeySignatureUtil::class.java, t)
                        values = null
                    }
                }
                return if (operator == "exists") {
                    // exists checks s exactly as written and compares with the value read as a
                    // Boolean, so {"exists": true} passes when the key is present.
                    bundle != null && bundle.containsKey(s) == conditionValue.toBoolean()
                } else {
                    // The lowercased name is tried first, then the name as given, and a parameter
                    // missing under both gives false.
                    val actual = bundle?.get(s.lowercase(Locale.ROOT)) ?: bundle?.get(s) ?: return false
                    val actualStr = actual.toString()
                    // Operators prefixed i_ compare in lower case. "i_str_in": ["EN_us"] matches
                    // "en_US", and an empty list makes the i_ "not any" forms true but the "any"
                    // forms false.
                    when (operator) {
                        "i_is_any", "i_str_in" -> {
                            if (values == null) false
                            else if (values.isEmpty()) false
                            else values.any { it.lowercase(Locale.ROOT) == actualStr.lowercase(Locale.ROOT) }
                        }
                        "i_is_not_any", "i_str_not_in" -> {
                            if (values == null) false
                            else if (values.isEmpty()) true
                            else values.none { it.lowercase(Locale.ROOT) == actualStr.lowercase(Locale.ROOT) }
                        }
                        "is_any", "in" -> values != null && values.contains(actualStr)
                        "is_not_any", "not_in" -> values != null && !values.contains(actualStr)
                        "i_str_eq" -> actualStr.lowercase(Locale.ROOT) == conditionValue.lowercase(Locale.ROOT)
                        "i_str_neq" -> actualStr.lowercase(Locale.ROOT) != conditionValue.lowercase(Locale.ROOT)
                        "i_contains" -> actualStr.lowercase(Locale.ROOT).contains(conditionValue.lowercase(Locale.ROOT))
                        "i_not_contains" -> !actualStr.lowercase(Locale.ROOT).contains(conditionValue.lowercase(Locale.ROOT))
                        "i_starts_with" -> actualStr.lowercase(Locale.ROOT).startsWith(conditionValue.lowercase(Locale.ROOT))
                        "regex_match" -> Pattern.compile(conditionValue).matcher(actualStr).matches()
                        "contains" -> actualStr.contains(conditionValue)
                        "not_contains" -> !actualStr.contains(conditionValue)
                        "starts_with" -> actualStr.startsWith(conditionValue)
                        "=", "==", "eq" -> actualStr == conditionValue
                        "neq", "ne", "!=" -> actualStr != conditionValue
                        "<", "lt" -> actual.toString().toDouble() < conditionValue.toDouble()
                        "<=", "lte", "le" -> actual.toString().toDouble() <= conditionValue.toDouble()
                        ">", "gt" -> actual.toString().toDouble() > conditionValue.toDouble()
                        ">=", "gte", "ge" -> actual.toString().toDouble() >= conditionValue.toDouble()
                        else -> false
                    }
                }
            } catch (t: Throwable) {
                CrashGuard.handle(KeySignatureUtil::class.java, t)
                return false
            }
        }
        @JvmStatic
        fun evaluateAudienceIds(bundle: Bundle?): String? {
            if (CrashGuard.crashingClasses.contains(KeySignatureUtil::class.java)) {
                return null
            }
            try {
                val rules = audienceRules
                // test if rules are null, or empty array
                if (rules == null || rules.length() == 0) {
                    return "[]"
                }
                val passedAudiences = ArrayList<Long>()
                val len = rules.length()
                for (i in 0 until len) {
                    // optString does not give null, so a malformed entry reaches JSONObject and
                    // throws, which makes the whole result null.
                    val rule = rules.optString(i) ?: continue
                    val audience = JSONObject(rule)
                    val audienceId = audience.optLong("id")
                    // An audience without a numeric id reads as 0 and is skipped.
                    if (audienceId == 0L) {
                        continue
                    }
                    // A missing rule reads as empty text, which matchesRule treats as false, so
                    // only that audience is left out.
                    val json = audience.optString("rule") ?: continue
                    if (!matchesRule(json, bundle)) {
                        continue
                    }
                    passedAudiences.add(audienceId)
                }
                return JSONArray(passedAudiences).toString()
            } catch (t: Throwable) {
                CrashGuard.handle(KeySignatureUtil::class.java, t)
                return null
            }
        }
        @JvmStatic
        fun firstKey(jsonObject: JSONObject): String? {
            if (!CrashGuard.crashingClasses.contains(KeySignatureUtil::class.java)) {
                try {
                    val iterator = jsonObject.keys()
                    if (iterator.hasNext()) {
                        return iterator.next()
                    }
                } catch (t: Throwable) {
                    CrashGuard.handle(KeySignatureUtil::class.java, t)
                    return null
                }
            }
            return null
        }
        @JvmStatic
        fun removeReservedParams(bundle: Bundle) {
            if (!CrashGuard.crashingClasses.contains(KeySignatureUtil::class.java)) {
                try {
                    var i = 0
                    // The bound of 13 walks all of RESERVED_PARAM_KEYS, "event" included.
                    while (i < 13) {
                        bundle.remove(RESERVED_PARAM_KEYS[i])
                        i++
                    }
                } catch (t: Throwable) {
                    CrashGuard.handle(KeySignatureUtil::class.java, t)
                }
            }
        }
    }
}

// The names this file gives the wizard's lesson request (LessonStepList: a level and its lesson
// pages, shown through the keyboard state's lessonSteps) and the one-time prompts' store.
private typealias PromptRequest = LessonStepList
private typealias DrillTracker = PromptStore

// ---------------------------------------------------------------------------------------------
// The names this file's kinds use, joined to their canonical classes (docs/names.md, "Merged
// classes: custom-program view models, custom drill state, leaderboards").
// ---------------------------------------------------------------------------------------------

/** Kinds 7 and the others' saver scope: Compose's SaverScope. */
private typealias SaveScope = androidx.compose.runtime.saveable.SaverScope

// Kind 7 saves a text field (Compose's TextFieldState) with its undo history, kinds 0-6 an undo
// history (UndoStacks, imported as ChapterSummary), its entries through Savers.entrySaver.

/** The field restored (kind 7): the TextFieldState stand-in keeps no undo history, so it is not kept. */
private fun TextEditState(text: String, selection: Long, history: UndoStacks): TextFieldState = TextFieldState(text, selection)

/** The field's undo history: the stand-in records no edits, so it is empty (100, Compose's text undo capacity). */
private val TextFieldState.history: UndoStacks get() = UndoStacks(emptyList<Any?>(), emptyList<Any?>(), 100)

/**
 * Kinds 0 to 6 save each undo entry as the same object and restore it unchanged.
 */
private object Savers {
    /** An undo entry is saved as it is. */
    val entrySaver: StateSaver = object : StateSaver {
        override fun serialize(scope: SaveScope, value: Any?): Any? = value

        override fun deserialize(saved: Any?): Any? = saved
    }
}

/**
 * The custom programs' own pictures, as MediaSupport's members (imported under its name): a
 * directory of the app's files, as the older versions keep them (custom_program_images).
 * MediaSupport is in the build and cannot reach the container yet; they move there when the
 * container enters the build.
 */
private object ProgramPictures {
    /**
     * Every call creates the directory if it is absent. The trailing separator lets callers append
     * a file name.
     */
    fun imageDirectory(): String {
        val directory = File(AppContainer.shared.context.filesDir, "custom_program_images")
        directory.mkdirs()
        return directory.path + File.separator
    }

    /** The program's picture (a file name in imageDirectory) is there. */
    fun hasImage(image: String?): Boolean = !image.isNullOrEmpty() && File(imageDirectory() + image).isFile
}

/** Kinds 0-6: the Data Matrix symbol's data capacity (ZXing's SymbolInfo as SymbolLayout). */
private val SymbolLayout.capacity: Int get() = dataCapacity

/** The arcade drill a lesson request is made for (DrillState's arcadeDrill). */
private typealias BlurAreaRequest = ArcadeDrill

/** The program has its own picture (B's CustomProgram.isCustomImage). */
private val CustomProgram.customImage: Boolean get() = isCustomImage

/** A program's built-in picture by its image key (B's CustomProgram.IMAGE_*): LevelCategory. */
private typealias Level = LevelCategory

/**
 * Image keys are compared with this displayName, so renaming a LevelCategory's display name
 * changes which programs match it.
 */
private val LevelCategory.key: String get() = displayName

/** A when over a closed set that matched nothing. */
private object Branches {
    /**
     * The return type Nothing lets the call end a when branch of any type.
     */
    fun unmatched(): Nothing = throw NoWhenBranchMatchedException()
}

/** The program's name as the user sees it (B's CustomProgram.getDisplayName). */
private fun CustomProgram.displayName(uid: Int): String? = getDisplayName(uid)

/** androidx.core's ShortcutInfoCompat.Builder: the shortcut's fields are set, then it is built (ShortcutItem). */
private class ShortcutHolder(val context: android.content.Context, val id: String) {
    // Callers fill these fields before build, which reads them once.
    val info = ShortcutFields()

    // The ShortcutItem receives the fields' values as they are when build runs.
    fun build(): ShortcutItem = ShortcutItem(context, id, info.label, info.longLabel, info.intents, info.icon)
}

/** The fields of a shortcut being built (ShortcutInfoCompat's). */
private class ShortcutFields {
    var icon: IconCompat? = null
    var label: CharSequence? = null
    var longLabel: CharSequence? = null
    var intents: Array<Intent>? = null
}

private val com.zalberio.completetrainerapps.api.data.APIUser.id: Int get() = getUID()

// Coil's image request as loadShortcutIcon builds one. The loader stand-in (ImageFetcher) decodes
// the local file; the request's size, scale and precision fit the bitmap to the shortcut's icon
// size; caches and hardware bitmaps do not apply to the stand-in (it has neither).

private class ImageRequestBuilder(val context: android.content.Context) {
    // These defaults (FIT, EXACT, caches enabled) hold until loadShortcutIcon overrides them.
    var data: Any? = null
    var sizeResolver: FixedSizeResolver? = null
    var scale: ScaleType = ScaleType.FIT
    var precision: PrecisionMode = PrecisionMode.EXACT
    // This starts as a read-only empty map, which is why loadShortcutIcon copies it before
    // writing.
    var memoryCacheKeyExtras: Any? = emptyMap<String, Any?>()
    var extrasCopied: Any? = false
    var memoryCachePolicy: CacheStrategy = CacheStrategy.ENABLED
    var diskCachePolicy: CacheStrategy = CacheStrategy.ENABLED
    private val extras = RequestExtras()

    fun extras(): RequestExtras = extras

    // Transformations are read from the extras under TRANSFORMATIONS, and a missing entry gives an
    // empty list.
    @Suppress("UNCHECKED_CAST")
    fun build(): ImageRequest =
        ImageRequest(data, sizeResolver?.size, scale, precision, (extras.entries[RequestKeys.TRANSFORMATIONS] as List<IconTransformation>?).orEmpty())
}

private class RequestExtras {
    val entries = LinkedHashMap<Any, Any?>()
}

private class ImageRequest(
    val data: Any?,
    val size: android.util.Size?,
    val scale: ScaleType,
    val precision: PrecisionMode,
    val transformations: List<IconTransformation>,
)

private class FixedSizeResolver(val size: android.util.Size)

private enum class ScaleType { FIT, FILL }

private enum class PrecisionMode { EXACT, INEXACT }

private enum class CacheStrategy { ENABLED, DISABLED }

private object RequestKeys {
    const val TRANSFORMATIONS = "coil#transformations"
}

private object ImageKeys {
    const val HARDWARE = "coil#allow_hardware"
}

private object ImmutableLists {
    /**
     * This always returns a new list, never null.
     */
    fun <T> copyOf(list: List<T>): List<T> = list.toList()
}

/** The shortcut picture's transformation: the stand-in leaves the picture as it is. */
private class IconTransformation {
    /**
     * The class's qualified name is used, so every instance gives the same cache key.
     */
    val cacheKey: String get() = IconTransformation::class.java.name

    fun transform(bitmap: android.graphics.Bitmap): android.graphics.Bitmap = bitmap
}

/** A transformation's part of the memory cache key. */
private class KeyFormatter {
    fun format(transformation: IconTransformation): String = transformation.cacheKey
}

private class SuccessfulLoad(val image: android.graphics.Bitmap)

private object FailedLoad

private object Images {
    fun toBitmap(image: android.graphics.Bitmap): android.graphics.Bitmap = image
}

/**
 * Runs the request on the loader stand-in: the local picture decoded, scaled down to fill the
 * requested size (FILL: the larger ratio; INEXACT: never scaled up), then transformed.
 */
private fun ImageFetcher.execute(request: ImageRequest): Any {
    // Only a BitmapPainterImpl with a bitmap counts as loaded, and anything else returns
    // FailedLoad.
    val bitmap = (load(request.data) as? BitmapPainterImpl)?.bitmap ?: return FailedLoad
    val size = request.size
    var result = bitmap
    if (size != null && bitmap.width > 0 && bitmap.height > 0) {
        val widthRatio = size.width.toFloat() / bitmap.width
        val heightRatio = size.height.toFloat() / bitmap.height
        // For a 400×200 picture and a 192×192 box, the ratios are 0.48 and 0.96. FILL takes 0.96,
        // giving 384×192, which covers the box.
        var ratio = if (request.scale == ScaleType.FILL) maxOf(widthRatio, heightRatio) else minOf(widthRatio, heightRatio)
        // A 100×100 picture in a 192 box would need 1.92, so the cap at 1 leaves it unscaled.
        if (request.precision == PrecisionMode.INEXACT) ratio = minOf(ratio, 1f)
        if (ratio != 1f) {
            // toInt truncates, and maxOf keeps each side at least one pixel for very small ratios.
            result = android.graphics.Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width * ratio).toInt()), maxOf(1, (bitmap.height * ratio).toInt()), true)
        }
    }
    // Transformations run in list order, each on the previous one's output.
    for (transformation in request.transformations) {
        result = transformation.transform(result)
    }
    return SuccessfulLoad(result)
}
