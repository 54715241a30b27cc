/*
 * Minimal editor contract: expose a key, stage a long value, commit.
 */
package unnamed;

public interface PreferenceEditor {

    void commit();

    String getKey();

    void putLong(String key, long value);
}
