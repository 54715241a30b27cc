package billing;

import com.zalberio.completetrainerapps.api.data.UserLicense;

import java.util.ArrayList;
import java.util.List;

/**
 * The older version's (B's) purchases and licences as its account screen reads them. B's billing
 * (the store's purchases, the licence server) is not in the tree; as the billing stand-ins answer,
 * nothing is bought: no full access, no licence, no price known.
 */
public class BillingManager {

  public boolean hasFullAccess;

  /** The same fact under the name B's program screens read (never set: B's billing is not in the tree). */
  public boolean isFullVersion;
  public final Object licensesLock = new Object();
  public final List<UserLicense> licenses = new ArrayList<>();

  /** The licence bought outside the store (none). */
  public UserLicense getDirectLicense() {
    return null;
  }

  /** The store's price of the product (null: not known). */
  public String getPrice(String sku) {
    return null;
  }

  public boolean hasLicense(String sku, List<UserLicense> licenses) {
    for (UserLicense license : licenses) {
      if (sku.equals(license.sku)) {
        return true;
      }
    }
    return false;
  }
}
