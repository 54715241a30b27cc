package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A button of a card: a label or an icon (a drawable resource), and the action of a click. The
 * code builds it with Kotlin's default-argument mask last (its defaults are null and false, what
 * the callers pass for them).
 */
public class CardAction {
    public final String label;
    public final Integer icon;
    public final boolean extra;
    public final Function0 onClick;

    public CardAction(String label, Integer icon, boolean extra, Function0 onClick, int mask) {
        this.label = label;
        this.icon = icon;
        this.extra = extra;
        this.onClick = onClick;
    }
}
