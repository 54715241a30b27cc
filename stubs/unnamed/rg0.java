package unnamed;

/** STAND-IN: the TLS options okhttp hands a socket adapter with the protocols (R8 name); no adapter here reads them. */
public final class rg0 {
}
