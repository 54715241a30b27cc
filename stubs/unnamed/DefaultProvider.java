package unnamed;

/**
 * STAND-IN: the default provider of MiscUtils' companion (DEFAULT_PROVIDER), the value
 * CurrentStateHolder's current state starts at. The first commit keeps no body of it.
 */
public final class DefaultProvider {
}
