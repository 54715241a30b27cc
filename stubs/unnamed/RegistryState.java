package unnamed;

/** STAND-IN: the Facebook SDK's conversions-API state R8 left read in AppUiUtils.saveCloudCredentials. */
public final class RegistryState {
}
