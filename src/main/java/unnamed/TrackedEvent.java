/*
 * Event record of two kinds: kind 1 built from a name and a back flag, and kind 0 built from a
 * NavigationEntry. A kind 0 event takes the entry's screen, a timestamp and a reduced copy of its
 * arguments. In that copy long strings are cut, and values other than strings and boxed primitives
 * become a placeholder. toString formats kind 0 as a brace-enclosed summary and leaves kind 1 to
 * Object.toString.
 */
package unnamed;

import java.text.BreakIterator;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class TrackedEvent {
    public Object args;
    public final Object source;
    public final byte kind;
    public long timestamp;
    public final boolean isBackAction;

    /**
     * Leaves args null and timestamp at 0.
     */
    public TrackedEvent(String name, boolean isBackAction) {
        this.kind = 1;
        this.isBackAction = isBackAction;
        this.source = name;
    }

    public TrackedEvent(NavigationEntry navigationEntry) {
        this.kind = 0;
        this.source = navigationEntry.screen;
        boolean backAction = navigationEntry.isBackAction;
        // Back actions are stamped with the current time instead of the entry's stored timestamp.
        this.timestamp = backAction ?
                System.currentTimeMillis() : navigationEntry.timestamp;
        this.isBackAction = backAction;
        ArgumentBundle navBag = navigationEntry.args;
        ArgumentBundle fixedArgs = null;
        if (navBag != null) {
            Map bundle = navBag.values;
            // A missing or empty bundle leaves args null, so toString omits the args part.
            if (!bundle.isEmpty()) {
                // LinkedHashMap keeps the bundle's iteration order in the copy.
                Map fixed = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) bundle.entrySet()) {
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof String) {
                        // shorten long strings to whole characters followed by "..."
                        String text = (String) value;
                        BreakIterator breakIterator = BreakIterator.getCharacterInstance(Locale.ROOT);
                        breakIterator.setText(text);
                        // counter equals k at the boundary after the k-th character. A string of
                        // 32 characters or fewer is kept whole, and one with a 33rd character
                        // becomes its first 29 characters plus "..."; e.g. 40 characters give 29 +
                        // 3 = 32.
                        int cutPosition = 0;
                        int counter = 1;
                        while (true) {
                            int boundary = breakIterator.next();
                            if (boundary == -1) break;
                            if (counter == 29) cutPosition = boundary;
                            if (counter == 33) {
                                value = text.substring(0, cutPosition).concat("...");
                                break;
                            }
                            counter++;
                        }
                    } else if (!(value instanceof Boolean) && !(value instanceof Integer) &&
                            !(value instanceof Long) && !(value instanceof Float) &&
                            !(value instanceof Double)) {
                        value = "[complex value]";
                    }
                    fixed.put(key, value);
                }
                fixedArgs = new ArgumentBundle(fixed);
            }
        }
        this.args = fixedArgs;
    }

    /**
     * Returns args as a Boolean when it is non-null, otherwise the flag given at construction.
     */
    public final boolean isBackActionEnabled() {
        Boolean enabled = (Boolean) args;
        if (enabled != null) return enabled;
        return this.isBackAction;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0: {
                // source is cast to ChooserType here, so a kind 0 event needs an entry whose
                // screen is a ChooserType.
                StringBuilder builder = new StringBuilder("{".concat(((ChooserType) source).route));
                ArgumentBundle bundle = (ArgumentBundle) args;
                if (bundle != null) builder.append(", args=" + bundle);
                builder.append(", time=");
                String time = new SimpleDateFormat("", Locale.US).format(new Date(this.timestamp));
                builder.append(time);
                // isBackAction is appended as a bare marker, and only when it is true.
                if (isBackAction) builder.append(", isBackAction");
                return builder.append('}').toString();
            }
            default:
                return super.toString();
        }
    }
}
