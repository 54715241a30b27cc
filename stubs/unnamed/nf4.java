package unnamed;

/** STAND-IN for Coil's scale (named nf4): fill the size (cropping) or fit in it. */
public enum nf4 {
    FILL,
    FIT
}
