package unnamed;

/**
 * The app store this build is distributed through (AppHelper.openStorePage opens the app's page
 * in it): Google Play or Huawei AppGallery.
 */
public enum Store {
    GOOGLE,
    HUAWEI
}
