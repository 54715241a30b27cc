package unnamed;

/** STAND-IN: the form factor ValueConverter kind 25 answers on a device without the leanback feature. */
public enum FormFactor {
    HANDHELD
}
