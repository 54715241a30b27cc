package unnamed;

/** STAND-IN for Firebase's LibraryVersion component: a library's name and version. */
public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }
}
