package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * R8-merged static bag: one class holding static members of several libraries. The members here
 * hand on to kotlinx.serialization (a nullable serializer) and to Compose UI's geometry (a corner
 * radius held as two packed floats, x high and y low). Other parts add their own members (text's
 * paragraph lookups, the music intervals, layout node traversal, ...).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class KeyUtils {

    /** The head of the node chain of a focus target's layout node, null when it has none (ActionRunner kind 25). */
    public static NodeFactories getNodeChain(DelegatableNode node) {
        return node.layoutNode != null ? node.layoutNode.head : null;
    }
    private KeyUtils() {
    }

    /** BuiltinSerializersKt.getNullable. */
    public static KSerializer makeNullable(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    /** CornerRadius equality (the packed values are equal). */
    public static boolean cornerRadiusEquals(long first, long second) {
        return first == second;
    }

    /** CornerRadius.toString: circular where x and y are equal, else elliptical, one decimal. */
    public static String cornerToString(long radius) {
        float x = Float.intBitsToFloat((int) (radius >> 32));
        float y = Float.intBitsToFloat((int) radius);
        if (x == y) {
            return "CornerRadius.circular(" + oneDecimal(x) + ")";
        }
        return "CornerRadius.elliptical(" + oneDecimal(x) + ", " + oneDecimal(y) + ")";
    }

    private static String oneDecimal(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return Float.toString(value);
        }
        return Float.toString(Math.round(value * 10f) / 10f);
    }

    // Interval codes (number * 10 + quality, com.zalberio.musictheory.Interval.getId): the drill's
    // transpositions.

    public static Interval intervalOf(int code) {
        return Interval.values()[com.zalberio.musictheory.Interval.getNumberFromId(code)];
    }

    public static IntervalQuality qualityOf(int code) {
        return IntervalQuality.values()[com.zalberio.musictheory.Interval.getQualityFromId(code)];
    }

    // Compose text's paragraph lookups over the laid-out paragraphs' infos (ParagraphLayout,
    // AppUtil): each list holds ParagraphSpans in text order.

    /** The paragraph holding line (MultiParagraph's findParagraphByLineIndex). */
    public static int findParagraphForLine(int line, java.util.ArrayList paragraphs) {
        return searchParagraphs(paragraphs, span -> span.spanStartLine() > line ? 1 : span.spanEndLine() <= line ? -1 : 0);
    }

    /** findParagraphForLine under the name AppUtil calls it by. */
    public static int findParagraphIndex(int line, java.util.ArrayList paragraphs) {
        return findParagraphForLine(line, paragraphs);
    }

    /** The paragraph holding the character at offset; past the end, the last one (findParagraphByIndex). */
    public static int findParagraphForOffset(int offset, java.util.ArrayList paragraphs) {
        int last = paragraphs.size() - 1;
        if (offset >= ((ParagraphSpan) paragraphs.get(last)).spanEnd()) {
            return last;
        }
        return searchParagraphs(paragraphs, span -> span.spanStart() > offset ? 1 : span.spanEnd() <= offset ? -1 : 0);
    }

    /** The paragraph at height y; above the first, the first; below the last, the last (findParagraphByY). */
    public static int findParagraphForY(java.util.ArrayList paragraphs, float y) {
        int last = paragraphs.size() - 1;
        if (y <= 0.0F) {
            return 0;
        }
        if (y >= ((ParagraphSpan) paragraphs.get(last)).spanBottom()) {
            return last;
        }
        return searchParagraphs(paragraphs, span -> span.spanTop() > y ? 1 : span.spanBottom() <= y ? -1 : 0);
    }

    /**
     * Binary search of the paragraphs: compare answers 1 where the paragraph lies after the target,
     * -1 where before, 0 where it holds it; -(insertion point + 1) where none holds it.
     */
    private static int searchParagraphs(java.util.ArrayList paragraphs, java.util.function.ToIntFunction<ParagraphSpan> compare) {
        int low = 0;
        int high = paragraphs.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int order = compare.applyAsInt((ParagraphSpan) paragraphs.get(mid));
            if (order > 0) {
                high = mid - 1;
            } else if (order < 0) {
                low = mid + 1;
            } else {
                return mid;
            }
        }
        return -(low + 1);
    }

    /**
     * Hands each non-empty paragraph that holds characters of range (a packed TextRange) to
     * visitor, in order (findParagraphsByRange).
     */
    public static void forEachLine(java.util.ArrayList paragraphs, long range, kotlin.jvm.functions.Function1 visitor) {
        int min = androidx.compose.ui.text.TextRange.getMin(range);
        int max = androidx.compose.ui.text.TextRange.getMax(range);
        int first = findParagraphForOffset(min, paragraphs);
        for (int i = Math.max(first, 0); i < paragraphs.size(); i++) {
            ParagraphSpan span = (ParagraphSpan) paragraphs.get(i);
            if (span.spanStart() >= max) {
                break;
            }
            if (span.spanStart() != span.spanEnd()) {
                visitor.invoke(span);
            }
        }
    }

    /** The interval's number of an interval code (IntervalResult; intervalOf). */
    public static Interval numberOf(int code) {
        return intervalOf(code);
    }
}
