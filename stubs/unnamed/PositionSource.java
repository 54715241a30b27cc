// Stand-in for Compose Foundation's text field layout state (see README "Stand-ins"): the
// coordinates of the inner text field and of the decoration box around it.
package unnamed;

public interface PositionSource {
    ZoneTime innerCoordinates();

    ZoneTime outerCoordinates();
}
