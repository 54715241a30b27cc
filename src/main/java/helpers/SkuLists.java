package helpers;

/** The older version's (B's) products whose licences expire (subscriptions: the cloud sync's). */
public final class SkuLists {

  private SkuLists() {
  }

  public static final String[] EXPIRING_SKUS = {"cloud_sync_monthly", "cloud_sync_yearly"};
}
