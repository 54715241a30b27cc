// Stand-in for Kotlin's MatchResult (see README "Stand-ins"): the groups of a match (0 the whole).
package unnamed;

import java.util.List;

public final class RegexMatch {
    public final List<MatchedGroup> groups;

    public RegexMatch(List<MatchedGroup> groups) {
        this.groups = groups;
    }
}
