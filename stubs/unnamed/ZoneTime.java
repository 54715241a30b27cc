// Stand-in for Compose UI's LayoutCoordinates as the text field state hands them out (see README
// "Stand-ins"): the stand-in's LayoutCoordinates.
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

public interface ZoneTime extends LayoutCoordinates {
}
