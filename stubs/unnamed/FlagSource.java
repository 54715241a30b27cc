package unnamed;

/**
 * STAND-IN: a measurement flag set's value source (ConfigValueSupplier is one); the stand-in
 * flags keep their defaults, so nothing is read from it.
 */
public interface FlagSource {
}
