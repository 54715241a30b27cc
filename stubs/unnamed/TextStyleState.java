package unnamed;

/** STAND-IN: the date picker's date formatter (ScreenContent hands it to the month grid). */
public final class TextStyleState {
}
