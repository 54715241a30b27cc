/*
 * Collects unrelated helpers in one class: typeface creation, accidental and TLS-version mapping,
 * text gathering from Android views for search matching, audio-device checks and error reporting,
 * flag lookups, Compose hit-test hooks, a Data Matrix barcode encoder, stack-trace shortening and
 * a leaderboard composable. Most members are stateless statics or interface overrides that ignore
 * instance state. The byte kind, fixed at construction, only chooses which flag supply returns.
 * The view helpers route any Throwable to CrashGuard and return null or false once their key is
 * listed in CrashGuard.disabled.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import androidx.compose.ui.text.font.FontWeight;
import android.content.ClipData;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalberio.completemusicreadingtrainer.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.ui.layout.ContentScale;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * One class fills many interface roles. Shared instances come from the KIND constants or the three
 * constructors, and supply reads kind to decide which flag value to return.
 */
public final class MiscHelper implements CoroutineContext.Key, TypefaceProvider, ContentScale, ScaleCalculator, HitTestStrategy,
        BarcodeWriter, TraceTrimmer, CommitContentHandler, CharFilter {

    /**
     * Must be set before reportAudioEngineError runs, because that method calls getClass on it
     * first and a null value throws NullPointerException.
     */
    public static AudioLog errorReporter;
    public static int instanceCounter;
    /** Guards instanceCounter while an AudioSessionTrack takes its id. */
    public static final Object lock = new Object();

    /**
     * Shared instances, one per kind byte. KIND_0 also serves as the CrashGuard key for the
     * per-term scan in containsAnyMatch, separate from the class-level key.
     */
    public static final MiscHelper KIND_0 = new MiscHelper((byte) 0);
    public static final MiscHelper KIND_1 = new MiscHelper((byte) 1);
    public static final MiscHelper KIND_2 = new MiscHelper((byte) 2);
    public static final MiscHelper KIND_3 = new MiscHelper((byte) 3);
    public static final MiscHelper KIND_4 = new MiscHelper((byte) 4);
    public static final MiscHelper KIND_5 = new MiscHelper((byte) 5);
    public static final MiscHelper KIND_6 = new MiscHelper((byte) 6);
    public static final MiscHelper KIND_7 = new MiscHelper((byte) 7);
    public static final MiscHelper KIND_21 = new MiscHelper((byte) 21);
    public static final MiscHelper KIND_22 = new MiscHelper((byte) 22);
    public static final MiscHelper KIND_23 = new MiscHelper((byte) 23);
    public static final MiscHelper KIND_24 = new MiscHelper((byte) 24);
    public static final MiscHelper KIND_25 = new MiscHelper((byte) 25);
    public static final MiscHelper KIND_26 = new MiscHelper((byte) 26);
    public static final MiscHelper KIND_27 = new MiscHelper((byte) 27);
    public static final MiscHelper KIND_28 = new MiscHelper((byte) 28);
    public static final MiscHelper KIND_29 = new MiscHelper((byte) 29);

    /**
     * Chooses the supply branch. Kinds without a case of their own (0–7, 19, 21, 29, and 15 from
     * the two-int constructor) all take the default branch.
     */
    private final byte kind;

    /**
     * Ignores the token and fixes kind at 19, which supply handles through its default branch.
     */
    public MiscHelper(ConstructionToken token) {
        this.kind = 19;
    }

    /**
     * Returns Typeface.DEFAULT only when style is 0, weight equals NORMAL and no family is given.
     * Otherwise it converts weight and style to an Android style and uses the default family for a
     * null or empty name, or the named family.
     */
    public static Typeface createTypeface(String familyName, FontWeight weight, int style) {
        if (style == 0 && GraphRequestUtils.areEqual(weight, FontWeightSpec.NORMAL) &&
                (familyName == null || familyName.length() == 0)) {
            return Typeface.DEFAULT;
        }

        int nativeWeight = TypefaceStyles.toAndroidStyle(weight, style);

        if (familyName == null || familyName.length() == 0) {
            return Typeface.defaultFromStyle(nativeWeight);
        }

        return Typeface.create(familyName, nativeWeight);
    }

    /**
     * Switches on the string's hashCode to narrow the choice, then confirms each candidate with
     * equals before returning its enum. Any string that matches nothing is reported through
     * Logger2 and gives null. A null argument fails at getClass with NullPointerException.
     */
    public static TlsVersionKind parseTlsVersion(String tlsVersion) {
        tlsVersion.getClass();
        int hashCode = tlsVersion.hashCode();
        if (hashCode != 79201641) {
            if (hashCode != 79923350) {
                switch (hashCode) {
                    case -503070503:
                        if (tlsVersion.equals("")) {
                            return TlsVersionKind.TLS_1_1;
                        }
                        break;
                    case -503070502:
                        if (tlsVersion.equals("")) {
                            return TlsVersionKind.TLS_1_2;
                        }
                        break;
                    case -503070501:
                        if (tlsVersion.equals("")) {
                            return TlsVersionKind.TLS_1_3;
                        }
                        break;
                    default:
                        break;
                }
            } else if (tlsVersion.equals("")) {
                return TlsVersionKind.TLS_1_0;
            }
        } else if (tlsVersion.equals("")) {
            return TlsVersionKind.SSL_3_0;
        }
        Logger2.reportInvalid("Unexpected TLS version: ".concat(tlsVersion));
        return null;
    }

    /**
     * Maps a signed offset to an accidental: 1 and 2 raise, -1 and -2 lower, 0 is natural. Values
     * outside -2..2 give null, so callers must handle a missing accidental.
     */
    public static Accidental accidentalFromOffset(int accidentalOffset) {
        switch (accidentalOffset) {
            case 1:
                return Accidental.SHARP;
            case 2:
                return Accidental.DOUBLE_SHARP;
            case 0:
                return Accidental.NATURAL;
            case -1:
                return Accidental.FLAT;
            case -2:
                return Accidental.DOUBLE_FLAT;
            default:
                return null;
        }
    }

    /**
     * Builds the lowercase search terms that describe a view: class name, then tag, content
     * description and resource entry name when present. Returns null when the class is disabled in
     * CrashGuard or when anything throws.
     */
    public static final ArrayList collectViewSearchTerms(View view) {
        if (CrashGuard.disabled.contains(MiscHelper.class)) {
            return null;
        }

        try {
            ArrayList list = new ArrayList();
            list.add(TextUtils2.getClassName(view));

            Object tag = view.getTag();
            if (tag != null) {
                list.add(tag.toString());
            }

            CharSequence contentDescription = view.getContentDescription();
            if (contentDescription != null) {
                list.add(contentDescription.toString());
            }

            // Views without an id (-1) skip this step. A NotFoundException from getResourceName is
            // swallowed, so the other terms are still returned.
            try {
                if (view.getId() != -1) {
                    String resourceName = view.getResources().getResourceName(view.getId());
                    resourceName.getClass();
                    // Split the resource name on '/' and keep the entry part
                    Pattern pattern = Pattern.compile("/");
                    pattern.getClass();
                    StringsHelper.requireNonNegativeLimit(0);
                    // Splits like a regex split without limit. For example "pkg:id/play_button"
                    // yields ["pkg:id", "play_button"], and only a result with exactly two pieces
                    // contributes its second piece.
                    Matcher matcher = pattern.matcher(resourceName);
                    Collection parts;
                    if (!matcher.find()) {
                        parts = CollectionsHelper.listOf(resourceName.toString());
                    } else {
                        ArrayList pieces = new ArrayList(10);
                        int start = 0;
                        do {
                            pieces.add(resourceName.subSequence(start, matcher.start()).toString());
                            start = matcher.end();
                        } while (matcher.find());
                        pieces.add(resourceName.subSequence(start, resourceName.length()).toString());
                        parts = pieces;
                    }
                    String[] strArray = (String[]) (parts.toArray(new String[0]));
                    if (strArray.length == 2) {
                        list.add(strArray[1]);
                    }
                }
            } catch (Resources.NotFoundException notFoundException) {
            }

            ArrayList finalList = new ArrayList();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object object = iterator.next();
                String term = (String) object;
                // Keeps terms of 1 to 100 characters inclusive and lowercases them with the
                // default locale, so matching is independent of case.
                if (term.length() > 0 && term.length() <= 100) {
                    Locale locale = Locale.getDefault();
                    locale.getClass();
                    String lowercased = term.toLowerCase(locale);
                    lowercased.getClass();
                    finalList.add(lowercased);
                }
            }
            return finalList;
        } catch (Throwable error) {
            CrashGuard.handleThrowable(MiscHelper.class, error);
            return null;
        }
    }

    /**
     * Accepts type 8 on any SDK level. Types 26 and 27 need SDK 31 or newer, and type 30 needs SDK
     * 33 or newer, so the same device can be accepted or rejected depending on the platform
     * version.
     */
    public static boolean isSupportedAudioDevice(AudioDeviceInfo audioDevice) {
        int audioDeviceType = audioDevice.getType();
        return audioDeviceType == 8 || (
                (Build.VERSION.SDK_INT >= 31 &&
                        (audioDeviceType == 26 || audioDeviceType == 27)) ||
                        (Build.VERSION.SDK_INT >= 33 &&
                                audioDeviceType == 30)
        );
    }

    /**
     * Fetches the AudioManager through the "audio" system service and requests devices with flag
     * 2. It returns true at the first device isSupportedAudioDevice accepts, and false for an
     * empty list.
     */
    public static boolean hasAudioOutputDevice(Context context) {
        context.getClass();
        Object systemService = context.getSystemService("audio");
        systemService.getClass();
        AudioManager audioManager = (AudioManager) systemService;

        AudioDeviceInfo[] audioDevices =
                audioManager.getDevices(2);
        audioDevices.getClass();

        for (AudioDeviceInfo audioDevice : audioDevices) {
            audioDevice.getClass();
            if (isSupportedAudioDevice(audioDevice)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true as soon as any needle term and any haystack element satisfy
     * StringsHelper.containsText with its flag false. A failure while scanning one term goes to
     * CrashGuard under KIND_0 and the next term is tried. Terms are skipped entirely while KIND_0
     * is disabled.
     */
    public static final boolean containsAnyMatch(ArrayList needle, ArrayList haystack) {
        if (CrashGuard.disabled.contains(MiscHelper.class)) {
            return false;
        }

        try {
            needle.getClass();
            haystack.getClass();
            Iterator iterator = needle.iterator();
            while (iterator.hasNext()) {
                Object searchTerm = iterator.next();
                if (CrashGuard.disabled.contains(KIND_0)) {
                    continue;
                }

                try {
                    Iterator iterator2 = haystack.iterator();
                    while (iterator2.hasNext()) {
                        Object elementForEqualityCheck = iterator2.next();
                        if (StringsHelper.containsText((String) searchTerm, (String) elementForEqualityCheck, false)) {
                            return true;
                        }
                    }
                } catch (Throwable th) {
                    CrashGuard.handleThrowable(KIND_0, th);
                }
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(MiscHelper.class, th);
            return false;
        }
        return false;
    }

    /**
     * Records every error with its code and cause before deciding whether the user sees anything,
     * so even silent codes still reach ErrorReporter.
     */
    public static void reportAudioEngineError(AudioEngineError errorCode, Exception throwable) {
        errorReporter.getClass();
        ErrorReporter.recordException(new RuntimeException(
                "AudioEngine error. Error code: " + errorCode,
                throwable
        ));

        int textRes;
        // Ordinals 0, 1 and 3 share the engine message and 4 uses the data message. Ordinal 2
        // returns after recording, without user feedback. Any other ordinal goes to
        // Unreachable.fail.
        switch (errorCode.ordinal()) {
            case 0:
            case 1:
            case 3:
                textRes = R.string.error_audio_engine_text;
                break;
            case 2:
                return;
            case 4:
                textRes = R.string.error_audio_data_text;
                break;
            default:
                Unreachable.fail();
                return;
        }

        // The message is shown through a coroutine launched on the shared application scope. This
        // requires AppContainer.shared to be initialized, and it is not shown synchronously.
        AppContainer shared = AppContainer.shared;
        if (shared == null) {
            GraphRequestUtils.throwUninitialized("shared");
            throw null;
        }
        BuildersKt.launch(shared.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowAudioErrorTask(textRes, null));
    }

    @Override
    public final Object supply() {
        switch (this.kind) {
            case 22: {
                ServiceFlags.supplier.get();
                boolean booleanValue = (Boolean) ServiceFlagValues.factory.booleanFlag(9, "", true).get();
                return new Boolean(booleanValue);
            }
            case 23: {
                ServiceFlags.supplier.get();
                boolean booleanValue = (Boolean) ServiceFlagValues.factory.booleanFlag(13, "", true).get();
                return new Boolean(booleanValue);
            }
            case 24: {
                List list = FlagRegistry.registered;
                UploadFlagValues flagValues = (UploadFlagValues) UploadFlags.supplier.delegate.value;
                return (Boolean) UploadFlagValues.flag.get();
            }
            case 25: {
                List list = FlagRegistry.registered;
                MeasurementFlags.supplier.get();
                return (String) MeasurementFlagValues.factory.stringFlag(49, "measurement.sgtm.upload.backoff_http_codes", "").get();
            }
            case 26: {
                List list = FlagRegistry.registered;
                MeasurementFlags.supplier.get();
                return (Long) MeasurementFlagValues.factory.longFlag(54, 1000L, "measurement.sgtm.upload.min_delay_after_broadcast").get();
            }
            case 27: {
                List list = FlagRegistry.registered;
                MeasurementFlags.supplier.get();
                return (Long) MeasurementFlagValues.factory.longFlag(84, 3600000L, "measurement.upload.window_interval").get();
            }
            case 28: {
                List list = FlagRegistry.registered;
                MeasurementFlags.supplier.get();
                return (Long) MeasurementFlagValues.factory.longFlag(78, 518400000L, "measurement.upload.max_queue_time").get();
            }
            default: {
                List list = FlagRegistry.registered;
                MeasurementFlags.supplier.get();
                return (int) ((Long) MeasurementFlagValues.factory.longFlag(21, 50L, "measurement.experiment.max_ids").get()).longValue();
            }
        }
    }

    @Override
    public final boolean commitInputContent(CanvasTransform owner, int flags, Bundle bundle) {
        InputContentInfoCompat inputContentInfoCompat = null;
        if (Build.VERSION.SDK_INT >= 25) {
            if ((flags & 1) != 0) {
                try {
                    ((InputContentInfoCompat) owner.content).requestPermission();
                } catch (Exception exception) {
                    exception.toString();
                    return false;
                }
                Object inputContentInfoObject = ((InputContentInfoCompat) owner.content).unwrap();
                inputContentInfoObject.getClass();

                Parcelable parcelable = (Parcelable) inputContentInfoObject;

                if (bundle != null) {
                    bundle = new Bundle(bundle);
                } else {
                    bundle = new Bundle();
                }
                bundle.putParcelable("EXTRA_INPUT_CONTENT_INFO", parcelable);
            }
        }
        ClipData clipData = new ClipData(((InputContentInfoCompat) owner.content).getDescription(),
                new ClipData.Item(((InputContentInfoCompat) owner.content).getContentUri()));
        inputContentInfoCompat = (InputContentInfoCompat) owner.content;
        inputContentInfoCompat.getDescription();
        inputContentInfoCompat.getLinkUri();
        if (bundle == null) {
            Bundle emptyBundle = Bundle.EMPTY;
        }

        return false;
    }

    @Override
    public final boolean isSupported(UiNode layoutNode) {
        return false;
    }

    @Override
    public final long computeScaleFactor(long lhs, long rhs) {
        // Divides the two packed floats of rhs by those of lhs, component by component
        float first = Float.intBitsToFloat((int) (rhs >> 32)) / Float.intBitsToFloat((int) (lhs >> 32));
        float second = Float.intBitsToFloat((int) (rhs & 0xffffffffL)) / Float.intBitsToFloat((int) (lhs & 0xffffffffL));
        // The low half is masked with 0xffffffffL so a negative int bit pattern does not
        // sign-extend over the high float.
        return (long) Float.floatToRawIntBits(first) << 32 | Float.floatToRawIntBits(second) & 0xffffffffL;
    }

    @Override
    public final Typeface createDefaultTypeface(FontWeight weight, int style) {
        return createTypeface(null, weight, style);
    }

    @Override
    public final int getFallbackId() {
        return 8;
    }

    @Override
    public final Typeface createTypefaceFromWeight(GenericFamily fontFamily, FontWeight weight, int style) {
        String finalFontName;
        String defaultFontName = fontFamily.name;

        int roundedWeight = weight.getWeight() / 100;
        if (0 <= roundedWeight && roundedWeight < 2) {
            finalFontName = defaultFontName.concat("-thin");
        } else if (2 <= roundedWeight && roundedWeight < 4) {
            finalFontName = defaultFontName.concat("-light");
        } else if (4 == roundedWeight) {
            finalFontName = defaultFontName;
        } else if (5 == roundedWeight) {
            finalFontName = defaultFontName.concat("-medium");
        } else if (6 <= roundedWeight && roundedWeight < 8) {
            finalFontName = defaultFontName;
        } else if (8 <= roundedWeight && roundedWeight < 11) {
            finalFontName = defaultFontName.concat("-black");
        } else {
            finalFontName = defaultFontName;
        }

        Typeface nameSpecificTypeface = null;
        // A suffixed font is accepted only when the created typeface differs from both
        // default-family typefaces for this weight and style. Otherwise the lookup is treated as
        // having fallen back, and the plain family name is used instead.
        if (finalFontName.length() > 0) {
            Typeface typeface = MiscHelper.createTypeface(finalFontName, weight, style);
            Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, TypefaceStyles.toAndroidStyle(weight, style));
            if (!GraphRequestUtils.areEqual(typeface, defaultTypeface) &&
                    !GraphRequestUtils.areEqual(typeface, createTypeface(null, weight, style))) {
                nameSpecificTypeface = typeface;
            }
        }
        if (nameSpecificTypeface == null) {
            nameSpecificTypeface = createTypeface(fontFamily.name, weight, style);
        }
        return nameSpecificTypeface;
    }

    @Override
    public final boolean isEncodable(UiNode layoutNode) {
        return layoutNode.semantics != null;
    }

    @Override
    public final void applyDrawAction(NodeFactories halfProduct, long otherVector,
            HitResultList dispatcher, int oldFlags, boolean invCrossParity) {
        NodeChain parentLayoutNode = halfProduct.nodeChain;
        NodeSourceHandle defaultSource = LayoutNodeCoordinator.defaultSource;
        long subtractedVector = ((LayoutNodeCoordinator) parentLayoutNode.outerCoordinator).toLocalPosition(true, otherVector);
        ((LayoutNodeCoordinator) parentLayoutNode.outerCoordinator).hitTestChild(
                LayoutNodeCoordinator.semanticsSource,
                subtractedVector, dispatcher, 1, invCrossParity);
    }

    @Override
    public final BitGrid encodeDataMatrix(String contents, int scaleFactor, EnumMap enumMap) {
        if (contents.isEmpty()) {
            Logger2.reportInvalid("Found empty contents");
            return null;
        }
        if (scaleFactor != 6) {
            Logger2.reportInvalid(
                "Can only encode DATA_MATRIX, but got ".concat(ArrayLengths.formatName(scaleFactor))
            );
            return null;
        }

        // Without a shape hint, FORCE_NONE lets the symbol lookup choose square or rectangular
        // freely.
        ShapeHint shape = (ShapeHint) enumMap.get(EncodeOption.DATA_MATRIX_SHAPE);
        if (shape == null) {
            shape = ShapeHint.FORCE_NONE;
        }

        if (enumMap.get(
                EncodeOption.MIN_SIZE
        ) == null) {
            if (enumMap.get(
                    EncodeOption.MAX_SIZE
            ) == null) {
                // The array position is the mode number. An encoder announces a switch by writing
                // an index into ascii.mark, so reordering these entries changes which encoder each
                // mode number selects.
                ModeEncoder[] encoders = new ModeEncoder[]{
                        new AchievementManager((byte) 8),
                        new KeySignatureUtil((byte) 10),
                        new TextFamilyEncoder((byte) 0),
                        new TextFamilyEncoder((byte) 1),
                        new EdifactModeEncoder((byte) 13),
                        new Base256ModeEncoder((byte) 9)
                };
                String str = contents;
                TextCursor ascii = new TextCursor(str);
                ascii.forceMode = shape;

                // When the contents carry the marker prefix and suffix, a single header codeword
                // replaces them. Two codewords are reserved and seven input characters are skipped
                // before normal encoding starts.
                boolean structuredAppendEnabled = str.startsWith("") && str.endsWith("");
                if (structuredAppendEnabled) {
                    ascii.append('\u00ec');
                    ascii.reserved = 2;
                    ascii.index += 7;
                } else if (str.startsWith(
                        ""
                ) && str.endsWith("")) {
                    ascii.append('\u00ed');
                    ascii.reserved = 2;
                    ascii.index += 7;
                }

                int encodingMode = 0;
                // Runs the current mode's encoder until the input is consumed. A non-negative mark
                // is a request to switch, and it is reset to -1 so the request is applied only
                // once.
                while (ascii.hasMore()) {
                    encoders[encodingMode].encode(ascii);
                    int newMode = ascii.mark;
                    if (newMode >= 0) {
                        ascii.mark = -1;
                        encodingMode = newMode;
                    }
                }

                StringBuilder stringBuilder = ascii.output;
                int segmentSwitchCount = stringBuilder.length();
                // Selects the smallest symbol that holds the codewords written so far. Its
                // dataCapacity becomes the target length for padding.
                ascii.ensureWidth(stringBuilder.length());

                int totalCodewordCount = ascii.segment.dataCapacity;

                // Leave the current mode before padding unless it is one of modes 0, 4 or 5
                if (segmentSwitchCount < totalCodewordCount && encodingMode != 0 && encodingMode != 5
                        && encodingMode != 4) {
                    ascii.append('\u00fe');
                }

                // Only the first pad codeword uses this fixed value. Later pads are randomized by
                // their position.
                if (stringBuilder.length() < totalCodewordCount) {
                    stringBuilder.append('\u0081');
                }

                // Fill the remaining capacity with pseudo-randomized pad codewords
                while (stringBuilder.length() < totalCodewordCount) {
                    // The pad depends on its 1-based position. At length 10: 11*149 % 253 = 121,
                    // 121+130 = 251 ≤ 254, so 251 is appended. At length 2: 3*149 % 253 = 194, 324
                    // > 254, so 194-124 = 70 is used.
                    int randomizedCodewordValue = (stringBuilder.length() + 1) * 149 % 253;
                    int randomizedValue = randomizedCodewordValue + 130;
                    if (randomizedValue > 254) {
                        randomizedValue = randomizedCodewordValue - 124;
                    }
                    stringBuilder.append((char) randomizedValue);
                }

                String codewords = stringBuilder.toString();
                // The symbol is looked up again for the final, padded length. The check below
                // rejects a result whose data capacity differs from the codeword count.
                SymbolLayout symbolInfo = SymbolLayout.lookup(codewords.length(), shape);

                byte symbolRows = symbolInfo.regionHeight;
                byte symbolCols = symbolInfo.regionWidth;
                int[] factorSets = ErrorCorrector.factorSets;

                if (codewords.length() != symbolInfo.dataCapacity) {
                    Logger2.reportInvalid(
                            "The number of codewords does not match the selected symbol"
                    );
                    return null;
                }

                StringBuilder codewordsWithEC = new StringBuilder(
                        symbolInfo.dataCapacity + symbolInfo.errorCodewords
                );
                codewordsWithEC.append(codewords);

                int blocks = symbolInfo.blockCount();
                // A single block gets its error correction codewords appended directly after the
                // data.
                if (blocks == 1) {
                    String correctional = ErrorCorrector.createCodewords(
                            symbolInfo.errorCodewords,
                            codewords
                    );
                    codewordsWithEC.append(correctional);
                } else {
                    // Grows the builder to data plus error length so the interleaved error
                    // codewords can be written by index with setCharAt.
                    codewordsWithEC.setLength(codewordsWithEC.capacity());

                    int[] dataSizes = new int[blocks];
                    int[] errorSizes = new int[blocks];
                    int[] startPos = new int[blocks];

                    for (int i = 0; i < blocks; i++) {
                        dataSizes[i] = symbolInfo.dataLengthForBlock(i + 1);
                        errorSizes[i] = symbolInfo.errorLengthPerBlock;
                        startPos[i] = 0;
                        if (i > 0) {
                            startPos[i] = startPos[i - 1] + dataSizes[i];
                        }
                    }
                    for (int i = 0; i < blocks; i++) {
                        StringBuilder temp = new StringBuilder(
                                dataSizes[i]
                        );
                        // Block i takes every blocks-th data codeword starting at i. With 2
                        // blocks, block 0 takes positions 0, 2, 4… and block 1 takes 1, 3, 5….
                        for (int j = i; j < symbolInfo.dataCapacity; j += blocks) {
                            temp.append(codewords.charAt(j));
                        }
                        String correctionCodewords = ErrorCorrector.createCodewords(
                                errorSizes[i], temp.toString()
                        );
                        int a = i;
                        // Error codewords are interleaved the same way. With 2 blocks and 5 per
                        // block, block 1 writes at dataCapacity+1, +3, +5, +7 and +9.
                        for (int k = 0; (a < errorSizes[i] * blocks); k++, a += blocks) {
                            codewordsWithEC.setCharAt(symbolInfo.dataCapacity + a, correctionCodewords.charAt(k));
                        }
                    }
                }
                String finalBits = codewordsWithEC.toString();

                // Placement works on the data area only: regions times region size, without the
                // border rows and columns added to the final grid.
                int dataMatrixWidth = symbolInfo.horizontalRegions() * symbolCols;
                int dataMatrixHeight = symbolInfo.verticalRegions() * symbolRows;
                ModulePlacement placement = new ModulePlacement(
                        dataMatrixWidth, dataMatrixHeight, finalBits
                );
                byte[] modules = (byte[]) placement.bits;
                int bitIndex = 0;
                int r = 4;
                int c = 0;
                // Walks the data area in diagonal sweeps from row 4, column 0, and places one
                // 8-bit codeword per step. The four if-blocks handle corner patterns, each chosen
                // by the position and by width modulo 4 or 8. A cell whose value is below 0 has
                // not been placed yet and is the only kind of cell filled.
                do {
                    if (r == dataMatrixHeight && c == 0) {
                        placement.placeModule(dataMatrixHeight - 1, 0, bitIndex, 1);
                        placement.placeModule(dataMatrixHeight - 1, 1, bitIndex, 2);
                        placement.placeModule(dataMatrixHeight - 1, 2, bitIndex, 3);
                        placement.placeModule(0, dataMatrixWidth - 2, bitIndex, 4);
                        placement.placeModule(0, dataMatrixWidth - 1, bitIndex, 5);
                        placement.placeModule(1, dataMatrixWidth - 1, bitIndex, 6);
                        placement.placeModule(2, dataMatrixWidth - 1, bitIndex, 7);
                        placement.placeModule(3, dataMatrixWidth - 1, bitIndex, 8);
                        bitIndex++;
                    }
                    if (r == dataMatrixHeight - 2 && c == 0 && dataMatrixWidth % 4 != 0) {
                        placement.placeModule(dataMatrixHeight - 3, 0, bitIndex, 1);
                        placement.placeModule(dataMatrixHeight - 2, 0, bitIndex, 2);
                        placement.placeModule(dataMatrixHeight - 1, 0, bitIndex, 3);
                        placement.placeModule(0, dataMatrixWidth - 4, bitIndex, 4);
                        placement.placeModule(0, dataMatrixWidth - 3, bitIndex, 5);
                        placement.placeModule(0, dataMatrixWidth - 2, bitIndex, 6);
                        placement.placeModule(0, dataMatrixWidth - 1, bitIndex, 7);
                        placement.placeModule(1, dataMatrixWidth - 1, bitIndex, 8);
                        bitIndex++;
                    }
                    if (r == dataMatrixHeight - 2 && c == 0 && (dataMatrixWidth % 8) == 4) {
                        placement.placeModule(dataMatrixHeight - 3, 0, bitIndex, 1);
                        placement.placeModule(dataMatrixHeight - 2, 0, bitIndex, 2);
                        placement.placeModule(dataMatrixHeight - 1, 0, bitIndex, 3);
                        placement.placeModule(0, dataMatrixWidth - 2, bitIndex, 4);
                        placement.placeModule(0, dataMatrixWidth - 1, bitIndex, 5);
                        placement.placeModule(1, dataMatrixWidth - 1, bitIndex, 6);
                        placement.placeModule(2, dataMatrixWidth - 1, bitIndex, 7);
                        placement.placeModule(3, dataMatrixWidth - 1, bitIndex, 8);
                        bitIndex++;
                    }
                    if (r == dataMatrixHeight + 4 && c == 2 && dataMatrixWidth % 8 == 0) {
                        placement.placeModule(dataMatrixHeight - 1, 0, bitIndex, 1);
                        placement.placeModule(dataMatrixHeight - 1, dataMatrixWidth - 1, bitIndex, 2);
                        placement.placeModule(0, dataMatrixWidth - 3, bitIndex, 3);
                        placement.placeModule(0, dataMatrixWidth - 2, bitIndex, 4);
                        placement.placeModule(0, dataMatrixWidth - 1, bitIndex, 5);
                        placement.placeModule(1, dataMatrixWidth - 3, bitIndex, 6);
                        placement.placeModule(1, dataMatrixWidth - 2, bitIndex, 7);
                        placement.placeModule(1, dataMatrixWidth - 1, bitIndex, 8);
                        bitIndex++;
                    }
                    // Upward-right sweep: moves two rows up and two columns right per step,
                    // filling any unset in-range cell.
                    do {
                        if ((r < dataMatrixHeight) && (c >= 0) && (modules[r * placement.columns + c] < 0)) {
                            placement.placeUtah(r, c, bitIndex++);
                        }
                        r -= 2;
                        c += 2;
                    } while (r >= 0 && c < dataMatrixWidth);
                    r += 1;
                    c += 3;
                    // Downward-left sweep: after shifting one row down and three columns right,
                    // moves two rows down and two columns left per step.
                    do {
                        if ((r >= 0) && (c < dataMatrixWidth) && (modules[r * placement.columns + c] < 0)) {
                            placement.placeUtah(r, c, bitIndex++);
                        }
                        r += 2;
                        c -= 2;
                    } while (r < dataMatrixHeight && c >= 0);
                    r += 3;
                    c += 1;
                } while (r < dataMatrixHeight || c < dataMatrixWidth);
                // If the bottom-right cell was never reached, it and its up-left diagonal
                // neighbour are both set to 1.
                if (modules[(dataMatrixHeight - 1) * placement.columns + dataMatrixWidth - 1] < 0) {
                    modules[(dataMatrixHeight - 1) * placement.columns + dataMatrixWidth - 1] = 1;
                    modules[(dataMatrixHeight - 2) * placement.columns + dataMatrixWidth - 2] = 1;
                }
                int matrixWidth = symbolInfo.horizontalRegions() * symbolCols;
                int matrixHeight = symbolInfo.verticalRegions() * symbolRows;
                // Each region gains two columns and two rows for its borders. A single 8×8 region,
                // for example, becomes a 10×10 grid.
                CellGrid matrix = new CellGrid(
                        symbolInfo.horizontalRegions() * symbolCols + (symbolInfo.horizontalRegions() << 1),
                        symbolInfo.verticalRegions() * symbolRows + (symbolInfo.verticalRegions() << 1),
                        (byte) 1
                );

                int outputY = 0;
                for (int symbolRow = 0; symbolRow < matrixHeight; symbolRow++) {
                    int rowInRegion = symbolRow % symbolRows;
                    // A region's first row is preceded by a border row that alternates, set on
                    // even columns.
                    if (rowInRegion == 0) {
                        int outputX = 0;
                        for (int k = 0; k < (symbolInfo.horizontalRegions() * symbolCols + (symbolInfo.horizontalRegions() << 1)); k++) {
                            boolean color = k % 2 == 0;
                            matrix.set(outputX, outputY, color);
                            outputX++;
                        }
                        outputY += 1;
                    }
                    int outputX = 0;
                    for (int j = 0; j < matrixWidth; j++) {
                        int columnInRegion = j % symbolCols;
                        // Each region column starts with a solid left border cell. After the
                        // region's last column comes a right border cell that is set only on even
                        // symbol rows, which gives the alternating pattern.
                        if (columnInRegion == 0) {
                            boolean color = true;
                            matrix.set(outputX, outputY, color);
                            outputX += 1;
                        }
                        boolean bit = modules[symbolRow * placement.columns + j] == 1;
                        matrix.set(outputX, outputY, bit);
                        outputX += 1;
                        if (columnInRegion == symbolCols - 1) {
                            boolean color = symbolRow % 2 == 0;
                            matrix.set(outputX, outputY, color);
                            outputX += 1;
                        }
                    }
                    outputY += 1;
                    // After a region's last row, a fully set border row closes the region.
                    if (rowInRegion == symbolRows - 1) {
                        int borderX = 0;
                        for (int k = 0; k < (symbolInfo.horizontalRegions() * symbolCols + (symbolInfo.horizontalRegions() << 1)); k++) {
                            boolean color = true;
                            matrix.set(borderX, outputY, color);
                            borderX++;
                        }
                        outputY++;
                    }
                }

                int width = matrix.width;
                int height = matrix.height;
                int iWidthMultiple = Math.max(200, width);
                int iHeightMultiple = Math.max(200, height);
                // Computes the scale and centering padding for a 200×200 canvas. A 12×12 grid
                // gives multiple 16 (192 pixels) and 4 pixels of padding on each side. A grid
                // wider or taller than 200 is emitted at its own size with multiple 1 and no
                // padding.
                int multiple = Math.min(iWidthMultiple / width, iHeightMultiple / height);
                int leftPadding = (iWidthMultiple - (width * multiple)) / 2;
                int topPadding = (iHeightMultiple - (height * multiple)) / 2;
                BitGrid output;
                if (200 >= height && 200 >= width) {
                    output = new BitGrid(200, 200);
                } else {
                    output = new BitGrid(width, height);
                    leftPadding = 0;
                    topPadding = 0;
                }

                int[] outputBits = output.bits;
                // Clears the output before drawing, so only set cells end up dark.
                for (int k = 0; k < outputBits.length; k++) {
                    outputBits[k] = 0;
                }

                // Draws each set cell as a multiple×multiple block. topPadding serves as the
                // current output row and advances by multiple per input row.
                int iInputHeight = 0;
                while (iInputHeight < height) {
                    int iOutputWidth = leftPadding;
                    for (int iInputWidth = 0; iInputWidth < width; iInputWidth++) {
                        if (matrix.get(iInputWidth, iInputHeight) == 1) {
                            output.setRegion(iOutputWidth, topPadding, multiple, multiple);
                        }
                        iOutputWidth += multiple;
                    }

                    iInputHeight += 1;
                    topPadding += multiple;
                }
                return output;

            } else {
                Unsupported.throwUnsupported();
                return null;
            }
        } else {
            Unsupported.throwUnsupported();
            return null;

        }
    }

    @Override
    public final boolean shouldSkip(HitResultList focusTargetNode, NodeFactories nodeFactories) {
        return false;
    }

    @Override
    public final boolean isNotBlocked(NodeFactories halfProduct) {
        SemanticsSettings keyInputModifierNode = halfProduct.getSemanticsSettings();
        if (keyInputModifierNode != null) {
            if (keyInputModifierNode.clearingSemantics) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final StackTraceElement[] dedupeStackTrace(StackTraceElement[] oldStackTrace) {
        HashMap processedStackTraces = new HashMap<>();
        StackTraceElement[] newStackTrace = new StackTraceElement[oldStackTrace.length];
        int newStackTraceIndex = 0;
        int duplicatesDetected = 1;
        int i = 0;
        while (i < oldStackTrace.length) {
            int elementIndex = i;
            StackTraceElement element = oldStackTrace[i];
            Integer lastIndex = (Integer) processedStackTraces.get(element);
            boolean advanceIterator;

            // The bound check keeps the comparison inside the array. For [A,B,A,B] at i=2,
            // lastIndex is 0, the period is 2, and 2+2 ≤ 4, so frames 0–1 are compared with frames
            // 2–3.
            if (lastIndex != null && i + (i - lastIndex) <= oldStackTrace.length) {
                advanceIterator = true;
                for (int k = 0; k < i - lastIndex; ++k) {
                    if (!oldStackTrace[lastIndex + k].equals(oldStackTrace[i + k])) {
                        advanceIterator = false;
                        break;
                    }
                }
            } else
                advanceIterator = false;


            if (advanceIterator) {
                int len = (i - lastIndex);
                // duplicatesDetected starts at 1 and counts copied repeats. Once it reaches 10,
                // further repeated blocks are skipped but still advance i.
                if (duplicatesDetected < 10) {
                    System.arraycopy(oldStackTrace, i, newStackTrace, newStackTraceIndex, len);
                    newStackTraceIndex += len;
                    duplicatesDetected++;
                }
                // Advances by period minus one because i++ below adds the last step, so the whole
                // repeated block is consumed.
                --len;
                i += len;
            } else {

                newStackTrace[newStackTraceIndex++] = oldStackTrace[i];
                // Any frame that does not start a repeat resets the run counter, so a later cycle
                // gets its own allowance.
                duplicatesDetected = 1;
            }
            // Records where this element was last seen. After a skip this is the start of the
            // block, not its end.
            processedStackTraces.put(element, elementIndex);
            i++;
        }
        StackTraceElement[] retStackTrace = new StackTraceElement[newStackTraceIndex];
        System.arraycopy(newStackTrace, 0, retStackTrace, 0, newStackTraceIndex);
        // The original array is returned whenever nothing was dropped, so callers get the same
        // instance for traces without excess repeats.
        if (newStackTraceIndex < oldStackTrace.length) {
            return retStackTrace;
        }
        return oldStackTrace;
    }

    /**
     * Collects lowercase visible text from a view tree for matching. It returns null when this
     * instance is disabled in CrashGuard or when anything throws.
     */
    public final ArrayList collectTextRecursive(View view) {
        if (CrashGuard.disabled.contains(this)) {
            return null;
        }

        try {
            ArrayList list = new ArrayList();
            // Editable fields contribute nothing, so typed input never becomes a search term.
            if (view instanceof EditText) {
                return list;
            }

            if (view instanceof TextView) {
                String text = ((TextView) view).getText().toString();
                // Accepts 1 to 99 characters here, unlike collectViewSearchTerms, which allows
                // 100. Longer text is dropped.
                if (text.length() > 0 && text.length() < 100) {
                    Locale locale = Locale.getDefault();
                    locale.getClass();
                    String lowercasedText = text.toLowerCase(locale);
                    lowercasedText.getClass();
                    list.add(lowercasedText);
                    return list;
                }
                return list;
            }

            // Non-text views are walked through TextUtils2.getChildren, and each child's terms are
            // appended in child order.
            Iterator iterator = TextUtils2.getChildren(view).iterator();
            while (iterator.hasNext()) {
                Object child = iterator.next();

                list.addAll(collectTextRecursive((View) child));
            }
            return list;
        } catch (Throwable th) {
            CrashGuard.handleThrowable(this, th);
            return null;
        }
    }

    /**
     * Composable that shows the leaderboard score screen for str. It reads edition, player and
     * settings state from AppContainer.shared and requires that object at each access, throwing on
     * an uninitialized shared instance.
     */
    public final void LeaderboardScoreText(String str, Composer composer, int i) {
        str.getClass();

        composer.startRestartGroup(1167957209);

        // Bit 4 marks str as changed and bit 2 as unchanged. The body is skipped only when the
        // flags masked by 19 equal 18 and shouldExecute agrees, given the force bit from i.
        int newBitmask = i | (composer.changed(str) ? 4 : 2);
        if (composer.shouldExecute((newBitmask & 19) != 18, newBitmask & 1)) {
            String str2;
            String str3;
            String str4;

            // Edition name and title are read only in the CET edition and are null otherwise. The
            // player name is read in every edition.
            if (ModeConfig.edition == AppEdition.CET) {
                AppContainer app = AppContainer.shared;
                if (app == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                str2 = (String) app.getLeaderboardState().editionName.getValue();
            } else {
                str2 = null;
            }
            if (ModeConfig.edition == AppEdition.CET) {
                AppContainer app = AppContainer.shared;
                if (app == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                str3 = (String) app.getLeaderboardState().editionTitle.getValue();
            } else {
                str3 = null;
            }

            AppContainer app = AppContainer.shared;
            if (app == null) {
                GraphRequestUtils.throwUninitialized("shared");
                throw null;
            }
            str4 = (String) app.getLeaderboardState().playerName.getValue();

            AppContainer app2 = AppContainer.shared;
            if (app2 == null) {
                GraphRequestUtils.throwUninitialized("shared");
                throw null;
            }
            Settings2 q = app2.getSettings();
            PaddingProvider paddingProvider = (PaddingProvider) composer.consume(WindowMetricsUtil.metricsProvider);
            SizeResolver sizeResolver = (SizeResolver) composer.consume(CompositionLocals.localSizeResolver);

            Locale locale = Locale.forLanguageTag(q.getLanguage().getTag());

            AppContainer app3 = AppContainer.shared;
            if (app3 == null) {
                GraphRequestUtils.throwUninitialized("shared");
                throw null;
            }
            Resources resources = app3.getContext().getResources();

            paddingProvider.getClass();
            sizeResolver.getClass();

            ChooserType chooserType = ChooserType.LEADERBOARDS;
            float a = LayoutMetrics.horizontalOffset(chooserType, sizeResolver);
            // Uses 55% of the width left after the horizontal offset, rounded to one decimal and
            // divided by 224. Width 600 with offset 40 gives 308.0 and 1.375, which is then
            // bounded through coerceInFloat with 1.0 and 1.4.
            float f = (paddingProvider.availableWidth - a) * 0.55f;
            float roundedValue = 10.0f * f;
            roundedValue = IndexChecker.roundToInt(roundedValue) / 10.0f;
            float scaleFactor = roundedValue / 224.0f;
            roundedValue = 1.0f;
            float f2 = 1.4f;
            scaleFactor = AppUtils.coerceInFloat(scaleFactor, roundedValue, f2);

            String string = resources.getString(R.string.score_text_only);

            string.getClass();

            float scaleFactor2 = scaleFactor;
            // The integers after composer are Compose change and default masks. newBitmask & 14
            // forwards str's change bits, so they must stay in step with the parameter order of
            // screen.
            ScreenComponents.screen(str, chooserType, null, null, ColorPalette.leaderboardColors,
                    CommonUtilsKt.flexibleLeaderboardsIcon, R.drawable.leaderboards_background,
                    R.drawable.leaderboards_background_land, false, false, null, false, null, true, null, null, null,
                    false, null, null, null, null,
                    TwoFactorData.wrapLambda(718669164, new LeaderboardScoreContent(sizeResolver, scaleFactor2,
                            resources, locale, str2, string, str, str3, str4), composer),
                    composer, newBitmask & 14 | 196656, 24576, 24576, 16760588);


        } else composer.skipToGroupEnd();

        // When a scope is returned, a restarter is registered so Compose can call this function
        // again with the same str and flags.
        ScopeUpdateScope composeToolset = composer.endRestartGroup();
        if (composeToolset != null) {
            composeToolset.updateScope(new ScoreTextRestarter((byte) 0, i, this, str));
        }
    }

    /**
     * Stores the kind that supply uses to choose its branch.
     */
    public MiscHelper(byte kind) {
        this.kind = kind;
    }

    /**
     * Ignores both ints and fixes kind at 15, which supply handles through its default branch.
     */
    public MiscHelper(int dummy, int dummy2) {
        this.kind = (byte) 15;
    }

    /** Restart block of LeaderboardScoreText: composes it again with the same arguments (updateScope). */
    record ScoreTextRestarter(byte kind, int i, MiscHelper self, String str) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // ORs bit 1 into the original flags before updateChangedFlags. The body passes that
            // bit to shouldExecute as its second argument.
            this.self.LeaderboardScoreText(this.str, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
            return kotlin.Unit.INSTANCE;
        }
    }
}
