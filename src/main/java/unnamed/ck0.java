/*
 * Interface whose single method a returns a Class.
 */
package unnamed;

public interface ck0 {
    Class a();
}
