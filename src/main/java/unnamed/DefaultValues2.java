/*
 * Holds two shared constants: a default xt3 and a packed value from ConstraintsFactory.pack.
 */
package unnamed;

public abstract class DefaultValues2 {
    public static final xt3 defaultSpec = new xt3((byte) 1);
    public static final long defaultPacked = ConstraintsFactory.pack(0, 0, 0, 0, 15);
}
