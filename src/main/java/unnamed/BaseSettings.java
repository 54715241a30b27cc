/*
 * Abstract SettingsBase subtype adding a zero DEFAULT_FLAGS, set in a static block.
 */
package unnamed;

public abstract class BaseSettings extends SettingsBase {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
