/*
 * Collects static UI helpers for an Android app: Compose padding modifiers and EdgePadding
 * builders, EditorInfo extras for content MIME types and surrounding text, a bidi-aware search for
 * text offsets whose segments meet a rectangle, a view-tree lifecycle-owner lookup, a JSON
 * event-binding parser, a byte-level binary search over newline-separated entries, and a resource
 * closer. It also holds composable screens (an achievement banner, settings switch rows, loading
 * and list wrappers, and the clef wizard drill layout) that share one pattern: compute change bits
 * per argument, compose or skip the group, then register a nested restart record that calls the
 * same function again with bit 0 set. Several of them read Settings2 from AppContainer.shared and
 * throw when it has not been set up. Instances hold a kind byte that the constructor fixes at 16,
 * which makes toString print getValue().
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;

import com.zalberio.completemusicreadingtrainer.R;

import java.text.Bidi;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingElement;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.TestTagKt.TestTagElement;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.painter.BitmapPainter;
import java.util.List;
import okio.ByteString;

public abstract class AppUiUtils {
    public static boolean debugEnabled;
    /**
     * Built once when the class loads by wrapping a StaticContentLambda as a composable lambda
     * with tracking off; secondaryContentBlock is built the same way around a SwitchContentLambda
     * of kind 0.
     */
    public static final ComposableLambda contentBlock;
    public static final ComposableLambda secondaryContentBlock;
    /** The labelled control row R8 merged here (ComposeLambdaBody kind 2). */
    public static final LabelledRow composableLambdaOff = new LabelledRow();
    /**
     * Zero-length array shared so callers can pass an empty String[] without allocating a new one
     * each time.
     */
    public static final String[] emptyStringArray;
    public static final CornerShapeType defaultCornerShape;
    public static final float smallSpacing;
    public static final float largeSpacing;
    /**
     * Set to 16 by the only constructor; toString prints getValue() for that value and falls back
     * to Object.toString for any other.
     */
    public final byte kind;

    static {
        StaticContentLambda staticContent = new StaticContentLambda();
        // Group keys such as this one must stay fixed, because the composer matches stored groups
        // by key from one composition to the next; changing one discards the state kept under it.
        contentBlock = ComposableLambdaKt.composableLambdaInstance(-1571120048, false, staticContent);
        SwitchContentLambda switchContent = new SwitchContentLambda((byte) 0);
        secondaryContentBlock = ComposableLambdaKt.composableLambdaInstance(-1455401925, false, switchContent);
        emptyStringArray = new String[0];
        defaultCornerShape = CornerShapeType.CornerFull;
        smallSpacing = 8.0F;
        largeSpacing = 24.0F;
    }

    public AppUiUtils() {
        kind = 16;
    }

    /**
     * Unpacks one half of packedSize, which holds two floats as raw int bits: the high 32 bits for
     * the horizontal axis and the low 32 bits for the vertical one. For example, a packed value of
     * 0x3F800000_40000000 gives 1.0 when the orientation is Horizontal and 2.0 otherwise.
     */
    public static final float getMainAxisSize(DelayedValue placeable) {
        if (placeable.layoutInfo().orientation == Orientation.Horizontal) {
            return Float.intBitsToFloat((int) (placeable.packedSize() >> 32));
        }
        return Float.intBitsToFloat((int) (placeable.packedSize() & 0xffffffffL));
    }

    /**
     * Hands the code and the two text pieces to HashCombiner.format, which assembles the message
     * around the code for an activity that did not report RESULT_OK.
     */
    public static String activityResultMessage(int resultCode) {
        return HashCombiner.format(resultCode, "activity with result code: ", " indicating not RESULT_OK");
    }

    /**
     * Walks from the view toward the root and returns the first lifecycle-owner tag that is a
     * ProviderHolder; a tag of any other type is passed over as if absent and the walk goes on to
     * the parent. Returns null once there is no View parent left to visit.
     */
    public static final ProviderHolder findLifecycleOwner(View view) {
        View current = view;
        while (current != null) {
            Object tag = current.getTag(R.id.view_tree_lifecycle_owner);
            ProviderHolder owner;
            if (tag instanceof ProviderHolder) {
                owner = (ProviderHolder) tag;
            } else {
                owner = null;
            }
            if (owner != null) {
                return owner;
            }
            // Parents come from ClefWizardContent.getParentView; anything it returns that is not a
            // View, null included, stops the loop.
            ViewParent parent = ClefWizardContent.getParentView(current);
            if (parent instanceof View) {
                current = (View) parent;
                continue;
            }
            current = null;
        }
        return null;
    }

    public static DateTimeFormatter getCachedDateFormatter(String pattern, Locale locale, LinkedHashMap cache) {
        String key = "P:" + pattern + locale.toLanguageTag();
        Object formatter = cache.get(key);
        if (formatter == null) {
            formatter = FormatterFactory.combine(FormatterFactory.patternFor(pattern, locale), FormatterFactory.localeFor(locale));
            cache.put(key, formatter);
        }
        return FormatterFactory.toFormatter(formatter);
    }

    /**
     * Builds one CodelessEventMapping from a JSON object. event_name, method, event_type,
     * app_version and path are read with getString or getJSONArray, so a missing one throws
     * JSONException; path_type, parameters, component_id and activity_name are optional. Unknown
     * method or event_type strings do not throw: they log a warning and map to 0.
     */
    public static CodelessEventMapping parseEventBinding(JSONObject eventJson) throws JSONException {
        String eventName = eventJson.getString("event_name");
        String methodType = eventJson.getString("method");
        // Upper-casing with a fixed English locale keeps the comparisons below independent of the
        // device locale; under a Turkish default, for example, "click" would not upper-case to
        // "CLICK".
        Locale locale = Locale.ENGLISH;
        String upperMethod = methodType.toUpperCase(locale);
        // Starts at 2, the code for SELECTED: the SELECTED branch below leaves it untouched, so
        // only CLICK (1), TEXT_CHANGED (3) and unknown names (0) overwrite it.
        int actionType = 2;
        int parameterIndex = 0;
        int mappingMethod;
        if (upperMethod != null) {
            // MANUAL maps to 1 and INFERENCE to 2, matched case-insensitively through the
            // upper-casing above; any other text logs a warning and yields 0.
            if (upperMethod.equals("MANUAL")) {
                mappingMethod = 1;
            } else if (upperMethod.equals("INFERENCE")) {
                mappingMethod = 2;
            } else {
                Logger2.warn("No enum constant com.facebook.appevents.codeless.internal.EventBinding.MappingMethod.".concat(upperMethod));
                mappingMethod = 0;
            }
        } else {
            Errors.nullArgument("Name is null");
            mappingMethod = 0;
        }
        String eventType = eventJson.getString("event_type");
        String upperEventType = eventType.toUpperCase(locale);
        if (upperEventType != null) {
            if (upperEventType.equals("CLICK")) {
                actionType = 1;
            } else if (!upperEventType.equals("SELECTED")) {
                if (upperEventType.equals("TEXT_CHANGED")) {
                    actionType = 3;
                } else {
                    Logger2.warn("No enum constant com.facebook.appevents.codeless.internal.EventBinding.ActionType."
                            .concat(upperEventType));
                    actionType = 0;
                }
            }
        } else {
            Errors.nullArgument("Name is null");
            actionType = 0;
        }
        String appVersion = eventJson.getString("app_version");
        // Every element of path becomes a ViewSelector in array order; an element that is not a
        // JSON object makes getJSONObject throw.
        JSONArray path = eventJson.getJSONArray("path");
        ArrayList viewSelectors = new ArrayList<>();
        int pathLength = path.length();
        for (int pathIndex = 0; pathIndex < pathLength; pathIndex++) {
            JSONObject pathItem = path.getJSONObject(pathIndex);
            viewSelectors.add(new ViewSelector(Objects.requireNonNull(pathItem)));
        }
        // path_type falls back to "absolute" when the key is absent.
        String pathType = eventJson.optString("path_type", "absolute");
        // parameters is optional: without it the PathConfig list stays empty.
        JSONArray parameters = eventJson.optJSONArray("parameters");
        ArrayList pathConfigs = new ArrayList<>();
        if (parameters != null) {
            int parametersLength = parameters.length();
            for (; parameterIndex < parametersLength; parameterIndex++) {
                JSONObject parameter = parameters.getJSONObject(parameterIndex);
                pathConfigs.add(new PathConfig(Objects.requireNonNull(parameter)));
            }
        }
        // optString returns an empty string for a missing key, so component_id and activity_name
        // are never null here and the requireNonNull checks below pass for them.
        String componentId = eventJson.optString("component_id");
        String activityName = eventJson.optString("activity_name");
        return new CodelessEventMapping(Objects.requireNonNull(eventName), mappingMethod, actionType, Objects.requireNonNull(appVersion),
                viewSelectors, pathConfigs, Objects.requireNonNull(componentId), Objects.requireNonNull(pathType),
                Objects.requireNonNull(activityName));
    }

    /**
     * Returns the wrapped value when the state currently holds a ValueWrapper and null for
     * anything else, so a null result does not tell a missing wrapper from a wrapper around null.
     */
    public static final Object unwrapValue(ValueHolderSource state) {
        Object value = state.getValue();
        ValueWrapper valueWrapper;
        if (value instanceof ValueWrapper) {
            valueWrapper = (ValueWrapper) value;
        } else {
            valueWrapper = null;
        }
        if (valueWrapper != null) {
            return valueWrapper.value;
        }
        return null;
    }

    // Finds the first (forward) or last offset of a line whose segment rectangle satisfies the callback.
    public static final int getOffsetForHorizontalBound(TextLayoutWrapper layoutCoordinates, Layout layout,
            BidiLayoutHelper layoutHelper, int line, RectF bounds, LineBoundaries segmentFinder, RectMatcher callback,
            boolean forward) {
        // Going forward the result is the start offset of the first accepted segment; going
        // backward it is the exclusive end offset of the last one; -1 means none. Every rectangle
        // handed to the callback spans the line's full top-to-bottom height, and only its left and
        // right edges vary.
        int lineTop = layout.getLineTop(line);
        int lineBottom = layout.getLineBottom(line);
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);
        // An empty line has no characters to test, so it goes straight to the final return of -1.
        if (lineStart != lineEnd) {
            // Two floats per character, left edge then right edge: a line covering offsets 10 to
            // 14 gets an array of 8.
            int size = lineEnd - lineStart << 1;
            float[] positions = new float[size];
            Layout fullLayout = layoutCoordinates.layout;
            int offset = fullLayout.getLineStart(line);
            int endOffset = layoutCoordinates.getLineEndOffset(line);
            // Rejects a character range from the wrapper's line bounds that holds more pairs than
            // the array sized from layout's bounds, since the fill loop below would otherwise
            // write past its end.
            if (size < endOffset - offset << 1) {
                ReportEnqueuer.throwIllegalArgument("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2");
            }
            HorizontalPositions horizontalPositions = new HorizontalPositions(layoutCoordinates);
            boolean ltrParagraph = fullLayout.getParagraphDirection(line) == 1;
            int positionIndex = 0;
            // The fourth argument to get is true exactly when the character's direction matches
            // the paragraph's. For a right-to-left character its own offset gives the right edge
            // and offset + 1 the left edge; for a left-to-right character it is the other way
            // round, whatever the paragraph direction.
            for (; offset < endOffset; offset++) {
                boolean rtlChar = fullLayout.isRtlCharAt(offset);
                float left;
                float right;
                computePositions: {
                    if (ltrParagraph) {
                        if (!rtlChar) {
                            left = horizontalPositions.get(offset, false, false, true);
                            right = horizontalPositions.get(offset + 1, true, true, true);
                            break computePositions;
                        }
                        if (rtlChar) {
                            right = horizontalPositions.get(offset, false, false, false);
                            left = horizontalPositions.get(offset + 1, true, true, false);
                            break computePositions;
                        }
                    }
                    if (rtlChar) {
                        right = horizontalPositions.get(offset, false, false, true);
                        left = horizontalPositions.get(offset + 1, true, true, true);
                    } else {
                        left = horizontalPositions.get(offset, false, false, false);
                        right = horizontalPositions.get(offset + 1, true, true, false);
                    }
                }
                // Pair k holds the edges of the k-th character of the line, so later lookups read
                // an offset's left edge at (offset - lineStart) * 2 and its right edge one slot
                // after.
                positions[positionIndex] = left;
                positions[positionIndex + 1] = right;
                positionIndex += 2;
            }
            // Splits the line into directional runs using the paragraph's Bidi from layoutHelper.
            // createLineBidi takes offsets relative to the paragraph start and reports runs
            // relative to the line, hence the shifts: a paragraph at 100 and a line at 120 to 140
            // call createLineBidi(20, 40), and a run reported as 0 to 5 becomes 120 to 125. An odd
            // embedding level marks a right-to-left run.
            Layout helperLayout = (Layout) layoutHelper.layout;
            int runLineStart = helperLayout.getLineStart(line);
            int runLineEnd = helperLayout.getLineEnd(line);
            int paragraph = layoutHelper.paragraphForOffset(runLineStart, false);
            int paragraphStart = layoutHelper.paragraphStart(paragraph);
            Bidi paragraphBidi = layoutHelper.paragraphBidi(paragraph);
            Bidi lineBidi;
            TextRun[] runs;
            if (paragraphBidi != null
                    && (lineBidi = paragraphBidi.createLineBidi(runLineStart - paragraphStart, runLineEnd - paragraphStart)) != null) {
                int runCount = lineBidi.getRunCount();
                runs = new TextRun[runCount];
                for (int run = 0; run < runCount; run++) {
                    runs[run] = new TextRun(lineBidi.getRunStart(run) + runLineStart, lineBidi.getRunLimit(run) + runLineStart,
                            lineBidi.getRunLevel(run) % 2 == 1);
                }
            } else {
                // Without a paragraph Bidi, or when no line Bidi comes back, the whole line is one
                // run whose direction is that of its first character.
                runs = new TextRun[]{new TextRun(runLineStart, runLineEnd, helperLayout.isRtlCharAt(runLineStart))};
            }
            IndexProgression progression;
            // Forward visits runs first to last, backward last to first; the range check below
            // skips the loop when there are no runs.
            if (forward) {
                progression = new IndexRange(0, runs.length - 1, 1);
            } else {
                int lastIndex = runs.length - 1;
                progression = new IndexProgression(lastIndex, 0, -1);
            }
            int runIndex = progression.first;
            int lastRun = progression.last;
            int step = progression.step;
            if (step > 0 && runIndex <= lastRun || step < 0 && lastRun <= runIndex) {
                while (true) {
                    TextRun run = runs[runIndex];
                    boolean rtl = run.rtl;
                    int start = run.start;
                    int end = run.end;
                    float runLeft;
                    float runRight;
                    // The run's visual extent: a right-to-left run starts on the right, so its
                    // left edge is its last character's left edge and its right edge is its first
                    // character's right edge; a left-to-right run uses its first character's left
                    // and its last character's right.
                    if (rtl) {
                        runLeft = positions[end - 1 - lineStart << 1];
                        runRight = positions[(start - lineStart << 1) + 1];
                    } else {
                        runLeft = positions[start - lineStart << 1];
                        runRight = positions[(end - 1 - lineStart << 1) + 1];
                    }
                    float boundsLeft = bounds.left;
                    findOffset: {
                        // A run lying wholly left of bounds.left or wholly right of bounds.right
                        // is skipped: start ends up -1 and the loop moves on to the next run.
                        if (forward) {
                            if (runRight >= boundsLeft) {
                                float boundsRight = bounds.right;
                                if (runLeft <= boundsRight) {
                                    int firstOffset;
                                    // When the run's leading edge already lies inside bounds, the
                                    // search starts at the run's first character; otherwise a
                                    // binary search finds the character under the leading bound.
                                    if (!rtl ? boundsLeft <= runLeft : boundsRight >= runRight) {
                                        firstOffset = start;
                                    } else {
                                        // Bisects over the run for the character containing the
                                        // bound. For a left-to-right run with lineStart 0, left
                                        // edges 0, 10, 20, 30, 40 and bounds.left 25: low 0, high
                                        // 5; mid 2 has 20, not past 25, so low becomes 2; mid 3
                                        // has 30, past 25, so high becomes 3; the loop stops and
                                        // firstOffset is 2, the character spanning 20 to 30.
                                        // Right-to-left runs test against bounds.right and keep
                                        // high instead.
                                        int high = end;
                                        int low = start;
                                        while (high - low > 1) {
                                            int mid = (high + low) / 2;
                                            float midPosition = positions[mid - lineStart << 1];
                                            if (!rtl ? midPosition > bounds.left : midPosition < bounds.right) {
                                                high = mid;
                                                continue;
                                            }
                                            low = mid;
                                        }
                                        firstOffset = rtl ? high : low;
                                    }
                                    // Widens firstOffset to the segment that contains it: endAfter
                                    // gives that segment's end and startBefore of that end its
                                    // start. A -1 means no such segment, and the run then yields
                                    // no offset.
                                    int segmentEnd = segmentFinder.endAfter(firstOffset);
                                    if (segmentEnd != -1) {
                                        int segmentStart = segmentFinder.startBefore(segmentEnd);
                                        // The segment is clipped to the run, so a segment crossing
                                        // a direction change is tested only for the part inside
                                        // this run.
                                        if (segmentStart < end) {
                                            if (segmentStart >= start) {
                                                start = segmentStart;
                                            }
                                            if (segmentEnd > end) {
                                                segmentEnd = end;
                                            }
                                            RectF segmentRect = new RectF(0.0F, lineTop, 0.0F, lineBottom);
                                            // Tests segments in offset order; the first one the
                                            // callback accepts leaves start at its first offset,
                                            // which the method returns. Otherwise nextStart moves
                                            // on, and the walk ends when it returns -1 or leaves
                                            // the run.
                                            while (true) {
                                                segmentRect.left = rtl ? positions[segmentEnd - 1 - lineStart << 1]
                                                        : positions[start - lineStart << 1];
                                                float segmentRight;
                                                if (rtl) {
                                                    segmentRight = positions[(start - lineStart << 1) + 1];
                                                } else {
                                                    // Ends are exclusive, so the left-to-right branch
                                                    // steps segmentEnd back to the segment's last
                                                    // character before reading its right edge.
                                                    segmentEnd--;
                                                    segmentRight = positions[(segmentEnd - lineStart << 1) + 1];
                                                }
                                                segmentRect.right = segmentRight;
                                                if ((Boolean) callback.matches(segmentRect, bounds)) {
                                                    break findOffset;
                                                }
                                                start = segmentFinder.nextStart(start);
                                                if (start == -1 || start >= end) {
                                                    break;
                                                }
                                                segmentEnd = segmentFinder.endAfter(start);
                                                if (segmentEnd > end) {
                                                    segmentEnd = end;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached only when no segment of this run matched.
                            start = -1;
                        } else {
                            // Mirror image of the forward case: find the character under the
                            // trailing bound, widen it to its segment, then walk segments backward
                            // with previousEnd. On a match, end holds that segment's exclusive
                            // end, which is copied into start and returned; every other path sets
                            // end to -1.
                            findLastOffset: {
                                if (runRight >= boundsLeft) {
                                    float boundsRight = bounds.right;
                                    if (runLeft <= boundsRight) {
                                        int lastOffset;
                                        if (!rtl ? boundsRight >= runRight : boundsLeft <= runLeft) {
                                            lastOffset = end - 1;
                                        } else {
                                            // Bisects for the character under bounds.right
                                            // (left-to-right) or bounds.left (right-to-left); the
                                            // left-to-right case keeps low, the right-to-left case
                                            // keeps the upper index.
                                            lastOffset = end;
                                            int low = start;
                                            while (lastOffset - low > 1) {
                                                int mid = (lastOffset + low) / 2;
                                                float midPosition = positions[mid - lineStart << 1];
                                                if (!rtl ? midPosition > bounds.right : midPosition < bounds.left) {
                                                    lastOffset = mid;
                                                    continue;
                                                }
                                                low = mid;
                                            }
                                            if (!rtl) {
                                                lastOffset = low;
                                            }
                                        }
                                        // Turns the character index into an exclusive end, so
                                        // startBefore is asked about the position just after that
                                        // character.
                                        lastOffset++;
                                        int segmentStart = segmentFinder.startBefore(lastOffset);
                                        if (segmentStart != -1) {
                                            int segmentEnd = segmentFinder.endAfter(segmentStart);
                                            if (segmentEnd > start) {
                                                if (segmentStart < start) {
                                                    segmentStart = start;
                                                }
                                                if (segmentEnd <= end) {
                                                    end = segmentEnd;
                                                }
                                                RectF segmentRect = new RectF(0.0F, lineTop, 0.0F, lineBottom);
                                                while (true) {
                                                    segmentRect.left = rtl ? positions[end - 1 - lineStart << 1]
                                                            : positions[segmentStart - lineStart << 1];
                                                    segmentRect.right = rtl ? positions[(segmentStart - lineStart << 1) + 1]
                                                            : positions[(end - 1 - lineStart << 1) + 1];
                                                    if ((Boolean) callback.matches(segmentRect, bounds)) {
                                                        break findLastOffset;
                                                    }
                                                    end = segmentFinder.previousEnd(end);
                                                    if (end == -1 || end <= start) {
                                                        break;
                                                    }
                                                    segmentStart = segmentFinder.startBefore(end);
                                                    if (segmentStart < start) {
                                                        segmentStart = start;
                                                    }
                                                }
                                                end = -1;
                                            } else {
                                                end = -1;
                                            }
                                        } else {
                                            end = -1;
                                        }
                                    } else {
                                        end = -1;
                                    }
                                } else {
                                    end = -1;
                                }
                            }
                            start = end;
                        }
                    }
                    // A non-negative start is a hit in this run; otherwise the search moves one
                    // run in the chosen direction, and -1 comes back once the last run in that
                    // order has been tried.
                    if (start >= 0) {
                        return start;
                    }
                    if (runIndex == lastRun) {
                        return -1;
                    }
                    runIndex += step;
                }
            }
        }
        return -1;
    }

    /**
     * True whenever the element carries the attribute in the Android resource namespace, whatever
     * its value, an empty string included.
     */
    public static boolean hasAndroidAttribute(XmlPullParser parser, String name) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }

    /**
     * Returns true unless the chosen value is strictly positive. With reverseLayout the value is
     * -f, so f = -3 gives 3 and false, while f = 0 gives true; otherwise f is ignored and the
     * placeable's main-axis size decides. A NaN fails the comparison and also yields true.
     */
    public static final boolean isOffsetNotPositive(DelayedValue placeable, float f) {
        placeable.layoutInfo();
        return !((placeable.reverseLayout() ? -f : getMainAxisSize(placeable)) > 0.0F);
    }

    public static final Modifier testTag(Modifier modifier, String tag) {
        return modifier.then(new TestTagElement(tag));
    }

    public static final Modifier applyPadding(Modifier modifier, EdgePadding paddingValues) {
        return modifier.then(new PaddingValuesElement(paddingValues));
    }

    /**
     * Puts the same value on all four sides, in the start, top, end, bottom order the other
     * helpers here use.
     */
    public static final Modifier padding(Modifier modifier, float f) {
        return modifier.then(new PaddingElement(f, f, f, f));
    }

    /**
     * f is the horizontal padding (start and end) and f2 the vertical one (top and bottom).
     */
    public static final Modifier paddingSymmetric(Modifier modifier, float f, float f2) {
        return modifier.then(new PaddingElement(f, f2, f, f2));
    }

    /**
     * Bit 0 of mask replaces the horizontal value with 0 and bit 1 the vertical one; other bits
     * are ignored. With mask 1 and values 8 and 24, the result pads 0 horizontally and 24 top and
     * bottom.
     */
    public static Modifier paddingSymmetricOrDefault(Modifier modifier, float f, float f2, int mask) {
        return paddingSymmetric(modifier, (mask & 1) != 0 ? 0.0F : f, (mask & 2) != 0 ? 0.0F : f2);
    }

    public static final Modifier paddingFromEdges(Modifier modifier, float f, float f2, float f3, float f4) {
        return modifier.then(new PaddingElement(f, f2, f3, f4));
    }

    /**
     * Bits 1, 2, 4 and 8 of mask zero start, top, end and bottom in turn. Mask 13 (1 + 4 + 8)
     * keeps only the top value, mask 10 (2 + 8) keeps start and end, and mask 11 keeps only end;
     * the composables below use all three.
     */
    public static Modifier paddingFromEdgesOrDefault(Modifier modifier, float f, float f2, float f3, float f4, int mask) {
        return paddingFromEdges(modifier, (mask & 1) != 0 ? 0.0F : f, (mask & 2) != 0 ? 0.0F : f2, (mask & 4) != 0 ? 0.0F : f3,
                (mask & 8) != 0 ? 0.0F : f4);
    }

    // Other names the callers give the padding helpers above (holders).

    /** paddingSymmetric. */
    public static Modifier symmetricPadding(Modifier modifier, float horizontal, float vertical) {
        return paddingSymmetric(modifier, horizontal, vertical);
    }

    /** paddingSymmetricOrDefault. */
    public static Modifier symmetricPaddingDefaults(Modifier modifier, float horizontal, float vertical, int mask) {
        return paddingSymmetricOrDefault(modifier, horizontal, vertical, mask);
    }

    /** paddingFromEdgesOrDefault. */
    public static Modifier paddingDefaults(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return paddingFromEdgesOrDefault(modifier, start, top, end, bottom, mask);
    }

    /** padding (the same on every side). */
    public static Modifier paddingAll(Modifier modifier, float all) {
        return padding(modifier, all);
    }

    /** paddingFromEdges. */
    public static Modifier paddingValues(Modifier modifier, float start, float top, float end, float bottom) {
        return paddingFromEdges(modifier, start, top, end, bottom);
    }

    /** edgePadding (the padding values, with the defaults mask). */
    public static EdgePadding paddingValues(float start, float top, float end, float bottom, int mask) {
        // Shares its name with the Modifier overload above but returns an EdgePadding built by
        // edgePadding, with the same mask rules.
        return edgePadding(start, top, end, bottom, mask);
    }

    /**
     * Returns one BoundState per composition position, rebuilt only on first composition or when
     * the holder from rememberHolder compares unequal to the one seen last time; otherwise the
     * stored instance comes back.
     */
    public static final BoundState rememberBoundState(Composer composer) {
        SaveableStateHolder boundScope = ClefWizardContent.rememberHolder(composer);
        // changed must be called before rememberedValue: the composer hands out its stored slots
        // in call order, so swapping the two, or calling either only on some paths, misaligns
        // every later slot of the group.
        boolean changedInstance = composer.changed(boundScope);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == EmptyHolder.EMPTY) {
            ValueSupplier valueSupplier = new ValueSupplier(boundScope, (byte) 1);
            ComposeBlock composeBlock = new ComposeBlock(boundScope, (byte) 21);
            // The content lambda is tracked and captures the same holder as the value supplier, so
            // both parts of the BoundState share one SaveableStateHolder.
            ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-1320822745, true, composeBlock);
            rememberedValue = new BoundState(valueSupplier, lambda);
            composer.updateRememberedValue(rememberedValue);
        }
        return (BoundState) rememberedValue;
    }

    /**
     * From API level 25 the platform field is set through EditorInfoHelper. Below that the array
     * goes into extras under two keys, the androidx one and the older support-library one, so a
     * reader looking up either finds it; the extras Bundle is created when missing.
     */
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] mimeTypes) {
        if (Build.VERSION.SDK_INT >= 25) {
            EditorInfoHelper.setContentMimeTypes(editorInfo, mimeTypes);
            return;
        }
        Bundle extras = editorInfo.extras;
        if (extras == null) {
            extras = new Bundle();
            editorInfo.extras = extras;
        }
        extras.putStringArray("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_MIME_TYPES", mimeTypes);
        editorInfo.extras.putStringArray("android.support.v13.view.inputmethod.EditorInfoCompat.CONTENT_MIME_TYPES", mimeTypes);
    }

    /**
     * Publishes the text around the selection so an input method can read it. From API level 30
     * the platform call is used; below that the data goes into extras through
     * putSurroundingTextExtras, either whole, trimmed to 2048 characters around the selection, or
     * as null with a 0 to 0 selection.
     */
    public static void setSurroundingText(EditorInfo editorInfo, CharSequence text) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            SurroundingTextHelper.setSurroundingText(editorInfo, text);
            return;
        }
        if (sdkInt >= 30) {
            SurroundingTextHelper.setSurroundingText(editorInfo, text);
            return;
        }
        // The two selection ends are read crosswise and then swapped when needed, so after this
        // block selStart <= selEnd whichever order the editor reported them in.
        int selEnd = editorInfo.initialSelStart;
        int selStart = editorInfo.initialSelEnd;
        if (selEnd <= selStart) {
            int temp = selStart;
            selStart = selEnd;
            selEnd = temp;
        }
        int length = text.length();
        // A selection outside 0..length cannot be placed in the text, so the fallback at the end
        // publishes null with selection 0 to 0.
        if (selStart >= 0 && selEnd <= length) {
            int inputType = editorInfo.inputType & 0xfff;
            // For these three values of the low 12 bits of inputType no text is shared: the path
            // after this block publishes null with selection 0 to 0.
            if (inputType != 129 && inputType != 225 && inputType != 18) {
                // Text of up to 2048 characters is published whole, with the selection offsets
                // unchanged.
                if (length <= 2048) {
                    putSurroundingTextExtras(editorInfo, text, selStart, selEnd);
                    return;
                }
                int selLength = selEnd - selStart;
                int keptSelLength;
                // A selection longer than 1024 characters is left out of the excerpt so text on
                // both sides still fits; the selection then collapses to a single position.
                if (selLength > 1024) {
                    keptSelLength = 0;
                } else {
                    keptSelLength = selLength;
                }
                int textAfterLength = text.length() - selEnd;
                int budget = 2048 - keptSelLength;
                // The text after the selection gets what the budget leaves once the text before
                // has claimed up to 80 percent of it; the before part then takes the rest. For a
                // 10,000-character text selected at 5000 to 5010: kept 10, budget 2038, 80 percent
                // is 1630, after = min(4990, 408) = 408, before = min(5000, 1630) = 1630, from =
                // 3370, and the excerpt is exactly 2048 characters with the selection at 1630 to
                // 1640.
                int afterLength = Math.min(textAfterLength, budget - Math.min(selStart, (int) (budget * 0.8)));
                int beforeLength = Math.min(selStart, budget - afterLength);
                int from = selStart - beforeLength;
                // Trims a half surrogate pair at either cut: a low surrogate at the start moves
                // the cut one forward, and a high surrogate as the last kept character shortens
                // the after part by one, so no code point is split.
                if (Character.isLowSurrogate(text.charAt(from))) {
                    from++;
                    beforeLength--;
                }
                if (Character.isHighSurrogate(text.charAt(selEnd + afterLength - 1))) {
                    afterLength--;
                }
                int newSelStart = beforeLength + keptSelLength;
                int newTextLength = newSelStart + afterLength;
                // When the selection was left out, the excerpt is the before part joined to the
                // after part and both selection ends sit at beforeLength; otherwise it is one
                // contiguous slice with the selection at beforeLength to beforeLength plus the
                // selection length.
                putSurroundingTextExtras(editorInfo, keptSelLength != selLength
                        ? TextUtils.concat(text.subSequence(from, from + beforeLength),
                        text.subSequence(selEnd, afterLength + selEnd))
                        : text.subSequence(from, newTextLength + from), beforeLength, newSelStart);
                return;
            }
            putSurroundingTextExtras(editorInfo, null, 0, 0);
            return;
        }
        putSurroundingTextExtras(editorInfo, null, 0, 0);
    }

    /**
     * Stores three values in a dedicated preferences file, but only when dataset_id, endpoint and
     * access_key are all present; otherwise nothing is written. Values are saved through toString,
     * and apply() updates the in-memory preferences at once while the disk write happens
     * asynchronously.
     */
    public static void saveCloudCredentials(HashMap credentials) {
        SharedPreferences sharedPreferences = DeviceLocale.getAppContext()
                .getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0);
        if (sharedPreferences != null) {
            Object datasetId = credentials.get("dataset_id");
            Object endpoint = credentials.get("endpoint");
            Object accessKey = credentials.get("access_key");
            if (datasetId != null && endpoint != null && accessKey != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("dataset_id", datasetId.toString());
                editor.putString("endpoint", endpoint.toString());
                editor.putString("access_key", accessKey.toString());
                editor.apply();
                RegistryState registryState = SurfaceRegistry.current;
                synchronized (DeviceLocale.lock) {}
            }
        }
    }

    /**
     * Writes the three surrounding-text extras, creating the Bundle first if needed. A non-null
     * text is copied into a SpannableStringBuilder, so the stored value keeps its spans but does
     * not follow later edits to the caller's text; null is stored as null. head and end are
     * selection offsets inside the stored text.
     */
    public static void putSurroundingTextExtras(EditorInfo editorInfo, CharSequence text, int head, int end) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        SpannableStringBuilder spannableStringBuilder = text != null ? new SpannableStringBuilder(text) : null;
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", spannableStringBuilder);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", head);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", end);
    }

    /**
     * Zeroes the first, second and third value for mask bits 1, 2 and 4 respectively, then hands
     * the three to ContentPadding through UiUtils.applyModifier.
     */
    public static Modifier paddingWithDefaults(Modifier modifier, float f, float f2, float f3, int mask) {
        float first = (mask & 1) != 0 ? 0.0F : f;
        float second = (mask & 2) != 0 ? 0.0F : f2;
        float third = (mask & 4) != 0 ? 0.0F : f3;
        return UiUtils.applyModifier(modifier, new ContentPadding(first, second, third));
    }

    /**
     * A CharSequence comes back as the same instance, so its spans survive; any other object
     * becomes its toString(). A null argument throws NullPointerException.
     */
    public static CharSequence toCharSequenceOrString(Object obj) {
        Objects.requireNonNull(obj);
        if (obj instanceof CharSequence) {
            return (CharSequence) obj;
        }
        return obj.toString();
    }

    /**
     * Draws the achievement-unlocked banner: a shadowed, rounded row with a theme-dependent
     * background holding the achievement's icon and a column with a fixed heading and the
     * achievement's title. All sizes come from AchievementTokens resolved through the SizeResolver
     * composition local, and colors are picked for the current dark-theme flag.
     */
    public static final void achievementContent(Achievement game, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-155943362);
        // Argument change bits: game's ordinal gives 4 when it changed and 2 when not, and 0x30
        // marks the modifier slot without asking the composer. The body is skipped only when dirty
        // & 0x13 equals 18: with game unchanged that is 2 | 0x30 = 0x32, masked to 0x12 = 18, so
        // the group may skip; a changed game gives 4 and the body runs.
        int dirty = changed | (composer.changed(game.ordinal()) ? 4 : 2) | 0x30;
        Modifier usedModifier;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            SizeResolver resolver = (SizeResolver) composer.consume(DimensionLocals.local);
            boolean darkTheme = (Boolean) composer.consume(ThemeLocals.darkTheme);
            float topPadding = AchievementTokens.topPadding.resolveWith(resolver);
            Modifier empty = Modifier.Companion;
            // Mask 1 zeroes the horizontal value, leaving topPadding on top and bottom; the next
            // call uses mask 2 to add only horizontal padding.
            Modifier withTopPadding = paddingSymmetricOrDefault(empty, 0.0F, topPadding, 1);
            Length horizontalPadding = AchievementTokens.horizontalPadding;
            Modifier withShadow = ShapeFactory.shadow(paddingSymmetricOrDefault(withTopPadding, resolver.resolve(horizontalPadding), 0.0F, 2),
                    4.0F, ShapeDefaults.rounded, true, 24);
            ColorPalette palette = ColorPalette.INSTANCE;
            Modifier withBackground = BackgroundModifier.background(withShadow, palette.achievementBackground.forTheme(darkTheme),
                    Shapes.defaultShape);
            Length height = AchievementTokens.height;
            Modifier withHeight = ModifierExtensions.height(withBackground, resolver.resolve(height));
            Length maxWidth = AchievementTokens.maxWidth;
            Modifier rowModifier = ModifierExtensions.widthIn(withHeight, 0.0F, resolver.resolve(maxWidth), 1)
                    .then(ModifierExtensions.wrapWidth);
            Length rowSpacingToken = AchievementTokens.rowSpacing;
            float rowSpacing = resolver.resolve(rowSpacingToken);
            MeasurePolicy rowPolicy = RowPolicies.rowPolicy(new Arrangement.SpacedAligned(rowSpacing, true, new SpacingAlignment((byte) 21)),
                    UiConstants.rowCenter, composer, 48);
            // Layout-node emission, repeated for each row and column in this class: read the
            // composite key hash and current locals, materialize the modifier, then startNode,
            // create the node on first insertion or reuse the existing one, and apply the
            // measure-policy, locals, key-hash and modifier setters. Every startNode is balanced
            // by one endNode further down.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materializedRow = ComposeHelpers.materializeModifier(composer, rowModifier);
            composer.startNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Constructor;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
            UiHelpers.applySetter(setMeasurePolicy, composer, rowPolicy);
            Function2 setLocals = ComposeUiNode.SetResolvedCompositionLocals;
            UiHelpers.applySetter(setLocals, composer, locals);
            Integer hashCodeValue = hashCode;
            Function2 setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash;
            UiHelpers.applySetter(setCompositeKeyHash, composer, hashCodeValue);
            UiHelpers.checkNode(composer);
            Function2 setModifier = ComposeUiNode.SetModifier;
            UiHelpers.applySetter(setModifier, composer, materializedRow);
            Painter icon = UiUtils.painterResource(game.iconRes, 0, composer);
            Length iconPadding = AchievementTokens.iconPadding;
            Modifier iconModifier = padding(empty, resolver.resolve(iconPadding));
            Length iconSize = AchievementTokens.iconSize;
            ClefWizardContent.image(icon, null, ModifierExtensions.size(iconModifier, resolver.resolve(iconSize)), null,
                    ContentScales.fit, 0.0F, null, composer, 24632, 104);
            // Weight 1 with fill lets the text column take the row's remaining width after the
            // icon; mask 11 on the next line keeps only the end padding.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            Length textEndPadding = AchievementTokens.textEndPadding;
            Modifier columnModifier = paddingFromEdgesOrDefault(weight, 0.0F, 0.0F, resolver.resolve(textEndPadding), 0.0F, 11);
            Length columnSpacingToken = AchievementTokens.columnSpacing;
            float columnSpacing = resolver.resolve(columnSpacingToken);
            MeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(new Arrangement.SpacedAligned(columnSpacing, true, new SpacingAlignment((byte) 21)),
                    UiConstants.columnStart, composer, 0);
            int columnHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier materializedColumn = ComposeHelpers.materializeModifier(composer, columnModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers.applySetter(setMeasurePolicy, composer, columnPolicy);
            UiHelpers.applySetter(setLocals, composer, columnLocals);
            ComposeHelpers.setCompositeKeyHash(columnHashCode, composer, setCompositeKeyHash, composer);
            UiHelpers.applySetter(setModifier, composer, materializedColumn);
            String unlockedText = UiUtils.getStringRes(R.string.achievement_unlocked, composer);
            Length titleFontSize = AchievementTokens.titleFontSize;
            TextComposables.text(unlockedText, resolver.resolve(titleFontSize), null, FontWeights.medium,
                    new TextStyle(palette.achievementTitle.forTheme(darkTheme), 0L, null, 0L, 0L, 0, 0, 0L, null, 16777214),
                    0, false, 1, 0, composer, 100666368, 1764);
            String achievementTitle = UiUtils.getStringRes(game.titleRes, composer);
            Length nameFontSize = AchievementTokens.nameFontSize;
            TextComposables.text(achievementTitle, resolver.resolve(nameFontSize), null, null,
                    new TextStyle(palette.achievementText.forTheme(darkTheme), 0L, null, 0L, 0L, 0, 0, 0L, null, 16777214),
                    0, false, 1, 0, composer, 100663296, 1772);
            // Closes the text column, then the row, matching the two startNode calls above in
            // reverse order.
            composer.endNode();
            composer.endNode();
            // The restart record receives Modifier.Companion when the body ran and the caller's
            // modifier when it was skipped.
            usedModifier = empty;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new AchievementBody((byte) 3, changed, game, usedModifier));
        }
    }

    /**
     * Wraps content in a box; when the tracker reports isEnabled, the box also gets pointer input
     * and gesture tracking bound to its interaction state with two start handlers and one delta
     * handler, and otherwise a plain modifier.
     */
    public static final void showLoadingIndicator(Track serviceChecker, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(1533506138);
        int dirty = (composer.changedInstance(serviceChecker) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            composer.startReplaceGroup(-885604480);
            BoxHelpers.box(!serviceChecker.isEnabled() ? Modifier.Companion
                    : LayoutHelpers.trackGestures(DrillUiUtils.pointerInputModifier(new TrackPointerHandler(serviceChecker, null, (byte) 0)),
                    serviceChecker.interactionState, new TrackStartHandler(serviceChecker, null, (byte) 1),
                    new TrackStartHandler(serviceChecker, null, (byte) 0), new TrackDeltaHandler(serviceChecker, (byte) 2)),
                    content, composer, 48);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new FlowBody(serviceChecker, content, changed, (byte) 0));
        }
    }

    /**
     * Each argument owns three bits: observable at bits 1 to 3, isLoading at 4 to 6 and content at
     * 7 to 9. A slot is queried only when the caller left it at zero; 4, 32 and 256 mean changed,
     * 2, 16 and 128 unchanged. The group skips only when dirty & 0x93 equals 146, bit 0 clear and
     * all three slots reporting unchanged.
     */
    public static final void showLoadingState(LoadingState observable, boolean isLoading, ComposableLambda content,
            Composer composer, int changed) {
        composer.startRestartGroup(-1442752422);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(observable) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(isLoading) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            composer.startReplaceGroup(-1299459355);
            Modifier modifier;
            // While loading, a SuspendAction remembered per observable instance drives a
            // pointer-input modifier on the box. The two branches sit in replace groups with
            // different keys, so turning loading off drops the remembered action and turning it on
            // again builds a new one.
            if (isLoading) {
                composer.startReplaceGroup(-1299415211);
                boolean changedObservable = composer.changedInstance(observable);
                Object rememberedValue = composer.rememberedValue();
                if (changedObservable || rememberedValue == EmptyHolder.EMPTY) {
                    rememberedValue = new SuspendAction(observable, null, (byte) 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                modifier = DrillUiUtils.pointerInputModifier((Function2) rememberedValue);
                composer.endReplaceGroup();
            } else {
                // The empty group keeps the not-loading branch in its own keyed group, matching
                // the structure of the loading branch.
                composer.startReplaceGroup(-1298836224);
                composer.endReplaceGroup();
                modifier = Modifier.Companion;
            }
            // Shifts content's slot from bits 7 to 9 down to bits 4 to 6, the slot of box's second
            // parameter, so box can reuse these change bits instead of comparing content again.
            BoxHelpers.box(modifier, content, composer, dirty >> 3 & 0x70);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ModifierInvoker(observable, isLoading, content, changed, (byte) 0));
        }
    }

    /**
     * A switch row for showing school leaderboards, whose summary follows the current value of
     * displaySchoolLeaderboards. Having no arguments of its own, it can skip only when changed is
     * zero; the toggle callback is a SettingCallback of kind 9 remembered per Settings2 instance.
     */
    public static final void schoolLeaderboardsPreference(int changed, Composer composer) {
        composer.startRestartGroup(-621067870);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            AppContainer container = AppContainer.shared;
            if (container == null) {
                ComposeHelpers.throwUninitialized("shared");
                throw null;
            }
            Settings2 settings = container.getSettings();
            MutableState state = settings.displaySchoolLeaderboards;
            // The state is read twice, for the summary and for the switch; reading it during
            // composition subscribes this group, so a toggle recomposes it with the new summary.
            int summaryRes = ((Boolean) state.getValue()).booleanValue() ? R.string.pref_display_school_leaderboards_enabled
                    : R.string.pref_display_school_leaderboards_disabled;
            String title = UiUtils.getStringRes(R.string.pref_title_display_school_leaderboards, composer);
            String summary = UiUtils.getStringRes(summaryRes, composer);
            boolean enabled = (Boolean) state.getValue();
            boolean changedSettings = composer.changed(settings);
            Object rememberedValue = composer.rememberedValue();
            if (changedSettings || rememberedValue == EmptyHolder.EMPTY) {
                rememberedValue = new SettingCallback(settings, (byte) 9);
                composer.updateRememberedValue(rememberedValue);
            }
            ComponentsKt.switchRow(title, summary, enabled, false, false, (Function1) rememberedValue, composer, 0, 24);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new PreferenceContent(changed, (byte) 8));
        }
    }

    public static final void renderScaffoldContent(ScaffoldConfig state, Modifier modifier, ScaffoldSlots topSlot,
            ScaffoldBottomSlot bottomSlot, Composer composer, int changed) {
        composer.startRestartGroup(1055276397);
        // Four slots: state at bits 1 to 3, modifier at 4 to 6, topSlot at 7 to 9 and bottomSlot
        // at 10 to 12; the group skips only when dirty & 0x493 equals 1170. The sheet height is
        // remembered from state and handed, with both slots and the modifier, to the subcomposed
        // lambda.
        int dirty = (composer.changedInstance(state) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16)
                | (composer.changed(topSlot) ? 256 : 128) | (composer.changed(bottomSlot) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            FloatEasing sheetHeight = StateFactory.rememberSheetHeight(state, composer);
            BoxHelpers.subcompose(ComposableLambdaFactory.composableLambda(-933153643,
                    new ComposeLambdaBody(topSlot, modifier, bottomSlot, sheetHeight), composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ScaffoldBody(state, modifier, topSlot, bottomSlot, changed, (byte) 6));
        }
    }

    /**
     * The microphone's switch (Settings2.isMicrophoneEnabled): its change is PathLambda kind 5,
     * which stores it and, the first time it is turned on, shows the detection warning. The first
     * commit has the change but not its row; the row is written as midiLegacyDriverPreference's.
     */
    public static final void microphonePreference(int changed, Composer composer) {
        composer.startRestartGroup(1514531357);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            Settings2 settings = AppContainer.getShared().getSettings();
            // Resources are fetched from the shared container's context on each run and handed to
            // the callback with Settings2; the callback is rebuilt only when settings changes, so
            // it keeps the Resources from the run that built it.
            Resources resources = AppContainer.getShared().context.getResources();
            String title = UiUtils.getStringRes(R.string.pref_title_microphone_enabled, composer);
            boolean changedSettings = composer.changed(settings);
            Object rememberedValue = composer.rememberedValue();
            if (changedSettings || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new PathLambda(settings, resources, (byte) 5);
                composer.updateRememberedValue(rememberedValue);
            }
            ComponentsKt.switchRow(title, null, settings.isMicrophoneEnabled(), false, false, (Function1) rememberedValue, composer, 0, 16);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new PreferenceContent(changed, (byte) 5));
        }
    }

    /**
     * A switch row for the legacy MIDI driver, disabled when MIDI is off in settings or the device
     * lacks the android.software.midi feature. Two remembered slots are used in fixed order: first
     * the feature flag, then the callback of kind 15.
     */
    public static final void midiLegacyDriverPreference(int changed, Composer composer) {
        composer.startRestartGroup(1514531356);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            AppContainer container = AppContainer.shared;
            if (container == null) {
                ComposeHelpers.throwUninitialized("shared");
                throw null;
            }
            Settings2 settings = container.getSettings();
            // The feature check runs once for this position in the composition and its Boolean is
            // remembered without a key, so later recompositions reuse it without asking
            // PackageManager again.
            Object midiSupported = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (midiSupported == empty) {
                AppContainer currentContainer = AppContainer.shared;
                if (currentContainer == null) {
                    ComposeHelpers.throwUninitialized("shared");
                    throw null;
                }
                Context context = currentContainer.context;
                midiSupported = context.getPackageManager().hasSystemFeature("android.software.midi");
                composer.updateRememberedValue(midiSupported);
            }
            boolean hasMidi = (Boolean) midiSupported;
            String title = UiUtils.getStringRes(R.string.pref_title_midi_legacy_driver, composer);
            String summary = UiUtils.getStringRes(R.string.pref_midi_legacy_driver, composer);
            boolean legacyDriverEnabled = settings.isLegacyDriverEnabled();
            boolean disabled = !settings.isMIDIEnabled() || !hasMidi;
            boolean changedSettings = composer.changed(settings);
            Object rememberedValue = composer.rememberedValue();
            if (changedSettings || rememberedValue == empty) {
                rememberedValue = new SettingCallback(settings, (byte) 15);
                composer.updateRememberedValue(rememberedValue);
            }
            ComponentsKt.switchRow(title, summary, legacyDriverEnabled, disabled, false, (Function1) rememberedValue, composer, 0, 16);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new PreferenceContent(changed, (byte) 21));
        }
    }

    /**
     * Slot layout: listState at bits 1 to 3, menuItems at 4 to 6, action at 7 to 9 and itemAction
     * at 10 to 12. The skip test dirtyAll & 0x493 == 1170 needs bit 0 clear and the low bit of all
     * four slots set.
     */
    public static final void listMenuContent(ListState listState, ListMenuItems menuItems, Function0 action, Function0 itemAction,
            Composer composer, int changed) {
        composer.startRestartGroup(-1784101165);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(listState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // 0x180 fills action's slot without querying the composer, so that slot always reads as
        // unchanged.
        int dirtyAll = ((changed & 0x30) == 0 ? dirty | (composer.changed(menuItems) ? 32 : 16) : dirty) | 0x180;
        if ((changed & 0xc00) == 0) {
            dirtyAll |= composer.changedInstance(itemAction) ? 2048 : 1024;
        }
        int unchanged = 0;
        Function0 usedAction;
        if (composer.shouldExecute((dirtyAll & 0x493) != 1170, dirtyAll & 1)) {
            composer.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            // The argument action is kept only on a forced restart (bit 0 set) while defaults are
            // still valid; on every other run the action used is a FactoryLambda of kind 23,
            // remembered once with no key.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                usedAction = action;
            } else {
                Object defaultAction = composer.rememberedValue();
                if (defaultAction == empty) {
                    defaultAction = new FactoryLambda((byte) 23);
                    composer.updateRememberedValue(defaultAction);
                }
                usedAction = (Function0) defaultAction;
            }
            composer.endDefaults();
            // hasItems follows the selection's item list and is recomputed on every run, so the
            // menu sees whether it is currently empty.
            boolean hasItems = !listState.selection.items.isEmpty();
            // The item callback is rebuilt when listState's slot reads 4 (changed), when
            // itemAction's slot reads 2048 (changed), or on first composition.
            int invalid = ((dirtyAll & 0xe) == 4 ? 1 : 0) | ((dirtyAll & 0x1c00) == 2048 ? 1 : unchanged);
            Object rememberedValue = composer.rememberedValue();
            if (invalid != 0 || rememberedValue == empty) {
                rememberedValue = new ListItemBody(listState, itemAction, (byte) 18);
                composer.updateRememberedValue(rememberedValue);
            }
            // Moves menuItems' bits 4 to 6 down to bits 1 to 3 and keeps action's bits 7 to 9 in
            // place, matching listMenu's first and third parameters; the other slots are left at
            // zero.
            ClefWizardContent.listMenu(menuItems, hasItems, usedAction, (Function0) rememberedValue, composer,
                    dirtyAll >> 3 & 0xe | dirtyAll & 0x380);
        } else {
            composer.skipToGroupEnd();
            usedAction = action;
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The record keeps usedAction, so a restart passes the action that was actually used
            // in this run.
            recomposeScope.updateScope(new RemoveUsersLambda(listState, menuItems, usedAction, itemAction, changed));
        }
    }

    /**
     * Horizontal padding is fixed at 0; bit 1 of mask zeroes the vertical value and bit 0 has no
     * effect. verticalPadding(2, 12) gives all zeros, verticalPadding(0, 12) gives 12 on top and
     * bottom.
     */
    public static EdgePadding verticalPadding(int mask, float vertical) {
        if ((mask & 2) != 0) {
            vertical = 0.0F;
        }
        return new EdgePadding(0.0F, vertical, 0.0F, vertical);
    }

    /**
     * Each mask bit replaces one side with 0: bit 0 start, bit 1 top, bit 2 end, bit 3 bottom.
     * edgePadding(4, 8, 4, 8, 5) gives 0, 8, 0, 8.
     */
    public static EdgePadding edgePadding(float start, float top, float end, float bottom, int mask) {
        float startValue = (mask & 1) != 0 ? 0.0F : start;
        float topValue = (mask & 2) != 0 ? 0.0F : top;
        float endValue = (mask & 4) != 0 ? 0.0F : end;
        float bottomValue = (mask & 8) != 0 ? 0.0F : bottom;
        return new EdgePadding(startValue, topValue, endValue, bottomValue);
    }

    /**
     * Lays out the clef wizard drill: an instruction, a row of three reference staves, a second
     * instruction with the note names, and the drill's own staff. Portrait stacks everything in
     * one padded column; landscape splits it into two equally weighted columns. The staff width is
     * clamped to what fits, and note width and staff height scale with it.
     */
    public static final void wizardDrillContent(WizardDrillState drillState, Composer composer, int changed) {
        Function2 setModifier = ComposeUiNode.SetModifier;
        Function2 setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash;
        Function2 setLocals = ComposeUiNode.SetResolvedCompositionLocals;
        Function2 setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
        Arrangement.HorizontalOrVertical centerArrangement = Arrangement.Center;
        Alignment.Horizontal columnCenter = UiConstants.columnCenter;
        composer.startRestartGroup(-762029212);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(drillState) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // The NotationStyle is remembered saveably with no inputs, so it is built by the
            // remembered factory only on first composition and restored afterwards.
            Object[] inputs = new Object[0];
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == EmptyHolder.EMPTY) {
                rememberedValue = new NotationStyleFactory((byte) 27);
                composer.updateRememberedValue(rememberedValue);
            }
            NotationStyle staffSize = (NotationStyle) SaveableHelpers.rememberSaveable(inputs, (Function0) rememberedValue, composer, 48);
            SizeResolver resolver = (SizeResolver) composer.consume(DimensionLocals.local);
            PaddingProvider metrics = resolver.metrics;
            float screenHeight = metrics.textSize;
            boolean portrait = metrics.portrait;
            Length horizontalMarginToken = WizardTokens.horizontalMargin;
            float horizontalMargin = resolver.resolve(horizontalMarginToken);
            Length verticalMarginToken = WizardTokens.verticalMargin;
            float verticalMargin = resolver.resolve(verticalMarginToken);
            float screenWidth = metrics.screenWidth;
            float availableWidth;
            // Portrait leaves one margin on each side of the screen width; landscape takes its
            // width from ComposeMisc.divideRemaining with the factors 3 and 2.
            if (portrait) {
                availableWidth = screenWidth - 2.0F * horizontalMargin;
            } else {
                availableWidth = ComposeMisc.divideRemaining(3.0F, horizontalMargin, screenWidth, 2.0F);
            }
            Length noteWidthToken = StaffTokens.noteWidth;
            float noteWidth = resolver.resolve(noteWidthToken);
            Length staffWidthToken = StaffTokens.staffWidth;
            float staffWidth = resolver.resolve(staffWidthToken);
            Length staffHeightToken = StaffTokens.staffHeight;
            float staffHeight = resolver.resolve(staffHeightToken);
            // The staff never grows past its token width; a narrower space shrinks it and
            // everything scaled with it. With staffWidth 400, available 320, noteWidth 40 and
            // staffHeight 200: width 320, scale 0.8, scaled note width 32, scaled staff height
            // 160.
            float width = Math.min(staffWidth, availableWidth);
            float scale = width / staffWidth;
            float scaledNoteWidth = noteWidth * scale;
            Modifier empty = Modifier.Companion;
            float scaledStaffHeight = staffHeight * scale;
            ColumnScopeInstance columnScope = ColumnScopeHolder.INSTANCE;
            Function0 nodeFactory = ComposeUiNode.Constructor;
            if (portrait) {
                composer.startReplaceGroup(1586104030);
                Modifier columnModifier = paddingSymmetric(ModifierExtensions.fillSize, horizontalMargin, verticalMargin);
                MeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(centerArrangement, columnCenter, composer, 48);
                int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposeHelpers.materializeModifier(composer, columnModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                UiHelpers.applySetter(setMeasurePolicy, composer, columnPolicy);
                UiHelpers.applySetter(setLocals, composer, locals);
                ComposeHelpers.setCompositeKeyHash(hashCode, composer, setCompositeKeyHash, composer);
                UiHelpers.applySetter(setModifier, composer, materialized);
                // Instruction heights are fractions of screenHeight (0.12 and 0.16 here, 0.2 and
                // 0.28 in landscape) passed to HashCombiner.scaledHeight; the spacers all carry
                // the same weight, so they split the leftover height evenly.
                firstWizardInstruction(HashCombiner.scaledHeight(columnScope, empty, true, composer, screenHeight, 0.12F), composer, 0);
                LayoutHelpers.spacer(composer, columnScope.weight(empty, true));
                wizardStaffRow(scaledNoteWidth, scaledStaffHeight, staffSize, composer, 0);
                secondWizardInstruction(HashCombiner.scaledHeight(columnScope, empty, true, composer, screenHeight, 0.16F), composer, 0);
                LayoutHelpers.spacer(composer, columnScope.weight(empty, true));
                // dirty & 0xe passes drillState's change bits on as the first slot of
                // wizardNoteStaff.
                wizardNoteStaff(drillState, width, scaledStaffHeight, staffSize, composer, dirty & 0xe);
                LayoutHelpers.spacer(composer, columnScope.weight(empty, true));
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1587019553);
                // Mask 13 keeps only the top margin on the row, leaving the side margins to the
                // two columns.
                Modifier rowModifier = paddingFromEdgesOrDefault(ModifierExtensions.fillSize, 0.0F, verticalMargin, 0.0F, 0.0F, 13);
                MeasurePolicy rowPolicy = RowPolicies.rowPolicy(Arrangement.Start, UiConstants.rowTop, composer, 0);
                int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier materializedRow = ComposeHelpers.materializeModifier(composer, rowModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                UiHelpers.applySetter(setMeasurePolicy, composer, rowPolicy);
                UiHelpers.applySetter(setLocals, composer, locals);
                ComposeHelpers.setCompositeKeyHash(hashCode, composer, setCompositeKeyHash, composer);
                UiHelpers.applySetter(setModifier, composer, materializedRow);
                Modifier weighted = RowModifiers.weighted();
                Modifier fillHeight = ModifierExtensions.fillHeight;
                Modifier leftBase = weighted.then(fillHeight);
                // Each column gets the full margin on its outer side and half on the inner side,
                // so the halves add up to one margin between them; a margin of 16 gives 16 and 8
                // on the left column and 8 and 16 on the right. Mask 10 zeroes top and bottom.
                float halfMargin = horizontalMargin / 2.0F;
                Modifier leftModifier = paddingFromEdgesOrDefault(leftBase, horizontalMargin, 0.0F, halfMargin, 0.0F, 10);
                MeasurePolicy leftPolicy = ColumnPolicies.columnPolicy(centerArrangement, columnCenter, composer, 48);
                int leftHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap leftLocals = composer.getCurrentCompositionLocalMap();
                Modifier materializedLeft = ComposeHelpers.materializeModifier(composer, leftModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                UiHelpers.applySetter(setMeasurePolicy, composer, leftPolicy);
                UiHelpers.applySetter(setLocals, composer, leftLocals);
                ComposeHelpers.setCompositeKeyHash(leftHashCode, composer, setCompositeKeyHash, composer);
                UiHelpers.applySetter(setModifier, composer, materializedLeft);
                firstWizardInstruction(HashCombiner.scaledHeight(columnScope, empty, true, composer, screenHeight, 0.2F), composer, 0);
                LayoutHelpers.spacer(composer, columnScope.weight(empty, true));
                wizardStaffRow(scaledNoteWidth, scaledStaffHeight, staffSize, composer, 0);
                LayoutHelpers.spacer(composer, columnScope.weight(empty, true));
                composer.endNode();
                Modifier rightModifier = paddingFromEdgesOrDefault(RowModifiers.weighted().then(fillHeight), halfMargin, 0.0F,
                        horizontalMargin, 0.0F, 10);
                MeasurePolicy rightPolicy = ColumnPolicies.columnPolicy(centerArrangement, columnCenter, composer, 48);
                int rightHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rightLocals = composer.getCurrentCompositionLocalMap();
                Modifier materializedRight = ComposeHelpers.materializeModifier(composer, rightModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                UiHelpers.applySetter(setMeasurePolicy, composer, rightPolicy);
                UiHelpers.applySetter(setLocals, composer, rightLocals);
                ComposeHelpers.setCompositeKeyHash(rightHashCode, composer, setCompositeKeyHash, composer);
                UiHelpers.applySetter(setModifier, composer, materializedRight);
                secondWizardInstruction(HashCombiner.scaledHeight(columnScope, empty, true, composer, screenHeight, 0.28F), composer, 0);
                LayoutHelpers.spacer(composer, columnScope.weight(empty, true));
                wizardNoteStaff(drillState, width, scaledStaffHeight, staffSize, composer, dirty & 0xe);
                LayoutHelpers.spacer(composer, columnScope.weight(empty, true));
                composer.endNode();
                // Closes the row; each column was closed right after its own content.
                composer.endNode();
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new WizardDrillBody(drillState, changed, (byte) 1));
        }
    }

    /**
     * Draws three staves side by side in a start-aligned row, identical except for the reference
     * note passed (G2, F4, C3); width and height arrive already scaled by the caller. The
     * dark-theme flag and note names are read on each run.
     */
    public static final void wizardStaffRow(float width, float height, NotationStyle staffSize, Composer composer, int changed) {
        composer.startRestartGroup(-1417523804);
        // Three slots: width at bits 1 to 3, height at 4 to 6 and staffSize's ordinal at 7 to 9;
        // the group skips only when dirty & 0x93 equals 146.
        int dirty = changed | (composer.changed(width) ? 4 : 2) | (composer.changed(height) ? 32 : 16)
                | (composer.changed(staffSize.ordinal()) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            boolean darkTheme = (Boolean) composer.consume(ThemeLocals.darkTheme);
            AppContainer container = AppContainer.shared;
            if (container == null) {
                ComposeHelpers.throwUninitialized("shared");
                throw null;
            }
            Settings2 settings = container.getSettings();
            Alignment.Vertical rowCenter = UiConstants.rowCenter;
            MeasurePolicy rowPolicy = RowPolicies.rowPolicy(Arrangement.Start, rowCenter, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeHelpers.materializeModifier(composer, Modifier.Companion);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.constructor);
            } else {
                composer.useNode();
            }
            UiHelpers.applySetter(ComposeSetters.setMeasurePolicy, composer, rowPolicy);
            UiHelpers.applySetter(ComposeSetters.setLocals, composer, locals);
            Integer hashCodeValue = hashCode;
            UiHelpers.applySetter(ComposeSetters.setCompositeKeyHash, composer, hashCodeValue);
            UiHelpers.checkNode(composer);
            UiHelpers.applySetter(ComposeSetters.setModifier, composer, materialized);
            boolean theme;
            StaffView.draw(new StaffViewConfig(width, 0.0F, theme = darkTheme, staffSize, settings.getNoteNames(), 0, 2, 2, height, 0.0F,
                    ActionKind.G2, null, null, 59936), null, composer, 0);
            StaffView.draw(new StaffViewConfig(width, 0.0F, theme, staffSize, settings.getNoteNames(), 0, 2, 2, height, 0.0F,
                    ActionKind.F4, null, null, 59936), null, composer, 0);
            StaffView.draw(new StaffViewConfig(width, 0.0F, theme, staffSize, settings.getNoteNames(), 0, 2, 2, height, 0.0F,
                    ActionKind.C3, null, null, 59936), null, composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new DrawActionLambda(width, height, staffSize, changed, (byte) 2));
        }
    }

    /**
     * Draws the drill's current notes from drillState.currentValue on one staff sized by the
     * caller, using the clef and note value from settings; reading the state during composition
     * redraws the staff when the notes change.
     */
    public static final void wizardNoteStaff(WizardDrillState drillState, float width, float height, NotationStyle staffSize,
            Composer composer, int changed) {
        composer.startRestartGroup(-1584942460);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(drillState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(width) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(height) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(staffSize.ordinal()) ? 2048 : 1024;
        }
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            AppContainer container = AppContainer.shared;
            if (container == null) {
                ComposeHelpers.throwUninitialized("shared");
                throw null;
            }
            Settings2 settings = container.getSettings();
            boolean darkTheme = (Boolean) composer.consume(ThemeLocals.darkTheme);
            NoteNames clef = settings.getNoteNames();
            List value = (List) drillState.currentValue.getValue();
            NoteValue duration = settings.getNoteValues().noteValue();
            // A missing note value in settings falls back to QUARTER_NOTE.
            NoteValue noteDuration = duration == null ? NoteValue.QUARTER_NOTE : duration;
            ActionKind defaultNote = ActionKind.DEFAULT;
            StaffView.draw(new StaffViewConfig(width, 0.0F, darkTheme, staffSize, clef, 0, 2, 2, height, 0.0F, defaultNote, value,
                    noteDuration, 10528), null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new NoteStaffBody(drillState, width, height, staffSize, changed));
        }
    }

    /**
     * Pairs the name with the registry's current loader in a new NamedFont on every call.
     */
    public static final NamedFont namedFont(FontRegistry registry, String name) {
        FontLoader loader = registry.loader;
        return new NamedFont(name, loader);
    }

    /**
     * Shows the first wizard instruction as a paragraph whose height the caller supplies; the
     * string is read from resources on each run.
     */
    public static final void firstWizardInstruction(float height, Composer composer, int changed) {
        composer.startRestartGroup(28503562);
        int dirty = (composer.changed(height) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            String text = UiUtils.getStringRes(R.string.wizard_drill_1_1_1_3_a, composer);
            // dirty << 9 & 0x1c00 moves height's bits 1 to 3 up to bits 10 to 12, the slot of
            // paragraph's fourth parameter, which is the height.
            WizardText.paragraph(text, null, ColorPalette.wizardTextColor, height, null, false, composer, dirty << 9 & 0x1c00, 50);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new InstructionBody(height, changed, (byte) 6));
        }
    }

    public static final void secondWizardInstruction(float height, Composer composer, int changed) {
        composer.startRestartGroup(-499862039);
        int dirty = (composer.changed(height) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            String template = UiUtils.getStringRes(R.string.wizard_drill_1_1_1_3_b, composer);
            AppContainer container = AppContainer.shared;
            if (container == null) {
                ComposeHelpers.throwUninitialized("shared");
                throw null;
            }
            // The template is filled with the current note-name setting on each run of the body.
            String text = LayoutDefaults.formatNoteNames(template, container.getSettings().getNoteNames());
            WizardText.paragraph(text, null, ColorPalette.wizardTextColor, height, null, false, composer, dirty << 9 & 0x1c00, 50);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new InstructionBody(height, changed, (byte) 5));
        }
    }

    /**
     * A bitmap-backed image becomes a BitmapPainter over its Bitmap; a PainterWrapper is turned
     * into a Drawable, mutated so setting the filter flag does not reach other users of the same
     * drawable state, and wrapped; anything else gets an ImageSourcePainter.
     */
    public static final Painter toPainter(CanvasImage image, Context context) {
        if (image instanceof BitmapPainterImpl) {
            Bitmap bitmap = ((BitmapPainterImpl) image).bitmap;
            return new BitmapPainter(new AndroidImageBitmap(bitmap));
        }
        if (image instanceof PainterWrapper) {
            Drawable drawable = UiUtils.toDrawable(image, context.getResources()).mutate();
            drawable.setFilterBitmap(true);
            return new DrawableImagePainter(drawable);
        }
        return new ImageSourcePainter(image);
    }

    // Binary search over newline-separated entries, comparing against the labels joined with '.'.
    public static String binarySearch(ByteString entries, ByteString[] labels, int labelIndex) {
        // Precondition: entries are sorted in unsigned byte order and every entry, the last
        // included, ends with a newline; the scans below read until they meet one.
        int high = entries.size();
        int low = 0;
        while (low < high) {
            int mid;
            // Moves mid back to the newline before its entry, or to -1 for the first entry, so
            // each probe starts at an entry boundary.
            for (mid = (low + high) / 2; mid > -1 && entries.getByte(mid) != 10; mid--) {}
            int entryStart = mid + 1;
            int entryLength = 1;
            int entryEnd;
            // Scans forward from one byte past the entry start to the newline that ends it, so
            // each entry is taken to hold at least one byte.
            while (true) {
                entryEnd = entryStart + entryLength;
                if (entries.getByte(entryEnd) == 10) {
                    break;
                }
                entryLength++;
            }
            int entrySize = entryEnd - entryStart;
            int currentLabel = labelIndex;
            int expectDot = 0;
            int labelByteIndex = 0;
            int entryByteIndex = 0;
            int compareResult;
            while (true) {
                int labelByte;
                // Labels are compared as if joined with '.' (46): after a label's last byte one
                // pass feeds the dot, and labelByteIndex set to -1 becomes 0 after the increment,
                // ready for the next label's first byte.
                if (expectDot != 0) {
                    labelByte = 46;
                    expectDot = 0;
                } else {
                    byte value = labels[currentLabel].getByte(labelByteIndex);
                    byte[] table = ByteUtils.table;
                    labelByte = value & 0xff;
                }
                byte value = entries.getByte(entryStart + entryByteIndex);
                byte[] table = ByteUtils.table;
                // Bytes compare as unsigned values, so a positive result means the labels sort
                // after this entry.
                compareResult = labelByte - (value & 0xff);
                if (compareResult != 0) {
                    break;
                }
                entryByteIndex++;
                labelByteIndex++;
                // The comparison stops at the end of the entry or after the last label's last
                // byte; a mismatch has already left the loop.
                if (entryByteIndex == entrySize) {
                    break;
                }
                if (labels[currentLabel].size() != labelByteIndex) {
                    continue;
                }
                if (currentLabel == labels.length - 1) {
                    break;
                }
                currentLabel++;
                labelByteIndex = -1;
                expectDot = 1;
            }
            // Positive: search after this entry. Negative: before it. Zero: one is a prefix of the
            // other, and the bytes left on each side decide.
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = entryEnd + 1;
                    continue;
                }
                int entryBytesLeft = entrySize - entryByteIndex;
                int labelBytesLeft = labels[currentLabel].size() - labelByteIndex;
                currentLabel++;
                int labelCount = labels.length;
                for (; currentLabel < labelCount; currentLabel++) {
                    labelBytesLeft += labels[currentLabel].size();
                }
                // More label bytes left means the labels sort after the entry, an equal count is
                // an exact match returned as text, and fewer means they sort before it. With
                // labels "b" and "c" and entries "a\nb.c\nd\n", the first probe lands on "b.c",
                // matches b, the dot and c with nothing left on either side, and returns "b.c".
                if (labelBytesLeft >= entryBytesLeft) {
                    if (labelBytesLeft <= entryBytesLeft) {
                        return entries.substring(entryStart, entrySize + entryStart).string(TextCharsets.defaultCharset);
                    }
                    low = entryEnd + 1;
                    continue;
                }
            }
            // high becomes the newline position before the probed entry, so the next round looks
            // only at entries before it.
            high = mid;
        }
        return null;
    }

    /**
     * End is the right side for left-to-right layout and the left side otherwise; getPaddingStart
     * below is the mirror.
     */
    public static final float getPaddingEnd(EdgePadding paddingValues, LayoutDirection layoutDirection) {
        if (layoutDirection == LayoutDirection.Ltr) {
            return paddingValues.rightFor(layoutDirection);
        }
        return paddingValues.leftFor(layoutDirection);
    }

    public static final float getPaddingStart(EdgePadding paddingValues, LayoutDirection layoutDirection) {
        if (layoutDirection == LayoutDirection.Ltr) {
            return paddingValues.leftFor(layoutDirection);
        }
        return paddingValues.rightFor(layoutDirection);
    }

    /**
     * Closes or releases the resource. When cause is given, a failure while closing is attached to
     * cause as a suppressed exception and not thrown, so the original error stays the one that
     * propagates; without cause, any failure is rethrown unchecked through sneakyThrow.
     */
    public static final void closeResource(AutoCloseable closeable, Throwable cause) {
        try {
            if (cause != null) {
                try {
                    closeResource(closeable, null);

                    return;
                } catch (Throwable suppressed) {
                    UiUtils.addSuppressedSafe(cause, suppressed);
                    return;
                }
            }
            if (closeable instanceof AutoCloseable) {
                closeable.close();
            } else if (closeable instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) closeable;
                // The common ForkJoinPool is never shut down here. Other executors get shutdown()
                // and are then waited on in one-day steps until they terminate.
                if (executorService != ForkJoinPool.commonPool()) {
                    boolean terminated = executorService.isTerminated();
                    if (!terminated) {
                        executorService.shutdown();
                        int interrupted = 0;
                        while (!terminated) {
                            try {
                                terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                // On the first interruption shutdownNow cancels pending work, but
                                // the wait goes on until termination; the interrupt is then
                                // restored on the thread so callers still see it.
                                if (interrupted == 0) {
                                    executorService.shutdownNow();
                                    interrupted = 1;
                                }
                            }
                        }
                        if (interrupted != 0) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            } else if (closeable instanceof TypedArray) {
                ((TypedArray) closeable).recycle();
            } else if (closeable instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) closeable).release();
            } else {
                if (!(closeable instanceof MediaDrm)) {
                    Errors.unsupportedType();
                    return;
                }
                ((MediaDrm) closeable).release();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fills the provider returned by getNext with the source's values at indices 0 to count - 1,
     * where count is the target's size, and returns the target; the source must hold at least that
     * many values.
     */
    public static final ValueProvider2 copyList(ValueProvider2 valueProvider2) {
        ValueProvider2 next = valueProvider2.getNext();
        int count = next.getCount();
        for (int i = 0; i < count; i++) {
            next.setValue(i, valueProvider2.valueAt(i));
        }
        return next;
    }

    @Override
    public final String toString() {
        // With kind 16 this prints the value from getValue(), which must then be non-null.
        switch (kind) {
            case 16:
                return getValue().toString();
            default:
                return super.toString();
        }
    }

    public abstract Object getValue();

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so any Throwable, checked ones included, is
        // thrown as it is. It never returns normally; callers write throw sneakyThrow(e) only so
        // the statement ends the path.
        throw (T) thrown;
    }

    /** Restart block of achievementContent: composes it again with the same arguments (updateScope). */
    record AchievementBody(byte kind, int changed, Achievement game, Modifier modifier) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // OR-ing 1 sets bit 0, which makes the body run on this restart instead of skipping;
            // the stored arguments are passed back unchanged.
            AppUiUtils.achievementContent(this.game, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of showLoadingIndicator: composes it again with the same arguments (updateScope). */
    record FlowBody(Track serviceChecker, ComposableLambda content, int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            AppUiUtils.showLoadingIndicator(this.serviceChecker, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of midiLegacyDriverPreference/schoolLeaderboardsPreference/microphonePreference: composes it again with the same arguments (updateScope). */
    record PreferenceContent(int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // kind selects which preference row to restart: 8, 21 and 5 are the values passed by
            // schoolLeaderboardsPreference, midiLegacyDriverPreference and microphonePreference.
            switch (this.kind) {
                case 8:
                    AppUiUtils.schoolLeaderboardsPreference(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                    break;
                case 21:
                    AppUiUtils.midiLegacyDriverPreference(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                    break;
                case 5:
                    AppUiUtils.microphonePreference(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                    break;
                default:
                    // Any other kind is rejected, so a new row reusing this record needs its own
                    // case here.
                    throw new IllegalStateException("no restart block of kind " + this.kind);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of renderScaffoldContent: composes it again with the same arguments (updateScope). */
    record ScaffoldBody(ScaffoldConfig state, Modifier modifier, ScaffoldSlots topSlot, ScaffoldBottomSlot bottomSlot, int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            AppUiUtils.renderScaffoldContent(this.state, this.modifier, this.topSlot, this.bottomSlot, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of listMenuContent: composes it again with the same arguments (updateScope). */
    record RemoveUsersLambda(ListState listState, ListMenuItems menuItems, Function0 action, Function0 itemAction, int changed) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            AppUiUtils.listMenuContent(this.listState, this.menuItems, this.action, this.itemAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of wizardDrillContent: composes it again with the same arguments (updateScope). */
    record WizardDrillBody(WizardDrillState drillState, int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            AppUiUtils.wizardDrillContent(this.drillState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of wizardNoteStaff: composes it again with the same arguments (updateScope). */
    record NoteStaffBody(WizardDrillState drillState, float width, float height, NotationStyle staffSize, int changed) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            AppUiUtils.wizardNoteStaff(this.drillState, this.width, this.height, this.staffSize, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of firstWizardInstruction/secondWizardInstruction: composes it again with the same arguments (updateScope). */
    record InstructionBody(float height, int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // 6 restarts the first instruction and 5 the second, matching the kind each passes to
            // this record.
            switch (this.kind) {
                case 6:
                    AppUiUtils.firstWizardInstruction(this.height, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    break;
                case 5:
                    AppUiUtils.secondWizardInstruction(this.height, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    break;
                default:
                    throw new IllegalStateException("no restart block of kind " + this.kind);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * A box over a toggle state (CommonUtilsKt.renderToggle; its body is not in the first commit):
     * the content in a box; the state's gestures are not stood in on this host.
     */
    public static void showToggle(LoadingState state, boolean checked, ComposableLambda content, Composer composer, int changed) {
        // content's slot at bits 7 to 9 is shifted to bits 4 to 6, the slot of box's second
        // parameter; the box always gets a plain modifier.
        BoxHelpers.box(Modifier.Companion, content, composer, changed >> 3 & 0x70);
    }
}
