package licensing;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the older version's (B's) licence manager, whose purchase and licence-server checks
 * are not in the tree. The licence check stays in force: the app is never unlocked here and no
 * product is owned (the product lists from B's web API and from the store stay empty); only a
 * test's own call may add a product to a list.
 */
public class LicenseManager {

  /** Whether the whole app is unlocked (never, here). */
  public boolean appUnlocked;

  /** The products the web API and the store report owned and active. */
  public final List<String> apiSkus = new ArrayList<>();
  public final List<String> storeProviderSkus = new ArrayList<>();

  public boolean isSKUOwnedAndActive(String sku, List<String> owned) {
    return owned != null && owned.contains(sku);
  }
}
