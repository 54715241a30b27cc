/*
 * Exposes ViewWrapperFactory.FACTORY as a shared DEFAULT constant.
 */
package unnamed;

public abstract class DefaultConfig {
    public static final ViewWrapperFactory DEFAULT = ViewWrapperFactory.FACTORY;
}
