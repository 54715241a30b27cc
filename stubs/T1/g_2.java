// Stand-in for the Facebook SDK's callback manager (CallbackManagerImpl) under the obfuscated name
// the older version's (B's) sign-in screen uses (see README "Stand-ins"): the callbacks of the
// activity results it waits for, by request code (a), and the SDK's static ones (c, under lock b).
// Facebook sign-in is not rebuilt: nothing registers a callback here.
package T1;

import java.util.HashMap;
import java.util.Map;

public final class g_2 {
    public final Map<Integer, f_2> a = new HashMap<>();
    public static final Object b = new Object();
    public static final Map<Integer, f_2> c = new HashMap<>();
}
