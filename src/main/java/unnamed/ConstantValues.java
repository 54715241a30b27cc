/*
 * Holds four shared ImageOptionKey constants, each built around a default:
 * OptionDefaults.DEFAULT_VALUE, a value made from 4096 and 4096, false, and true.
 */
package unnamed;

public abstract class ConstantValues {
    public static final ImageOptionKey defaultOption = new ImageOptionKey(OptionDefaults.DEFAULT_VALUE);
    public static final ImageOptionKey maxSize = new ImageOptionKey(ComposableLambdaFactory.create(4096, 4096));
    public static final ImageOptionKey disabledFlag = new ImageOptionKey(Boolean.FALSE);
    public static final ImageOptionKey enabledFlag = new ImageOptionKey(Boolean.TRUE);
}
