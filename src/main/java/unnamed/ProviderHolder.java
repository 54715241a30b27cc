/*
 * Exposes a Lifecycle through getProvider to anything that implements it.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public interface ProviderHolder {
   Lifecycle getProvider();
}
