// Stand-in (merged code; see README "Stand-ins"): the type of Flows.DEFAULT, read by
// CloudSyncCoroutine kind 3 for class initialisation only.
package unnamed;

public final class EnterSpec {
}
