package unnamed;

/** STAND-IN: the date picker's rule of which dates can be chosen (ScreenContent hands it to the month grid). */
public final class ShapeState {
}
