package unnamed;

/** STAND-IN for Compose UI's UriHandler under the code's name (the menu, the sign-in and feedback links): opens an address. */
public interface UrlOpener {
    void open(String uri);
}
