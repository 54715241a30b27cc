// Stand-in for androidx.activity.EdgeToEdge (see README "Stand-ins"): holds the edge-to-edge
// strategy, chosen once per process by the activity for the device's API level.
package unnamed;

public final class EdgeToEdge {
    public static EdgeStrategy strategy;

    private EdgeToEdge() {
    }
}
