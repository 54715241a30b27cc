package unnamed;

/** STAND-IN: the TV form factor ValueConverter kind 25 answers on a device with the leanback feature. */
public enum TvFormFactory {
    LEANBACK
}
