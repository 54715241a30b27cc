package unnamed;

/** STAND-IN for Firebase's library version (named u60): a library's name and version. */
public final class u60 {
    public final String name;
    public final String version;

    public u60(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
