/*
 * Abstract base type that adds nothing to what ByteStrings already provides.
 */
package unnamed;

public abstract class AbstractHandler extends ByteStrings {
}
