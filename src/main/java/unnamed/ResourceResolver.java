/*
 * Looks up integer ids or types for a resource name against a given Context.
 */
package unnamed;

import android.content.Context;

public interface ResourceResolver {
    int resolveId(Context context, String name, boolean translucent);

    int resolveType(Context context, String name);
}
