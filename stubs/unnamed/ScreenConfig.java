package unnamed;

/** STAND-IN: the configuration ValueConverter kinds 19 and 20 receive and answer a fixed count for. */
public class ScreenConfig {
}
