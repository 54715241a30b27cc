// Stand-in for Compose Foundation's TextMeasurePolicy with inline content (see README
// "Stand-ins"): as LinkMeasurePolicy; the placeholders' places (placeholders) are not read.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class InlineMeasurePolicy extends LinkMeasurePolicy {
    public final Function0 placeholders;
    public final byte kind;

    public InlineMeasurePolicy(Function0 shouldMeasureLinks, Function0 placeholders, byte kind) {
        super(shouldMeasureLinks);
        this.placeholders = placeholders;
        this.kind = kind;
    }
}
