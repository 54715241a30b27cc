package v1;

/** The older version's (B's) keyboard listener under the package some of its files import it from. */
public interface KeyboardListener extends keyboard.KeyboardListener {
}
