/*
 * Marker interface that extends fc1 and declares no members of its own.
 */
package unnamed;

public interface TypedScope extends fc1 {
}
