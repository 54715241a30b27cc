/*
 * Abstract subclass of CommonUtilsKt that declares no members of its own.
 */
package unnamed;

public abstract class BaseDrawable extends CommonUtilsKt {
}
