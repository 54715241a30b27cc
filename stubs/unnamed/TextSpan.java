package unnamed;

/**
 * STAND-IN for a span of text (AppUtil.defaultCompat, ItemComparator kind 10, orders spans
 * shortest first).
 */
public class TextSpan extends Span {
    public TextSpan(int start, int end) {
        super(start, end);
    }
}
