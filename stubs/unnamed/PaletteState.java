package unnamed;

/** STAND-IN: a material composable's colour set (the date picker's colours in ScreenContent). */
public final class PaletteState {
}
