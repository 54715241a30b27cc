/*
 * Abstract ComponentBase whose constructor always passes null upward.
 */
package unnamed;

public abstract class BaseAppComponent extends ComponentBase {

    public static final ConfigKey emptyValue = new ConfigKey((byte) 11);

    protected BaseAppComponent() {
        super(null);
    }
}
