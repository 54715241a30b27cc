package unnamed;

/** STAND-IN (see FontFamilySpec): the platform's default family. */
public final class DefaultFamily implements FontFamilySpec {
    public static final DefaultFamily INSTANCE = new DefaultFamily();
}
