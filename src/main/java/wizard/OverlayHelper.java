package wizard;

/**
 * The older version's (B's) name for overlays.OverlayHelper under the package some of its files import it from: a
 * holder, its members are the canonical class's.
 */
public class OverlayHelper extends overlays.OverlayHelper {
}
