// Stand-in for Kotlin's Regex.find on a Matcher (see README "Stand-ins"): the first match from an
// index, or null.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public final class RegexHelpers {
    private RegexHelpers() {
    }

    public static RegexMatch findMatch(Matcher matcher, int from, CharSequence input) {
        if (!matcher.find(from)) {
            return null;
        }
        List<MatchedGroup> groups = new ArrayList<>();
        for (int i = 0; i <= matcher.groupCount(); i++) {
            groups.add(matcher.group(i) == null ? null : new MatchedGroup(matcher.group(i)));
        }
        return new RegexMatch(groups);
    }
}
