/*
 * Static helpers for an Android app built on Jetpack Compose that runs music drills, plus three
 * abstract font-creation hooks that subclasses fill in. Custom drills live in PreferenceStore.
 * Each drill's JSON, name and description sit under its own timestamp key, and an ordered '|'
 * joined list of those timestamps ties them together. Every change goes through touchLastSyncTime,
 * so triggerSyncIfModified can compare that time with the last upload time and ask the sync
 * manager to run. The composables build the achievements screen, a display-style setting, a hint
 * page with two staff examples, a horizontal pager and a layout wrapper; each registers a restart
 * record that composes it again with the same arguments. Snapshot records are updated
 * optimistically through retryUntilCommitted and compareAndSetState, which share syncLock and a
 * modification count, and most methods need AppContainer.shared to be set before they run.
 */
package unnamed;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.draw.PainterModifierKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.graphics.painter.Painter;

import kotlinx.collections.immutable.ImmutableList;
import com.facebook.internal.FeatureManager;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.View;
import android.view.ViewParent;

import androidx.savedstate.SavedStateRegistryOwner;
import android.window.BackEvent;

import com.zalberio.completemusicreadingtrainer.R;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.LaunchedEffectImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.collections.immutable.PersistentList;
import kotlinx.collections.immutable.ExtensionsKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonEncoder;

/**
 * Abstract only because of the font hooks at the end; instances exist through subclasses, while
 * every other member is static and needs no instance.
 */
public abstract class AppUtil {
    /**
     * Gate for logFeatureUsage: while it is false that method returns at once and neither writes
     * preferences nor saves analysis data.
     */
    public static boolean featureDetectionEnabled = false;
    /**
     * Attribute ids whose positions are the indexes a TypedArray obtained with this array is read
     * by: index 0 is name, 1 is tint, and so on. Reordering the array shifts every index that
     * readers use.
     */
    public static final int[] vectorAttrs = {android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode, android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    /**
     * Same positional rule as vectorAttrs, for group tags: index 0 is name, 1 is pivotX, up to 7
     * for translateY.
     */
    public static final int[] groupAttrs = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY};
    /**
     * Path attributes by position; for example, index 2 is pathData and 13 is fillType, so readers
     * depend on this exact order.
     */
    public static final int[] pathAttrs = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData, android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart, android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha, android.R.attr.fillAlpha, android.R.attr.fillType};
    /**
     * Clip paths read only two attributes: index 0 is name and index 1 is pathData.
     */
    public static final int[] clipPathAttrs = {android.R.attr.name, android.R.attr.pathData};
    /**
     * One composable lambda created when the class loads. The first argument is its composition
     * key, false marks it as not tracked, and ComposeSetterKey of kind 6 is its body.
     */
    public static final ComposableLambda defaultJsonConfig = ComposableLambdaKt.composableLambdaInstance(-731864139, false, new ComposeSetterKey((byte) 6));
    /**
     * A single shared instance, created once when the class loads and reachable from any caller.
     */
    public static final SharedHolder sharedLock = new SharedHolder();
    /**
     * A shared comparator instance of kind 10, built once so callers do not allocate their own.
     */
    public static final ItemComparator defaultCompat = new ItemComparator((byte) 10);
    /**
     * Lock for the modCount, items and structureVersion fields of PersistentRecord.
     * retryUntilCommitted takes it to read a consistent pair, and compareAndSetState takes it to
     * test and write.
     */
    public static final Object syncLock = new Object();

    public AppUtil() {}

    /**
     * The int argument is ignored; both constructors leave the instance with no state.
     */
    public AppUtil(int i) {}

    /**
     * Requests a sync only when local drill data changed after the last upload. For example, a
     * last change at 1000 and an upload at 900 trigger a sync, and equal times do not. When both
     * stored values are missing, both count as 0 and nothing happens.
     */
    public static void triggerSyncIfModified() {
        long lastSyncTime = loadLastSyncTime();
        // An absent or non-numeric upload time parses to null and is treated as 0, so any recorded
        // local change then counts as newer.
        Long uploadedTime = StringUtil.toLongOrNull((String) PreferenceStore.get(PreferenceKeys.customDrillsUploadedTime, new Object[0], null, 6));
        // The test uses <=, so a change time equal to the upload time is taken as already
        // uploaded.
        if (lastSyncTime <= (uploadedTime != null ? uploadedTime.longValue() : 0L)) {
            return;
        }
        AppContainer app = AppContainer.shared;
        // AppContainer.shared must be initialised first; if it is null, the error is reported and
        // the method stops here instead of continuing.
        if (app == null) {
            SharedHelpers.throwUninitialized("shared");
            throw null;
        }
        // Runs only after both times were compared, so an unchanged drill set never reaches the
        // sync manager.
        app.getSyncManager().requestSync(2);
    }

    /**
     * Orders nulls before any value and treats two nulls as equal. For example, (null, 5) gives
     * -1, (5, null) gives 1, and (null, null) gives 0. Two non-null values use their own
     * compareTo.
     */
    public static int compareNullsFirst(Comparable first, Comparable second) {
        if (first == null) {
            if (second == null) {
                return 0;
            }
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    /**
     * Stores json as a new drill and places its timestamp just after previousTimestamp in the
     * ordered list. The timestamp is appended at the end when previousTimestamp is null or not
     * listed. Returns the position where the new timestamp landed.
     */
    public static int insertEntryAfter(String json, String previousTimestamp) {
        Object[] args = new Object[1];
        // The new key is the current milliseconds followed by a random 0 to 99 padded to two
        // characters, which lowers the chance that two drills saved in the same millisecond
        // collide. For example, 123456 ms and a draw of 7 give "12345607".
        String timestamp = (String) (args[0] = System.currentTimeMillis() + StringExt.padStart(2, String.valueOf(RandomSource.defaultSource.nextInt(100))));
        // The drill body is written before the list changes, so a listed timestamp always has JSON
        // behind it.
        PreferenceStore.set(PreferenceKeys.customDrill, args, null, json, 10);
        // loadEntryList returns null rather than an empty list when nothing is stored, hence the
        // null check before copying.
        ArrayList entries = loadEntryList();
        ArrayList updated;
        if (entries != null) {
            updated = new ArrayList<>(entries);
        } else {
            updated = new ArrayList<>();
        }
        int index;
        if (previousTimestamp != null) {
            // indexOf returns -1 when the previous timestamp is not in the list, which takes the
            // append branch below.
            index = updated.indexOf(previousTimestamp);
        } else {
            index = -1;
        }
        // Worked case: for the list [a, b, c], inserting after b gives index 2 and the list [a, b,
        // new, c]. Inserting after an unknown key gives index 3 and appends the new timestamp.
        if (index >= 0) {
            index++;
        } else {
            index = updated.size();
        }
        updated.add(index, timestamp);
        // The list is saved before touchLastSyncTime, so the change time is recorded only after
        // both the drill and its position are stored.
        saveEntryList(updated);
        touchLastSyncTime();
        return index;
    }

    /**
     * Wraps the composer's apply coroutine context in a CompositionTaskScope. pagerContent
     * remembers the result once, so the scope lives as long as that composition position.
     */
    public static final CoroutineScope createCompositionScope(Composer composer) {
        CoroutineContext context = composer.getApplyCoroutineContext();
        return new CompositionTaskScope(context);
    }

    /**
     * Builds a StateHandle from the restored bundle, or from the default bundle when the restored
     * one is null. With neither bundle, the handle gets an empty map. Every key of the chosen
     * bundle is copied into a fresh map, so later changes to the bundle do not reach the handle.
     */
    public static StateHandle createStateHandle(Bundle restoredState, Bundle defaultState) {
        Bundle source = restoredState;
        if (restoredState == null) {
            source = defaultState;
        }
        if (source == null) {
            StateHandle handle = new StateHandle();
            handle.values = new MapHolder(EmptyMapProvider.instance);
            return handle;
        }
        ClassLoader classLoader = StateHandle.class.getClassLoader();
        // Sets the bundle's class loader to the one that loaded StateHandle before any value is
        // read, so parcelled values of app classes can be rebuilt when get() unparcels them.
        source.setClassLoader(classLoader);
        int size = source.size();
        // The bundle's key count is passed as the builder's size, so the map is sized for every
        // key in one pass.
        SizedMapBuilder builder = new SizedMapBuilder(size);
        for (String key : source.keySet()) {
            builder.put(key, source.get(key));
        }
        SizedMapBuilder values = builder.build();
        StateHandle handle = new StateHandle();
        handle.values = new MapHolder(values);
        return handle;
    }

    /**
     * Turns a locale date format into a fixed-width pattern of dd, MM and yyyy plus the separator
     * character it uses. For example, "d/M/yy" gives "dd/MM/yyyy" with '/'. A format such as "y.
     * M. d." loses its spaces to become "y.M.d.", widens to "yyyy.MM.dd.", and drops the trailing
     * dot, giving "yyyy.MM.dd" with '.'.
     */
    public static final DatePattern parseDatePattern(String format) {
        // Everything other than d, M, y, '/', '-' and '.' is removed, including spaces and any
        // literal text in the format.
        Pattern allowedChars = Pattern.compile("[^dMy/\\-.]");
        String filtered = allowedChars.matcher(format).replaceAll("");
        Pattern dayPattern = Pattern.compile("d{1,2}");
        // Runs of one or two d become dd, so single-digit day formats are widened to two digits.
        // The month and year steps below do the same with MM and yyyy.
        String withDays = dayPattern.matcher(filtered).replaceAll("dd");
        Pattern monthPattern = Pattern.compile("M{1,2}");
        String withMonths = monthPattern.matcher(withDays).replaceAll("MM");
        Pattern yearPattern = Pattern.compile("y{1,4}");
        String withYears = yearPattern.matcher(withMonths).replaceAll("yyyy");
        // Inserts a '/' where a month is directly followed by a year. For example, "MMyyyy"
        // becomes "MM/yyyy", so the pattern has a separator to report.
        String normalized = StringUtil.replace(withYears, "My", "M/y");
        // A trailing '.' is removed, so formats that end with a dot after the last field do not
        // leave an empty field.
        if (StringExt.endsWith(normalized, ".")) {
            normalized = normalized.substring(0, normalized.length() - ".".length());
        }
        Pattern separatorPattern = Pattern.compile("[/\\-.]");
        Matcher matcher = separatorPattern.matcher(normalized);
        // The result takes the first separator character found; the normalised pattern is expected
        // to contain at least one of '/', '-' or '.'.
        RegexMatch match = RegexHelpers.findMatch(matcher, 0, normalized);
        MatchedGroup group = match.groups.get(0);
        String separator = group.value;
        return new DatePattern(normalized, separator.charAt(0));
    }

    /**
     * Deletes the drill's name, description and JSON, then removes its timestamp from the ordered
     * list. Returns the position it had, or -1 if it was not listed. The list is saved and the
     * change time is touched in both cases.
     */
    public static int removeEntry(String timestamp) {
        PreferenceKeys.customDrillName.remove(null, new Object[]{timestamp});
        PreferenceKeys.customDrillDescription.remove(null, new Object[]{timestamp});
        PreferenceKeys.customDrill.remove(null, new Object[]{timestamp});
        ArrayList entries = loadEntryList();
        ArrayList updated;
        if (entries != null) {
            updated = new ArrayList<>(entries);
        } else {
            updated = new ArrayList<>();
        }
        // A timestamp appears at most once, because every insertion uses a freshly made key;
        // removing the first match therefore removes the entry.
        int index = updated.indexOf(timestamp);
        if (index != -1) {
            updated.remove(index);
        }
        saveEntryList(updated);
        touchLastSyncTime();
        return index;
    }

    /**
     * Maps each frame of the throwable's stack trace to a FeatureManager.Feature by class-name
     * prefix. Each matched feature is recorded in a shared preferences file. When reporting is
     * enabled and at least one feature matched, an analysis InstrumentData record listing the
     * distinct feature names is saved.
     */
    public static final void logFeatureUsage(Throwable throwable) {
        if (featureDetectionEnabled) {
            HashSet features = new HashSet<>();
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            for (StackTraceElement element : stackTrace) {
                String className = element.getClassName();
                ConcurrentHashMap prefixMap;
                // The prefix table is filled on first use. The emptiness test and the puts happen
                // under FeaturePrefixes.lock, so two threads cannot both fill it, and later calls
                // find it full and skip the block.
                synchronized (FeaturePrefixes.lock) {
                    prefixMap = FeaturePrefixes.prefixMap;
                    if (prefixMap.isEmpty()) {
                        // Each feature maps to an array of class-name prefixes. Some entries are
                        // whole class names; they still match through startsWith, both for that
                        // class and for nested classes whose names extend it.
                        prefixMap.put(FeatureManager.Feature.AAM, new String[]{"com.facebook.appevents.aam."});
                        prefixMap.put(FeatureManager.Feature.CodelessEvents, new String[]{"com.facebook.appevents.codeless."});
                        prefixMap.put(FeatureManager.Feature.CloudBridge, new String[]{"com.facebook.appevents.cloudbridge."});
                        prefixMap.put(FeatureManager.Feature.ErrorReport, new String[]{"com.facebook.internal.instrument.errorreport."});
                        prefixMap.put(FeatureManager.Feature.AnrReport, new String[]{"com.facebook.internal.instrument.anrreport."});
                        prefixMap.put(FeatureManager.Feature.PrivacyProtection, new String[]{"com.facebook.appevents.ml."});
                        prefixMap.put(FeatureManager.Feature.SuggestedEvents, new String[]{"com.facebook.appevents.suggestedevents."});
                        prefixMap.put(FeatureManager.Feature.RestrictiveDataFiltering,
                                new String[]{"com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager"});
                        prefixMap.put(FeatureManager.Feature.IntelligentIntegrity,
                                new String[]{"com.facebook.appevents.integrity.IntegrityManager"});
                        prefixMap.put(FeatureManager.Feature.ProtectedMode, new String[]{"com.facebook.appevents.integrity.ProtectedModeManager"});
                        prefixMap.put(FeatureManager.Feature.MACARuleMatching,
                                new String[]{"com.facebook.appevents.integrity.MACARuleMatchingManager"});
                        prefixMap.put(FeatureManager.Feature.BlocklistEvents,
                                new String[]{"com.facebook.appevents.integrity.BlocklistEventsManager"});
                        prefixMap.put(FeatureManager.Feature.FilterRedactedEvents,
                                new String[]{"com.facebook.appevents.integrity.RedactedEventsManager"});
                        prefixMap.put(FeatureManager.Feature.FilterSensitiveParams,
                                new String[]{"com.facebook.appevents.integrity.SensitiveParamsManager"});
                        prefixMap.put(FeatureManager.Feature.EventDeactivation, new String[]{"com.facebook.appevents.eventdeactivation."});
                        prefixMap.put(FeatureManager.Feature.OnDeviceEventProcessing, new String[]{"com.facebook.appevents.ondeviceprocessing."});
                        prefixMap.put(FeatureManager.Feature.IapLogging, new String[]{"com.facebook.appevents.iap."});
                        prefixMap.put(FeatureManager.Feature.Monitoring, new String[]{"com.facebook.internal.logging.monitor"});
                        prefixMap.put(FeatureManager.Feature.GPSARATriggers, new String[]{"com.facebook.appevents.gps.ara.GpsARAManager"});
                        prefixMap.put(FeatureManager.Feature.GPSPACAProcessing,
                                new String[]{"com.facebook.appevents.gps.pa.PACustomAudienceClient"});
                        prefixMap.put(FeatureManager.Feature.GPSTopicsObservation,
                                new String[]{"com.facebook.appevents.gps.topics.GpsTopicsManager"});
                        prefixMap.put(FeatureManager.Feature.VVP, new String[]{"com.facebook.appevents.integrity.VVPManager"});
                        prefixMap.put(FeatureManager.Feature.MetadataBasic, new String[]{"com.facebook.appevents.internal.AppLinkManager"});
                    }
                }
                // Iteration order of a ConcurrentHashMap is unspecified. The first entry whose
                // prefix matches is taken, so if two prefixes fit one class, the feature chosen
                // would depend on that order.
                Iterator iterator = prefixMap.entrySet().iterator();
                FeatureManager.Feature feature;
                // The labelled loop ends in one of two ways. The inner break search leaves feature
                // set to the matching key. Running out of entries sets feature to Unknown.
                search: while (true) {
                    if (!iterator.hasNext()) {
                        feature = FeatureManager.Feature.Unknown;
                        break;
                    }
                    Map.Entry entry = (Map.Entry) iterator.next();
                    feature = (FeatureManager.Feature) entry.getKey();
                    String[] prefixes = (String[]) entry.getValue();
                    for (String prefix : prefixes) {
                        if (StringUtil.startsWith(className, prefix, false)) {
                            break search;
                        }
                    }
                }
                // Frames that matched nothing are skipped. A feature hit by many frames is written
                // to preferences each time but is added to the set only once, because it is a
                // HashSet.
                if (feature != FeatureManager.Feature.Unknown) {
                    // Stores a marker under a key built from the feature's name; apply() writes
                    // asynchronously, so the call does not block on disk.
                    SdkContext.getApplicationContext().getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).edit()
                            .putString("FBSDKFeature" + feature, "19.0.1").apply();
                    features.add(feature.toString());
                }
            }
            SdkContext sdkContext = SdkContext.INSTANCE;
            // Nothing is saved when no frame matched, which keeps empty analysis records out.
            if (SdkSettings.isReportingEnabled() && !features.isEmpty()) {
                JSONArray array = new JSONArray(features);
                InstrumentData data = new InstrumentData();
                data.type = InstrumentType.Analysis;
                // The timestamp is in whole seconds, so for example 1234567 ms is stored as 1234.
                // The same value names the file, here "analysis_log_1234.json".
                Long timestamp = data.timestamp = System.currentTimeMillis() / 1000L;
                data.featureNames = array;
                String filename = new StringBuffer("analysis_log_").append(String.valueOf(timestamp)).append(".json").toString();
                data.filename = filename;
                data.save();
            }
        }
    }

    /**
     * Picks the font entry that best fits a style mask in which bit 1 means bold (target weight
     * 700, else 400) and bit 2 means italic. The score is twice the weight gap plus 1 for an
     * italic mismatch. Because the weight term grows in steps of 2, weight closeness wins and
     * italic only breaks ties. Returns null for an empty array.
     */
    public static FontSpec findClosestFont(FontSpec[] fontSpecArr, int style) {
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        FontSpec best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontSpec fontSpec : fontSpecArr) {
            // Worked case for style 3 (bold italic): a 700 upright face scores 0*2+1 = 1, and a
            // 600 italic face scores 100*2+0 = 200, so the upright bold face is chosen.
            int score = (Math.abs(fontSpec.weight - targetWeight) << 1) + (fontSpec.italic == italic ? 0 : 1);
            // The strict > keeps the earlier entry on equal scores, so array order decides ties.
            if (best == null || bestScore > score) {
                best = fontSpec;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * Walks up from the view through its parents and returns the first SavedStateRegistryOwner
     * stored in the view-tree tag. Returns null once a parent is not a View, which ends the walk
     * at the top of the hierarchy.
     */
    public static final SavedStateRegistryOwner findSavedStateRegistryOwner(View view) {
        View current = view;
        while (current != null) {
            Object tag = current.getTag(R.id.view_tree_saved_state_registry_owner);
            SavedStateRegistryOwner owner;
            // A tag of any other type is ignored, and the search carries on upward.
            if (tag instanceof SavedStateRegistryOwner) {
                owner = (SavedStateRegistryOwner) tag;
            } else {
                owner = null;
            }
            if (owner != null) {
                return owner;
            }
            ViewParent parent = current.getParent();
            if (parent instanceof View) {
                current = (View) parent;
                continue;
            }
            current = null;
        }
        return null;
    }

    /**
     * Spells the pitch classes 1, 3, 6, 8 and 10 as sharps and every other class as natural. For
     * example, 61 has class 1 and gives SHARP, while 60 has class 0 and gives NATURAL. This
     * matches pitchNameFor, which gives the letter below for those same classes.
     */
    public static Accidental accidentalFor(int pitch) {
        // Java's % keeps the sign, so a negative pitch gives a class of 0 or below. It never
        // equals one of the listed classes and always reads as NATURAL.
        int semitone = pitch % 12;
        if (semitone != 1 && semitone != 3 && semitone != 6 && semitone != 8 && semitone != 10) {
            return Accidental.NATURAL;
        }
        return Accidental.SHARP;
    }

    /**
     * Returns the text bounds of the range [i, end). When a Spanned range contains
     * metric-affecting spans, each run between span changes is measured with its own paint and the
     * runs are joined: widths add up from left 0, and the top and bottom take the extremes.
     * Otherwise the whole range is measured once with the given paint.
     */
    public static final Rect measureSpannedText(TextPaint textPaint, CharSequence charSequence, int i, int end) {
        if (charSequence instanceof Spanned) {
            Spanned spanned = (Spanned) charSequence;
            // Starting the search at i - 1 lets a span that begins exactly at i count as a change.
            // A result equal to end means no span affects the range, so the single-measurement
            // path is used.
            if (spanned.nextSpanTransition(i - 1, end, MetricAffectingSpan.class) != end) {
                // The rectangle starts at all zeros, so the combined top never ends above 0 from a
                // run's point of view: it is at most 0, and the bottom is at least 0.
                Rect rect = new Rect();
                Rect runBounds = new Rect();
                TextPaint runPaint = new TextPaint();
                int nextTransition;
                for (; i < end; i = nextTransition) {
                    nextTransition = spanned.nextSpanTransition(i, end, MetricAffectingSpan.class);
                    MetricAffectingSpan[] spans = spanned.getSpans(i, nextTransition, MetricAffectingSpan.class);
                    // The run paint is reset from the base paint for every run, so one run's span
                    // styling never carries into the next.
                    runPaint.set(textPaint);
                    for (MetricAffectingSpan span : spans) {
                        // Zero-length spans are skipped, because they cover no characters in the
                        // run.
                        if (spanned.getSpanStart(span) != spanned.getSpanEnd(span)) {
                            span.updateMeasureState(runPaint);
                        }
                    }
                    // API 29 added a getTextBounds that takes a CharSequence and keeps the text's
                    // styling. Older levels need a String, hence toString().
                    if (Build.VERSION.SDK_INT >= 29) {
                        PaintCompat29.getTextBounds(runPaint, charSequence, i, nextTransition, runBounds);
                    } else {
                        runPaint.getTextBounds(charSequence.toString(), i, nextTransition, runBounds);
                    }
                    int right = rect.right;
                    // Runs are placed side by side, so their widths are summed. For example, runs
                    // 30 and 20 wide give right = 50.
                    rect.right = runBounds.width() + right;
                    rect.top = Math.min(rect.top, runBounds.top);
                    rect.bottom = Math.max(rect.bottom, runBounds.bottom);
                }
                return rect;
            }
        }
        // Reached for plain text, and for spanned text with no metric-affecting span in the range.
        Rect rect = new Rect();
        if (Build.VERSION.SDK_INT >= 29) {
            PaintCompat29.getTextBounds(textPaint, charSequence, i, end, rect);
            return rect;
        }
        textPaint.getTextBounds(charSequence.toString(), i, end, rect);
        return rect;
    }

    /**
     * Returns the left x of the line that holds the character offset. Returns 0 for a negative
     * offset, for empty text, and for an offset past the end of the clamped line.
     */
    public static final float horizontalPositionAt(ParagraphMeasure paragraphMeasure, int offset) {
        if (offset >= 0) {
            ParagraphInput paragraphInput = paragraphMeasure.input;
            ParagraphLayout paragraphLayout = paragraphMeasure.layout;
            if (paragraphInput.annotatedText.text.length() != 0) {
                int line = Math.min(paragraphLayout.lineForOffset(offset), Math.min(paragraphLayout.maxLines - 1, paragraphLayout.lineCount - 1));
                if (offset <= paragraphLayout.lineEnd(line, false)) {
                    // The line's paragraph must be laid out before the paragraph list and its
                    // layout are read.
                    paragraphLayout.ensureLaidOut(line);
                    ArrayList paragraphs = paragraphLayout.paragraphs;
                    ParagraphInfo paragraphInfo = (ParagraphInfo) paragraphs.get(KeyUtils.findParagraphForLine(line, paragraphs));
                    LineLayout lineLayout = paragraphInfo.paragraph;
                    int localLine = line - paragraphInfo.startLine;
                    return lineLayout.layout.getLineLeft(localLine);
                }
            }
        }
        return 0.0F;
    }

    /**
     * Maps a pitch class to its natural letter, folding each sharp into the letter below. For
     * example, 66 has class 6 and gives F, read as F sharp together with accidentalFor. The bands
     * are 0 to 1 C, 2 to 3 D, 4 E, 5 to 6 F, 7 to 8 G, 9 to 10 A and 11 B.
     */
    public static PitchName pitchNameFor(int pitch) {
        int semitone = pitch % 12;
        // A negative pitch gives a class of 0 or below and falls into this first band, C.
        if (semitone <= 1) {
            return PitchName.C;
        }
        if (semitone <= 3) {
            return PitchName.D;
        }
        if (semitone == 4) {
            return PitchName.E;
        }
        if (semitone <= 6) {
            return PitchName.F;
        }
        if (semitone <= 8) {
            return PitchName.G;
        }
        if (semitone <= 10) {
            return PitchName.A;
        }
        return PitchName.B;
    }

    /**
     * Reads the stored JSON for the timestamp and builds a CustomDrill from it. Any throwable
     * while reading or parsing becomes a FailureResult, and the method then returns null instead
     * of throwing.
     */
    public static CustomDrill loadDrill(String timestamp) {
        Object none = null;
        Object result;
        try {
            result = new CustomDrill((String) PreferenceStore.get(PreferenceKeys.customDrill, new Object[]{timestamp}, null, 6));
        } catch (Throwable e) {
            result = new FailureResult(e);
        }
        return (CustomDrill) (!(result instanceof FailureResult) ? result : none);
    }

    // Timestamps of the saved custom drills, stored as one '|' separated string.
    public static ArrayList loadEntryList() {
        // Empty pieces are dropped, so an empty stored string and doubled separators such as
        // "a||b" give no blank timestamps.
        Iterable parts = StringExt.split((String) PreferenceStore.get(PreferenceKeys.customDrillTimestamps, new Object[0], null, 6), new char[]{'|'});
        ArrayList list = new ArrayList<>();
        for (Object part : parts) {
            if (((String) part).length() > 0) {
                list.add(part);
            }
        }
        // An empty result is returned as null, not as an empty list; callers such as
        // insertEntryAfter and removeEntry test for that before copying.
        if (list.isEmpty()) {
            return null;
        }
        return list;
    }

    /**
     * Returns the stored time of the last local drill change in milliseconds, or 0 when nothing is
     * stored or the value does not parse.
     */
    public static long loadLastSyncTime() {
        Long lastSyncTime = StringUtil.toLongOrNull((String) PreferenceStore.get(PreferenceKeys.customDrillsLastSyncTime, new Object[0], null, 6));
        if (lastSyncTime != null) {
            return lastSyncTime;
        }
        return 0L;
    }

    /**
     * The '|' joined timestamp string exactly as stored, without splitting or removing empty
     * pieces.
     */
    public static String loadRawList() {
        return (String) PreferenceStore.get(PreferenceKeys.customDrillTimestamps, new Object[0], null, 6);
    }

    /**
     * Gets the record version that the current snapshot can read. Passing the holder lets the
     * snapshot system note this read for change observation.
     */
    public static final PersistentRecord readRecord(RecordHolder recordHolder) {
        PersistentRecord first = recordHolder.firstRecord;
        return (PersistentRecord) Snapshots.readable(first, recordHolder);
    }

    /**
     * Reads structureVersion through Snapshots.current. Unlike readRecord, it passes no holder, so
     * this read is not reported to observers.
     */
    public static final int getRecordVersion(RecordHolder recordHolder) {
        PersistentRecord first = recordHolder.firstRecord;
        return ((PersistentRecord) Snapshots.current(first)).structureVersion;
    }

    /**
     * Merges two strings character by character, starting with str. str must be as long as str2 or
     * one longer. For example, "abc" with "xy" gives "axbyc", and "ab" with "xy" gives "axby". Any
     * other length difference is reported as an illegal argument.
     */
    public static String interleave(String str, String str2) {
        int difference = str.length() - str2.length();
        if (difference >= 0 && difference <= 1) {
            int length = str.length();
            int capacity = str2.length() + length;
            StringBuilder sb = new StringBuilder(capacity);
            for (int i = 0; i < str.length(); i++) {
                sb.append(str.charAt(i));
                // When str is one longer, its last character has no partner and is appended alone.
                if (str2.length() > i) {
                    sb.append(str2.charAt(i));
                }
            }
            return sb.toString();
        }
        ErrorHelpers.reportIllegalArgument("Invalid input received");
        return null;
    }

    /**
     * Composes the achievements screen from a list of achievement rows plus a count of unlocked
     * ones. The list is rebuilt only when the locale, the resources or the change tracker's
     * revision differ from the remembered ones. Bit 1 of changed forces the function to run, and
     * bits 1 to 3 carry what the caller already knows about route.
     */
    public static final void achievementsScreen(String route, Composer composer, int changed) {
        composer.startRestartGroup(734987031);
        // Bit value 4 marks route as different and 2 as the same. The check below skips the body
        // only when the value is 2 and the force bit 0 is clear.
        int dirty = changed | (composer.changed(route) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            AppContainer app = AppContainer.shared;
            if (app == null) {
                SharedHelpers.throwUninitialized("shared");
                throw null;
            }
            // The revision is one of the cache keys, so any change it tracks rebuilds the
            // achievement list on the next composition.
            String revision = (String) app.getChangeTracker().revision.getValue();
            AppContainer settingsApp = AppContainer.shared;
            if (settingsApp == null) {
                SharedHelpers.throwUninitialized("shared");
                throw null;
            }
            Settings2 settings = settingsApp.getSettings();
            SizeResolver dimensions = (SizeResolver) composer.consume(ScreenLocals.dimensions);
            // The language tag from settings chooses the date-format locale, which can differ from
            // the device locale.
            Locale locale = Locale.forLanguageTag(settings.getLanguage().getTag());
            AppContainer contextApp = AppContainer.shared;
            if (contextApp == null) {
                SharedHelpers.throwUninitialized("shared");
                throw null;
            }
            Resources resources = contextApp.getContext().getResources();
            // Bitwise | rather than || calls changed() for every key on every pass. Each call
            // takes a slot in the composition, so skipping some calls would shift the slots that
            // later calls read.
            boolean invalid = composer.changed(locale) | composer.changed(resources) | composer.changed(revision);
            Object cached = composer.rememberedValue();
            if (invalid || cached == EmptyHolder.empty) {
                PersistentList.Builder items = ExtensionsKt.persistentListOf().builder();
                String lockedText = resources.getString(R.string.achievement_locked);
                // Style 2 is DateFormat.MEDIUM, so dates are written in the medium style of the
                // chosen locale.
                DateFormat dateFormat = DateFormat.getDateInstance(2, locale);
                List all = Achievement.all;
                Iterator iterator = all.iterator();
                int unlockedCount = 0;
                while (iterator.hasNext()) {
                    Achievement achievement = (Achievement) iterator.next();
                    boolean unlocked = AchievementManager.isComplete(achievement);
                    short target = achievement.threshold;
                    if (unlocked) {
                        unlockedCount++;
                    }
                    // The percentage is shown only for locked achievements that have a positive
                    // threshold, which also avoids dividing by zero. Integer division truncates;
                    // for example, progress 7 of 20 gives 7*100/20 = 35.
                    Integer percent = !unlocked && target > 0 ? Integer.valueOf(AchievementManager.getProgress(achievement) * 100 / target) : null;
                    long updateTime = AchievementManager.getUnlockTime(achievement);
                    String status;
                    // A stored time above 0 is in seconds, hence the * 1000 for Date. Unlocked
                    // rows show the unlock date, locked rows with a time show an update date, and
                    // rows with no time show the locked text.
                    if (updateTime > 0L) {
                        String date = dateFormat.format(new Date(updateTime * 1000L));
                        status = unlocked ? resources.getString(R.string.achievement_unlocked_date, date)
                                : resources.getString(R.string.achievement_updated_date, date);
                    } else {
                        status = lockedText;
                    }
                    items.add(new AchievementItem(achievement.id, achievement.iconRes, Objects.requireNonNull(resources.getString(achievement.titleRes)),
                            Objects.requireNonNull(resources.getString(achievement.descriptionRes)), status, unlocked, percent));
                }
                ImmutableList list = items.build();
                // The list and the unlocked count are cached together as one remembered pair, so
                // both always come from the same pass.
                Integer unlocked = unlockedCount;
                ValuePair pair = new ValuePair(list, unlocked);
                composer.updateRememberedValue(pair);
                cached = pair;
            }
            Object[] args = new Object[1];
            ValuePair pair = (ValuePair) cached;
            ImmutableList achievements = (ImmutableList) pair.first;
            // The unlocked count fills the progress subtitle's single placeholder.
            args[0] = ((Number) pair.second).intValue();
            String subtitle = resources.getString(R.string.achievements_progression, args);
            String title = resources.getString(R.string.title_achievements);
            ColorPair color = ColorPalette.achievementsColor;
            DrawablePair drawables = new DrawablePair(R.drawable.flexible_achievements, R.drawable.flexible_achievements_land);
            ComposableLambda content = ComposableLambdas.create(-833017948, new AchievementsContent(dimensions, achievements, (byte) 0), composer);
            // The trailing integers are Compose change and default masks passed through to the
            // screen. dirty & 0xe forwards the route's change bits into the slot of the first
            // parameter.
            ScreenComponents.screen(route, ChooserType.ACHIEVEMENTS, subtitle, title, color, drawables, null, null, false, false, null, false, null, false,
                    null, null, null, false, null, null, null, null, content, composer, dirty & 0xe | 0x30, 0, 24576, 16777152);
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means nothing read during this pass can trigger a restart. Otherwise,
        // KeyedRestarter composes this function again with the same route.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new KeyedRestarter(route, changed, (byte) 1));
        }
    }

    /**
     * Returns first when the two compare as equal, so ties keep the first argument.
     */
    public static Comparable minOf(OrderedValue first, OrderedValue second) {
        if (first.compareTo(second) <= 0) {
            return first;
        }
        return second;
    }

    /**
     * Composes the settings row that shows the current display style and lets the user pick
     * another one. With no parameters of its own, it runs whenever the caller passes any bits in
     * changed, and otherwise skips to the group end.
     */
    public static final void displayStyleSetting(int changed, Composer composer) {
        composer.startRestartGroup(1832229564);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            AppContainer app = AppContainer.shared;
            if (app == null) {
                SharedHelpers.throwUninitialized("shared");
                throw null;
            }
            Settings2 settings = app.getSettings();
            Resources resources = (Resources) composer.consume(AndroidLocals.resources);
            int ordinal = settings.getDisplayStyle().ordinal();
            // Ordinals 0 to 3 map to modern, classic, handwritten and jazz, and every other
            // ordinal shows the random-style label. This follows the order of the choice list
            // built below.
            int labelRes = ordinal != 0
                    ? ordinal != 1
                    ? ordinal != 2
                    ? ordinal != 3 ? R.string.pref_display_style_random_style : R.string.pref_display_style_jazz
                    : R.string.pref_display_style_handwritten : R.string.pref_display_style_classic
                    : R.string.pref_display_style_modern;
            String title = ResourceHelpers.stringResource(R.string.pref_title_display_style, composer);
            String summary = ResourceHelpers.stringResource(labelRes, composer);
            DisplayStyle current = settings.getDisplayStyle();
            boolean resourcesChanged = composer.changed(resources);
            Object choices = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The five choices hold localised labels, so they are rebuilt only when the Resources
            // object changes or nothing has been remembered yet.
            if (resourcesChanged || choices == empty) {
                ChoiceItem[] items = new ChoiceItem[5];
                String modernLabel = resources.getString(R.string.pref_display_style_modern);
                DisplayStyle modern = DisplayStyle.MODERN;
                items[0] = new ChoiceItem(12, modern, modernLabel, false);
                String classicLabel = resources.getString(R.string.pref_display_style_classic);
                DisplayStyle classic = DisplayStyle.CLASSIC;
                items[1] = new ChoiceItem(12, classic, classicLabel, false);
                String handwrittenLabel = resources.getString(R.string.pref_display_style_handwritten);
                DisplayStyle handwritten = DisplayStyle.HANDWRITTEN;
                items[2] = new ChoiceItem(12, handwritten, handwrittenLabel, false);
                String jazzLabel = resources.getString(R.string.pref_display_style_jazz);
                DisplayStyle jazz = DisplayStyle.JAZZ;
                items[3] = new ChoiceItem(12, jazz, jazzLabel, false);
                String randomLabel = resources.getString(R.string.pref_display_style_random_style);
                DisplayStyle random = DisplayStyle.RANDOM;
                items[4] = new ChoiceItem(12, random, randomLabel, false);
                // The list's order is the order the row shows: modern, classic, handwritten, jazz,
                // then random.
                choices = ListHelpers.listOf(items);
                composer.updateRememberedValue(choices);
            }
            List options = (List) choices;
            // The selection callback closes over the settings object and is remembered until that
            // object changes, so recompositions reuse one callback.
            boolean settingsChanged = composer.changed(settings);
            Object onSelect = composer.rememberedValue();
            if (settingsChanged || onSelect == empty) {
                onSelect = new DisplayStyleSetter(settings, (byte) 10);
                composer.updateRememberedValue(onSelect);
            }
            ChoiceSettings.choiceRow(title, summary, current, options, false, false, (Function1) onSelect, composer, 0, 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IntRestarter(changed, (byte) 9));
        }
    }

    /**
     * Applies callback to a builder copy of the record's items and commits the result only if no
     * other writer committed in between. Otherwise it takes a fresh copy and tries again. It
     * returns the callback's Boolean result. When the built items equal the original ones, nothing
     * is written.
     */
    public static final boolean retryUntilCommitted(RecordHolder recordHolder, Function1 callback2) {
        while (true) {
            int modCount;
            ImmutableItems items;
            // modCount and items are read together under syncLock, so the count matches the items
            // the builder starts from.
            synchronized (AppUtil.syncLock) {
                PersistentRecord first = recordHolder.firstRecord;
                PersistentRecord current = (PersistentRecord) Snapshots.current(first);
                modCount = current.modCount;
                items = current.items;
            }
            ItemsBuilder builder = items.builder();
            // The callback runs outside the lock and may run once per retry, so it should do
            // nothing but change the builder and return a Boolean.
            Object result = callback2.invoke(builder);
            ImmutableItems updated = builder.build();
            // Equal items skip the write, so no version bump or write notice happens for a
            // callback that changed nothing.
            if (!SharedHelpers.areEqual(updated, items)) {
                PersistentRecord first = recordHolder.firstRecord;
                Snapshot snapshot;
                boolean committed;
                synchronized (Snapshots.lock) {
                    snapshot = Snapshots.currentSnapshot();
                    // The writable record is taken under the snapshot lock, and the commit
                    // succeeds only if modCount still equals the value read earlier.
                    committed = compareAndSetState((PersistentRecord) Snapshots.writableRecord(first, recordHolder, snapshot), modCount, updated, true);
                }
                // Called after the lock is released, whether or not the commit succeeded.
                Snapshots.notifyWrite(snapshot, recordHolder);
                // A failed commit means another writer changed modCount; the loop reads the newer
                // state and runs the callback again.
                if (!committed) {
                    continue;
                }
            }
            // The cast requires the callback to return a Boolean.
            return (Boolean) result;
        }
    }

    /**
     * Remembers a DisposableEffectImpl for the effect and replaces it with a new one whenever key
     * differs from the previous composition, or when nothing has been remembered yet.
     */
    public static final void disposableEffect(Object key, Function1 effect, Composer composer) {
        boolean changed = composer.changed(key);
        Object holder = composer.rememberedValue();
        if (changed || holder == EmptyHolder.empty) {
            holder = new DisposableEffectImpl(effect);
            composer.updateRememberedValue(holder);
        }
        DisposableEffectImpl effectHolder = (DisposableEffectImpl) holder;
    }

    /**
     * Applies painter drawing with optional defaults chosen by a bit mask. Bit 4 replaces
     * alignment with the centre alignment, and bit 0x10 replaces alpha with 1.0. For example,
     * defaults 0x14 applies both, while 0 uses the given values. Intrinsic sizing is always
     * switched on.
     */
    public static Modifier paintModifier(Modifier modifier3, Painter painter, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int defaults) {
        Alignment resolvedAlignment = (defaults & 4) != 0 ? UiConstants.centerAlignment : alignment;
        float resolvedAlpha = (defaults & 0x10) != 0 ? 1.0F : alpha;
        return PainterModifierKt.paint(modifier3, painter, true, resolvedAlignment, contentScale, resolvedAlpha, colorFilter);
    }

    /**
     * Two-key form of disposableEffect: a new effect holder is made when either key changes. Both
     * changed() calls always run because of the bitwise |.
     */
    public static final void disposableEffectPair(Object key, Object key2, Function1 effect, Composer composer) {
        boolean changed = composer.changed(key) | composer.changed(key2);
        Object holder = composer.rememberedValue();
        if (changed || holder == EmptyHolder.empty) {
            holder = new DisposableEffectImpl(effect);
            composer.updateRememberedValue(holder);
        }
        DisposableEffectImpl effectHolder = (DisposableEffectImpl) holder;
    }

    /**
     * Overwrites the JSON of an existing drill and refreshes its cached name and description. The
     * ordered timestamp list is left alone, so the timestamp must already be listed for the drill
     * to show up.
     */
    public static void saveRecord(String timestamp, CustomDrill customDrill) {
        PreferenceStore.set(PreferenceKeys.customDrill, new Object[]{timestamp}, null, customDrill.serialize(), 10);
        touchLastSyncTime();
        // Runs after touchLastSyncTime, so the stored texts always follow the JSON just written.
        updateDrillTexts(timestamp, customDrill);
    }

    /**
     * Any-number-of-keys form. The key count is compared as well, so adding or dropping a key
     * counts as a change even when the remaining keys are equal.
     */
    public static final void disposableEffectKeys(Object[] keys, Function1 effect, Composer composer) {
        Object[] copy = Arrays.copyOf(keys, keys.length);
        boolean changed = composer.changed(copy.length);
        for (Object key : copy) {
            changed |= composer.changed(key);
        }
        Object holder = composer.rememberedValue();
        // When nothing changed and a holder exists, the existing effect is kept.
        if (!changed && holder != EmptyHolder.empty) {
            return;
        }
        composer.updateRememberedValue(new DisposableEffectImpl(effect));
    }

    /**
     * Saves a new drill under a fresh timestamp key, appends that key to the end of the stored
     * list, and returns it. For example, a list "a|b" becomes "a|b|ts" and an empty list becomes
     * just "ts". The name and description are then derived from the drill.
     */
    public static String saveEntry(CustomDrill customDrill) {
        Object[] args = new Object[1];
        String timestamp = System.currentTimeMillis() + StringExt.padStart(2, String.valueOf(RandomSource.defaultSource.nextInt(100)));
        args[0] = timestamp;
        PreferenceStore.set(PreferenceKeys.customDrill, args, null, customDrill.serialize(), 10);
        PreferenceStore timestampsKey = PreferenceKeys.customDrillTimestamps;
        String rawList = (String) PreferenceStore.get(timestampsKey, new Object[0], null, 6);
        // Appends to the raw string without splitting it, so order and any empty pieces already
        // stored stay as they are.
        String updated = rawList.length() == 0 ? timestamp : MiscHelpers.concat(rawList, "|", timestamp);
        PreferenceStore.set(timestampsKey, new Object[0], null, updated, 10);
        touchLastSyncTime();
        updateDrillTexts(timestamp, customDrill);
        return timestamp;
    }

    /**
     * Remembers a LaunchedEffectImpl that runs block in the composition's apply coroutine context.
     * A new instance replaces it when key changes or on the first composition.
     */
    public static final void launchedEffect(Function2 block, Composer composer, Object key) {
        CoroutineContext context = composer.getApplyCoroutineContext();
        boolean changed = composer.changed(key);
        Object task = composer.rememberedValue();
        if (changed || task == EmptyHolder.empty) {
            task = new LaunchedEffectImpl(context, block);
            composer.updateRememberedValue(task);
        }
        LaunchedEffectImpl launchedTask = (LaunchedEffectImpl) task;
    }

    /**
     * Stores the timestamps joined by '|', the form loadEntryList splits back. An empty list is
     * stored as an empty string.
     */
    public static void saveEntryList(ArrayList list) {
        String joined = CollectionHelpers.joinToString(list, "|", null, null, null, 62);
        PreferenceStore.set(PreferenceKeys.customDrillTimestamps, new Object[0], null, joined, 10);
    }

    /**
     * Two-key form of launchedEffect; both changed() calls always run because the bitwise | keeps
     * slot use steady.
     */
    public static final void launchedEffectPair(Object key, Object key2, Function2 block, Composer composer) {
        CoroutineContext context = composer.getApplyCoroutineContext();
        boolean changed = composer.changed(key) | composer.changed(key2);
        Object task = composer.rememberedValue();
        if (changed || task == EmptyHolder.empty) {
            task = new LaunchedEffectImpl(context, block);
            composer.updateRememberedValue(task);
        }
        LaunchedEffectImpl launchedTask = (LaunchedEffectImpl) task;
    }

    /**
     * Records the current time in milliseconds as the last local change and marks the quick custom
     * drills category as changed. triggerSyncIfModified compares this value with the last upload
     * time.
     */
    public static void touchLastSyncTime() {
        PreferenceStore.set(PreferenceKeys.customDrillsLastSyncTime, new Object[0], null, String.valueOf(System.currentTimeMillis()), 10);
        AppContainer app = AppContainer.shared;
        if (app == null) {
            SharedHelpers.throwUninitialized("shared");
            throw null;
        }
        app.getChangeTracker().markChanged(ProgramCategory.QUICK_CUSTOM_DRILLS);
    }

    /**
     * Three-key form; a change in any key replaces the remembered effect.
     */
    public static final void launchedEffectTriple(Object key, Object key2, Object key3, Function2 block, Composer composer) {
        CoroutineContext context = composer.getApplyCoroutineContext();
        boolean changed = composer.changed(key) | composer.changed(key2) | composer.changed(key3);
        Object task = composer.rememberedValue();
        if (changed || task == EmptyHolder.empty) {
            task = new LaunchedEffectImpl(context, block);
            composer.updateRememberedValue(task);
        }
        LaunchedEffectImpl launchedTask = (LaunchedEffectImpl) task;
    }

    /**
     * Reads one attribute from the platform's Animation_Activity style and returns its resource
     * id, or -1 when the style does not define it. The TypedArray is recycled after the read, as
     * the platform requires.
     */
    public static int getActivityAnimationResource(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resourceId = array.getResourceId(0, -1);
        array.recycle();
        return resourceId;
    }

    /**
     * Any-number-of-keys form. The key count is also compared, so a different number of keys
     * starts a new effect.
     */
    public static final void launchedEffectKeys(Object[] keys, Function2 block, Composer composer) {
        CoroutineContext context = composer.getApplyCoroutineContext();
        Object[] copy = Arrays.copyOf(keys, keys.length);
        boolean changed = composer.changed(copy.length);
        for (Object key : copy) {
            changed |= composer.changed(key);
        }
        Object task = composer.rememberedValue();
        if (!changed && task != EmptyHolder.empty) {
            return;
        }
        composer.updateRememberedValue(new LaunchedEffectImpl(context, block));
    }

    /**
     * Copies a platform BackEvent into BackEventData. Touch position, progress and swipe edge are
     * read on every level, and frame time is read only from API 36, staying 0 below it.
     */
    public static final BackEventData toBackEventCompat(BackEvent backEvent) {
        float touchX = InputAndBackApi.touchX(backEvent);
        float touchY = InputAndBackApi.touchY(backEvent);
        float progress = InputAndBackApi.progress(backEvent);
        int swipeEdge = InputAndBackApi.swipeEdge(backEvent);
        long frameTime = Build.VERSION.SDK_INT >= 36 ? BackEventApi36.frameTime(backEvent) : 0L;
        return new BackEventData(swipeEdge, progress, touchX, touchY, frameTime);
    }

    /**
     * Lays out the hint page: four hint texts and two staff examples. Landscape uses a single
     * column with weighted spacers. Portrait uses a row of two columns, with the first three hints
     * on the left and the staves and last hint on the right. Staff sizes come from the window
     * width and margins.
     */
    public static final void drillProgressIndicator(SettingsSwitchState settingsSwitchState, Composer composer, int changed) {
        Function2 modifierSetter = ComposeUiNode.SetModifier;
        Function2 keyHashSetter = ComposeUiNode.SetCompositeKeyHash;
        Function2 localsSetter = ComposeUiNode.SetResolvedCompositionLocals;
        Function2 policySetter = ComposeUiNode.SetMeasurePolicy;
        Arrangement.Vertical arrangement = Arrangement.Top;
        Alignment.Vertical centered = UiConstants.centered;
        composer.startRestartGroup(-1203753916);
        int dirty;
        // Slot bits of 0 mean the caller does not know whether the state changed, so the composer
        // is asked.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(settingsSwitchState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // rememberSaveable gets no inputs, so the notation style is created once by the
            // remembered factory and restored after configuration changes.
            Object[] inputs = new Object[0];
            Object factory = composer.rememberedValue();
            if (factory == EmptyHolder.empty) {
                factory = new NotationStyleFactory((byte) 28);
                composer.updateRememberedValue(factory);
            }
            NotationStyle notationStyle = (NotationStyle) SaveableHelpers.rememberSaveable(inputs, (Function0) factory, composer, 48);
            SizeResolver dimensions = (SizeResolver) composer.consume(ScreenLocals.dimensions);
            PaddingProvider window = dimensions.window;
            float textSize = window.textSize;
            float density = window.density;
            boolean landscape = window.landscape;
            Length marginDimension = DimensionDefaults.margin;
            float margin = dimensions.toPx(marginDimension);
            Length topMarginDimension = DimensionDefaults.topMargin;
            float topMargin = dimensions.toPx(topMarginDimension);
            float width = window.width;
            float availableWidth;
            // In landscape the usable width is the window width minus both side margins; portrait
            // computes it with divideRemaining.
            if (landscape) {
                availableWidth = width - 2.0F * margin;
            } else {
                availableWidth = ComposeMisc.divideRemaining(3.0F, margin, width, 2.0F);
            }
            Length staffDimension = WidgetDefaults.staffHeight;
            float staffHeight = dimensions.toPx(staffDimension);
            Length maxStaffDimension = WidgetDefaults.maxStaffHeight;
            float maxStaffHeight = dimensions.toPx(maxStaffDimension);
            // Sizes are rounded down to whole pixels.
            float staffSize = (float) Math.floor(Math.min(maxStaffHeight, availableWidth * 0.16F) * density) / density;
            // The example staff is scaled by the same ratio that staffSize bears to
            // maxStaffHeight, then floored to whole pixels. For example, with density 2,
            // maxStaffHeight 100 and availableWidth 500, staffSize is min(100, 80) = 80. A
            // staffHeight of 60 then gives 80/100*60 = 48, which stays 48 after rounding to 96
            // pixels.
            float scaledSize = (float) Math.floor(staffSize / maxStaffHeight * staffHeight * density) / density;
            Modifier emptyModifier = Modifier.Companion;
            ColumnScopeInstance column = ColumnScopeInstance.INSTANCE;
            Function0 nodeFactory = ComposeUiNode.Constructor;
            // The two layouts sit in replace groups with different keys, so rotating swaps the
            // whole subtree instead of mixing slots from both layouts.
            if (landscape) {
                composer.startReplaceGroup(1945145545);
                Modifier modifier = LayoutHelpers.paddingSymmetric(SizeModifiers.fillMax, margin, topMargin);
                MeasurePolicy columnPolicy = ColumnPolicies.create(arrangement, Alignment.CenterHorizontally, composer, 48);
                // Each emitted node follows the same order: begin the node, create it on first
                // insert or reuse it, set the measure policy, locals, key hash and modifier, add
                // the children, then close it with a matching endNode.
                int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier materialized = SharedHelpers.materializeModifier(composer, modifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.update(policySetter, composer, columnPolicy);
                ComposeUpdater.update(localsSetter, composer, locals);
                ComposeMisc.updateKeyHash(keyHash, composer, keyHashSetter, composer);
                ComposeUpdater.update(modifierSetter, composer, materialized);
                // Hint text sizes are weighted fractions of textSize: 0.08 for hints A, C and D
                // and 0.12 for hint B in landscape, against 0.16 and 0.2 in portrait, where each
                // column is narrower.
                float hintSize = MiscHelpers.weightedSize(column, emptyModifier, true, composer, textSize, 0.08F);
                wizardHintA(hintSize, composer, 0);
                wizardHintB(MiscHelpers.weightedSize(column, emptyModifier, true, composer, textSize, 0.12F), composer, 0);
                Spacers.spacer(composer, column.weighted(emptyModifier, true));
                wizardHintC(hintSize, composer, 0);
                Spacers.spacer(composer, column.weighted(emptyModifier, true));
                // Only settingsSwitchState's three change bits are passed on, so the staff
                // examples can skip when that state is unchanged.
                int stateBits = dirty & 0xe;
                firstStaffExample(settingsSwitchState, scaledSize, staffSize, notationStyle, composer, stateBits);
                Spacers.spacer(composer, column.weighted(emptyModifier, true));
                wizardHintD(hintSize, composer, 0);
                Spacers.spacer(composer, column.weighted(emptyModifier, true));
                secondStaffExample(settingsSwitchState, scaledSize, staffSize, notationStyle, composer, stateBits);
                Spacers.spacer(composer, column.weighted(emptyModifier, true));
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // Portrait puts two equally weighted columns in a row. The outer sides get the
                // full margin and the inner sides half of it; for example, a margin of 16 gives 16
                // | 8 + 8 | 16, so the gap between columns equals the outer margin.
                composer.startReplaceGroup(1946464564);
                Modifier modifier = LayoutHelpers.padding(SizeModifiers.fillMax, 0.0F, topMargin, 0.0F, 0.0F, 13);
                MeasurePolicy rowPolicy = RowPolicies.create(Arrangement.Start, UiConstants.top, composer, 0);
                int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier materialized = SharedHelpers.materializeModifier(composer, modifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.update(policySetter, composer, rowPolicy);
                ComposeUpdater.update(localsSetter, composer, locals);
                ComposeMisc.updateKeyHash(keyHash, composer, keyHashSetter, composer);
                ComposeUpdater.update(modifierSetter, composer, materialized);
                Modifier weighted = RowWeights.weighted();
                Modifier fillWidth = SizeModifiers.fillWidth;
                Modifier leftColumn = weighted.then(fillWidth);
                float halfMargin = margin / 2.0F;
                Modifier leftPadded = LayoutHelpers.padding(leftColumn, margin, 0.0F, halfMargin, 0.0F, 10);
                MeasurePolicy leftPolicy = ColumnPolicies.create(arrangement, Alignment.CenterHorizontally, composer, 48);
                int leftKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap leftLocals = composer.getCurrentCompositionLocalMap();
                Modifier leftMaterialized = SharedHelpers.materializeModifier(composer, leftPadded);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.update(policySetter, composer, leftPolicy);
                ComposeUpdater.update(localsSetter, composer, leftLocals);
                ComposeMisc.updateKeyHash(leftKeyHash, composer, keyHashSetter, composer);
                ComposeUpdater.update(modifierSetter, composer, leftMaterialized);
                float hintSize = MiscHelpers.weightedSize(column, emptyModifier, true, composer, textSize, 0.16F);
                wizardHintA(hintSize, composer, 0);
                wizardHintB(MiscHelpers.weightedSize(column, emptyModifier, true, composer, textSize, 0.2F), composer, 0);
                Spacers.spacer(composer, column.weighted(emptyModifier, true));
                wizardHintC(hintSize, composer, 0);
                Spacers.spacer(composer, column.weighted(emptyModifier, true));
                // Closes the left column before the right one opens, so both columns are children
                // of the row.
                composer.endNode();
                Modifier rightPadded = LayoutHelpers.padding(RowWeights.weighted().then(fillWidth), halfMargin, 0.0F, margin, 0.0F, 10);
                MeasurePolicy rightPolicy = ColumnPolicies.create(arrangement, Alignment.CenterHorizontally, composer, 48);
                int rightKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rightLocals = composer.getCurrentCompositionLocalMap();
                Modifier rightMaterialized = SharedHelpers.materializeModifier(composer, rightPadded);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.update(policySetter, composer, rightPolicy);
                ComposeUpdater.update(localsSetter, composer, rightLocals);
                ComposeMisc.updateKeyHash(rightKeyHash, composer, keyHashSetter, composer);
                ComposeUpdater.update(modifierSetter, composer, rightMaterialized);
                Spacers.spacer(composer, column.weighted(emptyModifier, true));
                int stateBits = dirty & 0xe;
                firstStaffExample(settingsSwitchState, scaledSize, staffSize, notationStyle, composer, stateBits);
                Spacers.spacer(composer, column.weighted(emptyModifier, true));
                wizardHintD(hintSize, composer, 0);
                Spacers.spacer(composer, column.weighted(emptyModifier, true));
                secondStaffExample(settingsSwitchState, scaledSize, staffSize, notationStyle, composer, stateBits);
                Spacers.spacer(composer, column.weighted(emptyModifier, true));
                // The first endNode closes the right column and the second closes the row,
                // matching the two open nodes.
                composer.endNode();
                composer.endNode();
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ProgressRestarter(settingsSwitchState, changed, (byte) 1));
        }
    }

    /**
     * Limits text to 5000 characters and returns shorter text unchanged.
     */
    public static final CharSequence truncateText(CharSequence text) {
        if (text.length() <= 5000) {
            return text;
        }
        // Avoids cutting a surrogate pair in half.
        if (Character.isHighSurrogate(text.charAt(4999)) && Character.isLowSurrogate(text.charAt(5000))) {
            // When characters 4999 and 5000 form one surrogate pair, cutting at 4999 keeps the
            // pair whole. The result is then one character shorter than the limit.
            return StringExt.take(text, 4999);
        }
        return StringExt.take(text, 5000);
    }

    /**
     * Composes a horizontal pager on a lazy layout. It remembers the page-count providers, item
     * provider, coroutine scope, measure policy, semantics, fling adapter, overscroll handler and
     * beyond-bounds state, rebuilding each only when the inputs it depends on change. changed and
     * changed1 pack three bits per parameter, in argument order, with bit 0 of changed as the
     * force flag.
     */
    public static final void pagerContent(Modifier modifier3, DelayedValue listState, PagerPadding pagerPadding, PagerFling pagerFling, boolean userScrollEnabled, PageSizing pageSizing, int beyondViewportPageCount, ButtonState buttonState, ScrollConnection scrollConnection, SnapConfig snapConfig, AchievementManager achievementManager,
            ComposableLambda composableLambda, Composer composer, int changed, int changed1) {
        Alignment.Vertical verticalAlignment = UiConstants.centered;
        composer.startRestartGroup(-572816025);
        int dirty;
        // For each parameter, bits of 0 mean the caller did not know, so the composer is asked.
        // The results are stored as the Different or the Same bit value of that slot.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(modifier3) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(listState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(pagerPadding) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // Fixed values such as false, 1 and 0.0F fill the slots of parameters this function
            // always passes with the same value, so they settle to Same after the first pass.
            dirty |= composer.changed(false) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(1) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(pagerFling) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(userScrollEnabled) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(pageSizing) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(beyondViewportPageCount) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(0.0F) ? 536870912 : 268435456;
        }
        int dirtyExtra;
        if ((changed1 & 6) == 0) {
            dirtyExtra = changed1 | (composer.changed(buttonState) ? 4 : 2);
        } else {
            dirtyExtra = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirtyExtra |= composer.changedInstance(scrollConnection) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirtyExtra |= composer.changedInstance(null) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirtyExtra |= composer.changed(verticalAlignment) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirtyExtra |= composer.changed(snapConfig) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirtyExtra |= composer.changed(achievementManager) ? 131072 : 65536;
        }
        int dirty1 = (changed1 & 0x180000) == 0 ? dirtyExtra | (composer.changedInstance(composableLambda) ? 1048576 : 524288) : dirtyExtra;
        // The masks pick bit 0 plus the Same bit of every slot in both words; the body is skipped
        // only when every slot reports Same and the force bit is clear.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (0x92493 & dirty1) != 599186, dirty & 1)) {
            // A negative page count beyond the viewport is rejected before any state is
            // remembered.
            if (beyondViewportPageCount < 0) {
                Requirements.fail("beyondViewportPageCount should be greater than or equal to 0, you selected " + beyondViewportPageCount);
            }
            int stateBits = dirty & 0x70;
            // Slot value 32 means listState was reported Different, which forces the page-count
            // provider to be rebuilt.
            int stateChanged = stateBits == 32 ? 1 : 0;
            Object pageCountHolder = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (stateChanged != 0 || pageCountHolder == empty) {
                pageCountHolder = new PageCountProvider(listState, (byte) 0);
                composer.updateRememberedValue(pageCountHolder);
            }
            Function0 pageCount = (Function0) pageCountHolder;
            int shifted = dirty >> 3;
            int stateMask = shifted & 0xe;
            int shifted1;
            int providerBits = stateMask | (shifted1 = dirty1 >> 15) & 0x70 | dirty1 & 0x380;
            // rememberUpdated keeps the latest content lambda in a state, so the derived item
            // provider below sees new content without being recreated.
            StateRef latestContent = StateHelpers.rememberUpdated(composableLambda, composer);
            StateRef latestKey = StateHelpers.rememberUpdated(null, composer);
            // Each term asks the composer directly only when the caller's bits leave a slot
            // undecided, and counts a slot already marked Different as a change. Calls for the
            // other inputs always run.
            boolean providerChanged = ((providerBits & 0xe ^ 6) > 4 && composer.changed(listState) || (providerBits & 6) == 4) | composer.changed(latestContent) | composer.changed(latestKey) | composer.changed(pageCount);
            Object providerHolder = composer.rememberedValue();
            if (providerChanged || providerHolder == empty) {
                StatePolicy structural = StatePolicy.structural;
                // Two derived states are chained: the first builds the item intervals from the
                // latest content, key and page count, and the second builds the provider from
                // those intervals and listState. The bound reference exposes the second state's
                // getValue as the Function0 used below.
                ItemProviderLambda intervals = new ItemProviderLambda(latestContent, latestKey, pageCount, (byte) 15);
                EqualityPolicy neverEqual = PolicyDefaults.neverEqual;
                DerivedState intervalState = new DerivedState(intervals, structural);
                ItemProviderFactory providerFactory = new ItemProviderFactory(intervalState, listState, (byte) 13);
                DerivedState providerState = new DerivedState(providerFactory, structural);
                providerHolder = new BoundValueReference(providerState, StateValue.class, "value", "getValue()Ljava/lang/Object;", 0);
                composer.updateRememberedValue(providerHolder);
            }
            Function0 itemProvider = (Function0) providerHolder;
            Object scopeHolder = composer.rememberedValue();
            // The scope is remembered only once, so it lives as long as this composition position.
            if (scopeHolder == empty) {
                scopeHolder = createCompositionScope(composer);
                composer.updateRememberedValue(scopeHolder);
            }
            CoroutineScope taskScope = (CoroutineScope) scopeHolder;
            int stateChanged1 = stateBits == 32 ? 1 : 0;
            Object pageCountHolder1 = composer.rememberedValue();
            if (stateChanged1 != 0 || pageCountHolder1 == empty) {
                pageCountHolder1 = new PageCountProvider(listState, (byte) 1);
                composer.updateRememberedValue(pageCountHolder1);
            }
            Function0 pageCount1 = (Function0) pageCountHolder1;
            int shifted9 = dirty >> 9;
            int shifted15 = dirty1 << 15;
            // Moves the bits of each input into the slot positions the policy test below reads, so
            // one packed word covers all of them.
            int policyBits = dirty & 0xfff0 | shifted9 & 0x70000 | shifted9 & 0x380000 | dirty1 << 21 & 0x1c00000 | shifted15 & 0xe000000
                    | shifted15 & 0x70000000;
            boolean policyChanged = ((policyBits & 0x70 ^ 0x30) > 32 && composer.changed(listState) || (policyBits & 0x30) == 32)
                    | ((policyBits & 0x380 ^ 0x180) > 256 && composer.changed(pagerPadding) || (policyBits & 0x180) == 256)
                    | ((policyBits & 0x1c00 ^ 0xc00) > 2048 && composer.changed(false) || (policyBits & 0xc00) == 2048)
                    | ((0xe000 & policyBits ^ 0x6000) > 16384 && composer.changed(1) || (policyBits & 0x6000) == 16384)
                    | ((policyBits & 0xe000000 ^ 0x6000000) > 67108864 && composer.changed(verticalAlignment) || (policyBits & 0x6000000) == 67108864)
                    | ((policyBits & 0x70000000 ^ 0x30000000) > 536870912 && composer.changed(snapConfig) || (policyBits & 0x30000000) == 536870912)
                    | ((policyBits & 0x380000 ^ 0x180000) > 1048576 && composer.changed(0.0F) || (policyBits & 0x180000) == 1048576)
                    | ((policyBits & 0x1c00000 ^ 0xc00000) > 8388608 && composer.changed(buttonState) || (policyBits & 0xc00000) == 8388608)
                    | ((shifted1 & 0xe ^ 6) > 4 && composer.changed(achievementManager) || (shifted1 & 6) == 4) | composer.changed(pageCount1)
                    | ((policyBits & 0x70000 ^ 0x30000) > 131072 && composer.changed(beyondViewportPageCount) || (policyBits & 0x30000) == 131072) | composer.changed(taskScope);
            Object policyHolder = composer.rememberedValue();
            Object measurePolicy;
            if (!policyChanged && policyHolder != empty) {
                measurePolicy = policyHolder;
            } else {
                // A new measure policy is built whenever any input it captures changes, so layout
                // never runs with stale padding, snapping or page counts.
                measurePolicy = new PagerMeasurePolicyFactory(listState, pagerPadding, buttonState, itemProvider, pageCount1, snapConfig, beyondViewportPageCount, achievementManager, taskScope);
                composer.updateRememberedValue(measurePolicy);
            }
            MeasurePolicy2 pagerMeasurePolicy = (MeasurePolicy2) measurePolicy;
            boolean semanticsChanged = ((stateMask ^ 6) > 4 && composer.changed(listState) || (shifted & 6) == 4) | composer.changed(false);
            Object semanticsHolder = composer.rememberedValue();
            if (semanticsChanged || semanticsHolder == empty) {
                // Scroll semantics depend only on listState and the fixed false flag.
                semanticsHolder = new ScrollableSemantics(listState, false);
                composer.updateRememberedValue(semanticsHolder);
            }
            SemanticsState semantics = (SemanticsState) semanticsHolder;
            // Slot 6 of changed holds pagerFling; a value of 131072 means it is Different, and the
            // fling adapter is then rebuilt together with changes to listState.
            int flingChanged = (stateBits == 32 ? 1 : 0) | ((dirty & 0x70000) == 131072 ? 1 : 0);
            Object flingHolder = composer.rememberedValue();
            if (flingChanged != 0 || flingHolder == empty) {
                flingHolder = new PagerFlingAdapter(pagerFling, listState);
                composer.updateRememberedValue(flingHolder);
            }
            PagerFlingAdapter flingAdapter = (PagerFlingAdapter) flingHolder;
            OverscrollFactory overscrollFactory = (OverscrollFactory) composer.consume(OverscrollLocals.factory);
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocals.layoutDirection);
            // The layout direction is compared by ordinal, so switching between left-to-right and
            // right-to-left rebuilds the overscroll handler.
            boolean overscrollChanged = stateBits == 32 | composer.changed(overscrollFactory) | composer.changed(layoutDirection.ordinal());
            Object overscrollHolder = composer.rememberedValue();
            if (overscrollChanged || overscrollHolder == empty) {
                overscrollHolder = new OverscrollHandler(listState, overscrollFactory, layoutDirection);
                composer.updateRememberedValue(overscrollHolder);
            }
            OverscrollHandler overscroll = (OverscrollHandler) overscrollHolder;
            Modifier emptyModifier = Modifier.Companion;
            ScrollOrientation orientation = ScrollOrientation.Horizontal;
            Modifier beyondBoundsModifier;
            // Beyond-bounds handling exists only when the user may scroll. The disabled branch
            // still opens and closes a replace group with its own key, so the slots stay aligned
            // when the flag changes.
            if (userScrollEnabled) {
                composer.startReplaceGroup(-853734429);
                int boundsBits = stateMask | dirty >> 21 & 0x70;
                int boundsChanged = ((boundsBits & 0xe ^ 6) > 4 && composer.changed(listState) || (boundsBits & 6) == 4 ? 1 : 0)
                        | ((boundsBits & 0x70 ^ 0x30) > 32 && composer.changed(beyondViewportPageCount) || (boundsBits & 0x30) == 32 ? 1 : 0);
                Object boundsHolder = composer.rememberedValue();
                if (boundsChanged != 0 || boundsHolder == empty) {
                    boundsHolder = new BeyondBoundsState(listState, beyondViewportPageCount);
                    composer.updateRememberedValue(boundsHolder);
                }
                beyondBoundsModifier = BeyondBoundsHelper.modifier((BeyondBoundsState) boundsHolder, listState.beyondBoundsInfo, orientation);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-853304645);
                composer.endReplaceGroup();
                beyondBoundsModifier = emptyModifier;
            }
            // The state's remeasure and layout modifiers come straight after the caller's
            // modifier, followed by pager semantics.
            Modifier semanticsModifier = PagerSemantics.modifier(modifier3.then(listState.remeasureModifier).then(listState.layoutModifier), itemProvider, semantics, orientation, userScrollEnabled);
            Modifier pointerModifier;
            if (userScrollEnabled) {
                // Pointer input is added only when the user may scroll; otherwise the empty
                // modifier takes its place.
                pointerModifier = semanticsModifier.then(PointerInput.modifier(emptyModifier, false, new PointerHandler((byte) 1, listState, taskScope, false)));
            } else {
                pointerModifier = semanticsModifier.then(emptyModifier);
            }
            // The chain runs pointer input, beyond-bounds, scrollable, key handling and nested
            // scroll before the lazy layout, which uses the remembered item provider, prefetch and
            // measure policy.
            LayoutHelpers.lazyLayout(itemProvider, NestedScrollHelper.nestedScroll(ScrollableHelper.scrollable(pointerModifier.then(beyondBoundsModifier), listState, orientation, pageSizing, userScrollEnabled, flingAdapter, listState.interactions, overscroll).then(PagerKeyModifiers.create(emptyModifier, listState, new PagerKeyHandler(listState, (byte) 2))), scrollConnection,
                    null), listState.prefetch, pagerMeasurePolicy, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart record keeps every argument and both masks, so a restart composes the
            // pager again with the same inputs.
            scope.updateScope(new PagerRestarter(modifier3, listState, pagerPadding, pagerFling, userScrollEnabled, pageSizing, beyondViewportPageCount, buttonState, scrollConnection, snapConfig, achievementManager, composableLambda, changed, changed1));
        }
    }

    /**
     * Accepts 0 <= index < size and reports anything else. For example, index 3 with size 3 is
     * reported, because the valid range is [0, 3).
     */
    public static final void checkIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        ErrorHelpers.reportIndexOutOfBounds(MiscHelpers.formatIndexMessage("index (", index, ") is out of bound of [0, ", size, ")"));
    }

    public static final void recordSideEffect(Function0 effect, Composer composer) {
        // The composer runs the effect after the current composition has been applied, not during
        // it.
        composer.recordSideEffect(effect);
    }

    /**
     * Emits one layout node with the remembered box policy and places content inside it. It is
     * skipped only when the modifier and content slots both report Same and the force bit is
     * clear, which is what the 0x13 against 18 test checks.
     */
    public static final void wrapInLayout(Modifier modifier3, ComposableLambda composableLambda, Composer composer, int changed) {
        composer.startRestartGroup(-1854833411);
        int dirty = (composer.changed(modifier3) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Object policyHolder = composer.rememberedValue();
            // The measure policy never changes, so it is remembered once and reused on every pass.
            if (policyHolder == EmptyHolder.empty) {
                policyHolder = LayoutPolicies.box;
                composer.updateRememberedValue(policyHolder);
            }
            MeasurePolicy policy = (MeasurePolicy) policyHolder;
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = SharedHelpers.materializeModifier(composer, modifier3);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            ComposeUpdater.update(ComposeSetters.setMeasurePolicy, composer, policy);
            ComposeUpdater.update(ComposeSetters.setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            ComposeUpdater.update(ComposeSetters.setKeyHash, composer, keyHashValue);
            // Applies the key hash after it is set and before the modifier, matching the
            // node-setup order used elsewhere in this class.
            ComposeUpdater.applyKeyHash(composer);
            ComposeUpdater.update(ComposeSetters.setModifier, composer, materialized);
            // Content is invoked inside the node, between startNode and endNode, so its layouts
            // become children of this box.
            ContentHelper.invokeContent(6, composableLambda, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentRestarter(modifier3, composableLambda, changed, (byte) 2));
        }
    }

    /**
     * Draws a staff example whose key set is the state's selected ids. It skips when all four
     * parameter slots report Same; the 0x493 against 1170 test checks the Same bit of each slot
     * and the force bit.
     */
    public static final void firstStaffExample(SettingsSwitchState settingsSwitchState, float scaledSize, float staffSize, NotationStyle notationStyle, Composer composer, int changed) {
        composer.startRestartGroup(-1530967743);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(settingsSwitchState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(scaledSize) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(staffSize) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // notationStyle is compared by ordinal, so only a change to another style counts as a
            // change.
            dirty |= composer.changed(notationStyle.ordinal()) ? 2048 : 1024;
        }
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            AppContainer app = AppContainer.shared;
            if (app == null) {
                SharedHelpers.throwUninitialized("shared");
                throw null;
            }
            Settings2 settings = app.getSettings();
            boolean enabled = (Boolean) composer.consume(BooleanLocals.enabled);
            NoteNames noteNames = settings.getNoteNames();
            List keySet = (List) settingsSwitchState.selectedIds.getValue();
            NoteValue noteValue = settings.getNoteValues().noteValue();
            // A missing note value setting falls back to quarter notes, so the staff always has a
            // note value to draw.
            NoteValue resolvedValue = noteValue == null ? NoteValue.QUARTER_NOTE : noteValue;
            ActionKind clef = ActionKind.DEFAULT;
            StaffView.draw(new StaffViewConfig(0.0F, 0.0F, enabled, notationStyle, noteNames, 5, 2, 2, scaledSize, staffSize, clef, keySet, resolvedValue, 8448), null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ConditionalLambda(settingsSwitchState, scaledSize, staffSize, notationStyle, changed, (byte) 1));
        }
    }

    /**
     * Same as firstStaffExample, except the key set comes from the state's available ids instead
     * of its selected ids.
     */
    public static final void secondStaffExample(SettingsSwitchState settingsSwitchState, float scaledSize, float staffSize, NotationStyle notationStyle, Composer composer, int changed) {
        composer.startRestartGroup(-1349234494);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(settingsSwitchState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(scaledSize) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(staffSize) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(notationStyle.ordinal()) ? 2048 : 1024;
        }
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            AppContainer app = AppContainer.shared;
            if (app == null) {
                SharedHelpers.throwUninitialized("shared");
                throw null;
            }
            Settings2 settings = app.getSettings();
            boolean enabled = (Boolean) composer.consume(BooleanLocals.enabled);
            NoteNames noteNames = settings.getNoteNames();
            // This is the only difference from firstStaffExample: the available ids, not the
            // selected ones, fill the staff.
            List keySet = (List) settingsSwitchState.availableIds.getValue();
            NoteValue noteValue = settings.getNoteValues().noteValue();

            NoteValue resolvedValue = noteValue == null ? NoteValue.QUARTER_NOTE : noteValue;
            ActionKind clef = ActionKind.DEFAULT;
            StaffView.draw(new StaffViewConfig(0.0F, 0.0F, enabled, notationStyle, noteNames, 5, 2, 2, scaledSize, staffSize, clef, keySet, resolvedValue, 8448), null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ConditionalLambda(settingsSwitchState, scaledSize, staffSize, notationStyle, changed, (byte) 0));
        }
    }

    /**
     * Shows the first hint: a localised intro followed by the seven note names of the chosen
     * naming system in bold. Ordinals 2 and 3 share one list. Ordinal 0, ordinal 4 and any unknown
     * ordinal get the default letter list.
     */
    public static final void wizardHintA(float f, Composer composer, int changed) {
        composer.startRestartGroup(28533353);
        int dirty = (composer.changed(f) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            String intro = ResourceHelpers.stringResource(R.string.wizard_drill_1_1_1_4_a, composer);
            AppContainer app = AppContainer.shared;
            if (app == null) {
                SharedHelpers.throwUninitialized("shared");
                throw null;
            }
            NoteNames noteNames = app.getSettings().getNoteNames();
            String names;
            switch (noteNames.ordinal()) {
                case 1:
                    names = "Do R\u00e9 Mi Fa Sol La Si";
                    break;
                case 2:
                case 3:
                    names = "A H C D E F G";
                    break;
                case 5:
                    names = "Do Re Mi Fa Sol La Si";
                    break;
                case 6:
                    names = "D\u00f3 R\u00e9 Mi F\u00e1 Sol L\u00e1 Si";
                    break;
                case 7:
                    names = "\u0414\u043e \u0420\u0435 \u041c\u0456 \u0424\u0430 \u0421\u043e\u043b\u044c \u041b\u044f \u0421\u0456";
                    break;
                case 8:
                    names = "\u0414\u043e \u0420\u0435 \u041c\u0438 \u0424\u0430 \u0421\u043e\u043b\u044c \u041b\u044f \u0421\u0438";
                    break;
                case 9:
                    names = "\u0414\u043e \u0420\u0435 \u041c\u0438 \u0424\u0430 \u0421\u043e\u043b \u041b\u0430 \u0421\u0438";
                    break;
                case 10:
                    names = "\uac00 \ub098 \ub2e4 \ub77c \ub9c8 \ubc14 \uc0ac";
                    break;
                case 11:
                    names = "Ga Na Da Ra Ma Ba Sa";
                    break;
                default:
                    names = "A B C D E F G";
                    break;
            }
            // The names are wrapped in <b> markup, which the text display is asked to interpret by
            // the true flag passed in the next call.
            String text = intro + "\n<b>" + names + "</b>";
            // Shifting dirty by 9 moves f's three change bits from the first parameter slot to the
            // fourth, which is where f sits in the show call.
            AlignedText.show(text, null, ColorPalette.hintColor, f, null, true, composer, dirty << 9 & 0x1c00 | 0x30000, 18);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FloatRestarter(f, changed, (byte) 10));
        }
    }

    /**
     * Shows the second hint, filled with the last and the first note name of the scale for the
     * chosen naming system. Letter names give G and A, and the other systems use their own
     * spellings.
     */
    public static final void wizardHintB(float f, Composer composer, int changed) {
        composer.startRestartGroup(-499832248);
        int dirty = (composer.changed(f) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            AppContainer app = AppContainer.shared;
            if (app == null) {
                SharedHelpers.throwUninitialized("shared");
                throw null;
            }
            Settings2 settings = app.getSettings();
            NoteNames noteNames = settings.getNoteNames();
            int ordinal = noteNames.ordinal();
            String lastNote;
            // Ordinal 1 is handled before the switch but gives the same "Si" as ordinal 5; the
            // same holds for "Do" in the second lookup.
            if (ordinal != 1) {
                switch (ordinal) {
                    case 5:
                    case 6:
                        lastNote = "Si";
                        break;
                    case 7:
                        lastNote = "\u0421\u0456";
                        break;
                    case 8:
                    case 9:
                        lastNote = "\u0421\u0438";
                        break;
                    case 10:
                        lastNote = "\uc0ac";
                        break;
                    case 11:
                        lastNote = "Sa";
                        break;
                    default:
                        lastNote = "G";
                        break;
                }
            } else {
                lastNote = "Si";
            }
            NoteNames noteNames1 = settings.getNoteNames();
            int ordinal1 = noteNames1.ordinal();
            String firstNote;
            if (ordinal1 != 1) {
                switch (ordinal1) {
                    case 5:
                        firstNote = "Do";
                        break;
                    case 6:
                        firstNote = "D\u00f3";
                        break;
                    case 7:
                    case 8:
                    case 9:
                        firstNote = "\u0414\u043e";
                        break;
                    case 10:
                        firstNote = "\uac00";
                        break;
                    case 11:
                        firstNote = "Ga";
                        break;
                    default:
                        firstNote = "A";
                        break;
                }
            } else {
                firstNote = "Do";
            }
            // The resource's placeholders take the last note first and then the first note,
            // matching the order of this array.
            String text = ResourceHelpers.formattedStringResource(R.string.wizard_drill_1_1_1_4_b, new Object[]{lastNote, firstNote}, composer);
            AlignedText.show(text, null, ColorPalette.hintColor, f, null, false, composer, dirty << 9 & 0x1c00, 50);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FloatRestarter(f, changed, (byte) 7));
        }
    }

    /**
     * Shows the third hint: one fixed localised string at size f.
     */
    public static final void wizardHintC(float f, Composer composer, int changed) {
        composer.startRestartGroup(-1028197849);
        int dirty = (composer.changed(f) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            String text = ResourceHelpers.stringResource(R.string.wizard_drill_1_1_1_4_c, composer);
            AlignedText.show(text, null, ColorPalette.hintColor, f, null, false, composer, dirty << 9 & 0x1c00, 50);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FloatRestarter(f, changed, (byte) 9));
        }
    }

    /**
     * Shows the fourth hint: one fixed localised string at size f, laid out the same way as the
     * third.
     */
    public static final void wizardHintD(float f, Composer composer, int changed) {
        composer.startRestartGroup(-1556563450);
        int dirty = (composer.changed(f) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            String text = ResourceHelpers.stringResource(R.string.wizard_drill_1_1_1_4_d, composer);
            AlignedText.show(text, null, ColorPalette.hintColor, f, null, false, composer, dirty << 9 & 0x1c00, 50);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FloatRestarter(f, changed, (byte) 8));
        }
    }

    /**
     * Returns the decoder as a JsonDecoder when it is one. Otherwise it reports a type mismatch
     * naming the decoder's class, so serializers that need JSON-only features fail early on other
     * formats.
     */
    public static final JsonDecoder asJsonDecoder(Decoder decoder) {
        JsonDecoder jsonDecoder;
        if (decoder instanceof JsonDecoder) {
            jsonDecoder = (JsonDecoder) decoder;
        } else {
            jsonDecoder = null;
        }
        if (jsonDecoder != null) {
            return jsonDecoder;
        }
        SerializationErrors.typeMismatch(ClassRefs.of(decoder.getClass()),
                "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ");
        return null;
    }

    /**
     * The encoder-side check: any encoder that is not a JsonEncoder has its class reported as a
     * type mismatch.
     */
    public static final void asJsonEncoder(Encoder encoder) {
        if ((encoder instanceof JsonEncoder ? (JsonEncoder) encoder : null) != null) {
            return;
        }
        SerializationErrors.typeMismatch(ClassRefs.of(encoder.getClass()),
                "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ");
    }

    /**
     * Commits items only when the record's modCount still equals the expected count, and on
     * success raises modCount by 1. For example, with an expected count of 5 and a record at 5,
     * the items are set and modCount becomes 6, so a second writer still expecting 5 now fails.
     * structureVersion rises only when structural is true.
     */
    public static final boolean compareAndSetState(PersistentRecord record, int expectedModCount, ImmutableItems items, boolean structural) {
        boolean updated;
        synchronized (syncLock) {
            int modCount = record.modCount;
            if (modCount == expectedModCount) {
                record.items = items;
                updated = true;
                if (structural) {
                    record.structureVersion++;
                }
                record.modCount = modCount + 1;
            } else {
                updated = false;
            }
        }
        return updated;
    }

    /**
     * Derives the drill's display name and description and stores both under its timestamp, so
     * lists can show them without parsing the drill. Each text's source mode is found by a linear
     * search of TextSourceMode entries for the stored id.
     */
    public static void updateDrillTexts(String timestamp, CustomDrill customDrill) {
        AppContainer app = AppContainer.shared;
        if (app == null) {
            SharedHelpers.throwUninitialized("shared");
            throw null;
        }
        Resources resources = app.getContext().getResources();
        NoteNames noteNames = ResourceHelpers.getNoteNameSet();
        int nameType = customDrill.getIntProperty(1, "name");
        List types = TextSourceMode.entries;
        int typeCount = types.size();
        int descriptionIndex = 0;
        int nameIndex = 0;
        Enum nameMatch;
        while (true) {
            // An unknown name-mode id leaves nameMatch null, which falls back to AUTOMATIC below.
            if (nameIndex >= typeCount) {
                nameMatch = null;
                break;
            }
            nameMatch = (Enum) types.get(nameIndex);
            if (((IdEnum) nameMatch).getId() == nameType) {
                break;
            }
            nameIndex++;
        }
        TextSourceMode automatic = TextSourceMode.AUTOMATIC;
        TextSourceMode nameSource = (TextSourceMode) (nameMatch == null ? automatic : nameMatch);
        TextSourceMode custom = TextSourceMode.CUSTOM;
        String name;
        // A custom name is used only when it is non-empty and normalizes to a non-null value.
        // Otherwise, as in every non-custom mode, the drill's generated title is used.
        if (nameSource == custom) {
            String customName = customDrill.customName;
            if (customName != null && customName.length() != 0) {
                name = TextHelpers.normalize(customName);
            } else {
                name = null;
            }
            if (name == null) {
                name = customDrill.getTitle(resources);
            }
        } else {
            name = customDrill.getTitle(resources);
        }
        PreferenceStore.set(PreferenceKeys.customDrillName, new Object[]{timestamp}, null, name, 10);
        int descriptionType = customDrill.getIntProperty(0, "description");
        int typeCount1 = types.size();
        Enum descriptionMatch;
        while (true) {
            if (descriptionIndex >= typeCount1) {
                descriptionMatch = null;
                break;
            }
            descriptionMatch = (Enum) types.get(descriptionIndex);
            if (((IdEnum) descriptionMatch).getId() == descriptionType) {
                break;
            }
            descriptionIndex++;
        }
        // An unknown description-mode id falls back to NONE, which takes the final else branch
        // below.
        TextSourceMode descriptionSource = (TextSourceMode) (descriptionMatch == null ? TextSourceMode.NONE : descriptionMatch);
        String description;
        // Automatic mode builds the description from the drill and the note-name set.
        if (descriptionSource == automatic) {
            description = DrillDescriptions.automatic(customDrill, noteNames, resources);
        } else if (descriptionSource == custom) {
            String customDescription = customDrill.customDescription;
            if (customDescription != null && customDescription.length() != 0) {
                description = TextHelpers.normalize(customDescription);
            } else {
                description = null;
            }
            // Custom mode with no usable text stores an empty description rather than a generated
            // one.
            if (description == null) {
                description = "";
            }
        } else {
            // Masking with 0xffffff drops alpha, and %06X writes six upper-case hex digits; for
            // example, 0xFF3366CC becomes "#3366CC". Locale.ROOT keeps the digits ASCII whatever
            // the user's locale is.
            String color = String.format(Locale.ROOT, "#%06X",
                    Arrays.copyOf(new Object[]{Integer.valueOf(TextHelpers.toArgb(ColorPalette.INSTANCE.accent.value) & 0xffffff)}, 1));
            description = DrillDescriptions.colored(customDrill, noteNames, resources, MiscHelpers.concat("<font color=\"", color, "\">"));
        }
        PreferenceStore.set(PreferenceKeys.customDrillDescription, new Object[]{timestamp}, null, description, 10);
    }

    /**
     * The base version supplies no font variation; subclasses may override it.
     */
    public Integer getFontVariation(StyleSpec styleSpec) {
        return null;
    }

    /**
     * The base version only throws; its message states that this path needs API 29 or higher.
     */
    public Typeface createFontWithFallback(Context context, List list, int i) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    /**
     * Copies the font resource to a temporary file and builds a Typeface from it. Returns null
     * when no temporary file is available, when the copy fails, or when building throws a
     * RuntimeException. Once a file exists, the finally block deletes it on every path.
     */
    public Typeface createFontFromResources(Context context, Resources resources, int i, String str, int i2) {
        File tempFile = ResourceHelpers.getTempFile(context);
        Typeface typeface = null;
        if (tempFile == null) {
            return null;
        }
        try {
            if (ResourceHelpers.copyResourceToFile(tempFile, resources, i)) {
                typeface = Typeface.createFromFile(tempFile.getPath());
            }
            return typeface;
        } catch (RuntimeException unused) {
            return typeface;
        } finally {
            tempFile.delete();
        }
    }

    /**
     * Passes the listeners on by casting them to ListenerAdapter; an object that is not one throws
     * ClassCastException here.
     */
    public ApiClient buildClientWithCallbacks(Context context, Looper looper, MapHolder settings, Object obj, ConnectedListener connectedListener, FailedListener failedListener) {
        return buildClient(context, looper, settings, obj, (ListenerAdapter) connectedListener, (ListenerAdapter) failedListener);
    }

    public ApiClient buildClient(Context context, Looper looper, MapHolder settings, Object obj, ListenerAdapter connectedListener, ListenerAdapter failedListener) {
        // The base version throws; subclasses that build clients override it.
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    /**
     * Subclass hook that creates a Typeface from one font-family entry.
     */
    public abstract Typeface createFontFromFile(Context context, FontFamilyEntry fontFamilyEntry, Resources resources, int i);

    /**
     * Subclass hook that creates a Typeface from a list of font specs and a style.
     */
    public abstract Typeface createFontFromFonts(Context context, FontSpec[] fontSpecArr, int i);

    /**
     * Subclass hook that turns a weight, style, layout direction and style spec into a font style
     * value.
     */
    public abstract int resolveFontStyle(int i, int i2, LayoutDirection layoutDirection, StyleSpec styleSpec, int i3);

    // The Compose runtime effects under the names some callers use (holders).

    public static final void sideEffect(Object effect, Composer composer) {
        // The object must be a Function0; anything else throws ClassCastException before the
        // effect is recorded.
        recordSideEffect((Function0) effect, composer);
    }

    /**
     * Same as sideEffect, but with the effect already typed as Function0.
     */
    public static final void runSideEffect(Function0 effect, Composer composer) {
        recordSideEffect(effect, composer);
    }

    /**
     * Keyed disposable effect under another name; see disposableEffect.
     */
    public static final void rememberCallback(Object key, Function1 effect, Composer composer) {
        disposableEffect(key, effect, composer);
    }

    public static final void runEffect(Object block, Composer composer, Object key) {
        // Delegates to the runtime's LaunchedEffect with a change mask of 0, so the runtime
        // compares the key itself.
        EffectsKt.LaunchedEffect(key, (kotlin.jvm.functions.Function2) block, composer, 0);
    }

    /**
     * Identical to runEffect: a launched effect keyed on key.
     */
    public static final void rememberHandler(Object block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, (kotlin.jvm.functions.Function2) block, composer, 0);
    }

    public static final void rememberHandlerPair(Object key, Object key2, Object block, Composer composer) {
        // Two-key launched effect, restarted when either key changes.
        EffectsKt.LaunchedEffect(key, key2, (kotlin.jvm.functions.Function2) block, composer, 0);
    }

    /** Restart block of achievementsScreen: composes it again with the same arguments (updateScope). */
    record KeyedRestarter(String route, int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // OR-ing bit 1 into changed sets the force flag, so the restarted call runs its body
            // instead of skipping. updateChangedFlags then adjusts the remaining bits for a
            // restart.
            AppUtil.achievementsScreen(this.route, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of displayStyleSetting: composes it again with the same arguments (updateScope). */
    record IntRestarter(int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // The force bit is set here as well; displayStyleSetting runs its body whenever
            // changed is non-zero.
            AppUtil.displayStyleSetting(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of drillProgressIndicator: composes it again with the same arguments (updateScope). */
    record ProgressRestarter(SettingsSwitchState settingsSwitchState, int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // The stored change bits of settingsSwitchState are passed back with the force bit
            // added.
            AppUtil.drillProgressIndicator(this.settingsSwitchState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of pagerContent: composes it again with the same arguments (updateScope). */
    record PagerRestarter(Modifier modifier3, DelayedValue listState, PagerPadding pagerPadding, PagerFling pagerFling, boolean userScrollEnabled, PageSizing pageSizing, int beyondViewportPageCount, ButtonState buttonState, ScrollConnection scrollConnection, SnapConfig snapConfig, AchievementManager achievementManager, ComposableLambda composableLambda, int changed, int changed1) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // Only the first mask gets the force bit, because bit 0 of changed is the only force
            // flag; changed1 carries just slot bits.
            AppUtil.pagerContent(this.modifier3, this.listState, this.pagerPadding, this.pagerFling, this.userScrollEnabled, this.pageSizing, this.beyondViewportPageCount, this.buttonState, this.scrollConnection, this.snapConfig, this.achievementManager, this.composableLambda, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of wrapInLayout: composes it again with the same arguments (updateScope). */
    record ContentRestarter(Modifier modifier3, ComposableLambda composableLambda, int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // Restarts wrapInLayout with the stored modifier and content and with the force bit
            // set.
            AppUtil.wrapInLayout(this.modifier3, this.composableLambda, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of wizardHintA/wizardHintB/wizardHintC/wizardHintD: composes it again with the same arguments (updateScope). */
    record FloatRestarter(float f, int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // The kind values 10, 7, 9 and 8 are the ones wizardHintA, B, C and D pass when they
            // register this record.
            switch (this.kind) {
                case 10:
                    AppUtil.wizardHintA(this.f, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    break;
                case 7:
                    AppUtil.wizardHintB(this.f, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    break;
                case 9:
                    AppUtil.wizardHintC(this.f, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    break;
                case 8:
                    AppUtil.wizardHintD(this.f, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    break;
                default:
                    // Any other kind was never registered by this class, so it throws instead of
                    // composing the wrong hint.
                    throw new IllegalStateException("no restart block of kind " + this.kind);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    // The android: attributes a vector drawable's tags are read with (the styleable arrays of
    // AndroidX's vector resources), in the order of the indexes UiUtils reads them by.
    public static final int[] VECTOR_ATTRS = {android.R.attr.name, android.R.attr.tint, android.R.attr.height,
            android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    /**
     * Holds the same ids in the same order as groupAttrs; readers index it by position, so both
     * arrays must keep that order.
     */
    public static final int[] GROUP_ATTRS = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
            android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
            android.R.attr.translateY};
    /**
     * Matches pathAttrs position by position; for example, index 2 is pathData and 13 is fillType.
     */
    public static final int[] PATH_ATTRS = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType};
    /**
     * Two entries: index 0 is name and index 1 is pathData, as in clipPathAttrs.
     */
    public static final int[] CLIP_PATH_ATTRS = {android.R.attr.name, android.R.attr.pathData};

    /**
     * The composition's own coroutine scope, as rememberCoroutineScope makes it (the runtime's
     * canceller around a scope on the composition's context): ComposeBlockLambda and
     * OnboardingWizard remember it once per composition.
     */
    public static androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller createRootScope(Composer composer) {
        // Builds the scope on an empty extra context, so it uses only the composition's own
        // context. The canceller wrapper cancels the scope when the composition stops using it.
        return new androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller(
                androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer));
    }

    /**
     * The notes' container (DispatchLambda kind 2 restarts it): the content in the app's scrolling
     * column, as CommonComposables.renderContainer lays it out (chosen: the first commit holds only
     * its restart block).
     */
    public static void renderNoteContainer(Modifier modifier, ComposableLambda content, Composer composer, int changed) {
        // Passes every argument through unchanged, including the change mask.
        CommonComposables.renderContainer(modifier, content, composer, changed);
    }
}
