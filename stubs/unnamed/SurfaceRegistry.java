package unnamed;

/**
 * STAND-IN: the Facebook SDK's conversions-API configuration holder, read after cloud-bridge
 * credentials are saved (AppUiUtils.saveCloudCredentials); the app sends no app events.
 */
public final class SurfaceRegistry {
    public static final RegistryState current = new RegistryState();

    private SurfaceRegistry() {
    }
}
