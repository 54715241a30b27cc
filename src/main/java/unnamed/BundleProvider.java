/*
 * Declares a single method that hands out an Android Bundle on request.
 */
package unnamed;

import android.os.Bundle;

public interface BundleProvider {
  Bundle getBundle();
}
