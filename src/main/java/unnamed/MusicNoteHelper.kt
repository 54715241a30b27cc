/*
 * Gathers music-note helpers (semitone positions, localized note spelling and a packed numeric
 * note code) with an app-event bundle builder and a single class that implements many unrelated
 * interfaces. Instances differ only in their kind byte. supply() uses it to choose which server
 * flag to read, and toString() uses it for a label; the other overrides act the same for every
 * instance. buildEventBundle calls ZERO.buildCustomEvents for custom events, and CrashGuard guards
 * both, so a failure is recorded and comes back as null. The three logging helpers all pass
 * through isLoggable.
 */
package unnamed

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import android.os.SystemClock
import android.util.Log
import java.util.concurrent.Executor
import org.json.JSONArray
import androidx.compose.ui.unit.Density
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.LayoutDirection
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import kotlin.coroutines.CoroutineContext
import androidx.compose.foundation.text.selection.SelectableInfo

/**
 * Every instance carries only the kind byte. supply and toString branch on it, while the
 * arrangement, scale, size, text, directory and factory overrides ignore it, so any constant below
 * behaves identically for those.
 */
class MusicNoteHelper(val kind: Byte) : Closeable2, CoroutineContext.Key<CoroutineContext.Element>, Arrangement.Horizontal, Arrangement.Vertical, HardwareBitmapService, ContentScale, BoundaryResolver, CharFilter {
    companion object {
        // <editor-fold defaultstate="collapsed" desc="constants">
        @JvmField
        val ZERO: MusicNoteHelper = MusicNoteHelper(0)
        @JvmField
        val ONE: MusicNoteHelper = MusicNoteHelper(1)
        @JvmField
        val TWO: MusicNoteHelper = MusicNoteHelper(2)
        @JvmField
        val THREE: MusicNoteHelper = MusicNoteHelper(3)
        @JvmField
        val FOUR: MusicNoteHelper = MusicNoteHelper(4)
        @JvmField
        val FIVE: MusicNoteHelper = MusicNoteHelper(5)
        @JvmField
        val SIX: MusicNoteHelper = MusicNoteHelper(6)
        @JvmField
        val SEVEN: MusicNoteHelper = MusicNoteHelper(7)

        /**
         * Kinds 22 to 29 each select one flag in supply. Kinds 22 to 28 have their own branches,
         * and 29 reaches the final else branch.
         */
        @JvmField
        val BOOLEAN_FLAG_15: MusicNoteHelper = MusicNoteHelper(22)
        @JvmField
        val BOOLEAN_FLAG_18: MusicNoteHelper = MusicNoteHelper(23)
        @JvmField
        val TRIGGER_URIS_FLAG: MusicNoteHelper = MusicNoteHelper(24)
        @JvmField
        val MONITORING_PERIOD: MusicNoteHelper = MusicNoteHelper(25)
        @JvmField
        val SGTM_MIN_DELAY: MusicNoteHelper = MusicNoteHelper(26)
        @JvmField
        val UPLOAD_INTERVAL: MusicNoteHelper = MusicNoteHelper(27)
        @JvmField
        val GOOGLE_SIGNAL_QUEUE_TIME: MusicNoteHelper = MusicNoteHelper(28)
        @JvmField
        val MAX_CUSTOM_PARAMS: MusicNoteHelper = MusicNoteHelper(29)


// </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="helpers">
        @JvmStatic
        fun isSameSemitone(
            pitch1: PitchName, accidental1: Accidental,
            pitch2: PitchName, accidental2: Accidental
        ): Boolean {
            // Only the position inside an octave is compared, so different spellings that land on
            // the same index match, and the octave plays no part.
            return semitoneIndex(pitch1, accidental1) == semitoneIndex(
                pitch2,
                accidental2
            )
        }

        @JvmStatic
        fun buildEventBundle(eventType: Int, eventName: String, customEvents: List<*>): Bundle? {
            // START: CRASH_DETECTION
            if (CrashGuard.crashingObjects.contains(MusicNoteHelper::class.java)) {
                // While CrashGuard lists this class as crashing, no bundle is built and the caller
                // gets null straight away.
                return null
            }
            // END: CRASH_DETECTION
            try {
                // An eventType of 0, like any value other than 1 or 2 in the when below, throws
                // NullPointerException inside the try. The catch reports it to CrashGuard and the
                // method returns null.
                if (eventType == 0) {
                    throw NullPointerException()
                }
                val bundle = Bundle()
                val eventName2: String = when (eventType) {
                    1 -> {
                        "MOBILE_APP_INSTALL"
                    }

                    2 -> {
                        "CUSTOM_APP_EVENTS"
                    }

                    else -> {
                        throw NullPointerException()
                    }
                }
                // The bundle always holds the event name chosen from the type, and the eventName
                // parameter is stored under "app_id", not as the event.
                bundle.putString("event", eventName2)
                bundle.putString("app_id", eventName)
                if (2 == eventType) {
                    // If buildCustomEvents returns null, the !! throws and the catch turns that
                    // into a null result. An empty array also gives null, so a type 2 bundle
                    // exists only when at least one event survives filtering.
                    val customEventsJson: JSONArray? = ZERO.buildCustomEvents(eventName, customEvents)
                    if (customEventsJson!!.length() == 0) {
                        return null
                    }
                    bundle.putString("custom_events", customEventsJson.toString())
                }
                return bundle
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(MusicNoteHelper::class.java, e)
                return null
            }
        }

        // Position of the note within the octave, 0..11.
        @JvmStatic
        fun semitoneIndex(pitch: PitchName, accidental: Accidental): Int {
            val k = pitch.number
            // shl binds looser than minus, so this is (k - 1) * 2 plus the shift, and numbers
            // above 3 lose one semitone. With a shift of 0, number 3 gives 4, number 4 gives 6 - 1
            // = 5 and number 7 gives 12 - 1 = 11.
            var j = (k - 1 shl 1) + accidental.semitoneShift
            if (k > 3) {
                j--
            }
            // The shift can push the value one octave out either way, and a single wrap of 12
            // brings it back. Number 1 with shift -1 gives -1 + 12 = 11, and number 7 with shift
            // +1 gives 12 - 12 = 0. Values below -12 or above 23 would not be brought into range
            // by one wrap.
            if (j < 0) {
                j += 12
                return j
            }
            return if (j > 11) j - 12 else j
        }

        // Pitch ordinals: 0 C, 1 D, 2 E, 3 F, 4 G, 5 A, 6 B.
        // Accidental ordinals: 0 natural, 1 sharp, 2 double sharp, 3 flat, 4 double flat.
        @JvmStatic
        fun spellNote(
            pitchName: PitchName,
            accidental: Accidental,
            octave: Int,
            renderMode: NoteNames,
            includeOctave: Boolean,
            prefix: String,
            suffix: String
        ): String? {
            // The name is built in passes: first the pitch syllable or letter chosen by
            // renderMode, then an accidental ending whose form also depends on renderMode, and
            // last the octave digits if requested.
            val stringBuilder = StringBuilder()
            // Hangul spelling folds the accidental into the pitch table, with one literal per
            // pitch and accidental pair, so the accidental pass below skips this mode entirely.
            if (renderMode == NoteNames.KOREAN_HANGUL) {
                when (pitchName.ordinal) {
                    0 -> when (accidental.ordinal) {
                        0 -> stringBuilder.append("\ub2e4")
                        1 -> stringBuilder.append("\ub514")
                        2 -> stringBuilder.append("\ub450")
                        3 -> stringBuilder.append("\ub370")
                        4 -> stringBuilder.append("\ub3c4")
                        else -> {
                            // An accidental ordinal outside 0..4 goes to
                            // WhenChecks.noBranchMatched(). If that call returns, the method
                            // yields null, and the same pattern closes every table in this method.
                            WhenChecks.noBranchMatched()
                            return null
                        }
                    }

                    1 -> when (accidental.ordinal) {
                        0 -> stringBuilder.append("\ub77c")
                        1 -> stringBuilder.append("\ub9ac")
                        2 -> stringBuilder.append("\ub8e8")
                        3 -> stringBuilder.append("\ub808")
                        4 -> stringBuilder.append("\ub85c")
                        else -> {
                            WhenChecks.noBranchMatched()
                            return null
                        }
                    }

                    2 -> when (accidental.ordinal) {
                        0 -> stringBuilder.append("\ub9c8")
                        1 -> stringBuilder.append("\ubbf8")
                        2 -> stringBuilder.append("\ubb34")
                        3 -> stringBuilder.append("\uba54")
                        4 -> stringBuilder.append("\ubaa8")
                        else -> {
                            WhenChecks.noBranchMatched()
                            return null
                        }
                    }

                    3 -> when (accidental.ordinal) {
                        0 -> stringBuilder.append("\ubc14")
                        1 -> stringBuilder.append("\ube44")
                        2 -> stringBuilder.append("\ubd80")
                        3 -> stringBuilder.append("\ubca0")
                        4 -> stringBuilder.append("\ubcf4")
                        else -> {
                            WhenChecks.noBranchMatched()
                            return null
                        }
                    }

                    4 -> when (accidental.ordinal) {
                        0 -> stringBuilder.append("\uc0ac")
                        1 -> stringBuilder.append("\uc2dc")
                        2 -> stringBuilder.append("\uc218")
                        3 -> stringBuilder.append("\uc138")
                        4 -> stringBuilder.append("\uc18c")
                        else -> {
                            WhenChecks.noBranchMatched()
                            return null
                        }
                    }

                    5 -> when (accidental.ordinal) {
                        0 -> stringBuilder.append("\uac00")
                        1 -> stringBuilder.append("\uae30")
                        2 -> stringBuilder.append("\uad6c")
                        3 -> stringBuilder.append("\uac8c")
                        4 -> stringBuilder.append("\uace0")
                        else -> {
                            WhenChecks.noBranchMatched()
                            return null
                        }
                    }

                    6 -> when (accidental.ordinal) {
                        0 -> stringBuilder.append("\ub098")
                        1 -> stringBuilder.append("\ub2c8")
                        2 -> stringBuilder.append("\ub204")
                        3 -> stringBuilder.append("\ub124")
                        4 -> stringBuilder.append("\ub178")
                        else -> {
                            WhenChecks.noBranchMatched()
                            return null
                        }
                    }

                    else -> {
                        WhenChecks.noBranchMatched()
                        return null
                    }
                }
            } else if (renderMode == NoteNames.KOREAN_ALPHABET) {
                // Each pitch gets one consonant letter here, and the accidental pass adds a vowel,
                // so C natural becomes "Da" and C sharp "Di".
                when (pitchName.ordinal) {
                    0 -> stringBuilder.append("D")
                    1 -> stringBuilder.append("R")
                    2 -> stringBuilder.append("M")
                    3 -> stringBuilder.append("B")
                    4 -> stringBuilder.append("S")
                    5 -> stringBuilder.append("G")
                    6 -> stringBuilder.append("N")
                    else -> {
                        WhenChecks.noBranchMatched()
                        return null
                    }
                }
            } else if (renderMode == NoteNames.RUSSIAN) {
                when (pitchName.ordinal) {
                    0 -> stringBuilder.append("До")
                    1 -> stringBuilder.append("Ре")
                    2 -> stringBuilder.append("Ми")
                    3 -> stringBuilder.append("Фа")
                    4 -> stringBuilder.append("Соль")
                    5 -> stringBuilder.append("Ля")
                    6 -> stringBuilder.append("Си")
                    else -> {
                        WhenChecks.noBranchMatched()
                        return null
                    }
                }
            } else if (renderMode == NoteNames.BULGARIAN) {
                when (pitchName.ordinal) {
                    0 -> stringBuilder.append("До")
                    1 -> stringBuilder.append("Ре")
                    2 -> stringBuilder.append("Ми")
                    3 -> stringBuilder.append("Фа")
                    4 -> stringBuilder.append("Сол")
                    5 -> stringBuilder.append("Ла")
                    6 -> stringBuilder.append("Си")
                    else -> {
                        WhenChecks.noBranchMatched()
                        return null
                    }
                }
            } else if (renderMode == NoteNames.UKRAINIAN) {
                // Ukrainian has the "i" letter instead of the Russian "и"
                when (pitchName.ordinal) {
                    0 -> stringBuilder.append("До")
                    1 -> stringBuilder.append("Ре")
                    2 -> stringBuilder.append("\u041c\u0456")
                    3 -> stringBuilder.append("Фа")
                    4 -> stringBuilder.append("Соль")
                    5 -> stringBuilder.append("Ля")
                    6 -> stringBuilder.append("\u0421\u0456")
                    else -> {
                        WhenChecks.noBranchMatched()
                        return null
                    }
                }

            } else if (renderMode == NoteNames.ENGLISH ||
                renderMode == NoteNames.GERMAN || renderMode == NoteNames.GERMAN_FULL || renderMode == NoteNames.DUTCH_FULL
            ) {
                // English, both German modes and DUTCH_FULL share these letter names and differ
                // only at ordinal 6.
                when (pitchName.ordinal) {
                    0 -> stringBuilder.append("C")
                    1 -> stringBuilder.append("D")
                    2 -> stringBuilder.append("E")
                    3 -> stringBuilder.append("F")
                    4 -> stringBuilder.append("G")
                    5 -> stringBuilder.append("A")
                    6 -> {
                        // In both German modes ordinal 6 reads "H", except that a flat keeps "B".
                        // English and DUTCH_FULL always write "B".
                        if (renderMode == NoteNames.GERMAN || renderMode == NoteNames.GERMAN_FULL) {
                            if (accidental == Accidental.FLAT) {
                                stringBuilder.append("B")
                            } else {
                                stringBuilder.append("H")
                            }
                        } else {
                            stringBuilder.append("B")
                        }
                    }

                    else -> {
                        WhenChecks.noBranchMatched()
                        return null
                    }
                }
            } else {
                // All remaining modes use solfège syllables. PORTUGUESE accents Do, Fa and La, and
                // only LATIN writes Re without an accent.
                when (pitchName.ordinal) {
                    0 -> if (renderMode == NoteNames.PORTUGUESE) {
                        stringBuilder.append("Dó")
                    } else {
                        stringBuilder.append("Do")
                    }

                    1 -> if (renderMode == NoteNames.LATIN) {
                        stringBuilder.append("Re")
                    } else {
                        stringBuilder.append("Ré")
                    }

                    2 -> stringBuilder.append("Mi")
                    3 -> if (renderMode == NoteNames.PORTUGUESE) {
                        stringBuilder.append("Fá")
                    } else {
                        stringBuilder.append("Fa")
                    }

                    4 -> stringBuilder.append("Sol")
                    5 -> if (renderMode == NoteNames.PORTUGUESE) {
                        stringBuilder.append("Lá")
                    } else {
                        stringBuilder.append("La")
                    }

                    6 -> stringBuilder.append("Si")
                    else -> {
                        WhenChecks.noBranchMatched()
                        return null
                    }
                }
            }
            // The full German and Dutch modes spell accidentals as word endings. C sharp gives
            // "Cis", D double flat "Deses", A flat "As" and E double flat "Eses". In GERMAN_FULL a
            // B flat gets no ending and stays "B", while DUTCH_FULL gives "Bes".
            if (renderMode == NoteNames.GERMAN_FULL || renderMode == NoteNames.DUTCH_FULL) {
                // German B flat is written as a plain "B"
                if (renderMode != NoteNames.GERMAN_FULL || pitchName != PitchName.B || accidental != Accidental.FLAT) {
                    if ((pitchName == PitchName.A || pitchName == PitchName.E) && accidental == Accidental.FLAT) {
                        stringBuilder.append("s")
                    } else if (pitchName == PitchName.E && accidental == Accidental.DOUBLE_FLAT) {
                        stringBuilder.append("ses")
                    } else if (pitchName == PitchName.A && accidental == Accidental.DOUBLE_FLAT) {
                        stringBuilder.append("sas")
                    } else {
                        when (accidental.ordinal) {
                            0 -> {}
                            1 -> stringBuilder.append("is")
                            2 -> stringBuilder.append("isis")
                            3 -> stringBuilder.append("es")
                            4 -> stringBuilder.append("eses")
                            else -> {
                                WhenChecks.noBranchMatched()
                                return null
                            }
                        }
                    }
                }
            } else if (renderMode == NoteNames.KOREAN_ALPHABET) {
                when (accidental.ordinal) {
                    0 -> stringBuilder.append("a")
                    1 -> stringBuilder.append("i")
                    2 -> stringBuilder.append("u")
                    3 -> stringBuilder.append("e")
                    4 -> stringBuilder.append("o")
                    else -> {
                        WhenChecks.noBranchMatched()
                        return null
                    }
                }
            } else if (renderMode != NoteNames.KOREAN_HANGUL) {
                // Symbol modes, which include English and plain GERMAN, wrap only non-natural
                // accidentals in the prefix and suffix. F sharp with prefix "(" and suffix ")"
                // becomes "F(#)", and a natural note gets neither.
                if (accidental != Accidental.NATURAL && prefix.length > 0) {
                    stringBuilder.append(prefix)
                }
                when (accidental.ordinal) {
                    0 -> {}
                    1 -> stringBuilder.append("#")
                    2 -> stringBuilder.append("##")
                    3 -> stringBuilder.append("b")
                    4 -> stringBuilder.append("bb")
                    else -> {
                        WhenChecks.noBranchMatched()
                        return null
                    }
                }
                if (accidental != Accidental.NATURAL && suffix.length > 0) {
                    stringBuilder.append(suffix)
                }
            }
            // The octave is appended as plain digits right after the name, so English C sharp in
            // octave 4 gives "C#4".
            if (includeOctave) {
                stringBuilder.append(octave)
            }
            return stringBuilder.toString()
        }

        @JvmStatic
        fun fromDegree(degree: Int, accidental: Accidental, octave: Int): Int {
            // Any degree, including zero and negatives, is folded into 1..7 before lookup. Degree
            // 9 gives ((8 % 7) + 7) % 7 + 1 = 2, degree 0 gives ((-1 % 7) + 7) % 7 + 1 = 7, and
            // degree 8 wraps back to 1.
            var t2 = ((degree - 1) % 7 + 7) % 7 + 1
            var name = PitchName.fromNumber(t2)
            // If PitchName.fromNumber finds no match, C is used so that encodeNote always receives
            // a pitch.
            if (name == null) {
                name = PitchName.C
            }
            return encodeNote(name, accidental, octave)
        }

        @JvmStatic
        fun encodeNote(pitchName: PitchName, accidental: Accidental, octave: Int): Int {
            var t: Int = 0
            if (octave in 1..8) {
                // The note is packed into decimal places: octave times 100, pitch number times 10,
                // plus the accidental shift offset by 2. Octave 3, pitch number 1 and a shift of 0
                // give 300 + 10 + 2 = 312. The places stay separate only while shift + 2 stays
                // within 0..9.
                t = (((pitchName.number) * 10) + (octave * 100) + accidental.semitoneShift + 2)
            } else {
                // An octave outside 1..8 is reported through Logger2.illegalArgument, and if that
                // call returns the result stays 0.
                Logger2.illegalArgument("Octave must be between 1 and 8")
            }
            return t
        }

        @JvmStatic
        fun defaultNote(): Int {
            // The default is C natural in octave 3, run through the same encoding as any other
            // note.
            return encodeNote(PitchName.C, Accidental.NATURAL, 3)
        }

        // The names DrillState calls the two checks above by.
        @JvmStatic
        fun isEnharmonic(pitch1: PitchName, accidental1: Accidental, pitch2: PitchName, accidental2: Accidental): Boolean =
            isSameSemitone(pitch1, accidental1, pitch2, accidental2)

        /**
         * This is another name for encodeNote and adds no checks, so the 1..8 octave rule applies
         * unchanged.
         */
        @JvmStatic
        fun toNote(pitchName: PitchName, accidental: Accidental, octave: Int): Int = encodeNote(pitchName, accidental, octave)

// </editor-fold>
    }

    /**
     * Each branch first calls get() on a defaults supplier, then reads one flag through its
     * factory and casts the result. Kinds 22 to 24 are booleans defaulting to true. Kinds 25 to 28
     * are Longs with defaults of 86400000 ms (24 hours), 600000 ms (10 minutes), 3600000 ms (one
     * hour) and 605000 ms. The else branch converts its value to Int, so callers receive Boolean,
     * Long or Int depending on kind.
     */
    override fun supply(): Any? {
        return when (kind.toInt()) {
            22 -> {
                ServerFlagDefaults.supplier.get()
                ServerFlags.factory.booleanFlag(15, "45770418", true).get() as Boolean
            }

            23 -> {
                ServerFlagDefaults.supplier.get()
                ServerFlags.factory.booleanFlag(18, "45770415", true).get() as Boolean
            }

            24 -> {
                val w2 = FlagRegistry.allFlags
                AttributionFlagDefaults.supplier.get()
                AttributionFlags.factory.booleanFlag(
                    1,
                    "measurement.rb.attribution.service.trigger_uris_high_priority",
                    true
                ).get() as Boolean
            }

            25 -> {
                val w4 = FlagRegistry.allFlags
                MeasurementFlagDefaults.supplier.get()
                MeasurementFlags.factory.longFlag(
                    28,
                    86400000L,
                    "measurement.monitoring.sample_period_millis"
                ).get() as Long
            }

            26 -> {
                val w5 = FlagRegistry.allFlags
                MeasurementFlagDefaults.supplier.get()
                MeasurementFlags.factory.longFlag(
                    53,
                    600000L,
                    "measurement.sgtm.upload.min_delay_after_background"
                ).get() as Long
            }

            27 -> {
                val w6 = FlagRegistry.allFlags
                MeasurementFlagDefaults.supplier.get()
                MeasurementFlags.factory.longFlag(70, 3600000L, "measurement.upload.interval").get() as Long
            }

            28 -> {
                val w7 = FlagRegistry.allFlags
                MeasurementFlagDefaults.supplier.get()
                MeasurementFlags.factory.longFlag(
                    15,
                    605000L,
                    "measurement.upload.google_signal_max_queue_time"
                ).get() as Long
            }

            else -> {
                // Kind 29 and every kind without its own branch, including 0 to 7, end here and
                // read the custom-parameter limit, default 27.
                val w8 = FlagRegistry.allFlags
                MeasurementFlagDefaults.supplier.get()
                (MeasurementFlags.factory.longFlag(
                    23,
                    27L,
                    "measurement.upload.max_item_scoped_custom_parameters"
                ).get() as Long).toInt()
            }
        }
    }

    /**
     * No gap is reported between items, and neither arrange method adds one.
     */
    override fun getSpacing(): Float {
        return 0.0f
    }

    /**
     * The cached answer lives in DirectoryCounter and is guarded by its lock, so concurrent
     * callers share one result between refreshes.
     */
    override fun isDirectoryUnderLimit(): Boolean {
        synchronized(DirectoryCounter.lock) {
            // Re-list the directory at most every 30 calls or 30 seconds
            if (DirectoryCounter.callCount++ >= 30 || SystemClock.uptimeMillis() > DirectoryCounter.lastCheckMillis + 30000L) {
                // callCount++ compares the old value, so after a refresh 30 calls use the cached
                // answer and the 31st lists the directory again, unless 30 seconds of uptime pass
                // first. The counter is bumped even on the call that refreshes, so it must be
                // reset here.
                DirectoryCounter.callCount = 0
                DirectoryCounter.lastCheckMillis = SystemClock.uptimeMillis()
                // A null listing counts as an empty directory and therefore as under the limit.
                val fileArray: Array<String> =
                    DirectoryCounter.directory.list() ?: emptyArray()
                // Fewer than 800 entries means under the limit. At 800 or more, false is stored
                // until the next refresh.
                val underLimit = fileArray.size < 800
                DirectoryCounter.underLimit = underLimit
            }
            return DirectoryCounter.underLimit
        }
    }

    // Both sizes keep height in the low 32 bits; the result uses the height ratio for both axes.
    override fun computeScaleFactor(l: Long, l1: Long): Long {
        // Example: a height of 100f in l and 250f in l1 give f = 2.5. A zero height in l yields an
        // infinite or NaN float rather than an exception.
        val f = java.lang.Float.intBitsToFloat((l1 and 0xFFFFFFFFL).toInt()) /
                java.lang.Float.intBitsToFloat((l and 0xFFFFFFFFL).toInt())
        // The same float bits fill the upper and lower 32 bits, so both axes always get the same
        // scale.
        val l2 = (f.toRawBits().toLong() shl 32) or (f.toRawBits().toLong() and 0xFFFFFFFFL)
        return l2
    }

    /**
     * Returns true only when both sides exceed 100. A side that is not a PixelDimension, including
     * null, counts as Int.MAX_VALUE and never makes the result false. Width 150 px with height 80
     * px gives false, while width 150 px with a non-pixel height gives true.
     */
    override fun isOverLimit(size: ImageSize): Boolean {
        val width: Dimension2? = size.width
        val bool: Boolean
        var i: Int
        if (width is PixelDimension) {
            i = width.px
        } else {
            i = Int.MAX_VALUE
        }
        if (i <= 100) {
            bool = false
            return bool
        } else {
            val height: Dimension2? = size.height
            if (height is PixelDimension) {
                i = height.px
            } else {
                i = Int.MAX_VALUE
            }
            if (i <= 100) {
                bool = false
                return bool
            } else {
                bool = true
                return bool
            }
        }
    }

    /**
     * TextBoundaries supplies the start and end of the boundary around offset in the text, and
     * TextRange.pack stores the pair as one Long.
     */
    override fun measureText(info: SelectableInfo, offset: Int): Long {
        val s = info.text
        val l = TextRange.pack(TextBoundaries.boundaryStart(s, offset), TextBoundaries.boundaryEnd(s, offset))
        return l
    }

    override fun arrange(
        metrics: Density,
        space: Int,
        sizes: IntArray,
        direction: LayoutDirection,
        positions: IntArray
    ) {
        // Both directions center the items. Any direction other than Ltr passes true as the
        // reverse argument of placeCenter.
        if (direction == LayoutDirection.Ltr) {
            val reverseInput2 = false
            Arrangement.placeCenter(space, sizes, positions, reverseInput2)
        } else {
            Arrangement.placeCenter(
                space,
                sizes,
                positions,
                true
            )
        }
    }

    /**
     * The vertical form has no layout direction and always passes false, centering the items in
     * space.
     */
    override fun arrange(metrics: Density, space: Int, sizes: IntArray, positions: IntArray) {
        Arrangement.placeCenter(space, sizes, positions, false)
    }

    /**
     * Turns a list of AppEvent objects into a JSON array of their payloads. The input is copied
     * into a new ArrayList first, so DeprecatedEventFilter works on the copy and the caller's list
     * is not changed by it.
     */
    fun buildCustomEvents(appId: String, events: List<*>): JSONArray? {
        // START: CRASH_DETECTION
        val crashingObjects = CrashGuard.crashingObjects
        if (crashingObjects.contains(this)) {
            return null
        }
        // END: CRASH_DETECTION
        try {
            val organizedEvents = JSONArray()
            // The cast is unchecked. A non-AppEvent element fails at the per-item cast in the
            // loop, which the outer catch reports and turns into null.
            val eventsList = ArrayList(events as List<AppEvent>)
            DeprecatedEventFilter.removeDeprecatedEvents(eventsList)
            val isCrashing = crashingObjects.contains(this)
            var i = 0
            val implicitEventsAllowed: Boolean
            if (!isCrashing) {
                // Implicit events are allowed only when queryAppSettings returns settings for
                // appId that support implicit logging. Null settings, a thrown error, or this
                // object being listed as crashing all mean false.
                implicitEventsAllowed = try {
                    val settings: FetchedAppSettings? = FetchedAppSettingsManager.queryAppSettings(appId, false)
                    if (settings != null) {
                        settings.supportsImplicitLogging
                    } else {
                        false
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(this, e)
                    false
                }
            } else {
                implicitEventsAllowed = false
            }
            val size = eventsList.size
            while (i < size) {
                val event = eventsList[i] as AppEvent
                i++
                val isImplicit = event.isImplicit
                // Implicit events are only sent when the app settings allow them
                if (isImplicit && (!isImplicit || !implicitEventsAllowed)) {
                    continue
                }
                // Kept events are added in input order. If every event is dropped the array is
                // empty, which buildEventBundle treats as no bundle.
                organizedEvents.put(event.jsonObject)
            }
            return organizedEvents
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
            return null
        }
    }

    /**
     * Android levels 4 and up (info, warning, error) are always allowed. Only verbose and debug, 2
     * and 3, ask Log.isLoggable about the fixed tag.
     */
    fun isLoggable(i: Int): Boolean {
        var z: Boolean = true
        if (i < 4) {
            if (!Log.isLoggable("FirebaseCrashlytics", i)) {
                z = false
            }
        }
        return z
    }

    /**
     * Debug output appears only when the tag is enabled at debug level, since isLoggable(3)
     * consults Log.isLoggable.
     */
    fun logDebug(msg: String) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", msg, null)
        }
    }

    /**
     * list and a fresh empty list1 are handed to MigrationUpdate, and updater.updateData runs with
     * it. Afterwards, whatever entries list1 holds are invoked as suspend callbacks.
     */
    suspend fun collectResults(list: List<*>, updater: DataStoreUpdater<Any?>) {
        val list1 = ArrayList<Any?>()
        val v1 = MigrationUpdate(list, list1, null, 0.toByte())
        updater.updateData(v1)
        // Run every collected callback; the first failure is rethrown with later ones suppressed
        var failure: Throwable? = null
        // A failing callback does not stop the loop: later callbacks still run, and their errors
        // are attached to the first one.
        for (objNext in list1) {
            try {
                (objNext as suspend () -> Unit)()
            } catch (throwable: Throwable) {
                val throwable1 = failure
                if (throwable1 == null) {
                    failure = throwable
                } else {
                    throwable1.addSuppressed(throwable)
                }
            }
        }
        val throwable1: Throwable? = failure
        if (throwable1 != null) {
            throw throwable1
        }
    }

    /**
     * Verbose output is written only when isLoggable(2) passes, which depends on the tag's
     * configured level.
     */
    fun logVerbose(msg: String) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", msg, null)
        }
    }

    /**
     * Only kind 9 gets a custom label; every other kind uses the default toString.
     */
    override fun toString(): String {
        when (kind.toInt()) {
            9 -> return "Arrangement#Center"
        }
        return super.toString()
    }

    /**
     * Level 5 always passes isLoggable, so warnings are always written, with requestStartData
     * attached as the throwable when present.
     */
    fun logWarning(msg: String, requestStartData: Exception?) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", msg, requestStartData)
        }
    }

    /**
     * Looks up the Executor registered under the ExecutorQualifier key and wraps it in
     * ExecutorHolder. The cast throws if the container returns null or something that is not an
     * Executor.
     */
    override fun create(container: BillingConfig): Any {
        val key: QualifiedKey = QualifiedKey(ExecutorQualifier::class.java, Executor::class.java)
        val resolved: Any? = container.getDependency(key)
        val executor: Executor = resolved as Executor
        return ExecutorHolder(executor)
    }

}
