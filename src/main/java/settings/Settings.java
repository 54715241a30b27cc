package settings;

/**
 * The older version's (B's) settings under the package its sound-bank screen imports them from: a
 * holder, its members are the canonical class's (core.Settings).
 */
public class Settings extends core.Settings {
}
