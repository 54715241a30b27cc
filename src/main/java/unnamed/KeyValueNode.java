/*
 * Read-only view of a chained entry: its key, value, depth and the next node in its chain.
 */
package unnamed;

public interface KeyValueNode {
  KeyValueNode getNext();

  int getDepth();

  Object getKey();

  Object getValue();
}
