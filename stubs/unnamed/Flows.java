// Stand-in (merged code; see README "Stand-ins"): the object CloudSyncCoroutine kind 3 reads for
// its class initialisation only (R8 left the read); nothing reads its value.
package unnamed;

public final class Flows {
    public static final EnterSpec DEFAULT = new EnterSpec();

    private Flows() {
    }
}
