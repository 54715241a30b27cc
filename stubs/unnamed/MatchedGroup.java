// Stand-in for Kotlin's MatchGroup (see README "Stand-ins"): a group's text.
package unnamed;

public final class MatchedGroup {
    public final String value;

    public MatchedGroup(String value) {
        this.value = value;
    }
}
