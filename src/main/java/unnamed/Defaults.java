/*
 * Holds a single int constant, DEFAULT_VALUE, which is zero.
 */
package unnamed;

public abstract class Defaults
{
    public static final int DEFAULT_VALUE;
    
    static {
        DEFAULT_VALUE = 0;
        Defaults.class.getClassLoader();
    }
}
