package unnamed;

import android.content.Context;

/** STAND-IN for what reads a library version from the context (named kt1). */
public interface kt1 {
    String extract(Context context);
}
