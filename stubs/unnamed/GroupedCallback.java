// Stand-in for two R8-merged lambda objects UiHelpers keeps (kinds 13 and 21) whose bodies are not
// in this code; nothing calls them (see README "Stand-ins").
package unnamed;

public final class GroupedCallback {
    public final byte kind;

    public GroupedCallback(byte kind) {
        this.kind = kind;
    }
}
