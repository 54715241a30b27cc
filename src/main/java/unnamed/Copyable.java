/*
 * Lets an object produce another Copyable through copy().
 */
package unnamed;

public interface Copyable {
    Copyable copy();
}
