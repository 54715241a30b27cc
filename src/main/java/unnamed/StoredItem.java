package unnamed;

/**
 * The value type ValueAction kinds 0, 8, 17 and 18 read from their state (a required value and a
 * nullable one). No code makes a ValueAction of those kinds, so nothing implements it yet.
 */
public interface StoredItem {
}
