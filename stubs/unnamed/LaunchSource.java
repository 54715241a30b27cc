package unnamed;

/** STAND-IN: the Facebook SDK's SourceApplicationInfo: the app that launched this one, and whether by an App Link. */
public final class LaunchSource {
    public final String callingApplicationPackage;
    public final boolean openedByAppLink;

    public LaunchSource(String callingApplicationPackage, boolean openedByAppLink) {
        this.callingApplicationPackage = callingApplicationPackage;
        this.openedByAppLink = openedByAppLink;
    }

    @Override
    public String toString() {
        String source = openedByAppLink ? "Applink" : "Unclassified";
        return callingApplicationPackage != null ? source + "(" + callingApplicationPackage + ")" : source;
    }
}
