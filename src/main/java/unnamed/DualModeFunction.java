/*
 * Serves two purposes, chosen by mode. In mode 0 it is a composable body that emits one layout
 * node per Function2 in items and composes that item inside it. In any other mode it searches a
 * CharSequence from a start index for the first place where one of the strings in items occurs. It
 * returns that place as a Pair of index and matched length, or null when none occurs.
 */
package unnamed;

import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;

public final class DualModeFunction implements Function2 {

    public final byte mode;
    /**
     * Function2 composables in mode 0, String candidates in the search mode; the list is read,
     * never changed.
     */
    public final List items;

    public DualModeFunction(List items, byte mode) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // mode is fixed at construction, so each instance takes one branch for its whole life.
        switch (mode) {
            case 0: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                // Skips when $changed reads unchanged (bits 3 equal 2) and the force bit is clear.
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    int size = this.items.size();
                    for (int index = 0; index < size; index++) {
                        Function2 item = (Function2) this.items.get(index);
                        int key = Long.hashCode($composer.getCompositeKeyHashCode());
                        ConfigKeys.DEBUG.getClass();
                        // Each item gets its own node from ComposeUiNode.Constructor: created when
                        // inserting, reused otherwise. Its composition key hash is stored before
                        // the item composes into it.
                        Function0 factory = ComposeUiNode.Constructor;
                        $composer.startNode();
                        if ($composer.getInserting()) {
                            $composer.createNode(factory);
                        } else {
                            $composer.useNode();
                        }
                        Integer boxedKey = key;
                        Updater.set(ComposeSetters.COMPOSITION_KEY, $composer, boxedKey);
                        item.invoke($composer, 0);
                        $composer.endNode();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // p1 is the text and p2 the start index.
            default: {
                CharSequence string = (CharSequence) p1;
                int i = (Integer) p2;
                string.getClass();

                List items = this.items;
                int size = items.size();
                Pair result = null;
                Pair match;

                search: {
                    // A single candidate goes through StringsKt.indexOf from i, case-sensitive.
                    if (size == 1) {
                        int count = items.size();
                        if (count == 0) {
                            ElementErrors.throwNoSuchElement("List is empty.");
                            return result;
                        }
                        if (count != 1) {
                            Logger2.logArgumentError("List has more than one element.");
                            return result;
                        }
                        String single = (String) items.get(0);
                        int n = StringsKt.indexOf(string, single, i, false);
                        if (n >= 0) {
                            Integer num = n;
                            match = new Pair(num, single);
                        } else {
                            match = null;
                        }
                    } else {
                        // Several candidates, or none: the start is clamped to 0. An empty list
                        // finds nothing and yields null.
                        if (i < 0) {
                            i = 0;
                        }
                        // The range runs up to string.length() inclusive with step 1. A start past
                        // the length gives no iteration and a null result.
                        IntProgression range = new IntRange(i, string.length());
                        int step = range.getStep();
                        int last = range.getLast();
                        if (string instanceof String) {
                            if ((step > 0 && i <= last) || (step < 0 && last <= i)) {
                                while (true) {
                                    Iterator iterator = items.iterator();
                                    String found = null;
                                    while (iterator.hasNext()) {
                                        String candidate = (String) iterator.next();
                                        // At each position the candidates are tried in list order
                                        // and the first that fits wins, not the longest. Example:
                                        // items ["ab", "abc"] in "xabc" from 0 yield (1, 2). A
                                        // candidate that would run past the end of the text
                                        // doesn't match.
                                        if (candidate.regionMatches(0, (String) string, i, candidate.length())) {
                                            found = candidate;
                                            break;
                                        }
                                    }
                                    if (found != null) {
                                        Integer num = i;
                                        match = new Pair(num, found);
                                        break search;
                                    }
                                    // Stops after checking the last position, so the loop can't
                                    // step beyond the range.
                                    if (i == last) break;
                                    i += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else {
                            if ((step > 0 && i <= last) || (step < 0 && last <= i)) {
                                while (true) {
                                    Iterator iterator = items.iterator();
                                    String found = null;
                                    while (iterator.hasNext()) {
                                        String candidate = (String) iterator.next();
                                        // Non-String CharSequences use the same case-sensitive
                                        // comparison through StringsKt.regionMatches.
                                        if (StringsKt.regionMatches(candidate, 0, string, i, candidate.length(), false)) {
                                            found = candidate;
                                            break;
                                        }
                                    }
                                    if (found != null) {
                                        Integer num = i;
                                        match = new Pair(num, found);
                                        break search;
                                    }
                                    if (i == last) break;
                                    i += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        }
                    }
                }
                // Report the match as (index, length of the matched string).
                if (match != null) {
                    Object first = match.getFirst();
                    Integer length = ((String) match.getSecond()).length();
                    result = new Pair(first, length);
                }
                return result;
            }
        }
    }

}
