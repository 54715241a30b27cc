package unnamed;

/**
 * STAND-IN: the Facebook SDK's OpenID key helper; its key fetch (TaskRunner kind 2) logs a failure
 * under this class's name.
 */
public final class PublicKeyLoader {
    private PublicKeyLoader() {
    }
}
