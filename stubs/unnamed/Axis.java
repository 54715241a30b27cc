package unnamed;

/** STAND-IN: Compose foundation's orientation under the name TextDefaults calls it by (Orientation). */
public final class Axis {
    public static final Orientation Vertical = Orientation.Vertical;

    private Axis() {
    }
}
